/*
 * Declares the movie row's views and its nullable movie variable, and builds bindings by inflating
 * film_item or by wrapping a view inflated from it. The implementation writes the title, version,
 * category and directors into titleTextView, movieLanguage, descriTextView and actorsTextView and
 * loads the poster into movieImg. nextTextView, scheduleHolder and scheduleTextView receive no
 * bound values. Short overloads pass DataBindingUtil's default component on to the fuller ones.
 */
package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinedor.proxyclient.model.remote.CenterMovie;
import com.pritalia.R;

/**
 * Movie row of the movie list. The movie variable fills the poster, title, version, category and
 * directors; the holder fills the screening times.
 */
public abstract class FilmItemBinding extends ViewDataBinding {
  /**
   * Receives movie.directors.
   */
  @NonNull
  public final TextView actorsTextView;

  /**
   * Receives movie.category.
   */
  @NonNull
  public final TextView descriTextView;

  @NonNull
  public final ImageView movieImg;

  /**
   * Receives movie.version, and its visibility follows that value.
   */
  @NonNull
  public final TextView movieLanguage;

  @NonNull
  public final TextView nextTextView;

  /**
   * Found by id; the binding never writes to it.
   */
  @NonNull
  public final LinearLayout scheduleHolder;

  @NonNull
  public final TextView scheduleTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Nullable; a null movie empties the texts and leaves the poster as it is.
   */
  @Bindable
  protected CenterMovie mMovie;

  /**
   * Each view argument is taken from a fixed slot of the mapped bindings array and none may be
   * null.
   */
  protected FilmItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actorsTextView, TextView descriTextView, ImageView movieImg, TextView movieLanguage,
      TextView nextTextView, LinearLayout scheduleHolder, TextView scheduleTextView,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actorsTextView = actorsTextView;
    this.descriTextView = descriTextView;
    this.movieImg = movieImg;
    this.movieLanguage = movieLanguage;
    this.nextTextView = nextTextView;
    this.scheduleHolder = scheduleHolder;
    this.scheduleTextView = scheduleTextView;
    this.titleTextView = titleTextView;
  }

  /**
   * Stores the movie and marks it dirty; the views change only when the pending rebind runs.
   */
  public abstract void setMovie(@Nullable CenterMovie movie);

  /**
   * Returns the last value passed to setMovie or setVariable, or null before any.
   */
  @Nullable
  public CenterMovie getMovie() {
    return mMovie;
  }

  /**
   * With attachToRoot true the root is added to the given parent; the binding is returned either
   * way.
   */
  @NonNull
  public static FilmItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FilmItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so this always inflates film_item.
    return ViewDataBinding.<FilmItemBinding>inflateInternal(inflater, R.layout.film_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach the root.
   */
  @NonNull
  public static FilmItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FilmItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FilmItemBinding>inflateInternal(inflater, R.layout.film_item, null, false, component);
  }

  public static FilmItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilmItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes the view came from film_item; a view from another layout fails the cast.
    return (FilmItemBinding)bind(component, view, R.layout.film_item);
  }
}
