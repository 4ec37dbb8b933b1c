/*
 * Implements ActivityComponent by filling fields on activities, a fragment, adapters, views, a
 * view holder, a fingerprint handler and two services, using objects taken from a parent
 * ApplicationComponent. Each public inject method forwards to a private method that calls the
 * target class's MembersInjector helpers. Those helpers receive dataManager(), serviceProxy() and,
 * for URFragment only, barcodeHelper() from the parent. Every value is null-checked and fetched
 * again on each inject call, so this class caches nothing. Instances come only from builder(): set
 * applicationComponent, then call build(), which fails if the parent was never set.
 */
package com.pritalia.injection.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.pritalia.analytics.MyFirebaseMessagingService;
import com.pritalia.analytics.MyFirebaseMessagingService_MembersInjector;
import com.pritalia.injection.module.ActivityModule;
import com.pritalia.service.LoginCheckService;
import com.pritalia.service.LoginCheckService_MembersInjector;
import com.pritalia.ui.activity.SplashActivity;
import com.pritalia.ui.activity.SplashActivity_MembersInjector;
import com.pritalia.ui.activity.common.URActivity;
import com.pritalia.ui.activity.common.URActivity_MembersInjector;
import com.pritalia.ui.adapter.AccountSettingsAdapter;
import com.pritalia.ui.adapter.AccountSettingsAdapter_MembersInjector;
import com.pritalia.ui.adapter.CarouselAdapter;
import com.pritalia.ui.adapter.CarouselAdapter_MembersInjector;
import com.pritalia.ui.adapter.LinePass.LinePassItemViewHolder;
import com.pritalia.ui.adapter.LinePass.LinePassItemViewHolder_MembersInjector;
import com.pritalia.ui.adapter.OfferAdapter;
import com.pritalia.ui.adapter.OfferAdapter_MembersInjector;
import com.pritalia.ui.adapter.RelatedOfferAdapter;
import com.pritalia.ui.adapter.RelatedOfferAdapter_MembersInjector;
import com.pritalia.ui.adapter.RelatedStoreAdapter;
import com.pritalia.ui.adapter.RelatedStoreAdapter_MembersInjector;
import com.pritalia.ui.adapter.bookmark.BookmarkNewsAdapter;
import com.pritalia.ui.adapter.bookmark.BookmarkNewsAdapter_MembersInjector;
import com.pritalia.ui.adapter.bookmark.BookmarkOffersAdapter;
import com.pritalia.ui.adapter.bookmark.BookmarkOffersAdapter_MembersInjector;
import com.pritalia.ui.adapter.bookmark.BookmarkStoresAdapter;
import com.pritalia.ui.adapter.bookmark.BookmarkStoresAdapter_MembersInjector;
import com.pritalia.ui.component.SmartMapOfferView;
import com.pritalia.ui.component.SmartMapOfferView_MembersInjector;
import com.pritalia.ui.component.StoreItemView;
import com.pritalia.ui.component.StoreItemView_MembersInjector;
import com.pritalia.ui.fragment.common.URFragment;
import com.pritalia.ui.fragment.common.URFragment_MembersInjector;
import com.pritalia.ui.utils.FingerprintHandler;
import com.pritalia.ui.utils.FingerprintHandler_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Assigned once in the constructor and only read afterwards; every injected value is fetched
   * from it.
   */
  private ApplicationComponent applicationComponent;

  /**
   * Reached only through Builder.build, which has already checked that applicationComponent is
   * set.
   */
  private DaggerActivityComponent(Builder builder) {
    this.applicationComponent = builder.applicationComponent;
  }

  /**
   * Each builder produces a new component. Components built with the same parent share its
   * objects, because all lookups go through the parent.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Splash screen: the data manager and the service proxy are set, in that order.
   */
  @Override
  public void inject(SplashActivity activity) {
    injectSplashActivity(activity);
  }

  @Override
  public void inject(URActivity activity) {
    injectURActivity(activity);
  }

  /**
   * The base fragment is the only target that also receives the barcode helper.
   */
  @Override
  public void inject(URFragment fragment) {
    injectURFragment(fragment);
  }

  /**
   * The settings adapter gets both the data manager and the service proxy. The other adapters, the
   * two views, the view holder and the messaging service get only the data manager.
   */
  @Override
  public void inject(AccountSettingsAdapter accountSettingsAdapter) {
    injectAccountSettingsAdapter(accountSettingsAdapter);
  }

  @Override
  public void inject(OfferAdapter offerAdapter) {
    injectOfferAdapter(offerAdapter);
  }

  @Override
  public void inject(RelatedStoreAdapter relatedStoreAdapter) {
    injectRelatedStoreAdapter(relatedStoreAdapter);
  }

  @Override
  public void inject(CarouselAdapter carouselAdapter) {
    injectCarouselAdapter(carouselAdapter);
  }

  @Override
  public void inject(RelatedOfferAdapter relatedOfferAdapter) {
    injectRelatedOfferAdapter(relatedOfferAdapter);
  }

  @Override
  public void inject(BookmarkOffersAdapter bookmarkOffersAdapter) {
    injectBookmarkOffersAdapter(bookmarkOffersAdapter);
  }

  @Override
  public void inject(BookmarkNewsAdapter bookmarkNewsAdapter) {
    injectBookmarkNewsAdapter(bookmarkNewsAdapter);
  }

  @Override
  public void inject(BookmarkStoresAdapter bookmarkStoresAdapter) {
    injectBookmarkStoresAdapter(bookmarkStoresAdapter);
  }

  /**
   * The fingerprint handler and LoginCheckService get only the service proxy.
   */
  @Override
  public void inject(FingerprintHandler handler) {
    injectFingerprintHandler(handler);
  }

  @Override
  public void inject(SmartMapOfferView smartMapOfferView) {
    injectSmartMapOfferView(smartMapOfferView);
  }

  @Override
  public void inject(StoreItemView storeItemView) {
    injectStoreItemView(storeItemView);
  }

  @Override
  public void inject(LinePassItemViewHolder linePassItemViewHolder) {
    injectLinePassItemViewHolder(linePassItemViewHolder);
  }

  @Override
  public void inject(LoginCheckService loginCheckService) {
    injectLoginCheckService(loginCheckService);
  }

  @Override
  public void inject(MyFirebaseMessagingService myFirebaseMessagingService) {
    injectMyFirebaseMessagingService(myFirebaseMessagingService);
  }

  @CanIgnoreReturnValue
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    // checkNotNull throws NullPointerException with this message if the parent returns null, so
    // the field is never set to null. The parent is queried again on every injection.
    SplashActivity_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.dataManager(),
            "Cannot return null from a non-@Nullable component method"));
    SplashActivity_MembersInjector.injectMServiceProxy(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.serviceProxy(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private URActivity injectURActivity(URActivity instance) {
    URActivity_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.dataManager(),
            "Cannot return null from a non-@Nullable component method"));
    URActivity_MembersInjector.injectMServiceProxy(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.serviceProxy(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private URFragment injectURFragment(URFragment instance) {
    // A third lookup on the parent is made here for the barcode helper. This is the only injector
    // that sets one.
    URFragment_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.dataManager(),
            "Cannot return null from a non-@Nullable component method"));
    URFragment_MembersInjector.injectMServiceProxy(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.serviceProxy(),
            "Cannot return null from a non-@Nullable component method"));
    URFragment_MembersInjector.injectMBarcodeHelper(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.barcodeHelper(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private AccountSettingsAdapter injectAccountSettingsAdapter(
      AccountSettingsAdapter instance) {
    AccountSettingsAdapter_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.dataManager(),
            "Cannot return null from a non-@Nullable component method"));
    AccountSettingsAdapter_MembersInjector.injectMServiceProxy(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.serviceProxy(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private OfferAdapter injectOfferAdapter(OfferAdapter instance) {
    // Only the data manager is set; the adapter's service proxy field, if it has one, is left
    // untouched by this component.
    OfferAdapter_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.dataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private RelatedStoreAdapter injectRelatedStoreAdapter(RelatedStoreAdapter instance) {
    RelatedStoreAdapter_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.dataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private CarouselAdapter injectCarouselAdapter(CarouselAdapter instance) {
    CarouselAdapter_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.dataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private RelatedOfferAdapter injectRelatedOfferAdapter(RelatedOfferAdapter instance) {
    RelatedOfferAdapter_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.dataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private BookmarkOffersAdapter injectBookmarkOffersAdapter(BookmarkOffersAdapter instance) {
    BookmarkOffersAdapter_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.dataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private BookmarkNewsAdapter injectBookmarkNewsAdapter(BookmarkNewsAdapter instance) {
    BookmarkNewsAdapter_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.dataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private BookmarkStoresAdapter injectBookmarkStoresAdapter(BookmarkStoresAdapter instance) {
    BookmarkStoresAdapter_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.dataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private FingerprintHandler injectFingerprintHandler(FingerprintHandler instance) {
    // Only the service proxy is set here. A null from the parent throws before the handler is
    // changed.
    FingerprintHandler_MembersInjector.injectMServiceProxy(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.serviceProxy(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private SmartMapOfferView injectSmartMapOfferView(SmartMapOfferView instance) {
    SmartMapOfferView_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.dataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private StoreItemView injectStoreItemView(StoreItemView instance) {
    StoreItemView_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.dataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private LinePassItemViewHolder injectLinePassItemViewHolder(
      LinePassItemViewHolder instance) {
    LinePassItemViewHolder_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.dataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private LoginCheckService injectLoginCheckService(LoginCheckService instance) {
    // The login check service receives just the service proxy, looked up fresh on each inject
    // call.
    LoginCheckService_MembersInjector.injectMServiceProxy(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.serviceProxy(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private MyFirebaseMessagingService injectMyFirebaseMessagingService(
      MyFirebaseMessagingService instance) {
    // The messaging service receives just the data manager, so each message-service instance
    // injected gets the parent's current value.
    MyFirebaseMessagingService_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.dataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Holds the single required dependency. Each setter returns this so calls can be chained before
   * build().
   */
  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    public ActivityComponent build() {
      // Throws IllegalStateException naming ApplicationComponent when applicationComponent(...)
      // was never called. Without this check a missing parent would only surface later, as a
      // NullPointerException on the first inject call.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerActivityComponent(this);
    }

    /** This module is no longer required. */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Rejects null immediately, so the failure points at this call rather than at build().
      // Calling this again replaces the earlier parent.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
