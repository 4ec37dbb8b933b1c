/*
 * Holds typed, final references to the views of the fragment_film_detail layout and a nullable
 * movie value. It also offers static factories that either inflate that layout or wrap a view
 * already inflated from it. Every factory ends in a ViewDataBinding library call keyed by
 * R.layout.fragment_film_detail. That call returns an instance of a concrete subclass, which fills
 * the view fields through the protected constructor and implements setMovie.
 */
package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;
import com.pritalia.ui.component.OptionFooterView;
import com.prinedor.proxyclient.model.remote.CenterMovieDetailInformation;

public abstract class FragmentFilmDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView actorsTextView;

  @NonNull
  public final TextView authorTextView;

  @NonNull
  public final RelativeLayout calendarLayout;

  @NonNull
  public final TextView calendarToday;

  @NonNull
  public final ScrollView containerDetailFilm;

  @NonNull
  public final TextView descriTextView;

  @NonNull
  public final HorizontalScrollView horizscrollview;

  @NonNull
  public final ImageView movieImg;

  @NonNull
  public final TextView movieLanguage;

  @NonNull
  public final TextView moviePlot;

  @NonNull
  public final TextView nextTextView;

  @NonNull
  public final OptionFooterView optionfooter;

  @NonNull
  public final TextView releaseDateTextView;

  @NonNull
  public final LinearLayout schedulesContainer;

  @NonNull
  public final LinearLayout schedulesLayout;

  @NonNull
  public final TextView summaryTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final WebView videoWebView;

  @NonNull
  public final RelativeLayout videoWebViewContainer;

  @NonNull
  public final View videoWebViewOverlay;

  @Bindable
  protected CenterMovieDetailInformation mMovie;

  /**
   * Only a subclass calls this. It passes the root view, the number of observed local fields for
   * the superclass, and each child view in the same order as the fields. Every field is final and
   * assigned once here, so the view references never change for the life of the binding.
   */
  protected FragmentFilmDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actorsTextView, TextView authorTextView, RelativeLayout calendarLayout,
      TextView calendarToday, ScrollView containerDetailFilm, TextView descriTextView,
      HorizontalScrollView horizscrollview, ImageView movieImg, TextView movieLanguage,
      TextView moviePlot, TextView nextTextView, OptionFooterView optionfooter,
      TextView releaseDateTextView, LinearLayout schedulesContainer, LinearLayout schedulesLayout,
      TextView summaryTextView, TextView titleTextView, WebView videoWebView,
      RelativeLayout videoWebViewContainer, View videoWebViewOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actorsTextView = actorsTextView;
    this.authorTextView = authorTextView;
    this.calendarLayout = calendarLayout;
    this.calendarToday = calendarToday;
    this.containerDetailFilm = containerDetailFilm;
    this.descriTextView = descriTextView;
    this.horizscrollview = horizscrollview;
    this.movieImg = movieImg;
    this.movieLanguage = movieLanguage;
    this.moviePlot = moviePlot;
    this.nextTextView = nextTextView;
    this.optionfooter = optionfooter;
    this.releaseDateTextView = releaseDateTextView;
    this.schedulesContainer = schedulesContainer;
    this.schedulesLayout = schedulesLayout;
    this.summaryTextView = summaryTextView;
    this.titleTextView = titleTextView;
    this.videoWebView = videoWebView;
    this.videoWebViewContainer = videoWebViewContainer;
    this.videoWebViewOverlay = videoWebViewOverlay;
  }

  /**
   * Accepts null. The concrete subclass decides how the value is kept and whether views refresh.
   */
  public abstract void setMovie(@Nullable CenterMovieDetailInformation movie);

  @Nullable
  public CenterMovieDetailInformation getMovie() {
    return mMovie;
  }

  /**
   * Uses the default binding component. If attachToRoot is true, the inflated root is added to
   * root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static FragmentFilmDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All parent-aware inflation ends here. inflateInternal inflates the fixed layout id and returns
   * the binding typed as this class.
   */
  @NonNull
  @Deprecated
  public static FragmentFilmDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFilmDetailBinding>inflateInternal(inflater, R.layout.fragment_film_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, through the overload below, using the default component.
   */
  @NonNull
  public static FragmentFilmDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent and a false attach flag leave the returned root unattached, so the caller must
   * add it to a hierarchy itself.
   */
  @NonNull
  @Deprecated
  public static FragmentFilmDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFilmDetailBinding>inflateInternal(inflater, R.layout.fragment_film_detail, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_film_detail instead of inflating a new one.
   */
  public static FragmentFilmDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id tells the library which binding to build for the view, and the result is cast to
   * this type.
   */
  @Deprecated
  public static FragmentFilmDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFilmDetailBinding)bind(component, view, R.layout.fragment_film_detail);
  }
}
