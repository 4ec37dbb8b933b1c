/*
 * Shows the news items the user has bookmarked, using the timeline event layout, and lets each one
 * be opened or unbookmarked. setData fills mNews, bind draws one item and hides its action
 * buttons, and a heart tap calls removeBookmark, which asks DataManager to switch the bookmark
 * off. Only a 204 reply removes the news from the cached user and from mNews, using
 * notifyItemRemoved so the other rows keep their place.
 */
package com.pritalia.ui.adapter.bookmark;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pritalia.R;
import com.pritalia.databinding.TimelineItemEventBinding;
import com.pritalia.datas.DataManager;
import com.pritalia.datas.bean.Bookmark;
import com.pritalia.datas.bean.EligibilityType;
import com.pritalia.datas.bean.OrchestratorResponse;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.fragment.news.NewsDetailFragment;
import com.pritalia.ui.utils.ImageUtils;
import com.prinedor.proxyclient.model.remote.CenterNews;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;

/**
 * The connected user's bookmarked news, as the news list's rows. Every heart is filled: a tap
 * removes the bookmark on the server and, once removed, the row.
 */
public class BookmarkNewsAdapter extends RecyclerView.Adapter<BookmarkNewsAdapter.BookmarkNewsViewHolder> {

    /**
     * Injected in the constructor and used only by removeBookmark.
     */
    @Inject
    DataManager mDataManager;
    ContainerActivity mActivity;
    /**
     * Holds the objects passed to setData. removeBookmark finds a row again by looking up these
     * objects with indexOf.
     */
    private final List<CenterNews> mNews = new ArrayList<>();

    public BookmarkNewsAdapter(ContainerActivity activity) {
        mActivity = activity;
        mActivity.activityComponent().inject(this);
    }

    public void setData(List<CenterNews> news) {
        mNews.clear();
        // news must not be null, because addAll throws NullPointerException after the old rows
        // have already been cleared.
        mNews.addAll(news);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BookmarkNewsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BookmarkNewsViewHolder(TimelineItemEventBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BookmarkNewsViewHolder holder, int position) {
        holder.bind(mNews.get(position));
    }

    @Override
    public int getItemCount() {
        return mNews.size();
    }

    class BookmarkNewsViewHolder extends RecyclerView.ViewHolder {

        final TimelineItemEventBinding binding;

        BookmarkNewsViewHolder(TimelineItemEventBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(final CenterNews news) {
            binding.actuItemTxtType.setText(news.getTypeName());
            binding.actuItemTxtTitle.setText(news.getTitle());
            ImageUtils.loadImageIntoView(mActivity, binding.actuItemIv, news.getVisual(), 0, R.drawable.blank);
            // The timeline's action buttons are hidden in this list.
            binding.actuItemButtons.setVisibility(View.GONE);

            if (news.getEligibility() != null
                    && (news.getEligibility().getCode() == EligibilityType.LOYALTY.getCode()
                    || news.getEligibility().getCode() == EligibilityType.WORKER.getCode())) {
                binding.newsFid.setVisibility(View.VISIBLE);
                // Color.parseColor throws IllegalArgumentException on a colour string it cannot
                // read.
                int pictoColor = Color.parseColor(news.getEligibility().getColor());
                binding.newsFidPicto.setColorFilter(pictoColor);
                binding.newsFidText.setTextColor(pictoColor);
                binding.newsFidText.setText(news.getEligibility().getName());
            } else {
                binding.newsFid.setVisibility(View.GONE);
            }

            // Every row here is a bookmark, so the heart is filled without checking the user's
            // bookmarks.
            news.setFavorite(true);
            binding.newsBookmark.setImageResource(R.drawable.heart_36px);
            binding.newsBookmark.setOnClickListener(v -> removeBookmark(news));

            binding.actuItem.setOnClickListener(v -> {
                NewsDetailFragment fragment = new NewsDetailFragment();
                Bundle bundle = new Bundle();
                // The news id is passed with putSerializable under NEWS_ID_KEY.
                bundle.putSerializable("NEWS_ID_KEY", news.getId());
                fragment.setArguments(bundle);
                mActivity.changeMainFragment(fragment, true, true);
            });
        }

        /**
         * 204 means the bookmark is gone: it leaves the user's bookmarks and the list.
         */
        private void removeBookmark(CenterNews news) {
            Bookmark bookmark = new Bookmark("news", news.getId(), news.getGenericName());
            // The bookmarked state is passed as true, since a row exists only for a bookmarked
            // news item.
            mDataManager.switchBookmark(bookmark, true, mActivity)
                    .subscribe(new Subscriber<OrchestratorResponse>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(OrchestratorResponse response) {
                            // Only 204 does anything; any other status, or an error, leaves the
                            // row and its heart as they are.
                            if (response.getStatus() == 204) {
                                news.setFavorite(false);
                                // The cached user is checked for null before its bookmarks are
                                // updated.
                                if (ContainerActivity.getUser() != null) {
                                    ContainerActivity.getUser().removeBookmark(news.getId());
                                }
                                // The position is looked up when the reply arrives, not captured
                                // at tap time, because rows removed in between shift the
                                // positions. indexOf compares with equals and returns -1 if the
                                // news is no longer listed, for example after setData replaced the
                                // list; then nothing is removed.
                                int position = mNews.indexOf(news);
                                if (position >= 0) {
                                    mNews.remove(position);
                                    // Notifying a single removal animates only that row away, and
                                    // the rows below move up by one.
                                    notifyItemRemoved(position);
                                }
                            }
                        }
                    });
        }
    }
}
