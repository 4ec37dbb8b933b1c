/*
 * Provides typed, final handles to the views of the fragment_history_point layout. These are a
 * server error view, the timeline list, the empty-state group and its text, the link row with its
 * text and button, and a scan button. The static inflate and bind overloads all end in
 * ViewDataBinding calls keyed by R.layout.fragment_history_point. They return a concrete subclass,
 * which supplies the views through the protected constructor. No bindable variable is declared
 * here.
 */
package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pritalia.R;

public abstract class FragmentHistoryPointBinding extends ViewDataBinding {
  @NonNull
  public final View errorServer;

  @NonNull
  public final RecyclerView historyPointTimelineRecyclerView;

  @NonNull
  public final LinearLayout timelineEmpty;

  @NonNull
  public final TextView timelineEmptyText;

  @NonNull
  public final TextView timelineLink;

  @NonNull
  public final TextView timelineLinkButton;

  @NonNull
  public final ConstraintLayout timelineLinkLayout;

  @NonNull
  public final Button timelineScanActivityButton;

  /**
   * Only a subclass calls this. errorServer is typed as a plain View and timelineLinkButton as a
   * TextView, so callers get only those types' methods without casting.
   */
  protected FragmentHistoryPointBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View errorServer, RecyclerView historyPointTimelineRecyclerView, LinearLayout timelineEmpty,
      TextView timelineEmptyText, TextView timelineLink, TextView timelineLinkButton,
      ConstraintLayout timelineLinkLayout, Button timelineScanActivityButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorServer = errorServer;
    this.historyPointTimelineRecyclerView = historyPointTimelineRecyclerView;
    this.timelineEmpty = timelineEmpty;
    this.timelineEmptyText = timelineEmptyText;
    this.timelineLink = timelineLink;
    this.timelineLinkButton = timelineLinkButton;
    this.timelineLinkLayout = timelineLinkLayout;
    this.timelineScanActivityButton = timelineScanActivityButton;
  }

  /**
   * Uses the default component. When attachToRoot is false, root only supplies layout parameters.
   */
  @NonNull
  public static FragmentHistoryPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHistoryPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All parent-aware inflation ends here with the fixed layout id.
    return ViewDataBinding.<FragmentHistoryPointBinding>inflateInternal(inflater, R.layout.fragment_history_point, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHistoryPointBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHistoryPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHistoryPointBinding>inflateInternal(inflater, R.layout.fragment_history_point, null, false, component);
  }

  /**
   * Wraps an already inflated fragment_history_point view instead of inflating a new one.
   */
  public static FragmentHistoryPointBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHistoryPointBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build, and the result is cast to this type.
    return (FragmentHistoryPointBinding)bind(component, view, R.layout.fragment_history_point);
  }
}
