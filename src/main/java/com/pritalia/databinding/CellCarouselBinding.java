/*
 * Holds ten view references for the cell_carousel layout. They are a card and its container, image
 * views for the visual and the bookmark, text views for the title, description and sticker, and a
 * nested LinearLayout with its own image and text. No bindable variables are declared, so the
 * class exposes only final view fields and static entry points. Each inflate and bind overload
 * goes through the ViewDataBinding helpers with R.layout.cell_carousel, and the shorter ones
 * supply DataBindingUtil.getDefaultComponent().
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;

/**
 * Abstract: instances come from inflate or bind, which return the concrete binding for this
 * layout.
 */
public abstract class CellCarouselBinding extends ViewDataBinding {
  @NonNull
  public final CardView carousel;

  @NonNull
  public final ImageView carouselBookmark;

  @NonNull
  public final LinearLayout carouselContainer;

  @NonNull
  public final TextView carouselDescription;

  @NonNull
  public final LinearLayout carouselFid;

  @NonNull
  public final ImageView carouselFidPicto;

  @NonNull
  public final TextView carouselFidText;

  @NonNull
  public final TextView carouselSticker;

  @NonNull
  public final TextView carouselTitle;

  @NonNull
  public final ImageView carouselVisual;

  protected CellCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView carousel, ImageView carouselBookmark, LinearLayout carouselContainer,
      TextView carouselDescription, LinearLayout carouselFid, ImageView carouselFidPicto,
      TextView carouselFidText, TextView carouselSticker, TextView carouselTitle,
      ImageView carouselVisual) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carousel = carousel;
    this.carouselBookmark = carouselBookmark;
    this.carouselContainer = carouselContainer;
    this.carouselDescription = carouselDescription;
    this.carouselFid = carouselFid;
    this.carouselFidPicto = carouselFidPicto;
    this.carouselFidText = carouselFidText;
    this.carouselSticker = carouselSticker;
    this.carouselTitle = carouselTitle;
    this.carouselVisual = carouselVisual;
  }

  @NonNull
  public static CellCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so any binding adapters registered there apply to this cell.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params, and attachToRoot true also adds the cell to it.
    return ViewDataBinding.<CellCarouselBinding>inflateInternal(inflater, R.layout.cell_carousel, root, attachToRoot, component);
  }

  @NonNull
  public static CellCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the cell with no parent; the caller must attach it.
    return ViewDataBinding.<CellCarouselBinding>inflateInternal(inflater, R.layout.cell_carousel, null, false, component);
  }

  public static CellCarouselBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellCarouselBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for this layout id on the view; the cast assumes the view
    // was inflated from cell_carousel.
    return (CellCarouselBinding)bind(component, view, R.layout.cell_carousel);
  }
}
