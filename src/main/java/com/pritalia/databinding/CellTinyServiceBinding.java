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
 * One small service tile of a service category grid: logo, name and VIP badge, all filled from the
 * service variable.
 */
public abstract class CellTinyServiceBinding extends ViewDataBinding {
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
   * Views arrive already resolved from the slot array. Each field is final, so a binding keeps the
   * same three views for its whole lifetime.
   */
  protected CellTinyServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView serviceLogo, TextView serviceName, TextView serviceVip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.serviceLogo = serviceLogo;
    this.serviceName = serviceName;
    this.serviceVip = serviceVip;
  }

  /**
   * Stores the service and schedules a rebind of the logo, name and badge. Null is accepted.
   */
  public abstract void setService(@Nullable CenterService service);

  /**
   * Returns the last service set, or null if none has been set.
   */
  @Nullable
  public CenterService getService() {
    return mService;
  }

  /**
   * Inflates with the default binding component. The root supplies layout params, and the view is
   * added to it only when attachToRoot is true.
   */
  @NonNull
  public static CellTinyServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellTinyServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so this always inflates cell_tiny_service.
    return ViewDataBinding.<CellTinyServiceBinding>inflateInternal(inflater, R.layout.cell_tiny_service, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the tile gets no layout params from a container and is not
   * attached.
   */
  @NonNull
  public static CellTinyServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellTinyServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellTinyServiceBinding>inflateInternal(inflater, R.layout.cell_tiny_service, null, false, component);
  }

  /**
   * Binds a view already inflated from cell_tiny_service, using the default component.
   */
  public static CellTinyServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellTinyServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes the view came from cell_tiny_service; a view from another layout fails the cast.
    return (CellTinyServiceBinding)bind(component, view, R.layout.cell_tiny_service);
  }
}
