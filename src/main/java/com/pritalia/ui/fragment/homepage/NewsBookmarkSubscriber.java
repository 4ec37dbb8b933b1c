/*
 * Handles the server reply to a news bookmark toggle. Status 201 marks the news item as favorite,
 * fills its heart icon, shows the bookmarked banner, adds the bookmark to the current user and
 * records analytics. Status 204 reverses the item, the icon and the user's bookmark list. Any
 * other status changes nothing.
 */
package com.pritalia.ui.fragment.homepage;

import android.view.View;
import android.widget.ImageView;

import com.pritalia.R;
import com.pritalia.analytics.Analytics;
import com.pritalia.datas.bean.Bookmark;
import com.pritalia.datas.bean.OrchestratorResponse;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.utils.StringUtils;
import com.prinedor.proxyclient.model.remote.CenterHomepageNews;

import java.net.HttpURLConnection;

import rx.Subscriber;

class NewsBookmarkSubscriber extends Subscriber<OrchestratorResponse> {

    final HomePageFragment homePageFragment;

    final CenterHomepageNews newsItem;

    final View newsView;

    final Bookmark bookmarkNews;

    NewsBookmarkSubscriber(HomePageFragment homePageFragment, CenterHomepageNews item, View view, Bookmark bookmark) {
        this.homePageFragment = homePageFragment;
        this.newsItem = item;
        this.newsView = view;
        this.bookmarkNews = bookmark;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(OrchestratorResponse oR) {
        // Only 201 and 204 are acted on. The icon is looked up inside newsView, so that view must
        // contain a news_bookmark ImageView.
        if(oR.getStatus() == HttpURLConnection.HTTP_CREATED) {
            newsItem.setFavorite(true);

            final ImageView ivBookmark = newsView.findViewById(R.id.news_bookmark);
            ivBookmark.setImageResource(R.drawable.heart_36px);
            homePageFragment.showBookmarkedBanner("news");
            ContainerActivity.getUser().addBookmark(bookmarkNews);

            // The analytics label is the title, falling back to the generic name when the title is
            // empty.
            Analytics.getInstance(homePageFragment.getContext())
                    .bookmarkUsage("news", (StringUtils.isNotEmpty(newsItem.getTitle()) ? newsItem.getTitle() : newsItem.getGenericName()));

        } else if (oR.getStatus() == HttpURLConnection.HTTP_NO_CONTENT) {
            // Removal is keyed by the item's id rather than by the Bookmark passed in, and it
            // shows no banner.
            newsItem.setFavorite(false);
            final ImageView ivBookmark = newsView.findViewById(R.id.news_bookmark);
            ivBookmark.setImageResource(R.drawable.heart_empty_36px);
            ContainerActivity.getUser().removeBookmark(newsItem.getId());

        }
    }
}
