/*
 * Dagger component for screen-level objects. Each inject method fills the @Inject fields of the
 * object passed in, using only the bindings that ApplicationComponent exposes as provision
 * methods, since ActivityModule adds none of its own. Callers build it with the application
 * component and an ActivityModule, then call inject before reading any injected field.
 */
package com.pritalia.injection.component;

import com.pritalia.analytics.MyFirebaseMessagingService;
import com.pritalia.injection.module.ActivityModule;
import com.pritalia.service.LoginCheckService;
import com.pritalia.ui.activity.SplashActivity;
import com.pritalia.ui.activity.common.URActivity;
import com.pritalia.ui.adapter.AccountSettingsAdapter;
import com.pritalia.ui.adapter.CarouselAdapter;
import com.pritalia.ui.adapter.LinePass.LinePassItemViewHolder;
import com.pritalia.ui.adapter.OfferAdapter;
import com.pritalia.ui.adapter.RelatedOfferAdapter;
import com.pritalia.ui.adapter.RelatedStoreAdapter;
import com.pritalia.ui.adapter.bookmark.BookmarkNewsAdapter;
import com.pritalia.ui.adapter.bookmark.BookmarkOffersAdapter;
import com.pritalia.ui.adapter.bookmark.BookmarkStoresAdapter;
import com.pritalia.ui.component.SmartMapOfferView;
import com.pritalia.ui.component.StoreItemView;
import com.pritalia.ui.fragment.common.URFragment;
import com.pritalia.ui.utils.FingerprintHandler;

import dagger.Component;

/**
 * The screens' graph: what activities, fragments, adapters, views and services take from the
 * application graph.
 */
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {

    void inject(SplashActivity activity);

    /**
     * Dagger injects by the declared type, so a subclass passed here gets only the fields of
     * URActivity and its superclasses; fields added in the subclass stay null.
     */
    void inject(URActivity activity);

    /**
     * The same rule applies as for URActivity: fields declared only in a subclass of URFragment
     * are not filled.
     */
    void inject(URFragment fragment);

    void inject(AccountSettingsAdapter accountSettingsAdapter);

    void inject(OfferAdapter offerAdapter);

    void inject(RelatedStoreAdapter relatedStoreAdapter);

    void inject(CarouselAdapter carouselAdapter);

    void inject(RelatedOfferAdapter relatedOfferAdapter);

    void inject(BookmarkOffersAdapter bookmarkOffersAdapter);

    void inject(BookmarkNewsAdapter bookmarkNewsAdapter);

    void inject(BookmarkStoresAdapter bookmarkStoresAdapter);

    void inject(FingerprintHandler handler);

    void inject(SmartMapOfferView smartMapOfferView);

    void inject(StoreItemView storeItemView);

    void inject(LinePassItemViewHolder linePassItemViewHolder);

    void inject(LoginCheckService loginCheckService);

    void inject(MyFirebaseMessagingService myFirebaseMessagingService);
}
