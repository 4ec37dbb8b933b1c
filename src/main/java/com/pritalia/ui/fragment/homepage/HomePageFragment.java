/*
 * Builds a shopping centre's home screen. It fills a header with opening hours and a loyalty
 * banner, a grid of menu tiles, a language selector, and four horizontal carousels of offers,
 * news, top brands and movies. Data comes from HomepageViewModel LiveData and from the ProxyClient
 * singleton. Each carousel first gets two placeholders and a "see all" tile, then its observer
 * rebuilds it from the loaded items. A swipe refresh clears the per-carousel done flags, and the
 * last carousel to report done or error stops the spinner. Bookmark hearts either switch through
 * mDataManager for a logged-in user or start the login activity carrying the bookmark.
 */
package com.pritalia.ui.fragment.homepage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.pritalia.Const;
import com.pritalia.R;
import com.pritalia.analytics.Analytics;
import com.pritalia.databinding.FragmentHomepageBinding;
import com.pritalia.databinding.HomeFidBannerItemHalfBinding;
import com.pritalia.databinding.HomeFidBannerItemOneThirdBinding;
import com.pritalia.databinding.HomepageCarouselOffersRegistrationInviteBinding;
import com.pritalia.databinding.HomepageCarouselStoresRegistrationInviteBinding;
import com.pritalia.databinding.HomepageNewsAllBinding;
import com.pritalia.databinding.HomepageOfferAllBinding;
import com.pritalia.datas.Centre;
import com.pritalia.datas.bean.Bookmark;
import com.pritalia.datas.bean.OrchestratorResponse;
import com.pritalia.datas.bean.EligibilityType;
import com.pritalia.datas.bean.LPE.LPELastEvent;
import com.pritalia.datas.bean.LPE.LPEResponse;
import com.pritalia.event.NavEvent;
import com.pritalia.extensions.ViewExtensionKt;
import com.pritalia.helper.Logger;
import com.pritalia.helper.SDKUtils;
import com.pritalia.helper.UBSharedPreferencesHelper;
import com.pritalia.helper.Utils;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.activity.LastEventInterstitialActivity;
import com.pritalia.ui.activity.LoyaltyActivity;
import com.pritalia.ui.activity.LoyaltyPremiumActivity;
import com.pritalia.ui.common.State;
import com.pritalia.ui.component.AnimatedPlaceholder;
import com.pritalia.ui.fragment.account.AboutSettingsFragment;
import com.pritalia.ui.fragment.account.AccountFragment;
import com.pritalia.ui.fragment.cinemas.MovieDetailFragment;
import com.pritalia.ui.fragment.cinemas.MovieListFragment;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.pritalia.ui.fragment.infosPratiques.CenterInfosFragment;
import com.pritalia.ui.fragment.loyalty.DiscoverLoyaltyFragment;
import com.pritalia.ui.fragment.loyalty.premium.DiscoverPremiumFragment;
import com.pritalia.ui.fragment.news.NewsDetailFragment;
import com.pritalia.ui.fragment.news.NewsFragment;
import com.pritalia.ui.fragment.offers.OffersDetailFragment;
import com.pritalia.ui.fragment.offers.OffersListFragment;
import com.pritalia.ui.fragment.stores.RetailerTypeEnum;
import com.pritalia.ui.fragment.stores.StoreDetailFragment;
import com.pritalia.ui.fragment.stores.StoreListFragment;
import com.pritalia.ui.utils.HoraireUtils;
import com.pritalia.ui.utils.ImageUtils;
import com.pritalia.ui.utils.LocaleUtils;
import com.pritalia.ui.utils.ScreenUtils;
import com.pritalia.ui.utils.StringUtils;
import com.pritalia.ui.viewmodel.HomepageViewModel;
import com.pritalia.ui.widget.CustomSwipeToRefresh;
import com.pritalia.ui.widget.LockableHorizontalScrollView;
import com.prinedor.proxyclient.ProxyClient;
import com.prinedor.proxyclient.model.remote.CenterHomepageMovie;
import com.prinedor.proxyclient.model.remote.CenterHomepageNews;
import com.prinedor.proxyclient.model.remote.CenterHomepageOffer;
import com.prinedor.proxyclient.model.remote.CenterHomepageOfferItem;
import com.prinedor.proxyclient.model.remote.CenterHomepageTopBrand;
import com.prinedor.proxyclient.model.remote.Header;
import com.prinedor.proxyclient.model.remote.Language;
import com.prinedor.proxyclient.model.remote.MainMenuItem;
import com.prinedor.proxyclient.model.remote.TopBrand;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

/**
 * Members used here but not declared in this class, such as mDataManager, getMainLayout,
 * getString(String), showLoader, removeLoader, showTutorials and currentTabItem, come from
 * URContainerFragment.
 */
@Instrumented
public class HomePageFragment extends URContainerFragment {

    private static final Logger LOGGER = Logger.getLogger(HomePageFragment.class);
    /**
     * Distances in dp. They are turned into pixels with ScreenUtils.dpToPx and passed as the start
     * and end offsets of the pull-to-refresh spinner in initHomePage.
     */
    private static final int OFFSET_REFRESH_LAYOUT_START = 70;
    private static final int OFFSET_REFRESH_LAYOUT_END = 135;
    /**
     * Elevation in pixels given to the "see all" tiles and to the movie placeholders. setElevation
     * takes pixels, so the dp value 6.0F used for menu tiles is not the same unit.
     */
    private static final int CARROUSEL_ELEVATION = 8;

    /**
     * Because this flag is static, it outlives this fragment instance. Once onResume sets it, the
     * banner animation block is skipped by every later HomePageFragment in the process.
     */
    public static boolean bannerAnimationHasBeenShown = false;

    /**
     * Each carousel container holds placeholder views until its observer runs. After that it holds
     * one view per item and a trailing "see all" tile, plus a registration invite at index 1 for
     * the offers and top-brand carousels.
     */
    @BindView(R.id.carroussel_offers_container)
    LinearLayout carrousselOffers;

    @BindView(R.id.carroussel_news_container)
    LinearLayout carrousselNews;

    @BindView(R.id.carroussel_top_container)
    LinearLayout carrousselTops;

    @BindView(R.id.carroussel_movies_container)
    LinearLayout carrousselMovies;

    @BindView(R.id.homepage_header)
    FrameLayout homepageHeader;

    @BindView(R.id.separator_schedules)
    View separorSchedules;

    @BindView(R.id.homepage_header_center_name)
    TextView homepageHeaderCenterName;

    @BindView(R.id.homepage_menu_line1)
    LinearLayout homepageMenuLine1;

    @BindView(R.id.homepage_menu_line2)
    LinearLayout homepageMenuLine2;

    @BindView(R.id.empty_offers)
    View emptyOffers;

    @BindView(R.id.empty_movies)
    View emptyMovies;

    @BindView(R.id.empty_news)
    View emptyNews;

    @BindView(R.id.homepage_light_gray_gradient)
    ImageView homepageLightGrayGradient;

    @BindView(R.id.home_promotions)
    TextView homePromotions;

    @BindView(R.id.home_movies)
    TextView homeMovies;

    @BindView(R.id.home_news)
    TextView homeNews;

    @BindView(R.id.home_top_brands)
    TextView homeTopBrands;

    @BindView(R.id.home_news_empty)
    TextView homeNewsEmpty;

    @BindView(R.id.home_movies_empty)
    TextView homeMoviesEmpty;

    @BindView(R.id.home_promotions_empty)
    TextView homePromotionsEmpty;

    @BindView(R.id.homepage_background)
    ImageView homepageBackground;

    @BindView(R.id.refresh_home)
    CustomSwipeToRefresh refreshLayout;

    @BindView(R.id.more_offers)
    View moreOffers;

    @BindView(R.id.more_news)
    View moreNews;

    @BindView(R.id.more_movies)
    View moreMovies;

    @BindView(R.id.more_top)
    LinearLayout moreTops;

    /**
     * Data binding over the same root view that ButterKnife binds. It gives access to
     * homepageFidBanner, the extra branded banner view and homepageScrollview.
     */
    FragmentHomepageBinding binding;

    /**
     * Inflated once per view in onViewCreated and reused. Each fetch observer can re-add the same
     * root at index 1 of its carousel, and onResume toggles its visibility.
     */
    private HomepageCarouselOffersRegistrationInviteBinding homepageCarouselOffersRegistrationInviteBinding;
    private HomepageCarouselStoresRegistrationInviteBinding homepageCarouselStoresRegistrationInviteBinding;

    /**
     * Preferences that hold the saved parking position and its keys. initHomePage assigns it
     * before initializeMenu reads it.
     */
    private SharedPreferences settings;
    /**
     * The four done flags coordinate one swipe refresh. The refresh listener sets all four to
     * false. Each carousel's data or error observer sets its own flag, and stops the spinner if
     * the other required flags are already true. The movie flag is only required when the centre
     * has a cinema.
     */
    private boolean isRefreshOffersDone;
    private boolean isRefreshNewsDone;
    private boolean isRefreshMoviesDone;
    private boolean isRefreshTopBrandsDone;
    /**
     * Makes showTutorials("homepage") run at most once per fragment instance, even if initHomePage
     * runs again.
     */
    private boolean tutoShown = false;
    /**
     * The observed flags make each fetch method register its LiveData observers only once per
     * fragment. Later calls only trigger a reload.
     */
    private boolean offersObserved;
    private boolean newsObserved;
    private boolean moviesObserved;
    private boolean topBrandsObserved;


    /**
     * Returns an empty title when the configuration's details flag is set. Otherwise it returns
     * the centre's name from the loaded homepage, or the lexical app name when no homepage is
     * loaded yet.
     */
    @Override
    public String getTitle(Context context) {
        if (ProxyClient.INSTANCE.getAppConfiguration().getDetails().isWestfield()) {
            return "";
        }
        if (ProxyClient.INSTANCE.getAppHomepage() != null) {
            return ProxyClient.INSTANCE.getAppHomepage().getCenter().getName();
        }
        return getString("pritalia_app_name");
    }

