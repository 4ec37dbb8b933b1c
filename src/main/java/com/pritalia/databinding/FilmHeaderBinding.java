/*
 * Exposes the header TextView of the film_header layout and builds bindings for it, either by
 * inflating that layout or by wrapping a view already inflated from it. Each shorter overload
 * fills in DataBindingUtil's default component and forwards to the fuller one.
 */
package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;

/**
 * Section title row of the movie list; the holder sets the text of header.
 */
public abstract class FilmHeaderBinding extends ViewDataBinding {
  /**
   * Never null: it is filled from slot 1, which the implementation finds by its id.
   */
  @NonNull
  public final TextView header;

  /**
   * The local field count is the number of observed fields; the implementation passes 0.
   */
  protected FilmHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
  }

  /**
   * With attachToRoot true the root is added to the given parent; the binding is returned either
   * way.
   */
  @NonNull
  public static FilmHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FilmHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so this always inflates film_header.
    return ViewDataBinding.<FilmHeaderBinding>inflateInternal(inflater, R.layout.film_header, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is not attached to any view group.
   */
  @NonNull
  public static FilmHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FilmHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FilmHeaderBinding>inflateInternal(inflater, R.layout.film_header, null, false, component);
  }

  public static FilmHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilmHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes the view came from film_header; a view from another layout fails the cast.
    return (FilmHeaderBinding)bind(component, view, R.layout.film_header);
  }
}
