package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinedor.proxyclient.model.remote.CenterService;
import com.pritalia.R;

/**
 * One large service cell of a service category: logo, name and VIP badge, all filled from the
 * service variable; isVIPcategory and isWestfield only change how the cell is drawn.
 */
public abstract class CellClassicServiceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView serviceLogo;

  @NonNull
  public final TextView serviceName;

  @NonNull
  public final TextView serviceVip;

  /**
   * Nullable; a null service leaves the name empty and the badge hidden.
   */
  @Bindable
  protected CenterService mService;

  /**
   * Nullable; null reads as false.
   */
  @Bindable
  protected Boolean mIsWestfield;

  /**
   * True when the cell sits in a VIP category; null reads as false.
   */
  @Bindable
  protected Boolean mIsVIPcategory;

  /**
   * The subclass passes 0 for _localFieldCount, since no observable field is watched.
   */
  protected CellClassicServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView serviceLogo, TextView serviceName, TextView serviceVip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.serviceLogo = serviceLogo;
    this.serviceName = serviceName;
    this.serviceVip = serviceVip;
  }

  /**
   * Stores the value and schedules a rebind. The views change on the next binding pass, not during
   * this call.
   */
  public abstract void setService(@Nullable CenterService service);

  /**
   * Returns the last value set. Until the pending pass runs, this can differ from what the views
   * show.
   */
  @Nullable
  public CenterService getService() {
    return mService;
  }

  /**
   * Only affects the name colour, and only when isVIPcategory is true.
   */
  public abstract void setIsWestfield(@Nullable Boolean isWestfield);

  @Nullable
  public Boolean getIsWestfield() {
    return mIsWestfield;
  }

  /**
   * Affects both the badge visibility and the name colour.
   */
  public abstract void setIsVIPcategory(@Nullable Boolean isVIPcategory);

  @Nullable
  public Boolean getIsVIPcategory() {
    return mIsVIPcategory;
  }

  /**
   * Uses DataBindingUtil's default component, which is null unless one was set.
   */
  @NonNull
  public static CellClassicServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellClassicServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so this always inflates cell_classic_service.
    return ViewDataBinding.<CellClassicServiceBinding>inflateInternal(inflater, R.layout.cell_classic_service, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not applied until the view is
   * added to one.
   */
  @NonNull
  public static CellClassicServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellClassicServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellClassicServiceBinding>inflateInternal(inflater, R.layout.cell_classic_service, null, false, component);
  }

  /**
   * Same as the two-argument form with the default component.
   */
  public static CellClassicServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellClassicServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes the view came from cell_classic_service; a view from another layout fails the cast.
    return (CellClassicServiceBinding)bind(component, view, R.layout.cell_classic_service);
  }
}