    /**
     * The view model is scoped to this fragment. The observers use the fragment, not the view, as
     * lifecycle owner, so they stay registered across view recreation as long as the fragment
     * lives.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        homepageViewModel = ViewModelProviders.of(this).get(HomepageViewModel.class);
        homepageViewModel.topBrandsHomepageLiveData.observe(this, centerHomepageTopBrand -> {
            // An empty top-brands result hides the whole top-brands section. A null item list
            // is treated as empty.
            if (centerHomepageTopBrand.getItems() == null || centerHomepageTopBrand.getItems().size() <= 0) {
                topLayout.setVisibility(View.GONE);
            }
        });


        // Handles the result of a full homepage reload, started by a language switch or a refresh.
        // It first clears the loader that the language click shows. On DONE it pushes the new
        // lexical to the SDKs and asks the container to show the home view. On ERROR it puts back
        // the lexical and loyalty config stored in shared preferences, so the screen keeps the
        // last good values.
        Observer<State> statusObserver = state -> {
            removeLoader();
            if (State.DONE.equals(state)) {
                SDKUtils.updateSdksLexical();
                if (getActivity() instanceof ContainerActivity) {
                    ((ContainerActivity) getActivity()).showHomePageView(false);
                }

            } else if (State.ERROR.equals(state)) {
                ProxyClient.INSTANCE.setCenterLexical(UBSharedPreferencesHelper.getLexical());
                ProxyClient.INSTANCE.setLoyaltyConfig(UBSharedPreferencesHelper.getConfigLP());
            }
        };

        // refreshStatus tracks the full reload. It is separate from the status LiveData that the
        // carousel error observers watch.
        homepageViewModel.refreshStatus.observe(this, statusObserver);
    }

    /**
     * Both invite layouts are inflated with carrousselOffers as parent only to get layout params.
     * attachToRoot is false, so neither is attached here, and the stores invite is later inserted
     * into carrousselTops instead. A click logs a personalized-login event tagged "stores" or
     * "offers" and then opens the login screen.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        homepageCarouselStoresRegistrationInviteBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.homepage_carousel_stores_registration_invite, carrousselOffers, false);
        homepageCarouselStoresRegistrationInviteBinding.getRoot().setOnClickListener(view1 -> {
            Analytics.getInstance(getContext()).clickOnPersonalized("Login", "stores", "homepage");
            goLogin();
        });
        homepageCarouselOffersRegistrationInviteBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.homepage_carousel_offers_registration_invite, carrousselOffers, false);
        homepageCarouselOffersRegistrationInviteBinding.getRoot().setOnClickListener(view1 -> {
            Analytics.getInstance(getContext()).clickOnPersonalized("Login", "offers", "homepage");
            goLogin();
        });
    }

    /**
     * ButterKnife and data binding are both bound to the main layout before anything else, because
     * initHomePage and every fetch method use the bound views.
     */
    @Override
    protected void afterSetContentView() {
        View view = getMainLayout();
        ButterKnife.bind(this, view);
        binding = (FragmentHomepageBinding) DataBindingUtil.bind(view);
        // Tab-bar apps hide the container toolbar and show the centre's short name in the header
        // instead. When the tab bar or the details flag is on, the schedule block gets a 40dp top
        // and 20dp bottom margin.
        if (getActivity() != null && Centre.getInstance() != null && ProxyClient.INSTANCE.getAppConfiguration() != null) {
            if (ProxyClient.INSTANCE.getAppConfiguration().getFeatures().getHasTabBar()) {
                currentTabItem = R.id.tab_bar_home;
                ((ContainerActivity) getActivity()).hideToolbar();
                homepageHeaderCenterName.setVisibility(View.VISIBLE);
                homepageHeaderCenterName.setText(ProxyClient.INSTANCE.getAppHomepage() != null ? ProxyClient.INSTANCE.getAppHomepage().getCenter().getShortName() : getString("pritalia_app_name"));
            }
            if (ProxyClient.INSTANCE.getAppConfiguration().getDetails().isWestfield() || ProxyClient.INSTANCE.getAppConfiguration().getFeatures().getHasTabBar()) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, ImageUtils.convertDiptoPix(40, getContext()), 0, ImageUtils.convertDiptoPix(20, getContext()));
                homepageScheduleSpace.setLayoutParams(params);
            }

        }

        // Runs after binding, because initHomePage reads the bound views and the binding.
        initHomePage();

    }

    /**
     * The order of steps matters. settings is read first, then a stale parking position is
     * cleared, and only then is the menu built. initializeMenu decides on the SmartPark tile from
     * that same preference.
     */
    private void initHomePage() {
        if (getActivity() != null) {
            settings = getActivity().getSharedPreferences("smartParkPreferences", Context.MODE_MULTI_PROCESS);
        }
        // Sets the banner elevation in pixels. Without the details flag, the centre color is
        // applied here, and updateHomepage may later replace it with the loyalty color.
        binding.homepageFidBanner.setElevation(6.0F);
        if (!ProxyClient.INSTANCE.getAppConfiguration().getDetails().isWestfield()) {
            homepageFidPink.setBackgroundColor(Centre.getInstance().getCenterColor(getContext()));
        }
        String smartParkPosition = settings.getString("smartparkSavedPosition", null);
        // A saved parking position is only checked when SmartPark is active and a non-empty
        // position is stored.
        if (ProxyClient.INSTANCE.getAppConfiguration().getFeatures().getMap().getSmartpark().getActive()
                && StringUtils.isNotEmpty(smartParkPosition)) {
            // parkedTime defaults to 0 when the key is missing. For example, a position saved
            // without a time gives 0, which fails the > 0 test, so all four parking keys are
            // removed.
            long parkedTimeValue = settings.getLong("parkedTime", 0);
            // A saved position without a parking time, or from another day, is discarded
            if (parkedTimeValue <= 0 || !HoraireUtils.stillToday(parkedTimeValue)) {
                // All four parking keys are removed together, so the menu built just after shows
                // the regular SmartPark item and not its alternate.
                settings.edit().remove("smartparkSavedPosition").remove("parkedTime").remove("parkingName").remove("parkingSpot1").apply();
            }
        }

        // Makes the container toolbar an overlay with alpha 0 and centers the mall title.
        // onDestroyView reverses each of these changes.
        if (getActivity() instanceof ContainerActivity) {
            ((ContainerActivity) getActivity()).setToolbarOverlay();
            ((ContainerActivity) getActivity()).getToolbarState().isOverlay = true;
            ((ContainerActivity) getActivity()).setToolbarTransparency(0);
            Toolbar.LayoutParams p = new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            p.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
            ((ContainerActivity) getActivity()).getMallTitle().setLayoutParams(p);
        }


        // Header, menu, carousels and "new" badges need the loaded homepage. Without it, none of
        // them are built in this call.
        if (ProxyClient.INSTANCE.getAppHomepage() != null) {
            updateHomepage();
            initializeMenu();
            updateCarousels(false);
            homepageViewModel.checkForNewlyAddedStores();
            // The badge observers rely on menuButtonStores and menuButtonRestaurants, which
            // initializeMenu has just set. They stay null when no menu item is named stores or
            // restaurants, and the null checks then skip the badge.
            homepageViewModel.getNewRetailerStoreBadgeStatusLiveData().observe(this, value -> {
                if (menuButtonStores != null) {
                    menuButtonStores.findViewById(R.id.new_tag).setVisibility(value ? View.VISIBLE : View.GONE);
                }
            });

            homepageViewModel.checkForNewlyAddedRestaurants();
            homepageViewModel.getNewRetailerRestaurantBadgeStatusLiveData().observe(this, value -> {
                if (menuButtonRestaurants != null) {
                    menuButtonRestaurants.findViewById(R.id.new_tag).setVisibility(value ? View.VISIBLE : View.GONE);
                }
            });
        }
        if (ProxyClient.INSTANCE.getAppConfiguration() != null && ProxyClient.INSTANCE.getAppConfiguration().getLanguages() != null) {
            setLanguageFlag();
        }

        // The version label and section headings are filled from lexical keys. homePromotions is
        // read through the view extension, and the rest through the inherited getString.
        version.setText(getString("home_version", "5.81.0"));
        homePromotions.setText(ViewExtensionKt.getString(getView(), "home.promotions"));
        homeNews.setText(getString("home.news"));
        homeTopBrands.setText(getString("home.topbrands"));
        homeMovies.setText(getString("home.movies"));

        homePromotionsEmpty.setText(getString("home.offers.empty"));
        homeNewsEmpty.setText(getString("home.news.empty"));
        homeMoviesEmpty.setText(getString("home.movies.empty"));
        refreshLayout.setColorSchemeResources(Const.REFRESH_LAYOUT_COLORS);
        refreshLayout.setProgressViewOffset(false, ScreenUtils.dpToPx(getContext(), OFFSET_REFRESH_LAYOUT_START), ScreenUtils.dpToPx(getContext(), OFFSET_REFRESH_LAYOUT_END));
        // A swipe refresh resets the four done flags. For each carousel showing its empty view
        // while online, it swaps the carousel back in. It then removes every child, so that
        // updateCarousels can add fresh placeholders. Movies are handled only when the centre has
        // a cinema. Finally it reloads the banner and calls updateLanguage, which also reloads the
        // whole homepage through the view model.
        refreshLayout.setOnRefreshListener(() -> {
            isRefreshOffersDone = false;
            isRefreshNewsDone = false;
            isRefreshMoviesDone = false;
            isRefreshTopBrandsDone = false;
            if ((emptyOffers.getVisibility() == View.VISIBLE) && Utils.isInternetConnected(getActivity())) {
                emptyOffers.setVisibility(View.GONE);
                carrousselOffers.setVisibility(View.VISIBLE);
            }
            carrousselOffers.removeAllViews();
            if ((emptyNews.getVisibility() == View.VISIBLE) && Utils.isInternetConnected(getActivity())) {
                emptyNews.setVisibility(View.GONE);
                carrousselNews.setVisibility(View.VISIBLE);
            }
            carrousselNews.removeAllViews();
            if (!Utils.isInternetConnected(getActivity())) {
                carrousselTops.setVisibility(View.VISIBLE);
            }
            carrousselTops.removeAllViews();

            if (ProxyClient.INSTANCE.getAppHomepage() != null && ProxyClient.INSTANCE.getAppHomepage().getCenter().getHasCinema()) {
                if ((emptyMovies.getVisibility() == View.VISIBLE) && Utils.isInternetConnected(getActivity())) {
                    emptyMovies.setVisibility(View.GONE);
                    carrousselMovies.setVisibility(View.VISIBLE);
                }
                carrousselMovies.removeAllViews();
            }

            updateCarousels(true);
            displayLastEvent();
            updateLanguage();
        });

        if (!tutoShown) {
            tutoShown = true;
            showTutorials("homepage");
        }
    }

    /**
     * Shows one text cell per configured language, or hides the selector when there is exactly
     * one. The list is walked through Guava's reversed view, so [fr, en, es] is shown as es | en |
     * fr. A divider is inflated before every cell except the first. The selected language gets the
     * selected style when the details flag is set, or the separate selected layout otherwise.
     */
    private void setLanguageFlag() {
        if (ProxyClient.INSTANCE.getAppConfiguration() != null && ProxyClient.INSTANCE.getAppConfiguration().getLanguages() != null) {
            List<Language> listLanguages = ProxyClient.INSTANCE.getAppConfiguration().getLanguages();
            if (listLanguages != null && listLanguages.size() > 0) {
                if (listLanguages.size() == 1) {
                    scrollViewFlags.setVisibility(View.GONE);
                } else {
                    scrollViewFlags.setVisibility(View.VISIBLE);
                    boolean isFirstItem = true;
                    List<Language> listLanguageReversed = Lists.reverse(listLanguages);
                    for (final Language language : listLanguageReversed) {
                        if (!isFirstItem) {
                            flagContainer.addView(LayoutInflater.from(getContext()).inflate(R.layout.language_divider, flagContainer, false));
                        }

                        View child;
                        if (ProxyClient.INSTANCE.getAppConfiguration().getDetails().isWestfield()) {

                            child = LayoutInflater.from(getContext()).inflate(R.layout.cell_text_language, flagContainer, false);
                            if (language.getCode() != null && UBSharedPreferencesHelper.getSelectedOrDefaultLanguage() != null && language.getCode().equals(UBSharedPreferencesHelper.getSelectedOrDefaultLanguage())) {
                                ((TextView) child.findViewById(R.id.text_language)).setTextAppearance(getContext(), R.style.WFLangSelected);
                            } else {
                                ((TextView) child.findViewById(R.id.text_language)).setTextAppearance(getContext(), R.style.WFLangNotSelected);
                            }
                        } else {
                            if (language.getCode() != null && UBSharedPreferencesHelper.getSelectedOrDefaultLanguage() != null && language.getCode().equals(UBSharedPreferencesHelper.getSelectedOrDefaultLanguage())) {
                                child = LayoutInflater.from(getContext()).inflate(R.layout.cell_text_language_selected, flagContainer, false);
                            } else {
                                child = LayoutInflater.from(getContext()).inflate(R.layout.cell_text_language, flagContainer, false);
                            }
                        }

                        TextView views = child.findViewById(R.id.text_language);
                        views.setText(language.getName());
                        child.setOnClickListener(v -> {
                            // A null code or a null current selection counts as a different
                            // language, so the click still switches. Tapping the language that is
                            // already selected does nothing.
                            if (language.getCode() == null || UBSharedPreferencesHelper.getSelectedOrDefaultLanguage() == null || (!language.getCode().equals(UBSharedPreferencesHelper.getSelectedOrDefaultLanguage()))) {
                                // The loader shown here is cleared by statusObserver once
                                // refreshStatus reports the reload started by updateLanguage.
                                showLoader();
                                UBSharedPreferencesHelper.setSelectedLanguage(language.getCode());
                                updateLanguage();
                            }
                        });
                        flagContainer.addView(child);
                        isFirstItem = false;
                    }
                }
            }
        }
    }

    /**
     * If no lexical is stored yet, the local lexical is saved first. This gives statusObserver a
     * stored lexical to put back if the reload ends in ERROR.
     */
    private void reloadDataAfterChangingLanguage() {
        if (UBSharedPreferencesHelper.getLexical() == null) {
            UBSharedPreferencesHelper.setLexical(mDataManager.getLocalLexical().toJSON());
        }
        homepageViewModel.refreshAllHomepage();
    }

    /**
     * Rebuilds the locale from the languages JSON stored in preferences and the selected or
     * default code. It sets that locale, stores the code as the explicit selection and reloads all
     * homepage data. If the stored JSON is malformed, the error is logged and getLocale receives a
     * null list.
     */
    private void updateLanguage() {

        List<Language> listLanguages = null;
        String selectedOrDefaultLanguage;

        if (StringUtils.isNotEmpty(UBSharedPreferencesHelper.getLanguages())) {
            try {
                // The anonymous TypeToken subclass keeps the generic type ArrayList<Language> at
                // runtime, which Gson needs to build Language objects and not plain maps.
                Type listTypeLanguage = new TypeToken<ArrayList<Language>>() {
                }.getType();
                listLanguages = GsonInstrumentation.fromJson(new Gson(), UBSharedPreferencesHelper.getLanguages(), listTypeLanguage);
            } catch (JsonSyntaxException e) {
                LOGGER.e("No language found, or not in the good format", e);
            }
        }

        selectedOrDefaultLanguage = UBSharedPreferencesHelper.getSelectedOrDefaultLanguage();
        Locale newLocale = mDataManager.getLocale(listLanguages, selectedOrDefaultLanguage);

        LocaleUtils.setNewLocale(newLocale);
        UBSharedPreferencesHelper.setSelectedLanguage(selectedOrDefaultLanguage);

        reloadDataAfterChangingLanguage();
    }

    /**
     * Runs on each return to the screen. It logs the screen view, recomputes the loyalty banner,
     * shows the fid banner only when the centre has fid, clears hearts for a logged-out user,
     * reloads offers and top brands, and sets the visibility of the invite tiles.
     */
    @Override
    public void onResume() {
        super.onResume();
        Analytics.getInstance(getContext()).screenView("homepage", "homepage");
        displayLastEvent();
        if (!Centre.getInstance().hasFid()) {
            binding.homepageFidBanner.setVisibility(View.GONE);
        } else {
            binding.homepageFidBanner.setVisibility(View.VISIBLE);
        }

        if (!bannerAnimationHasBeenShown && !ProxyClient.INSTANCE.getAppConfiguration().getDetails().isWestfield()) {
            Animation animation1 = AnimationUtils.loadAnimation(getActivity(), R.anim.push_in_left);
            animation1.setDuration(500L);
            animation1.setStartOffset(200);
            animation1.setInterpolator(new LinearInterpolator());
            Animation animation2 = AnimationUtils.loadAnimation(getActivity(), R.anim.push_in_left);
            animation2.setDuration(500L);
            animation2.setStartOffset(700);
            animation2.setInterpolator(new LinearInterpolator());
            // Set even though the block does not start an animation. It keeps this block to one
            // run per process.
            bannerAnimationHasBeenShown = true;
        }


        // When logged out, every heart is reset to empty. Placeholders and "see all" tiles have no
        // bookmark icon, so findViewById returns null for them, hence the null checks.
        if (!ContainerActivity.isUserConnected()) {
            for (int i = 0; i < carrousselOffers.getChildCount(); i++) {
                ImageView v = ((View) carrousselOffers.getChildAt(i)).findViewById(R.id.offer_bookmark);
                if (v != null) {
                    v.setImageResource(R.drawable.heart_empty_36px);
                }
            }

            for (int i = 0; i < carrousselNews.getChildCount(); i++) {
                ImageView v = ((View) carrousselNews.getChildAt(i)).findViewById(R.id.news_bookmark);
                if (v != null) v.setImageResource(R.drawable.heart_empty_36px);
            }

            for (int i = 0; i < carrousselTops.getChildCount(); i++) {
                ImageView v = ((View) carrousselTops.getChildAt(i)).findViewById(R.id.store_bookmark);
                if (v != null) v.setImageResource(R.drawable.heart_empty_36px);
            }
        }

        // Offers and top brands are reloaded on every resume. Their observers compute hearts and
        // the personalized title from the current user, so a login or logout made elsewhere shows
        // up here.
        fetchOffers(true);
        fetchTopBrands(true);

        // An invite is visible only when the user is logged out, the centre has fid and the
        // matching personalization flag is on. In every other case both invites are hidden.
        if (!ContainerActivity.isUserConnected() && Centre.getInstance().hasFid()) {
            if (ProxyClient.INSTANCE.getAppConfiguration() != null && ProxyClient.INSTANCE.getAppConfiguration().getPersonalization().getOffersHome()) {
                homepageCarouselOffersRegistrationInviteBinding.getRoot().setVisibility(View.VISIBLE);
            } else {
                homepageCarouselOffersRegistrationInviteBinding.getRoot().setVisibility(View.GONE);
            }
            if (ProxyClient.INSTANCE.getAppConfiguration() != null && ProxyClient.INSTANCE.getAppConfiguration().getPersonalization().getStoresHome()) {
                homepageCarouselStoresRegistrationInviteBinding.getRoot().setVisibility(View.VISIBLE);
            } else {
                homepageCarouselStoresRegistrationInviteBinding.getRoot().setVisibility(View.GONE);
            }
        } else {
            homepageCarouselOffersRegistrationInviteBinding.getRoot().setVisibility(View.GONE);
            homepageCarouselStoresRegistrationInviteBinding.getRoot().setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Undoes the toolbar changes made in initHomePage: it restores the toolbar, removes the
     * overlay, sets alpha back to 255 and re-centers the title. The screen that follows then gets
     * a normal toolbar.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (getActivity() instanceof ContainerActivity) {
            ((ContainerActivity) getActivity()).restoreToolBar();
            ((ContainerActivity) getActivity()).removeToolbarOverlay();
            ((ContainerActivity) getActivity()).getToolbarState().isOverlay = false;
            ((ContainerActivity) getActivity()).setToolbarTransparency(255);
            Toolbar.LayoutParams p = new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            p.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
            ((ContainerActivity) getActivity()).getMallTitle().setLayoutParams(p);

        }
    }

    /**
     * Request code 1337 is the one goFid uses to start LastEventInterstitialActivity from this
     * fragment. With RESULT_OK, the container opens the static lastEvent's redirection link. With
     * any other result, the banner falls back to the default premium text. Other request codes go
     * to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1337) { // revient d'une last event

            if (resultCode == Activity.RESULT_OK) {
                if (lastEvent.getRedirectionLink() != null) {
                    if (getActivity() != null) {
                        ((ContainerActivity) getActivity()).goToURL(lastEvent.getRedirectionLink(), true);
                    }
                }
            } else {
                setDefaultBanner(getString("home.banner.lpv2.connected.premium", ContainerActivity.getUser().getFirstName()));
            }


        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public int getMainLayoutId() {
        return R.layout.fragment_homepage;
    }

    @BindView(R.id.homepage_fid_pink)
    View homepageFidPink;

    @BindView(R.id.homepage_fid_banner_image)
    ImageView homepageFidBannerImage;

    @BindView(R.id.homepage_fid_banner_image_base)
    ImageView homepageFidBannerImageBase;

    @BindView(R.id.homepage_fid_banner_layout_lastevent)
    RelativeLayout homepageFidBannerLayoutLastEvent;

    @BindView(R.id.homepage_fid_banner)
    RelativeLayout homepageFidBanner;

    @BindView(R.id.homepage_fid_banner_txt_title)
    TextView homepageFidBannerTxtTitle;

    @BindView(R.id.homepage_fid_banner_txt_message)
    TextView homepageFidBannerTxtMessage;

    @BindView(R.id.homepage_fid_banner_txt_base)
    TextView homepageFidBannerTxtBase;

    @BindView(R.id.homepage_fid_black)
    View homepageFidBlack;

    @BindView(R.id.homepage_schedule_txt)
    TextView homepageScheduleTxt;

    @BindView(R.id.homepage_schedule_space)
    ConstraintLayout homepageScheduleSpace;

    @BindView(R.id.homepage_schedule_hour)
    TextView homepageScheduleHour;

    @BindView(R.id.homepage_schedule_exceptional)
    TextView homepageScheduleExceptional;

    @BindView(R.id.homepage_schedules_caption)
    TextView homepageSchedulesCaption;

    @BindView(R.id.homepage_schedules_caption_link)
    TextView homepageSchedulesCaptionLink;

    /**
     * Horizontal scroller around flagContainer. setLanguageFlag hides it when only one language is
     * configured.
     */
    @BindView(R.id.carroussel_flags)
    LockableHorizontalScrollView scrollViewFlags;

    @BindView(R.id.homepage_language_flag_container)
    LinearLayout flagContainer;

    @BindView(R.id.movies_layout)
    View moviesLayout;

    @BindView(R.id.news_layout)
    View news_layout;

    @BindView(R.id.offers_layout)
    View offersLayout;

    /**
     * Section wrapper for top brands. It is hidden when the list is empty or an error arrives, and
     * shown again by the next non-empty result.
     */
    @BindView(R.id.top_layout)
    LinearLayout topLayout;


    @BindView(R.id.version)
    TextView version;


    /**
     * Created in onCreate. Every fetch and language reload goes through it.
     */
    private HomepageViewModel homepageViewModel;
    /**
     * Menu tiles captured by initializeMenu, matched on generic name ignoring case, so that the
     * "new" badge observers can toggle their new_tag child.
     */
    private View menuButtonStores;
    private View menuButtonRestaurants;

    private void setBackgroundHomepage(String urlImg) {
        ImageUtils.loadImageIntoView(getContext(), this.homepageBackground, urlImg);
    }


    /**
     * Each header line is optional: a null value hides its text view, and a present one sets its
     * text and shows it. The caption row appears only when the lexical has a non-empty
     * schedules.caption, and its link opens the stores list. A loyalty color, when present,
     * replaces the centre color set earlier. It must be a string that Color.parseColor accepts,
     * such as #RRGGBB, or parseColor throws.
     */
    private void updateHomepage() {
        Header appHeader = ProxyClient.INSTANCE.getAppHomepage().getAppHeader();
        if (appHeader != null) {
            if (appHeader.getBackground() != null) {
                setBackgroundHomepage(appHeader.getBackground());
            }
            if (appHeader.getOpeningHoursLine1() != null) {
                homepageScheduleTxt.setText(appHeader.getOpeningHoursLine1());
                homepageScheduleTxt.setVisibility(View.VISIBLE);
            } else {
                homepageScheduleTxt.setVisibility(View.GONE);
            }
            if (appHeader.getOpeningHoursLine2() != null) {
                homepageScheduleHour.setText(appHeader.getOpeningHoursLine2());
                homepageScheduleHour.setVisibility(View.VISIBLE);
            } else {
                homepageScheduleHour.setVisibility(View.GONE);
            }
            if (appHeader.getExceptional() != null) {
                homepageScheduleExceptional.setText(appHeader.getExceptional());
                homepageScheduleExceptional.setVisibility(View.VISIBLE);
            } else {
                homepageScheduleExceptional.setVisibility(View.GONE);
            }
            if (!Utils.isStringEmpty(getString("schedules.caption"))) {
                SpannableString content = new SpannableString(getString("schedules.caption.link"));
                // The span runs from 0 to the link text's length. A 10-character link such as "See
                // stores" is therefore underlined from index 0 to 10, the whole text.
                content.setSpan(new UnderlineSpan(), 0, getString("schedules.caption.link").length(), 0);
                homepageSchedulesCaptionLink.setText(content);
                homepageSchedulesCaption.setText(getString("schedules.caption"));
                homepageSchedulesCaptionLink.setOnClickListener(view -> goToStoresList("stores"));
                separorSchedules.setVisibility(View.VISIBLE);
                homepageSchedulesCaption.setVisibility(View.VISIBLE);
            } else {
                homepageSchedulesCaption.setVisibility(View.GONE);
                separorSchedules.setVisibility(View.GONE);
            }
        }
        if (ProxyClient.INSTANCE.getLoyaltyConfig() != null && ProxyClient.INSTANCE.getLoyaltyConfig().getColor() != null) {
            homepageFidPink.setBackgroundColor(Color.parseColor(ProxyClient.INSTANCE.getLoyaltyConfig().getColor()));
        }
        displayLastEvent();
    }

    /**
     * Hides the sections the centre lacks. It then seeds each carousel with two animated
     * placeholders and a "see all" tile before starting the four fetches. Callers that refresh
     * must empty the carousels first, because this method only adds views. When the data arrives,
     * a non-empty result calls removeAllViews, which drops these placeholders.
     */
    private void updateCarousels(boolean isRefresh) {

        if (ProxyClient.INSTANCE.getAppHomepage() != null) {
            if (!ProxyClient.INSTANCE.getAppHomepage().getCenter().getHasCinema()) {
                this.moviesLayout.setVisibility(View.GONE);
            }
            if (!ProxyClient.INSTANCE.getAppHomepage().getCenter().getHasOffers()) {
                this.offersLayout.setVisibility(View.GONE);
            }
            if (!ProxyClient.INSTANCE.getAppHomepage().getCenter().getHasNews()) {
                this.news_layout.setVisibility(View.GONE);
            }
            // Offres
            for (int i = 0; i < 2; i++) {
                AnimatedPlaceholder offerPlaceholder = new AnimatedPlaceholder(getContext(), "offer");
                carrousselOffers.addView(offerPlaceholder);
            }

            // Offers "see all" tile. Its click opens the offers list, and with the details flag
            // set its background uses the squirrel_light color.
            HomepageOfferAllBinding homepageOfferAllBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.homepage_offer_all, carrousselOffers, false);
            homepageOfferAllBinding.textAllOffers.setText(getString("home.offers.all"));
            homepageOfferAllBinding.getRoot().setOnClickListener(v -> goToOffersList());
            homepageOfferAllBinding.getRoot().setElevation(CARROUSEL_ELEVATION);
            carrousselOffers.addView(homepageOfferAllBinding.getRoot());
            if (ProxyClient.INSTANCE.getAppConfiguration().getDetails().isWestfield()) {
                homepageOfferAllBinding.carouselSeeAllLayout.setBackgroundColor(getResources().getColor(R.color.squirrel_light));
            }
            //Offers end

            //NEWS
            for (int i = 0; i < 2; i++) {
                AnimatedPlaceholder newsPlaceholder = new AnimatedPlaceholder(getContext(), "news");
                carrousselNews.addView(newsPlaceholder);
            }


            View childNews = LayoutInflater.from(getContext()).inflate(R.layout.homepage_news_all, carrousselNews, false);
            // News "see all" tile, bound through data binding and labelled from the home.news.all
            // lexical key.
            HomepageNewsAllBinding homepageNewsAllBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.homepage_news_all, carrousselNews, false);
            homepageNewsAllBinding.textAllNews.setText(getString("home.news.all"));
            homepageNewsAllBinding.getRoot().setOnClickListener(v -> goToNewsList());
            carrousselNews.addView(homepageNewsAllBinding.getRoot());
            //News end

            //Top brand

            for (int i = 0; i < 2; i++) {
                AnimatedPlaceholder newsPlaceholder = new AnimatedPlaceholder(getContext(), "top_brands");
                carrousselTops.addView(newsPlaceholder);
            }
            // Top-brands placeholder "see all" tile, without a click listener. The observer
            // replaces it with a clickable one that points to stores or restaurants.
            View childTopBrands = LayoutInflater.from(getContext()).inflate(R.layout.homepage_topbrands_all, carrousselTops, false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                childTopBrands.setElevation(CARROUSEL_ELEVATION);
            }
            carrousselTops.addView(childTopBrands);

            // Top brands end

            // Movies
            for (int i = 0; i < 2; i++) {
                View moviePlaceholder = LayoutInflater.from(getContext()).inflate(R.layout.placeholder_movie, carrousselMovies, false);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    moviePlaceholder.setElevation(CARROUSEL_ELEVATION);
                }
                carrousselMovies.addView(moviePlaceholder);
            }

            View allMoviesView = LayoutInflater.from(getContext()).inflate(R.layout.homepage_movie_all, carrousselMovies, false);
            TextView allMoviesText = allMoviesView.findViewById(R.id.text_all_movies);
            allMoviesText.setText(getString("home.movies.all"));
            allMoviesView.setOnClickListener(v -> goToMoviesList());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                allMoviesView.setElevation(CARROUSEL_ELEVATION);
            }
            carrousselMovies.addView(allMoviesView);

            // Movies end

            fetchOffers(isRefresh);
            fetchNews(isRefresh);
            fetchMovies(isRefresh);
            fetchTopBrands(isRefresh);

        }
    }

    private void initializeMenu() {
        List<MainMenuItem> finalMenuList = new ArrayList<>();

        for (MainMenuItem mainMenuItem : ProxyClient.INSTANCE.getAppHomepage().getMainMenuItems()) {
            if (mainMenuItem.getParentId() == null) {
                if (mainMenuItem.getAlternate() != null && ProxyClient.INSTANCE.getAppConfiguration().getFeatures().getMap().getSmartpark().getActive()
                        && mainMenuItem.getGenericName().equals("SmartPark")
                        && StringUtils.isNotEmpty(settings.getString("smartparkSavedPosition", ""))) {
                    finalMenuList.add(mainMenuItem.getAlternate());
                } else {
                    finalMenuList.add(mainMenuItem);
                }
            }
        }

        if (finalMenuList.size() > 4) {
            homepageMenuLine1.setVisibility(View.VISIBLE);
            homepageMenuLine2.setVisibility(View.VISIBLE);
            ViewGroup targetLine;

            for (int i = 0; i < finalMenuList.size(); i++) {
                MainMenuItem menuItem = finalMenuList.get(i);
                if (menuItem.getParentId() == null) {

                    if (i < 3) {
                        targetLine = homepageMenuLine1;

                    } else {
                        targetLine = homepageMenuLine2;
                    }

                    // In the two-row layout each tile gets an elevation of 6 pixels and its
                    // generic name as content description. Both clicks go through clickOnMenu with
                    // the item's URL.
                    HomeFidBannerItemOneThirdBinding binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.home_fid_banner_item_one_third, targetLine, false);

                    binding.setItemHome(menuItem);
                    View view = binding.getRoot();
                    if (menuItem.getGenericName().equalsIgnoreCase("stores")) {
                        menuButtonStores = view;
                    } else if (menuItem.getGenericName().equalsIgnoreCase("restaurants")) {
                        menuButtonRestaurants = view;
                    }
                    view.setElevation(6.0F);
                    view.setOnClickListener(v -> clickOnMenu(menuItem));
                    view.setContentDescription(menuItem.getGenericName());
                    targetLine.addView(view);
                }
            }
        } else {
            homepageMenuLine1.setVisibility(View.VISIBLE);
            homepageMenuLine2.setVisibility(View.GONE);
            for (MainMenuItem menuItem : finalMenuList) {
                if (menuItem.getParentId() == null) {
                    HomeFidBannerItemHalfBinding binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.home_fid_banner_item_half, homepageMenuLine1, false);
                    binding.setItem(menuItem);
                    View view = binding.getRoot();
                    if (menuItem.getGenericName().equalsIgnoreCase("stores")) {
                        menuButtonStores = view;
                    } else if (menuItem.getGenericName().equalsIgnoreCase("restaurants")) {
                        menuButtonRestaurants = view;
                    }
                    view.setOnClickListener(v -> clickOnMenu(menuItem));
                    homepageMenuLine1.addView(view);
                }
            }
        }
    }

    /**
     * A reload is requested on every call. The observers are registered only on the first call, as
     * the existing comment explains, so later emissions each run one observer.
     */
    private void fetchOffers(boolean isRefresh) {

        homepageViewModel.loadOffersHomepage();
        if (offersObserved) {
            return;
        }
        offersObserved = true;

        Observer<CenterHomepageOffer> offersObserver = homepageOfferListObserver -> {
            // The spinner check runs before this observer marks itself done, so the last carousel
            // to report is the one that stops it. For example, with a cinema: news and tops done
            // and movies pending, so offers leaves the spinner running, then the movie observer
            // sees all three others done and stops it.
            if (this.refreshLayout.isRefreshing() && isRefreshNewsDone && isRefreshTopBrandsDone && (!ProxyClient.INSTANCE.getAppHomepage().getCenter().getHasCinema() || isRefreshMoviesDone)) {
                this.refreshLayout.setRefreshing(false);
            }
            isRefreshOffersDone = true;

            // A null or empty item list shows the empty view and leaves the carousel's current
            // children in place until the next non-empty result.
            if (homepageOfferListObserver.getItems() == null || homepageOfferListObserver.getItems().size() == 0) {
                carrousselOffers.setVisibility(View.GONE);
                emptyOffers.setVisibility(View.VISIBLE);
            } else {
                // Clearing the carousel drops the placeholders and the previous "see all" tile. It
                // also detaches the reused invite view, which must have no parent before addView
                // inserts it again below.
                carrousselOffers.removeAllViews();
                carrousselOffers.setVisibility(View.VISIBLE);
                emptyOffers.setVisibility(View.GONE);
                moreOffers.setVisibility(View.VISIBLE);
                // The personalized title is used only when the response has custom items, a user
                // is logged in and the user's customerId equals the response's customerId.
                if (homepageOfferListObserver.getHasCustomItems() &&
                        ContainerActivity.isUserConnected() && ContainerActivity.getUser().getCustomerId().equals(homepageOfferListObserver.getCustomerId())) {
                    homePromotions.setText(getString("offers.personalized.title").toUpperCase());
                }

                for (final CenterHomepageOfferItem homepageOffer : homepageOfferListObserver.getItems()) {
                    // The favorite flag is recomputed on every render from the current user's
                    // bookmarks, and is false when logged out.
                    homepageOffer.setFavorite(ContainerActivity.isUserConnected() && ContainerActivity.getUser().isBookmarked(homepageOffer.getId()));

                    View child = LayoutInflater.from(getContext()).inflate(R.layout.homepage_offer, carrousselOffers, false);
                    DataBindingUtil.bind(child);
                    ((TextView) child.findViewById(R.id.offer_title)).setText(homepageOffer.getTitle());
                    ((TextView) child.findViewById(R.id.offer_sticker)).setText(homepageOffer.getSticker());
                    ((TextView) child.findViewById(R.id.offer_description)).setText(Utils.fromHtml(homepageOffer.getTeaser()));
                    ImageUtils.loadImageIntoView(getContext(), (ImageView) child.findViewById(R.id.offer_visual), homepageOffer.getVisual(), 0,
                            R.drawable.placeholder_offer_visual);
                    ((ImageView) child.findViewById(R.id.offer_bookmark)).setImageResource(homepageOffer.isFavorite() ? R.drawable.heart_36px : R.drawable.heart_empty_36px);
                    child.findViewById(R.id.offer_bookmark).setContentDescription(getString(R.string.content_description_bookmark_homepage));

                    // A null eligibility or one equal to ALL hides the picto and text. LOYALTY or
                    // WORKER shows the sticker and tints the picto and text with the eligibility
                    // color, which must parse with Color.parseColor. Any other code leaves the
                    // layout's defaults.
                    if (homepageOffer.getEligibility() != null && homepageOffer.getEligibility().getCode() != EligibilityType.ALL.getCode()) {
                        if (homepageOffer.getEligibility().getCode() == EligibilityType.LOYALTY.getCode()
                                || homepageOffer.getEligibility().getCode() == EligibilityType.WORKER.getCode()) {
                            child.findViewById(R.id.offer_sticker).setVisibility(View.VISIBLE);
                            int picto_color = Color.parseColor(homepageOffer.getEligibility().getColor());
                            ((ImageView) child.findViewById(R.id.offer_fid_picto)).setColorFilter(picto_color);
                            ((TextView) child.findViewById(R.id.offer_fid_text)).setTextColor(picto_color);
                            ((TextView) child.findViewById(R.id.offer_fid_text)).setText(homepageOffer.getEligibility().getName());
                        }
                    } else {
                        child.findViewById(R.id.offer_fid_picto).setVisibility(View.GONE);
                        child.findViewById(R.id.offer_fid_text).setVisibility(View.GONE);
                    }

                    // A logged-in user toggles through switchBookmark, passing the current
                    // favorite flag. A logged-out user sees the heart filled and the item marked
                    // favorite at once. The bookmark is serialized to JSON under bookmarkToSave,
                    // and LoyaltyActivity is started by the activity with LOGIN_REQUEST, so the
                    // result goes to the container activity.
                    child.findViewById(R.id.offer_bookmark).setOnClickListener(v1 -> {
                        Bookmark bookmark = new Bookmark("offer", homepageOffer.getId(), homepageOffer.getGenericName());
                        if (ContainerActivity.isUserConnected()) {
                            mDataManager.switchBookmark(bookmark, homepageOffer.isFavorite(), getActivity()).subscribe(new Subscriber<OrchestratorResponse>() {
                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable e) {
                                }

                                @Override
                                public void onNext(OrchestratorResponse isToDelete) {

                                    // The icon flips according to the local favourite flag, not
                                    // the response that is emitted. Errors are ignored, so a failed
                                    // switch leaves the icon unchanged.
                                    if (homepageOffer.isFavorite()) {

                                        ((ImageView) child.findViewById(R.id.offer_bookmark)).setImageResource(R.drawable.heart_empty_36px);
                                        Toast.makeText(getActivity(), R.string.bookmark_removed, Toast.LENGTH_LONG).show();
                                        homepageOffer.setFavorite(false);
                                        ContainerActivity.getUser().removeBookmark(homepageOffer.getId());

                                    } else {
                                        ((ImageView) child.findViewById(R.id.offer_bookmark)).setImageResource(R.drawable.heart_36px);
                                        Toast.makeText(getActivity(), R.string.bookmark_added, Toast.LENGTH_LONG).show();
                                        homepageOffer.setFavorite(true);
                                        ContainerActivity.getUser().addBookmark(bookmark);
                                    }

                                }
                            });
                        } else {
                            if (getActivity() != null) {
                                Intent loginIntent = new Intent(getActivity(), LoyaltyActivity.class);
                                loginIntent.putExtra("prehomeReason", "prehomeLogin");
                                loginIntent.putExtra("ORIGIN", "fromDiscover");

                                loginIntent.putExtra("bookmarkToSave", GsonInstrumentation.toJson(new Gson(), bookmark));
                                ((ImageView) child.findViewById(R.id.offer_bookmark)).setImageResource(R.drawable.heart_36px);

                                homepageOffer.setFavorite(true);
                                if (getActivity() != null) {
                                    getActivity().startActivityForResult(loginIntent, ContainerActivity.LOGIN_REQUEST);
                                    getActivity().overridePendingTransition(R.anim.slide_up, R.anim.hold);
                                }
                                // The analytics label is the offer title, or its generic name when
                                // the title is empty, together with the sticker.
                                Analytics.getInstance(getActivity()).bookmarkUsage("offers", StringUtils.isNotEmpty(homepageOffer.getTitle()) ? homepageOffer.getTitle() : homepageOffer.getGenericName(), homepageOffer.getSticker());
                            }
                        }
                    });

                    // Opens the offer detail with the id under OFFERS_ID_KEY. For custom offers it
                    // logs "<genericName>/sticker", for example "spring-sale" gives
                    // "spring-sale/sticker".
                    child.setOnClickListener(v -> {
                        URContainerFragment fragment = new OffersDetailFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("OFFERS_ID_KEY", homepageOffer.getId());
                        fragment.setArguments(bundle);
                        if (getActivity() != null) {
                            ((ContainerActivity) getActivity()).changeMainFragment(fragment, true, false);
                            if (homepageOffer.getCustom()) {
                                String value = homepageOffer.getGenericName() + "/sticker";
                                Analytics.getInstance(getContext()).clickOnPersonalized("Personalized_offers", value, "homepage");
                            }
                        }
                    });

                    carrousselOffers.addView(child);

                }

                // A new "see all" tile goes last, since removeAllViews dropped the one added by
                // updateCarousels.
                View viewAllItem = LayoutInflater.from(getContext()).inflate(R.layout.homepage_offer_all, carrousselOffers, false);
                ((TextView) viewAllItem.findViewById(R.id.text_all_offers)).setText(getString("home.offers.all"));
                viewAllItem.setOnClickListener(v -> {
                    goToOffersList();
                });
                carrousselOffers.addView(viewAllItem);
                //If the user isn't connected and the fid option is enabled on the current center, we add an element inviting the user to log in
                if (!ContainerActivity.isUserConnected() && Centre.getInstance().hasFid()) {
                    // Index 1 puts the invite right after the first offer. With a single offer it
                    // sits between that offer and the "see all" tile.
                    carrousselOffers.addView(homepageCarouselOffersRegistrationInviteBinding.getRoot(), 1);

                }


            }

        };

        // The observers are added only on the first call to fetchOffers. Later calls from
        // updateCarousels and onResume only reload, and each new value runs a single observer.
        homepageViewModel.offersHomepageLiveData.observe(this, offersObserver);
        // All four carousels observe the same status LiveData and check only for ERROR. One ERROR
        // emission therefore runs every registered error observer, and each shows its empty state
        // and marks itself done.
        Observer<State> offersErrorObserver = state -> {
            if (State.ERROR.equals(state)) {
                carrousselOffers.setVisibility(View.GONE);
                emptyOffers.setVisibility(View.VISIBLE);
                if (this.refreshLayout.isRefreshing() && isRefreshNewsDone
                        && isRefreshTopBrandsDone && (!ProxyClient.INSTANCE.getAppHomepage().getCenter().getHasCinema() || isRefreshMoviesDone)) {
                    this.refreshLayout.setRefreshing(false);
                }
                isRefreshOffersDone = true;

            }
        };

        homepageViewModel.status.observe(HomePageFragment.this, offersErrorObserver);
    }

    /**
     * Same registration scheme as fetchOffers: a reload on each call and observers on the first
     * call only. The emitted list is used directly, so a size of 0 means empty.
     */
    private void fetchNews(boolean isRefresh) {
        homepageViewModel.loadNewsHomepage();
        if (newsObserved) {
            return;
        }
        newsObserved = true;
        Observer<List<CenterHomepageNews>> newsObserver = homepageNewsListObserver -> {
            if (this.refreshLayout.isRefreshing() && isRefreshOffersDone && isRefreshTopBrandsDone
                    && (!ProxyClient.INSTANCE.getAppHomepage().getCenter().getHasCinema() || isRefreshMoviesDone)) {
                this.refreshLayout.setRefreshing(false);
            }
            isRefreshNewsDone = true;

            // With no news the empty view is shown. The old children are cleared only when a
            // non-empty list arrives.
            if (homepageNewsListObserver.size() == 0) {
                carrousselNews.setVisibility(View.GONE);
                emptyNews.setVisibility(View.VISIBLE);
            } else {
                carrousselNews.removeAllViews();
                carrousselNews.setVisibility(View.VISIBLE);
                emptyNews.setVisibility(View.GONE);
                moreNews.setVisibility(View.VISIBLE);

                for (final CenterHomepageNews news : homepageNewsListObserver) {
                    news.setFavorite(ContainerActivity.isUserConnected() && ContainerActivity.getUser().isBookmarked(news.getId()));

                    View view = LayoutInflater.from(getContext()).inflate(R.layout.homepage_news, carrousselNews, false);
                    DataBindingUtil.bind(view);
                    ((TextView) view.findViewById(R.id.news_title)).setText(news.getTitle());
                    // The overload used here passes only a placeholder drawable. The offer cards
                    // use an overload with an extra 0 argument.
                    ImageUtils.loadImageIntoView(getContext(), (ImageView) view.findViewById(R.id.news_visual), news.getVisual(),
                            R.drawable.placeholder_offer_visual);
                    ((ImageView) view.findViewById(R.id.news_bookmark)).setImageResource(news.isFavorite() ? R.drawable.heart_36px : R.drawable.heart_empty_36px);

                    // Same eligibility rules as for offers, except that the whole news_fid group
                    // is shown or hidden.
                    if (news.getEligibility() != null && news.getEligibility().getCode() != EligibilityType.ALL.getCode()) {
                        if (news.getEligibility().getCode() == EligibilityType.LOYALTY.getCode()
                                || news.getEligibility().getCode() == EligibilityType.WORKER.getCode()) {
                            view.findViewById(R.id.news_fid).setVisibility(View.VISIBLE);
                            int picto_color = Color.parseColor(news.getEligibility().getColor());
                            ((ImageView) view.findViewById(R.id.news_fid_picto)).setColorFilter(picto_color);
                            ((TextView) view.findViewById(R.id.news_fid_text)).setTextColor(picto_color);
                            ((TextView) view.findViewById(R.id.news_fid_text)).setText(news.getEligibility().getName());
                        }
                    } else {
                        view.findViewById(R.id.news_fid).setVisibility(View.GONE);
                    }

                    // The date line is filled only when validity exists and its label is
                    // non-empty. Otherwise the layout's default text stays.
                    if (news.getValidity() != null && StringUtils.isNotEmpty(news.getValidity().getLabelDates())) {
                        ((TextView) view.findViewById(R.id.event_date)).setText(news.getValidity().getLabelDates());
                    }

                    // Same bookmark flow as for offers, with the bookmark type "news". The
                    // logged-out path sends no analytics event.
                    view.findViewById(R.id.news_bookmark).setOnClickListener(v1 -> {
                        Bookmark bookmark = new Bookmark("news", news.getId(), news.getGenericName());
                        if (ContainerActivity.isUserConnected()) {
                            mDataManager.switchBookmark(bookmark, news.isFavorite(), getActivity()).subscribe(new Subscriber<OrchestratorResponse>() {
                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable e) {
                                }

                                @Override
                                public void onNext(OrchestratorResponse b) {
                                    if (news.isFavorite()) {
                                        ((ImageView) view.findViewById(R.id.news_bookmark)).setImageResource(R.drawable.heart_empty_36px);
                                        Toast.makeText(getActivity(), R.string.bookmark_removed, Toast.LENGTH_LONG).show();
                                        news.setFavorite(false);
                                        ContainerActivity.getUser().removeBookmark(news.getId());

                                    } else {
                                        ((ImageView) view.findViewById(R.id.news_bookmark)).setImageResource(R.drawable.heart_36px);
                                        Toast.makeText(getActivity(), R.string.bookmark_added, Toast.LENGTH_LONG).show();
                                        news.setFavorite(true);
                                        ContainerActivity.getUser().addBookmark(bookmark);
                                    }
                                }
                            });
                        } else {
                            if (getActivity() != null) {
                                Intent loginIntent = new Intent(getActivity(), LoyaltyActivity.class);
                                loginIntent.putExtra("prehomeReason", "prehomeLogin");
                                loginIntent.putExtra("ORIGIN", "fromDiscover");

                                loginIntent.putExtra("bookmarkToSave", GsonInstrumentation.toJson(new Gson(), bookmark));
                                ((ImageView) view.findViewById(R.id.news_bookmark)).setImageResource(R.drawable.heart_36px);

                                news.setFavorite(true);
                                if (getActivity() != null) {
                                    getActivity().startActivityForResult(loginIntent, ContainerActivity.LOGIN_REQUEST);
                                    getActivity().overridePendingTransition(R.anim.slide_up, R.anim.hold);
                                }
                            }
                        }
                    });

                    // The news id is put with putSerializable under NEWS_ID_KEY, and
                    // NewsDetailFragment reads it from the arguments.
                    view.setOnClickListener(v -> {
                        URContainerFragment fragment = new NewsDetailFragment();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("NEWS_ID_KEY", news.getId());
                        fragment.setArguments(bundle);
                        if (getActivity() != null) {
                            ((ContainerActivity) getActivity()).changeMainFragment(fragment, true, false);
                        }
                    });

                    carrousselNews.addView(view);

                }

                View viewAllItem = LayoutInflater.from(getContext()).inflate(R.layout.homepage_news_all, carrousselNews, false);
                ((TextView) viewAllItem.findViewById(R.id.text_all_news)).setText(getString("home.news.all"));
                viewAllItem.setOnClickListener(v -> {
                    goToNewsList();
                });
                carrousselNews.addView(viewAllItem);
            }
        };

        homepageViewModel.newsHomepageLiveData.observe(this, newsObserver);
        Observer<State> newsErrorObserver = state -> {
            if (State.ERROR.equals(state)) {
                carrousselNews.setVisibility(View.GONE);
                emptyNews.setVisibility(View.VISIBLE);
                if (this.refreshLayout.isRefreshing() && isRefreshOffersDone
                        && isRefreshTopBrandsDone && (!ProxyClient.INSTANCE.getAppHomepage().getCenter().getHasCinema() || isRefreshMoviesDone)) {
                    this.refreshLayout.setRefreshing(false);
                }
                isRefreshNewsDone = true;
            }
        };

        homepageViewModel.status.observe(HomePageFragment.this, newsErrorObserver);
    }

    /**
     * Runs only when the centre has a cinema. Without one, nothing is loaded or observed and
     * isRefreshMoviesDone stays false, which the other observers allow for through the cinema
     * check.
     */
    private void fetchMovies(boolean isRefresh) {
        if (ProxyClient.INSTANCE.getAppHomepage().getCenter().getHasCinema()) {

            homepageViewModel.loadMoviesHomepage();
            if (moviesObserved) {
                return;
            }
            moviesObserved = true;

            Observer<List<CenterHomepageMovie>> moviesObserver = homepageMovieListObserver -> {
                // No cinema check is needed here because this observer exists only for cinema
                // centres. It waits for the other three flags.
                if (this.refreshLayout.isRefreshing() && isRefreshOffersDone && isRefreshNewsDone && isRefreshTopBrandsDone) {
                    this.refreshLayout.setRefreshing(false);
                }
                isRefreshMoviesDone = true;
                if (homepageMovieListObserver.size() == 0) {
                    carrousselMovies.setVisibility(View.GONE);
                    emptyMovies.setVisibility(View.VISIBLE);
                } else {
                    carrousselMovies.setVisibility(View.VISIBLE);
                    emptyMovies.setVisibility(View.GONE);
                    carrousselMovies.removeAllViews();
                    moreMovies.setVisibility(View.VISIBLE);
                    for (final CenterHomepageMovie movie : homepageMovieListObserver) {
                        View view = LayoutInflater.from(getContext()).inflate(R.layout.homepage_movie, carrousselMovies, false);
                        ImageView imageView = (ImageView) view.findViewById(R.id.movie_img);
                        TextView titleTextView = (TextView) view.findViewById(R.id.movie_title);
                        TextView languageTextView = (TextView) view.findViewById(R.id.movie_language);
                        // An empty visual falls back to the default film image. The overload used
                        // passes the same image as placeholder.
                        if (StringUtils.isNotEmpty(movie.getVisual())) {
                            ImageUtils.loadImageIntoView(getContext(), imageView, movie.getVisual(), R.drawable.film_image_default);
                        } else {
                            imageView.setImageResource(R.drawable.film_image_default);
                        }

                        if (StringUtils.isNotEmpty(movie.getTitle())) {
                            titleTextView.setText(movie.getTitle());
                        }
                        // When there is no version text, the language label is set to INVISIBLE
                        // and not GONE, so it keeps its space and the cards stay the same height.
                        if (StringUtils.isNotEmpty(movie.getVersion())) {
                            titleTextView.setText(movie.getTitle());
                            languageTextView.setText(movie.getVersion());
                            languageTextView.setVisibility(View.VISIBLE);
                        } else {
                            languageTextView.setVisibility(View.INVISIBLE);
                        }

                        view.setOnClickListener(v -> {
                            URContainerFragment fragment = new MovieDetailFragment();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("MOVIE_ID", movie.getId());
                            fragment.setArguments(bundle);
                            ((ContainerActivity) getActivity()).changeMainFragment(fragment, true, false);
                        });
                        carrousselMovies.addView(view);
                    }
                    View viewAllItem = LayoutInflater.from(getContext()).inflate(R.layout.homepage_movie_all, carrousselMovies, false);
                    TextView allTextView = (TextView) viewAllItem.findViewById(R.id.text_all_movies);
                    allTextView.setText(getString("home.movies.all"));
                    viewAllItem.setOnClickListener(v -> {
                        goToMoviesList();
                    });
                    carrousselMovies.addView(viewAllItem);
                }
            };

            homepageViewModel.moviesHomepageLiveData.observe(this, moviesObserver);

            Observer<State> movieErrorsObserver = state -> {
                if (State.ERROR.equals(state)) {
                    carrousselMovies.setVisibility(View.GONE);
                    emptyMovies.setVisibility(View.VISIBLE);
                    if (this.refreshLayout.isRefreshing() && isRefreshOffersDone
                            && isRefreshNewsDone && isRefreshTopBrandsDone) {
                        this.refreshLayout.setRefreshing(false);
                    }
                    isRefreshMoviesDone = true;
                }
            };


            homepageViewModel.status.observe(HomePageFragment.this, movieErrorsObserver);
        }
    }

    /**
     * Stops the spinner at the start of every call, including the call that updateCarousels makes
     * during a swipe refresh. It then requests a reload and, on the first call only, registers the
     * observers.
     */
    private void fetchTopBrands(boolean isRefresh) {
        refreshLayout.setRefreshing(false);
        homepageViewModel.loadTopBrandsHomepage();
        if (topBrandsObserved) {
            return;
        }
        topBrandsObserved = true;
        Observer<CenterHomepageTopBrand> topBrandObserver = homepageTopBrandsListObserver -> {
            if (this.refreshLayout.isRefreshing() && isRefreshNewsDone && isRefreshOffersDone && (!ProxyClient.INSTANCE.getAppHomepage().getCenter().getHasCinema() || isRefreshMoviesDone)) {
                this.refreshLayout.setRefreshing(false);
            }
            isRefreshTopBrandsDone = true;
            // A null or empty list hides both the carousel and the whole top-brands section.
            if (homepageTopBrandsListObserver.getItems() == null || homepageTopBrandsListObserver.getItems().size() < 1) {
                carrousselTops.setVisibility(View.GONE);
                topLayout.setVisibility(View.GONE);
            } else {
                carrousselTops.removeAllViews();
                carrousselTops.setVisibility(View.VISIBLE);
                topLayout.setVisibility(View.VISIBLE);
                moreTops.setVisibility(View.VISIBLE);


                carrousselTops.removeAllViews();
                if (!homepageTopBrandsListObserver.getHasCustomItems() && ContainerActivity.isUserConnected()) {
                    ContainerActivity.getUser().getCustomerId().equals(homepageTopBrandsListObserver.getCustomerId());
                }

                // Set stores / restaurants

                int areStoresDisplayed = 0;
                int areRestaurantsDisplayed = 0;

                for (final TopBrand topBrand : homepageTopBrandsListObserver.getItems()) {
                    View view = LayoutInflater.from(getContext()).inflate(R.layout.homepage_topbrand, carrousselTops, false);
                    DataBindingUtil.bind(view);
                    topBrand.setFavorite(ContainerActivity.isUserConnected() && ContainerActivity.getUser().isBookmarked(topBrand.getId()));

                    // getNewStore is read as a boolean. The "new" tag is shown when it is true and
                    // otherwise keeps the layout's visibility.
                    if (topBrand.getNewStore()) {
                        TextView isNewTextView = ((TextView) view.findViewById(R.id.topbrand_new));
                        isNewTextView.setVisibility(View.VISIBLE);
                    }

                    TextView title = ((TextView) view.findViewById(R.id.topbrand_title));
                    ImageView topbrandVisual = ((ImageView) view.findViewById(R.id.topbrand_visual));
                    title.setText(topBrand.getName());
                    ImageUtils.loadImageIntoView(getContext(), topbrandVisual, topBrand.getLogo(), 0,
                            R.drawable.menu_ico_boutiques_off);

                    carrousselTops.addView(view);

                    // The type chosen here, "restaurant" or "store", becomes the bookmark type. It
                    // is copied into a final local because a lambda can only capture effectively
                    // final variables.
                    String genericName = "";

                    if (RetailerTypeEnum.RESTAURANT.getLabel().equalsIgnoreCase(topBrand.getType())) {
                        areRestaurantsDisplayed++;
                        genericName = "restaurant";
                        // Opens the store detail with the STORE_ID and TARGET set to
                        // "restaurants". Custom entries log a personalized-stores click.
                        view.setOnClickListener(v -> {
                            URContainerFragment fragment = new StoreDetailFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("STORE_ID", topBrand.getId());
                            bundle.putString(StoreListFragment.TARGET, "restaurants");
                            fragment.setArguments(bundle);
                            ((ContainerActivity) getActivity()).changeMainFragment(fragment, true, false);
                            if (topBrand.getCustom()) {
                                String value = topBrand.getGenericName() + "/sticker";
                                Analytics.getInstance(getContext()).clickOnPersonalized("Personalized_stores", value,
                                        "homepage");
                            }
                        });
                    } else {
                        areStoresDisplayed++;
                        genericName = "store";
                        // Same as the restaurant click but with TARGET set to "stores", and it
                        // navigates only while the fragment is attached.
                        view.setOnClickListener(v -> {
                            URContainerFragment fragment = new StoreDetailFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("STORE_ID", topBrand.getId());
                            bundle.putString(StoreListFragment.TARGET, "stores");
                            fragment.setArguments(bundle);
                            if (getActivity() != null) {
                                ((ContainerActivity) getActivity()).changeMainFragment(fragment, true, false);
                                if (topBrand.getCustom()) {
                                    String value = topBrand.getGenericName() + "/sticker";
                                    Analytics.getInstance(getContext()).clickOnPersonalized("Personalized_stores", value,
                                            "homepage");
                                }
                            }
                        });
                    }

                    final String finalGenericName = genericName;

                    ImageView bookmarkView = ((ImageView) view.findViewById(R.id.store_bookmark));
                    bookmarkView.setImageResource(topBrand.isFavorite() ? R.drawable.heart_36px : R.drawable.heart_empty_36px);

                    // Same bookmark flow as offers, using the computed type. The heart view is
                    // captured directly and not looked up again.
                    bookmarkView.setOnClickListener(v1 -> {
                        Bookmark bookmark = new Bookmark(finalGenericName, topBrand.getId(), topBrand.getGenericName());

                        if (ContainerActivity.isUserConnected()) {
                            mDataManager.switchBookmark(bookmark, topBrand.isFavorite(), getActivity()).subscribe(new Subscriber<OrchestratorResponse>() {
                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable e) {
                                }

                                @Override
                                public void onNext(OrchestratorResponse isToDelete) {
                                    if (topBrand.isFavorite()) {
                                        bookmarkView.setImageResource(R.drawable.heart_empty_36px);
                                        Toast.makeText(getActivity(), R.string.bookmark_removed, Toast.LENGTH_LONG).show();
                                        topBrand.setFavorite(false);
                                        ContainerActivity.getUser().removeBookmark(topBrand.getId());

                                    } else {
                                        bookmarkView.setImageResource(R.drawable.heart_36px);
                                        Toast.makeText(getActivity(), R.string.bookmark_added, Toast.LENGTH_LONG).show();
                                        topBrand.setFavorite(true);
                                        ContainerActivity.getUser().addBookmark(bookmark);
                                    }
                                }
                            });
                        } else {

                            if (getActivity() != null) {
                                Intent loginIntent = new Intent(getActivity(), LoyaltyActivity.class);
                                loginIntent.putExtra("prehomeReason", "prehomeLogin");
                                loginIntent.putExtra("ORIGIN", "fromDiscover");

                                loginIntent.putExtra("bookmarkToSave", GsonInstrumentation.toJson(new Gson(), bookmark));
                                bookmarkView.setImageResource(R.drawable.heart_36px);

                                topBrand.setFavorite(true);
                                if (getActivity() != null) {
                                    getActivity().startActivityForResult(loginIntent, ContainerActivity.LOGIN_REQUEST);
                                    getActivity().overridePendingTransition(R.anim.slide_up, R.anim.hold);
                                }
                            }
                        }


                    });

                }


                View viewAllItem = LayoutInflater.from(getContext()).inflate(R.layout.homepage_topbrands_all, carrousselTops, false);
                TextView titleView = viewAllItem.findViewById(R.id.homepage_topbrands_title_all_stores);

                // Both the tile and the moreTops header link are re-pointed on every render, so
                // they always agree on stores or restaurants.
                if (areStoresDisplayed >= areRestaurantsDisplayed) {
                    moreTops.setOnClickListener(v -> goToStoresList("stores"));
                    viewAllItem.setOnClickListener(v -> goToStoresList("stores"));
                    titleView.setText(getString("stores_details_stores_see_all"));
                    carrousselTops.addView(viewAllItem);
                } else {
                    moreTops.setOnClickListener(v -> goToStoresList("restaurants"));
                    viewAllItem.setOnClickListener(v -> goToStoresList("restaurants"));
                    titleView.setText(getString("stores_details_restaurants_see_all"));
                    carrousselTops.addView(viewAllItem);
                }

                //If the user isn't connected and the fid option is enabled on the current center, we add an element inviting the user to log in
                if (!ContainerActivity.isUserConnected() && Centre.getInstance().hasFid()) {
                    // The stores invite goes at index 1, after the first brand. The earlier
                    // removeAllViews in this render has already detached it.
                    carrousselTops.addView(homepageCarouselStoresRegistrationInviteBinding.getRoot(), 1);
                }
            }
        };

        homepageViewModel.topBrandsHomepageLiveData.observe(this, topBrandObserver);

        // Unlike the other carousels, an error hides the whole top-brands section and shows no
        // empty view.
        Observer<State> topBrandErrorObserver = state -> {
            if (State.ERROR.equals(state)) {
                carrousselTops.setVisibility(View.GONE);
                topLayout.setVisibility(View.GONE);

                if (this.refreshLayout.isRefreshing() && isRefreshNewsDone
                        && isRefreshOffersDone && (!ProxyClient.INSTANCE.getAppHomepage().getCenter().getHasCinema() || isRefreshMoviesDone)) {
                    this.refreshLayout.setRefreshing(false);
                }
                isRefreshTopBrandsDone = true;
            }
        };

        homepageViewModel.status.observe(HomePageFragment.this, topBrandErrorObserver);

    }


    /**
     * Picks the loyalty banner text. Logged-in users without a premium program get the v1 text
     * with their first name. In a premium program, a scan-enabled premium user gets the scan text,
     * other premium users have their last event fetched, and non-premium users get the
     * "notpremium" text. Logged-out users get the v1 or v2 "notconnected" text depending on
     * whether the program has premium.
     */
    public void displayLastEvent() {

        if (ContainerActivity.isUserConnected()) {
            if (ProxyClient.INSTANCE.getAppConfiguration() != null && !ProxyClient.INSTANCE.getAppConfiguration().getLoyalty().getHasPremium()) {
                setDefaultBanner(getString("home.banner.lpv1.connected", ContainerActivity.getUser().getFirstName()));
            } else {
                if (ContainerActivity.getUser() != null && ContainerActivity.getUser().isPremium()) {
                    if (ContainerActivity.getUser() != null && ContainerActivity.getUser().getPremium() != null && ContainerActivity.getUser().getPremium().isScan()) {
                        setDefaultBanner(getString("home.banner.lpv2.connected.premium.scan"));
                    } else {
                        if (ContainerActivity.getUser() != null) {
                            // The last event is fetched asynchronously. A null response, a null
                            // result, an error or an event already marked seen all lead to the
                            // default premium banner.
                            mDataManager.getLastEventByCustomerId(ContainerActivity.getUser().getCustomerId()).subscribe(new Subscriber<LPEResponse<LPELastEvent>>() {

                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onNext(LPEResponse<LPELastEvent> lastEventLPEResponse) {
                                    if (lastEventLPEResponse == null || lastEventLPEResponse.getResult() == null) {
                                        setDefaultBanner(getString("home.banner.lpv2.connected.premium", ContainerActivity.getUser().getFirstName()));
                                    } else {
                                        // Stored in the static field that goFid and
                                        // onActivityResult read later.
                                        lastEvent = lastEventLPEResponse.getResult();
                                        // An unseen event replaces the base banner with its picto,
                                        // title and optional message, each filled with the user's
                                        // first name. It stays until goFid marks it seen.
                                        if (!mDataManager.hasSeenLastEvent(lastEvent)) {
                                            ImageUtils.loadImageIntoView(getContext(), homepageFidBannerImage, lastEvent.getPicto());
                                            homepageFidBannerLayoutLastEvent.setVisibility(View.VISIBLE);
                                            homepageFidBannerImage.setVisibility(View.VISIBLE);
                                            homepageFidBannerImageBase.setVisibility(View.GONE);
                                            homepageFidBannerTxtBase.setVisibility(View.GONE);
                                            setTextViewHtml(homepageFidBannerTxtTitle, lastEvent.getBannerTitle(), ContainerActivity.getUser().getFirstName());
                                            homepageFidPink.setVisibility(View.VISIBLE);
                                            if (lastEvent.getBannerMessage() != null) {
                                                homepageFidBannerTxtMessage.setVisibility(View.VISIBLE);
                                                setTextViewHtml(homepageFidBannerTxtMessage, lastEvent.getBannerMessage(), ContainerActivity.getUser().getFirstName());
                                            } else {
                                                homepageFidBannerTxtMessage.setVisibility(View.GONE);
                                            }
                                        } else {
                                            setDefaultBanner(getString("home.banner.lpv2.connected.premium", ContainerActivity.getUser().getFirstName()));
                                        }

                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    setDefaultBanner(getString("home.banner.lpv2.connected.premium", ContainerActivity.getUser().getFirstName()));
                                }
                            });

                        }
                    }
                } else {
                    setDefaultBanner(getString("home.banner.lpv2.connected.notpremium", ContainerActivity.getUser() != null ? ContainerActivity.getUser().getFirstName() : ""));
                }
            }
        } else {
            if (Centre.getInstance() != null && ProxyClient.INSTANCE.getAppConfiguration() != null
                    && ProxyClient.INSTANCE.getAppConfiguration().getLoyalty() != null
                    && !ProxyClient.INSTANCE.getAppConfiguration().getLoyalty().getHasPremium()) {
                setDefaultBanner(getString("home.banner.lpv1.notconnected"));
            } else {
                setDefaultBanner(getString("home.banner.lpv2.notconnected"));
            }
        }
    }

    /**
     * Static, so it is shared across instances and survives view recreation. It holds the last
     * fetched event for goFid and the interstitial result.
     */
    private static LPELastEvent lastEvent;

    /**
     * Shows the base image and text with the given HTML, hides the last-event views, and shows
     * either the binding's branded view when the details flag is set or homepageFidPink otherwise.
     */
    private void setDefaultBanner(String txt) {
        setTextViewHtml(homepageFidBannerTxtBase, txt, null);
        homepageFidBannerImageBase.setVisibility(View.VISIBLE);
        homepageFidBannerTxtBase.setVisibility(View.VISIBLE);
        if (ProxyClient.INSTANCE.getAppConfiguration().getDetails().isWestfield()) {
            binding.homepageFidWestfield.setVisibility(View.VISIBLE);
        } else {
            homepageFidPink.setVisibility(View.VISIBLE);
        }
        homepageFidBannerLayoutLastEvent.setVisibility(View.GONE);
        homepageFidBannerImage.setVisibility(View.GONE);
    }

    private void setTextViewHtml(TextView view, String text, @Nullable String userName) {
        // The first-name placeholder is filled with String.format, so any '%' that is not followed
        // by a digit is doubled first. For example "50% off, %1$s" becomes "50%% off, %1$s", which
        // formats to "50% off, Ana" instead of throwing on "% o". A '%' at the very end of the
        // text is doubled as well.
        if (userName != null) {
            // Escape lone '%' so only the first-name placeholder is formatted
            text = String.format(text.replaceAll("%(?!\\d)", "%%"), userName);
        }
        // Empty or null text, or a null view, leaves the view unchanged. Otherwise the CDATA
        // markers are stripped before HTML parsing, so "<![CDATA[<b>Hi</b>]]>" is shown as a bold
        // "Hi".
        if (!StringUtils.isEmpty(text) && view != null) {
            text = text.replace("<![CDATA[", "")
                    .replace("]]>", "");
            view.setText(Utils.fromHtml(text));
        }
    }


    /**
     * target is "stores" or "restaurants" and is passed under StoreListFragment.TARGET. It uses
     * the two-argument changeMainFragment, unlike the detail screens.
     */
    private void goToStoresList(String target) {
        URContainerFragment fragment = new StoreListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(StoreListFragment.TARGET, target);
        fragment.setArguments(bundle);
        if (getActivity() != null) {
            ((ContainerActivity) getActivity()).changeMainFragment(fragment, true);
        }
    }

    /**
     * Bound by ButterKnife to the offers_all view. It is also called from the offer "see all"
     * tiles.
     */
    @OnClick(R.id.offers_all)
    void goToOffersList() {
        if (getActivity() != null) {
            ((ContainerActivity) getActivity()).changeMainFragment(new OffersListFragment(), true);
        }
    }

    @OnClick(R.id.news_all)
    void goToNewsList() {
        if (getActivity() != null) {
            ((ContainerActivity) getActivity()).changeMainFragment(new NewsFragment(), true);
        }
    }

    @OnClick(R.id.movies_all)
    void goToMoviesList() {
        if (getActivity() != null) {
            ((ContainerActivity) getActivity()).changeMainFragment(new MovieListFragment(), true);
        }
    }

    /**
     * Tapping the first opening-hours line opens the centre information screen.
     */
    @OnClick(R.id.homepage_schedule_txt)
    void goToCenterInfo() {
        if (getActivity() != null) {
            CenterInfosFragment fragment = new CenterInfosFragment();
            ((ContainerActivity) getActivity()).changeMainFragment(fragment, true, false);
        }
    }

    /**
     * EventBus delivers this on the main thread. The event's test label is passed to goFid for its
     * analytics branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNavEvent(NavEvent.GoFID event) {
        goFid(event.getTest());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNavEvent(NavEvent.GoFIDprogramIntroduction event) {
        goFIDprogramDiscovery(getActivity());
    }

    /**
     * The label "Loyalty_message" selects the eventBanner analytics call in goFid's scan branch.
     */
    @OnClick(R.id.homepage_fid_banner_txt_title)
    void clickOnBanner() {
        goFid("Loyalty_message");
    }

    /**
     * A logged-out user goes to the program discovery screen. A logged-in user goes to
     * AccountFragment by default. For loyalty version 2, premium-related cases can instead open
     * the last event, animate the account screen or open LoyaltyPremiumActivity, and these set
     * showDetail to false when they navigate elsewhere.
     */
    private void goFid(String test) {

        if (ContainerActivity.isUserConnected()) {

            boolean showDetail = true;
            URContainerFragment fragment = new AccountFragment();
            // Integer.valueOf("2").intValue() is simply 2. Any other version, or a missing loyalty
            // config, goes straight to the account screen.
            if (Centre.getInstance() != null && ProxyClient.INSTANCE.getLoyaltyConfig() != null && ProxyClient.INSTANCE.getLoyaltyConfig().getVersion() == Integer.valueOf("2").intValue()) {
                if (ProxyClient.INSTANCE.getLoyaltyConfig().getPremium() == null
                        || ProxyClient.INSTANCE.getLoyaltyConfig().getPremium().getTransactionConnect() == null
                        || ProxyClient.INSTANCE.getLoyaltyConfig().getPremium().getTransactionConnect().getExternalRegistration() == null
                        || (ContainerActivity.getUser().isPremium() && (ContainerActivity.getUser().getPremium() == null || !ContainerActivity.getUser().getPremium().isScan()))) {

                    // An unseen event with a link is marked seen before navigating, so the next
                    // displayLastEvent falls back to the default premium banner.
                    if (lastEvent != null && lastEvent.getRedirectionLink() != null && !mDataManager.hasSeenLastEvent(lastEvent)) {
                        Analytics.getInstance(getContext()).eventBanner(lastEvent.getType());
                        LOGGER.i("Traiter ici la redirection");
                        showDetail = false;
                        mDataManager.setSeenLastEvent(lastEvent);
                        if (getActivity() != null) {
                            if ("interstitial".equals(lastEvent.getRedirectionType())) { // ouvrir une interstitielle

                                Intent intent = new Intent(getContext(), LastEventInterstitialActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("lastEvent", lastEvent);
                                intent.putExtra("lastEvent", lastEvent);
                                // Started from the fragment and not the activity, so the result
                                // comes back to this fragment's onActivityResult under 1337.
                                startActivityForResult(intent, 1337);
                            } else {
                                ((ContainerActivity) getActivity()).goToURL(lastEvent.getRedirectionLink(), true);
                            }

                        }
                    } else {
                        // Without a pending event, the account screen opens with premium_animation
                        // set to true.
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("premium_animation", true);
                        fragment.setArguments(bundle);
                    }
                } else {
                    // Scan-enabled users log "scan_ticket" as a banner event for "Loyalty_message"
                    // or as an account event for "Card". Other labels, or a null label, log
                    // nothing.
                    if (test != null && ContainerActivity.getUser().getPremium() != null && ContainerActivity.getUser().getPremium().isScan()) {
                        if (test.equals("Loyalty_message")) {
                            Analytics.getInstance(getContext()).eventBanner("scan_ticket");
                        } else if (test.equals("Card")) {
                            Analytics.getInstance(getContext()).accountEventBanner("scan_ticket");
                        }
                    }
                    Intent intent = new Intent(getActivity(), LoyaltyPremiumActivity.class);
                    intent.putExtra("loyalty_premium_source", "edition");
                    intent.putExtra("ORIGIN", "Account");
                    if (getActivity() != null) {
                        // Started from the activity with LOGIN_REQUEST, so the container activity
                        // receives the result.
                        getActivity().startActivityForResult(intent, ContainerActivity.LOGIN_REQUEST);
                    }
                    showDetail = false;
                }

            }
            if (getActivity() != null && showDetail) {
                ((ContainerActivity) getActivity()).changeMainFragment(fragment, true, false);

            }
        } else {
            goFIDprogramDiscovery(getActivity());
        }
    }

    /**
     * Also opened by the container for the account's "see more", while the home page is stopped.
     */
    public static void goFIDprogramDiscovery(Activity activity) {
        URContainerFragment fragment;

        if (Centre.getInstance() != null && ProxyClient.INSTANCE.getAppConfiguration() != null && ProxyClient.INSTANCE.getLoyaltyConfig() != null && ProxyClient.INSTANCE.getLoyaltyConfig().getVersion() == Integer.valueOf("2").intValue()) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("Show Discover Buttons", true);
            fragment = new DiscoverPremiumFragment();
            fragment.setArguments(bundle);
        } else {
            fragment = new DiscoverLoyaltyFragment();
        }
        if (activity != null) {
            ((ContainerActivity) activity).changeMainFragment(fragment, true, false);
        }
    }

    /**
     * Opens the about and settings screen from the open_app_infos view.
     */
    @OnClick(R.id.open_app_infos)
    void goToAppInfos() {
        if (getActivity() != null) {
            AboutSettingsFragment fragment = new AboutSettingsFragment();
            ((ContainerActivity) getActivity()).changeMainFragment(fragment, true, false);
        }
    }


    /**
     * Smoothly scrolls the home page back to its top.
     */
    public void scrollToTop() {
        binding.homepageScrollview.smoothScrollTo(0, 0);
    }

    /**
     * The toolbar is made opaque before leaving, since this screen runs it fully transparent, and
     * then the container opens the menu item's URL.
     */
    private void clickOnMenu(MainMenuItem item) {
        if (getActivity() instanceof ContainerActivity) {
            ((ContainerActivity) getActivity()).setToolbarTransparency(255);
            ((ContainerActivity) getActivity()).goToURL(item.getUrl(), true);
        }
    }

    /**
     * Started from the fragment with no result expected. The ORIGIN "fromHomepage" tells it apart
     * from the bookmark-triggered login, which uses "fromDiscover".
     */
    private void goLogin() {
        Intent loginIntent = new Intent(getActivity(), LoyaltyActivity.class);
        loginIntent.putExtra("prehomeReason", "prehomeLogin");
        loginIntent.putExtra("ORIGIN", "fromHomepage");
        startActivity(loginIntent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @BindView(R.id.homepage_menu6)
    LinearLayout homepageMenu6;

}
