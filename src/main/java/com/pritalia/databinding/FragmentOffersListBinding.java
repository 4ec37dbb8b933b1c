/*
 * Declares the view fields of the offers list layout and the static entry points that create its
 * binding. Each overload without a component argument fills in DataBindingUtil's default component
 * and forwards to a deprecated overload, which inflates R.layout.fragment_offers_list through
 * inflateInternal. The two-argument inflate always inflates detached, with a null parent and
 * attachToRoot false. bind wraps an already inflated view of the same layout, and the protected
 * constructor only stores the views the concrete subclass hands over.
 */
package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pritalia.R;
import com.pritalia.ui.component.OfferMultiSpinner;

/**
 * Binding for the fragment_offers_list layout. The personalized sign-in block is a ViewStub,
 * exposed as a ViewStubProxy whose binding exists only once the stub has been inflated; the layout
 * declares no variables.
 */
public abstract class FragmentOffersListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emptyviewAll;

  @NonNull
  public final LinearLayout emptyviewFavorite;

  @NonNull
  public final TextView favoriteOffers;

  /**
   * A project view class; the implementation's cast requires the layout element to be exactly this
   * type or a subclass.
   */
  @NonNull
  public final OfferMultiSpinner fragmentOffersListMultiSpinner;

  @NonNull
  public final LinearLayout multiSpinnerLayout;

  @NonNull
  public final TextView noOffers;

  @NonNull
  public final RecyclerView offersRecyclerview;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Go through this proxy rather than a direct view reference, because inflating the stub replaces
   * it in the hierarchy.
   */
  @NonNull
  public final ViewStubProxy stubOfferPersonalizedBlock;

  /**
   * Parameter order follows the field order; the implementation passes its bindings slots in the
   * same order.
   */
  protected FragmentOffersListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout emptyviewAll, LinearLayout emptyviewFavorite, TextView favoriteOffers,
      OfferMultiSpinner fragmentOffersListMultiSpinner, LinearLayout multiSpinnerLayout,
      TextView noOffers, RecyclerView offersRecyclerview, SwipeRefreshLayout refreshLayout,
      ViewStubProxy stubOfferPersonalizedBlock) {
    // _localFieldCount tells the base class how many observable fields to track; the
    // implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyviewAll = emptyviewAll;
    this.emptyviewFavorite = emptyviewFavorite;
    this.favoriteOffers = favoriteOffers;
    this.fragmentOffersListMultiSpinner = fragmentOffersListMultiSpinner;
    this.multiSpinnerLayout = multiSpinnerLayout;
    this.noOffers = noOffers;
    this.offersRecyclerview = offersRecyclerview;
    this.refreshLayout = refreshLayout;
    this.stubOfferPersonalizedBlock = stubOfferPersonalizedBlock;
  }

  @NonNull
  public static FragmentOffersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root at once; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOffersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal uses the layout id to create the matching concrete binding for the inflated
    // tree.
    return ViewDataBinding.<FragmentOffersListBinding>inflateInternal(inflater, R.layout.fragment_offers_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOffersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOffersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root element's layout parameters are not resolved against any container.
    return ViewDataBinding.<FragmentOffersListBinding>inflateInternal(inflater, R.layout.fragment_offers_list, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_offers_list.
   */
  public static FragmentOffersListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOffersListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding created for this layout id is of this type.
    return (FragmentOffersListBinding)bind(component, view, R.layout.fragment_offers_list);
  }
}
