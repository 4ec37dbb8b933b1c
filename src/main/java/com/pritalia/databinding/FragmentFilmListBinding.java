/*
 * Exposes typed, final references to the views of the fragment_film_list layout. These are the
 * movie list, the footer, a progress bar, the refresh container and two text views. Static
 * factories inflate that layout or wrap an already inflated view, each ending in a ViewDataBinding
 * call keyed by R.layout.fragment_film_list. The returned object is a concrete subclass that
 * supplies the views through the protected constructor. No bindable variable is declared here.
 */
package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pritalia.R;
import com.pritalia.ui.component.OptionFooterView;

public abstract class FragmentFilmListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView moviesRecycleView;

  @NonNull
  public final OptionFooterView optionfooter;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final TextView zoneTextView;

  /**
   * Only a subclass calls this. The views arrive in field order and are stored once, so they stay
   * fixed for the binding's lifetime.
   */
  protected FragmentFilmListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView moviesRecycleView, OptionFooterView optionfooter, ProgressBar progressBar,
      SwipeRefreshLayout refreshLayout, TextView txtError, TextView zoneTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moviesRecycleView = moviesRecycleView;
    this.optionfooter = optionfooter;
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
    this.txtError = txtError;
    this.zoneTextView = zoneTextView;
  }

  /**
   * Uses the default component. attachToRoot decides whether the inflated root is added to root or
   * only takes its layout parameters.
   */
  @NonNull
  public static FragmentFilmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates the fixed layout id and returns the binding typed as this class.
   */
  @NonNull
  @Deprecated
  public static FragmentFilmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFilmListBinding>inflateInternal(inflater, R.layout.fragment_film_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFilmListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent and a false attach flag leave the returned root unattached.
   */
  @NonNull
  @Deprecated
  public static FragmentFilmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFilmListBinding>inflateInternal(inflater, R.layout.fragment_film_list, null, false, component);
  }

  public static FragmentFilmListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from fragment_film_list. The layout id tells the library which
   * binding to build.
   */
  @Deprecated
  public static FragmentFilmListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFilmListBinding)bind(component, view, R.layout.fragment_film_list);
  }
}
