/*
 * Holds typed references to the views of the fragment_store_detail layout and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * inflate overload ends in ViewDataBinding.inflateInternal, and each bind overload ends in the
 * protected ViewDataBinding.bind helper; both are keyed by R.layout.fragment_store_detail.
 * Instances come only through the protected constructor, which a concrete subclass calls with the
 * views it has located; after that the public final fields never change. The shorter overloads
 * pass DataBindingUtil.getDefaultComponent(), while the deprecated ones take an explicit
 * component.
 */
package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pritalia.R;
import com.pritalia.ui.component.OptionFooterView;
import com.pritalia.ui.widget.UnScrollableTextView;

/**
 * Abstract, so every instance the factories return is really a subclass object. Declaring the
 * result as this type still lets callers read the view fields without knowing the subclass.
 */
public abstract class FragmentStoreDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnShowInfoMore;

  @NonNull
  public final ConstraintLayout fragmentStoreDetailDescriptionLayout;

  /**
   * Typed as the app's own UnScrollableTextView rather than a plain TextView, so callers get that
   * class's members without a cast.
   */
  @NonNull
  public final UnScrollableTextView fragmentStoreDetailDescriptionTextView;

  @NonNull
  public final LinearLayout fragmentStoreDetailEmptyOffers;

  @NonNull
  public final LinearLayout fragmentStoreDetailLocationLayout;

  @NonNull
  public final TextView fragmentStoreDetailLocationTextView;

  @NonNull
  public final ImageView fragmentStoreDetailLogoImageView;

  @NonNull
  public final ScrollView fragmentStoreDetailMainLayout;

  @NonNull
  public final TextView fragmentStoreDetailNewStore;

  @NonNull
  public final TextView fragmentStoreDetailNewsLabel;

  @NonNull
  public final LinearLayout fragmentStoreDetailNewsLayout;

  @NonNull
  public final RecyclerView fragmentStoreDetailNewsRecyclerView;

  @NonNull
  public final LinearLayout fragmentStoreDetailNewsSeeAll;

  @NonNull
  public final TextView fragmentStoreDetailOfferLabel;

  @NonNull
  public final LinearLayout fragmentStoreDetailOfferLayout;

  @NonNull
  public final TextView fragmentStoreDetailOfferNoOffer;

  @NonNull
  public final RecyclerView fragmentStoreDetailOfferRecyclerView;

  @NonNull
  public final LinearLayout fragmentStoreDetailOfferSeeAll;

  /**
   * Typed as the app's OptionFooterView, so callers can use its own methods directly rather than
   * casting from View.
   */
  @NonNull
  public final OptionFooterView fragmentStoreDetailOptionFooterView;

  @NonNull
  public final ConstraintLayout fragmentStoreDetailParentLayout;

  /**
   * The queuing-service fields from here down to the SeeAll container are grouped by name only.
   * The binding holds no logic that shows, hides or fills any of them, so switching between the
   * loading, logged, not-logged and active containers is left entirely to the code that owns the
   * binding.
   */
  @NonNull
  public final TextView fragmentStoreDetailQueuingServiceActiveCancel;

  @NonNull
  public final TextView fragmentStoreDetailQueuingServiceActiveCheckinDescription;

  @NonNull
  public final LinearLayout fragmentStoreDetailQueuingServiceActiveContainer;

  @NonNull
  public final TextView fragmentStoreDetailQueuingServiceActiveOtherSlots;

  @NonNull
  public final TextView fragmentStoreDetailQueuingServiceActiveTimer;

  @NonNull
  public final TextView fragmentStoreDetailQueuingServiceActiveYourEntry;

  @NonNull
  public final TextView fragmentStoreDetailQueuingServiceActiveYourTurn;

  @NonNull
  public final LinearLayout fragmentStoreDetailQueuingServiceContainer;

  @NonNull
  public final LinearLayout fragmentStoreDetailQueuingServiceDescriptionContainer;

  @NonNull
  public final TextView fragmentStoreDetailQueuingServiceDescriptionNextSchedule;

  @NonNull
  public final LinearLayout fragmentStoreDetailQueuingServiceDescriptionNextScheduleContainer;

  @NonNull
  public final TextView fragmentStoreDetailQueuingServiceDescriptionQueueTime;

  @NonNull
  public final LinearLayout fragmentStoreDetailQueuingServiceDescriptionQueueTimeContainer;

  @NonNull
  public final TextView fragmentStoreDetailQueuingServiceLabel;

  @NonNull
  public final LinearLayout fragmentStoreDetailQueuingServiceLoading;

  @NonNull
  public final LinearLayout fragmentStoreDetailQueuingServiceLogged;

  @NonNull
  public final LinearLayout fragmentStoreDetailQueuingServiceNotLogged;

  @NonNull
  public final TextView fragmentStoreDetailQueuingServiceNotLoggedBody;

  @NonNull
  public final TextView fragmentStoreDetailQueuingServiceNotLoggedCtaConnection;

  @NonNull
  public final RelativeLayout fragmentStoreDetailQueuingServiceQueueEntryContainer;

  @NonNull
  public final TextView fragmentStoreDetailQueuingServiceQueueEntryLabel;

  @NonNull
  public final RelativeLayout fragmentStoreDetailQueuingServiceScheduleEntryContainer;

  @NonNull
  public final TextView fragmentStoreDetailQueuingServiceScheduleEntryLabel;

  @NonNull
  public final LinearLayout fragmentStoreDetailQueuingServiceSeeAll;

  /**
   * The refresh layout is kept as its own field so owning code can drive pull-to-refresh on it
   * directly. The binding itself never touches it.
   */
  @NonNull
  public final SwipeRefreshLayout fragmentStoreDetailRefresh;

  @NonNull
  public final TextView fragmentStoreDetailRelatedStoreLabel;

  @NonNull
  public final LinearLayout fragmentStoreDetailRelatedStoreLayout;

  @NonNull
  public final RecyclerView fragmentStoreDetailRelatedStoreRecyclerView;

  @NonNull
  public final LinearLayout fragmentStoreDetailRelatedStoreSeeAll;

  @NonNull
  public final LinearLayout fragmentStoreDetailSchedulesLayout;

  @NonNull
  public final TextView fragmentStoreDetailSchedulesTextView;

  /**
   * These last two names drop the fragmentStoreDetail prefix used by the others, but they are
   * ordinary constructor-assigned view references like the rest.
   */
  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final ImageView storeBookmark;

  /**
   * Arguments are matched to fields purely by position. Many neighbours share a type, with dozens
   * of TextView and LinearLayout parameters, so a subclass that swapped two same-typed arguments
   * would still compile but would wire fields to the wrong views.
   */
  protected FragmentStoreDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnShowInfoMore, ConstraintLayout fragmentStoreDetailDescriptionLayout,
      UnScrollableTextView fragmentStoreDetailDescriptionTextView,
      LinearLayout fragmentStoreDetailEmptyOffers,
      LinearLayout fragmentStoreDetailLocationLayout,
      TextView fragmentStoreDetailLocationTextView, ImageView fragmentStoreDetailLogoImageView,
      ScrollView fragmentStoreDetailMainLayout, TextView fragmentStoreDetailNewStore,
      TextView fragmentStoreDetailNewsLabel, LinearLayout fragmentStoreDetailNewsLayout,
      RecyclerView fragmentStoreDetailNewsRecyclerView,
      LinearLayout fragmentStoreDetailNewsSeeAll, TextView fragmentStoreDetailOfferLabel,
      LinearLayout fragmentStoreDetailOfferLayout, TextView fragmentStoreDetailOfferNoOffer,
      RecyclerView fragmentStoreDetailOfferRecyclerView,
      LinearLayout fragmentStoreDetailOfferSeeAll,
      OptionFooterView fragmentStoreDetailOptionFooterView,
      ConstraintLayout fragmentStoreDetailParentLayout,
      TextView fragmentStoreDetailQueuingServiceActiveCancel,
      TextView fragmentStoreDetailQueuingServiceActiveCheckinDescription,
      LinearLayout fragmentStoreDetailQueuingServiceActiveContainer,
      TextView fragmentStoreDetailQueuingServiceActiveOtherSlots,
      TextView fragmentStoreDetailQueuingServiceActiveTimer,
      TextView fragmentStoreDetailQueuingServiceActiveYourEntry,
      TextView fragmentStoreDetailQueuingServiceActiveYourTurn,
      LinearLayout fragmentStoreDetailQueuingServiceContainer,
      LinearLayout fragmentStoreDetailQueuingServiceDescriptionContainer,
      TextView fragmentStoreDetailQueuingServiceDescriptionNextSchedule,
      LinearLayout fragmentStoreDetailQueuingServiceDescriptionNextScheduleContainer,
      TextView fragmentStoreDetailQueuingServiceDescriptionQueueTime,
      LinearLayout fragmentStoreDetailQueuingServiceDescriptionQueueTimeContainer,
      TextView fragmentStoreDetailQueuingServiceLabel,
      LinearLayout fragmentStoreDetailQueuingServiceLoading,
      LinearLayout fragmentStoreDetailQueuingServiceLogged,
      LinearLayout fragmentStoreDetailQueuingServiceNotLogged,
      TextView fragmentStoreDetailQueuingServiceNotLoggedBody,
      TextView fragmentStoreDetailQueuingServiceNotLoggedCtaConnection,
      RelativeLayout fragmentStoreDetailQueuingServiceQueueEntryContainer,
      TextView fragmentStoreDetailQueuingServiceQueueEntryLabel,
      RelativeLayout fragmentStoreDetailQueuingServiceScheduleEntryContainer,
      TextView fragmentStoreDetailQueuingServiceScheduleEntryLabel,
      LinearLayout fragmentStoreDetailQueuingServiceSeeAll,
      SwipeRefreshLayout fragmentStoreDetailRefresh,
      TextView fragmentStoreDetailRelatedStoreLabel,
      LinearLayout fragmentStoreDetailRelatedStoreLayout,
      RecyclerView fragmentStoreDetailRelatedStoreRecyclerView,
      LinearLayout fragmentStoreDetailRelatedStoreSeeAll,
      LinearLayout fragmentStoreDetailSchedulesLayout,
      TextView fragmentStoreDetailSchedulesTextView, ImageView infoIcon, ImageView storeBookmark) {
    // Java requires super to run first. It hands the binding component, the root view and the
    // local field count to ViewDataBinding, which keeps the root for getRoot().
    super(_bindingComponent, _root, _localFieldCount);
    // Plain reference stores with no checks. A null argument would be kept as is despite the
    // @NonNull annotations on the fields.
    this.btnShowInfoMore = btnShowInfoMore;
    this.fragmentStoreDetailDescriptionLayout = fragmentStoreDetailDescriptionLayout;
    this.fragmentStoreDetailDescriptionTextView = fragmentStoreDetailDescriptionTextView;
    this.fragmentStoreDetailEmptyOffers = fragmentStoreDetailEmptyOffers;
    this.fragmentStoreDetailLocationLayout = fragmentStoreDetailLocationLayout;
    this.fragmentStoreDetailLocationTextView = fragmentStoreDetailLocationTextView;
    this.fragmentStoreDetailLogoImageView = fragmentStoreDetailLogoImageView;
    this.fragmentStoreDetailMainLayout = fragmentStoreDetailMainLayout;
    this.fragmentStoreDetailNewStore = fragmentStoreDetailNewStore;
    this.fragmentStoreDetailNewsLabel = fragmentStoreDetailNewsLabel;
    this.fragmentStoreDetailNewsLayout = fragmentStoreDetailNewsLayout;
    this.fragmentStoreDetailNewsRecyclerView = fragmentStoreDetailNewsRecyclerView;
    this.fragmentStoreDetailNewsSeeAll = fragmentStoreDetailNewsSeeAll;
    this.fragmentStoreDetailOfferLabel = fragmentStoreDetailOfferLabel;
    this.fragmentStoreDetailOfferLayout = fragmentStoreDetailOfferLayout;
    this.fragmentStoreDetailOfferNoOffer = fragmentStoreDetailOfferNoOffer;
    this.fragmentStoreDetailOfferRecyclerView = fragmentStoreDetailOfferRecyclerView;
    this.fragmentStoreDetailOfferSeeAll = fragmentStoreDetailOfferSeeAll;
    this.fragmentStoreDetailOptionFooterView = fragmentStoreDetailOptionFooterView;
    this.fragmentStoreDetailParentLayout = fragmentStoreDetailParentLayout;
    this.fragmentStoreDetailQueuingServiceActiveCancel = fragmentStoreDetailQueuingServiceActiveCancel;
    this.fragmentStoreDetailQueuingServiceActiveCheckinDescription = fragmentStoreDetailQueuingServiceActiveCheckinDescription;
    this.fragmentStoreDetailQueuingServiceActiveContainer = fragmentStoreDetailQueuingServiceActiveContainer;
    this.fragmentStoreDetailQueuingServiceActiveOtherSlots = fragmentStoreDetailQueuingServiceActiveOtherSlots;
    this.fragmentStoreDetailQueuingServiceActiveTimer = fragmentStoreDetailQueuingServiceActiveTimer;
    this.fragmentStoreDetailQueuingServiceActiveYourEntry = fragmentStoreDetailQueuingServiceActiveYourEntry;
    this.fragmentStoreDetailQueuingServiceActiveYourTurn = fragmentStoreDetailQueuingServiceActiveYourTurn;
    this.fragmentStoreDetailQueuingServiceContainer = fragmentStoreDetailQueuingServiceContainer;
    this.fragmentStoreDetailQueuingServiceDescriptionContainer = fragmentStoreDetailQueuingServiceDescriptionContainer;
    this.fragmentStoreDetailQueuingServiceDescriptionNextSchedule = fragmentStoreDetailQueuingServiceDescriptionNextSchedule;
    this.fragmentStoreDetailQueuingServiceDescriptionNextScheduleContainer = fragmentStoreDetailQueuingServiceDescriptionNextScheduleContainer;
    this.fragmentStoreDetailQueuingServiceDescriptionQueueTime = fragmentStoreDetailQueuingServiceDescriptionQueueTime;
    this.fragmentStoreDetailQueuingServiceDescriptionQueueTimeContainer = fragmentStoreDetailQueuingServiceDescriptionQueueTimeContainer;
    this.fragmentStoreDetailQueuingServiceLabel = fragmentStoreDetailQueuingServiceLabel;
    this.fragmentStoreDetailQueuingServiceLoading = fragmentStoreDetailQueuingServiceLoading;
    this.fragmentStoreDetailQueuingServiceLogged = fragmentStoreDetailQueuingServiceLogged;
    this.fragmentStoreDetailQueuingServiceNotLogged = fragmentStoreDetailQueuingServiceNotLogged;
    this.fragmentStoreDetailQueuingServiceNotLoggedBody = fragmentStoreDetailQueuingServiceNotLoggedBody;
    this.fragmentStoreDetailQueuingServiceNotLoggedCtaConnection = fragmentStoreDetailQueuingServiceNotLoggedCtaConnection;
    this.fragmentStoreDetailQueuingServiceQueueEntryContainer = fragmentStoreDetailQueuingServiceQueueEntryContainer;
    this.fragmentStoreDetailQueuingServiceQueueEntryLabel = fragmentStoreDetailQueuingServiceQueueEntryLabel;
    this.fragmentStoreDetailQueuingServiceScheduleEntryContainer = fragmentStoreDetailQueuingServiceScheduleEntryContainer;
    this.fragmentStoreDetailQueuingServiceScheduleEntryLabel = fragmentStoreDetailQueuingServiceScheduleEntryLabel;
    this.fragmentStoreDetailQueuingServiceSeeAll = fragmentStoreDetailQueuingServiceSeeAll;
    this.fragmentStoreDetailRefresh = fragmentStoreDetailRefresh;
    this.fragmentStoreDetailRelatedStoreLabel = fragmentStoreDetailRelatedStoreLabel;
    this.fragmentStoreDetailRelatedStoreLayout = fragmentStoreDetailRelatedStoreLayout;
    this.fragmentStoreDetailRelatedStoreRecyclerView = fragmentStoreDetailRelatedStoreRecyclerView;
    this.fragmentStoreDetailRelatedStoreSeeAll = fragmentStoreDetailRelatedStoreSeeAll;
    this.fragmentStoreDetailSchedulesLayout = fragmentStoreDetailSchedulesLayout;
    this.fragmentStoreDetailSchedulesTextView = fragmentStoreDetailSchedulesTextView;
    this.infoIcon = infoIcon;
    this.storeBookmark = storeBookmark;
  }

  /**
   * Inflates the layout under an optional parent, following LayoutInflater.inflate semantics. When
   * attachToRoot is true the new view is added to root. When it is false, root only supplies
   * layout parameters. With root null, attachToRoot has no effect.
   */
  @NonNull
  public static FragmentStoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the process-wide default component from DataBindingUtil and delegates to the
    // four-argument overload, so both paths share one inflation call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant taking an explicit component. The component is passed through unchanged to
   * the data binding library, which makes it available to binding adapters that need an instance.
   */
  @Deprecated
  @NonNull
  public static FragmentStoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_store_detail and returns the binding the library
    // associates with that layout. The generic result is taken as this type from the method's
    // declared return type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_store_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent. The returned root view is detached and carries no layout parameters
   * from a container, so the caller must add it somewhere itself.
   */
  @NonNull
  public static FragmentStoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the deprecated two-argument overload with the default component, mirroring
    // how the three-argument form delegates.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same library call as the other deprecated overload, but with the parent fixed to null and
    // attachToRoot fixed to false. This is equivalent to calling the three-argument form with a
    // null root.
    return ViewDataBinding.<FragmentStoreDetailBinding>inflateInternal(inflater, R.layout.fragment_store_detail, null, false, component);
  }

  public static FragmentStoreDetailBinding bind(@NonNull View view) {
    // Supplies the default component, so plain callers need not know about components at all.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant that lets the caller choose the component passed to binding adapters for
   * this view tree.
   */
  @Deprecated
  public static FragmentStoreDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The protected ViewDataBinding.bind helper returns a general ViewDataBinding chosen by layout
    // id, so the cast narrows it to this type. If a binding is already attached to the view,
    // DataBindingUtil returns that existing instance rather than creating a second one, so
    // repeated calls on the same root yield the same object.
    return (FragmentStoreDetailBinding)bind(component, view, R.layout.fragment_store_detail);
  }
}
