/*
 * Shows one news item held by NewsDetailViewModel. onCreate asks the view model to load the item
 * named by the NEWS_ID_KEY argument. afterSetContentView observes the item, its related offers and
 * the load status for the lifetime of the view, so a recreated view rebinds to data already held.
 * showNews fills the screen and requests the offers, and showOffers fills a horizontal list.
 * switchBookmark toggles the favourite through the data manager or sends a signed-out user to log
 * in, always acting on the item kept in the news field.
 */
package com.pritalia.ui.fragment.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pritalia.R;
import com.pritalia.analytics.Analytics;
import com.pritalia.databinding.FragmentNewsDetailBinding;
import com.pritalia.datas.bean.Bookmark;
import com.pritalia.datas.bean.OrchestratorResponse;
import com.pritalia.helper.Utils;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.activity.LoyaltyActivity;
import com.pritalia.ui.adapter.RelatedOfferAdapter;
import com.pritalia.ui.common.State;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.pritalia.ui.utils.ImageUtils;
import com.pritalia.ui.utils.StringUtils;
import com.pritalia.ui.viewmodel.NewsDetailViewModel;
import com.prinedor.proxyclient.model.remote.CenterNewsDetail;
import com.prinedor.proxyclient.model.remote.CenterOffer;

import java.util.List;

import rx.Subscriber;

/**
 * One news item or event: visual, category, title, dates and text, its bookmark heart and the
 * offers it is linked to. Argument NEWS_ID_KEY: the news id.
 */
public class NewsDetailFragment extends URContainerFragment {

    /**
     * The view model is scoped to this fragment, so it outlives a view recreation and keeps the
     * loaded item.
     */
    private NewsDetailViewModel newsDetailViewModel;

    private FragmentNewsDetailBinding binding;

    private RelatedOfferAdapter mOfferAdapter;

    /**
     * This holds the last item shown. It stays null until the first non-null item arrives; until
     * then getTitle falls back to the default title and switchBookmark does nothing.
     */
    private CenterNewsDetail news;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        newsDetailViewModel = ViewModelProviders.of(this).get(NewsDetailViewModel.class);

