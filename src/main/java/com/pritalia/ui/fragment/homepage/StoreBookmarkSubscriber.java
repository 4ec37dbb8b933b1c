/*
 * Handles the server reply to a store bookmark toggle. It receives the icon directly and takes the
 * banner label and analytics type from the caller. Status 201 marks the store as favorite, fills
 * the icon, shows the banner, adds the bookmark and logs the name or generic name. Status 204
 * reverses the favorite, the icon and the user bookmark by store id. Other statuses change
 * nothing.
 */
package com.pritalia.ui.fragment.homepage;

import android.widget.ImageView;

import com.pritalia.R;
import com.pritalia.analytics.Analytics;
import com.pritalia.datas.bean.Bookmark;
import com.pritalia.datas.bean.OrchestratorResponse;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.utils.StringUtils;
import com.prinedor.proxyclient.model.remote.TopBrand;

import java.net.HttpURLConnection;

import rx.Subscriber;

class StoreBookmarkSubscriber extends Subscriber<OrchestratorResponse> {

    final HomePageFragment homePageFragment;

    final TopBrand store;

    final ImageView bookmarkIcon;

    /**
     * Label passed to showBookmarkedBanner on success.
     */
    final String target;

    final Bookmark bookmarkStore;

    /**
     * Type string sent to analytics, kept separate from target so the two values may differ.
     */
    final String gaType;

    StoreBookmarkSubscriber(final HomePageFragment homePageFragment, final TopBrand store, final ImageView bookmarkIcon, final String target, final Bookmark bookmarkStore, final String gaType) {
        this.homePageFragment = homePageFragment;
        this.store = store;
        this.bookmarkIcon = bookmarkIcon;
        this.target = target;
        this.bookmarkStore = bookmarkStore;
        this.gaType = gaType;
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(OrchestratorResponse oR) {
        if(oR.getStatus() == HttpURLConnection.HTTP_CREATED) {
            store.setFavorite(true);
            bookmarkIcon.setImageResource(R.drawable.heart_36px);
            homePageFragment.showBookmarkedBanner(target);
            ContainerActivity.getUser().addBookmark(bookmarkStore);
            // The analytics name falls back to the generic name when the store name is empty.
            Analytics.getInstance(homePageFragment.getContext())
                    .bookmarkUsage(gaType, (StringUtils.isNotEmpty(store.getName()) ? store.getName() : store.getGenericName()));

        } else if (oR.getStatus() == HttpURLConnection.HTTP_NO_CONTENT) {
            store.setFavorite(false);
            bookmarkIcon.setImageResource(R.drawable.heart_empty_36px);
            ContainerActivity.getUser().removeBookmark(store.getId());
        }
    }


    @Override
    public void onCompleted() {

    }
}
