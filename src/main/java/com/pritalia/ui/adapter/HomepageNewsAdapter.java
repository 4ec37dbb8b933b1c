/*
 * Binds news cards much as the offer carousel binds offers, with three differences. The data
 * manager comes from the application component, the views are looked up by id once per holder, and
 * card clicks are logged with the list target and a 1-based position. Each bind recomputes the
 * heart from the user's bookmarks and stores it on the news item. The heart's click reads that
 * flag and, on a 201 or 204 reply, updates the item, the icon and the user's bookmark list
 * together. A signed-out user is sent to log in instead.
 */
package com.pritalia.ui.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.URApplication;
import com.google.gson.Gson;
import com.pritalia.R;
import com.pritalia.analytics.Analytics;
import com.pritalia.datas.DataManager;
import com.pritalia.datas.bean.Bookmark;
import com.pritalia.datas.bean.EligibilityType;
import com.pritalia.datas.bean.OrchestratorResponse;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.activity.LoyaltyActivity;
import com.pritalia.ui.fragment.news.NewsDetailFragment;
import com.pritalia.ui.utils.ImageUtils;
import com.pritalia.ui.utils.StringUtils;
import com.prinedor.proxyclient.model.remote.CenterNews;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * Horizontal carousel of news cards (the home page's news card) on a retailer's page: bookmark
 * heart, loyalty eligibility, dates; a card opens the news detail.
 */
public class HomepageNewsAdapter extends RecyclerView.Adapter<HomepageNewsAdapter.NewsViewHolder> {

    private final ContainerActivity mActivity;
    private final DataManager mDataManager;
    private final List<CenterNews> mNews = new ArrayList<>();
    /**
     * "stores" until setTarget changes it; only the click analytics use it.
     */
    private String mTarget = "stores";

    public HomepageNewsAdapter(ContainerActivity activity) {
        mActivity = activity;
        // This adapter is not in the activity graph: the data manager comes from the application's.
        mDataManager = URApplication.Companion.get(activity).getComponent().dataManager();
    }

    /**
     * "stores" or "restaurants": the retailer list the clicks are logged for.
     */
    public void setTarget(String target) {
        mTarget = target;
    }

    public void setData(List<CenterNews> news) {
        // The items are copied, so the caller's list can change afterwards without affecting the
        // cards. A null list throws in addAll.
        mNews.clear();
        mNews.addAll(news);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public NewsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.homepage_news, parent, false);
        // Binds the view for data binding, though the holder reads its children by id and keeps no
        // binding object.
        DataBindingUtil.bind(view);
        return new NewsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NewsViewHolder holder, int position) {
        holder.bind(mNews.get(position));
    }

    @Override
    public int getItemCount() {
        return mNews.size();
    }

    class NewsViewHolder extends RecyclerView.ViewHolder {

        final TextView title;
        final ImageView visual;
        final ImageView bookmarkIcon;
        final View fid;
        final ImageView fidPicto;
        final TextView fidText;
        final TextView date;

        NewsViewHolder(View view) {
            super(view);
            // Ids are resolved once when the holder is made instead of on every bind.
            title = view.findViewById(R.id.news_title);
            visual = view.findViewById(R.id.news_visual);
            bookmarkIcon = view.findViewById(R.id.news_bookmark);
            fid = view.findViewById(R.id.news_fid);
            fidPicto = view.findViewById(R.id.news_fid_picto);
            fidText = view.findViewById(R.id.news_fid_text);
            date = view.findViewById(R.id.event_date);
        }

        void bind(final CenterNews news) {
            title.setText(news.getTitle());
            ImageUtils.loadImageIntoView(visual.getContext(), visual, news.getVisual(), R.drawable.placeholder_offer_visual);

            // Recomputed on every bind, since a recycled card would otherwise keep the previous
            // item's heart; getUser is only read when connected.
            boolean isInWishlist = ContainerActivity.isUserConnected() && ContainerActivity.getUser().isBookmarked(news.getId());
            news.setFavorite(isInWishlist);
            bookmarkIcon.setImageResource(isInWishlist ? R.drawable.heart_36px : R.drawable.heart_empty_36px);

            // Only loyalty and worker news show the badge, in the colour string the eligibility
            // carries, which must be one Color.parseColor accepts. Any other eligibility hides it.
            if (news.getEligibility() != null
                    && (news.getEligibility().getCode() == EligibilityType.LOYALTY.getCode()
                    || news.getEligibility().getCode() == EligibilityType.WORKER.getCode())) {
                fid.setVisibility(View.VISIBLE);
                int pictoColor = Color.parseColor(news.getEligibility().getColor());
                fidPicto.setColorFilter(pictoColor);
                fidText.setTextColor(pictoColor);
                fidText.setText(news.getEligibility().getName());
            } else {
                fid.setVisibility(View.GONE);
            }

            // No validity or empty label dates clears the text, so a recycled card never shows an
            // older item's dates.
            date.setText(news.getValidity() != null && StringUtils.isNotEmpty(news.getValidity().getLabelDates())
                    ? news.getValidity().getLabelDates() : "");

            bookmarkIcon.setOnClickListener(v -> switchBookmark(news));

            itemView.setOnClickListener(v -> {
                // The adapter position is 0-based, so the first card is logged as "1".
                Integer position = getAdapterPosition() + 1;
                Analytics.getInstance(mActivity).clickRetailerNews(mTarget, position.toString(), news.getTitle());
                NewsDetailFragment fragment = new NewsDetailFragment();
                Bundle bundle = new Bundle();
                // The id goes in as a Serializable under NEWS_ID_KEY, unlike the offer carousel,
                // which uses putString.
                bundle.putSerializable("NEWS_ID_KEY", news.getId());
                fragment.setArguments(bundle);
                mActivity.changeMainFragment(fragment, true, true);
            });
        }

        /**
         * Connected, the reply status decides the heart (201 created, 204 removed); signed out,
         * the log-in screen opens with the bookmark to save.
         */
        private void switchBookmark(CenterNews news) {
            // Built once so both branches share it: type "news", the news id and its generic name.
            final Bookmark bookmark = new Bookmark("news", news.getId(), news.getGenericName());
            if (ContainerActivity.isUserConnected()) {
                mDataManager.switchBookmark(bookmark, news.isFavorite(), mActivity)
                        .subscribe(new Subscriber<OrchestratorResponse>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(OrchestratorResponse response) {
                                // 201 means created: flag, icon, banner, bookmark list and
                                // analytics, which log the title or, when it is empty, the generic
                                // name.
                                if (response.getStatus() == 201) {
                                    news.setFavorite(true);
                                    bookmarkIcon.setImageResource(R.drawable.heart_36px);
                                    mActivity.showBookmarkedBanner("news");
                                    ContainerActivity.getUser().addBookmark(bookmark);
                                    Analytics.getInstance(mActivity).bookmarkUsage("news",
                                            StringUtils.isNotEmpty(news.getTitle()) ? news.getTitle() : news.getGenericName());
                                } else if (response.getStatus() == 204) {
                                    news.setFavorite(false);
                                    bookmarkIcon.setImageResource(R.drawable.heart_empty_36px);
                                    ContainerActivity.getUser().removeBookmark(news.getId());
                                }
                            }
                        });
            } else {
                Intent login = new Intent(mActivity, LoyaltyActivity.class);
                login.putExtra("prehomeReason", "prehomeLogin");
                login.putExtra("ORIGIN", "fromDiscover");
                login.putExtra("bookmarkToSave", new Gson().toJson(bookmark));
                // Filled before the log-in screen opens, with the bookmark passed as JSON under
                // "bookmarkToSave".
                bookmarkIcon.setImageResource(R.drawable.heart_36px);
                news.setFavorite(true);
                // ContainerActivity receives the log-in result under LOGIN_REQUEST.
                mActivity.startActivityForResult(login, ContainerActivity.LOGIN_REQUEST);
                mActivity.overridePendingTransition(R.anim.slide_up, R.anim.hold);
            }
        }
    }
}