        // Without the argument no load is requested.
        String newsId = getArguments() != null ? getArguments().getString("NEWS_ID_KEY") : null;
        if (newsId != null) {
            newsDetailViewModel.loadNewsDetail(newsId);
        }
    }

    @Override
    public String getTitle(Context context) {
        if (news != null) {
            return StringUtils.filterHtml(news.getTitle());
        }
        return super.getTitle(context);
    }

    @Override
    public int getMainLayoutId() {
        return R.layout.fragment_news_detail;
    }

    @Override
    protected void afterSetContentView() {
        binding = FragmentNewsDetailBinding.bind(getMainLayout());

        binding.newsDetailOffersTitle.setText(getString("news_details_offers"));
        // The host must be a ContainerActivity for this cast; the adapter is built again on each
        // content view.
        mOfferAdapter = new RelatedOfferAdapter((ContainerActivity) getActivity());
        binding.newsDetailOffersRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        binding.newsDetailOffersRecyclerView.setAdapter(mOfferAdapter);
        binding.newsDetailBookmark.setOnClickListener(v -> switchBookmark());

        // The loader shows only while no item is held. After a view recreation, observe delivers
        // the held value at once, so no loader appears.
        if (newsDetailViewModel.getNewsDetailLiveData().getValue() == null) {
            showLoader();
        }
        // getViewLifecycleOwner ties each observer to the current view, so observers stop at
        // onDestroyView and a new view does not stack duplicates.
        newsDetailViewModel.getNewsDetailLiveData().observe(getViewLifecycleOwner(), this::showNews);
        newsDetailViewModel.getOffersLiveData().observe(getViewLifecycleOwner(), this::showOffers);
        // Only ERROR is acted on; any other state leaves the screen as it is.
        newsDetailViewModel.getStatus().observe(getViewLifecycleOwner(), state -> {
            if (State.ERROR.equals(state)) {
                showErrorView();
            }
        });
    }

    private void showNews(CenterNewsDetail news) {
        // The loader is removed even for a null item, which then leaves the screen unchanged.
        removeLoader();
        if (news == null) {
            return;
        }
        // Offers are requested only for the first item or one with a different id. The same item
        // delivered again, as after a view recreation, keeps the offers already loaded.
        boolean reloadOffers = this.news == null || !news.getId().equals(this.news.getId());
        this.news = news;
        // The favourite flag is recomputed from the user's bookmarks on every delivery, replacing
        // whatever the item carried.
        news.setFavorite(ContainerActivity.isUserConnected() && ContainerActivity.getUser().isBookmarked(news.getId()));

        setTitle(StringUtils.filterHtml(news.getTitle()));
        ImageUtils.loadImageIntoView(getActivity(), binding.newsDetailVisual, news.getVisual(), 0, R.drawable.blank);
        binding.newsDetailBookmark.setImageResource(news.isFavorite() ? R.drawable.heart_36px : R.drawable.heart_empty_36px);
        binding.newsDetailType.setText(news.getCategory() != null ? news.getCategory().getName() : "");
        binding.newsDetailTitle.setText(Utils.fromHtml(news.getTitle()));

        // Dates and hours as the server words them, e.g. "Every Thursday in December - Until 22:00".
        String dates = "";
        if (news.getValidity() != null) {
            // If labelDates is "Every day" and labelHours is "10:00 - 20:00", the line reads
            // "Every day - 10:00 - 20:00". With only one of them, that one stands alone; with
            // neither, the date line is hidden.
            dates = StringUtils.isNotEmpty(news.getValidity().getLabelDates()) ? news.getValidity().getLabelDates() : "";
            if (StringUtils.isNotEmpty(news.getValidity().getLabelHours())) {
                dates = dates.isEmpty() ? news.getValidity().getLabelHours() : dates + " - " + news.getValidity().getLabelHours();
            }
        }
        binding.newsDetailDate.setText(dates);
        binding.newsDetailDate.setVisibility(dates.isEmpty() ? View.GONE : View.VISIBLE);

        if (news.getContent() != null) {
            // The content is trimmed so that whitespace around the HTML adds no blank space, and
            // LinkMovementMethod makes its links respond to taps.
            binding.newsDetailDescription.setText(Utils.fromHtml(news.getContent().trim()));
            binding.newsDetailDescription.setMovementMethod(LinkMovementMethod.getInstance());
        }

        // Only the linked offers are asked for: an empty id list would return every offer.
        if (reloadOffers && Utils.isNotEmptyList(news.getRelatedOffers())) {
            // The offer ids are sent as one comma-separated string: ids a, b and c become "a,b,c".
            newsDetailViewModel.loadNewsOfferList(TextUtils.join(",", news.getRelatedOffers()));
        }

        Bundle bundle = new Bundle();
        bundle.putString("newsId", news.getId());
        // The screen view is sent on every delivery, so an item that is delivered again is counted
        // again.
        Analytics.getInstance(getContext()).screenView("news/details/" + news.getGenericName(), "news", bundle);
    }

    private void showOffers(List<CenterOffer> offers) {
        // A null or empty list hides both the heading and the list, and the adapter keeps its
        // earlier data.
        boolean hasOffers = Utils.isNotEmptyList(offers);
        binding.newsDetailOffersTitle.setVisibility(hasOffers ? View.VISIBLE : View.GONE);
        binding.newsDetailOffersRecyclerView.setVisibility(hasOffers ? View.VISIBLE : View.GONE);
        if (hasOffers) {
            mOfferAdapter.setData(offers);
        }
    }

    /**
     * Adds or removes the news from the user's favourites; a signed-out user is sent to log in
     * first, with the bookmark to save afterwards.
     */
    private void switchBookmark() {
        if (news == null) {
            return;
        }
        // The bookmark is built before the branch because both paths need it: the toggle request,
        // or the JSON handed to the log-in screen.
        Bookmark bookmark = new Bookmark("news", news.getId(), news.getGenericName());
        if (ContainerActivity.isUserConnected()) {
            // The current flag is sent with the bookmark; the flag and the heart change only when
            // a response comes back.
            mDataManager.switchBookmark(bookmark, news.isFavorite(), getActivity())
                    .subscribe(new Subscriber<OrchestratorResponse>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(OrchestratorResponse response) {
                            // 201: the bookmark was added; 204: it was removed.
                            if (response.getStatus() == 201) {
                                news.setFavorite(true);
                                binding.newsDetailBookmark.setImageResource(R.drawable.heart_36px);
                                if (getActivity() instanceof ContainerActivity) {
                                    ((ContainerActivity) getActivity()).showBookmarkedBanner("news");
                                }
                                // The in-memory user is updated as well, so the next isBookmarked
                                // check matches the server without a reload.
                                ContainerActivity.getUser().addBookmark(bookmark);
                                Analytics.getInstance(getContext()).bookmarkUsage("news",
                                        StringUtils.isNotEmpty(news.getTitle()) ? news.getTitle() : news.getGenericName());
                            } else if (response.getStatus() == 204) {
                                news.setFavorite(false);
                                binding.newsDetailBookmark.setImageResource(R.drawable.heart_empty_36px);
                                ContainerActivity.getUser().removeBookmark(news.getId());
                            }
                        }
                    });
        } else {
            Intent redirection = new Intent(getActivity(), LoyaltyActivity.class);
            redirection.putExtra("prehomeReason", "prehomeLogin");
            redirection.putExtra("ORIGIN", "fromDiscover");
            redirection.putExtra("bookmarkToSave", new Gson().toJson(bookmark));
            // The heart and the flag are set before log-in, so the screen already shows the
            // bookmark that the log-in flow receives under bookmarkToSave.
            binding.newsDetailBookmark.setImageResource(R.drawable.heart_36px);
            news.setFavorite(true);
            if (getActivity() != null) {
                getActivity().startActivityForResult(redirection, ContainerActivity.LOGIN_REQUEST);
                getActivity().overridePendingTransition(R.anim.slide_up, R.anim.hold);
            }
        }
    }
}
