/*
 * Exposes the six views of the services space header layout as typed public fields. It also offers
 * static entry points that either inflate R.layout.services_space_header or attach to a view that
 * is already inflated. Overloads without a component fetch DataBindingUtil.getDefaultComponent()
 * and forward to the component-taking overloads, which hand the layout id to ViewDataBinding. The
 * concrete subclass fills every field through the protected constructor from views it finds in the
 * layout.
 */
package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.pritalia.R;

public abstract class ServicesSpaceHeaderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout servicesSpaceActionsContainer;

  @NonNull
  public final FrameLayout servicesSpaceActionsWrapper;

  /**
   * Holds a ViewStub wrapper rather than a view, so the carousel layout is not in the tree until
   * the stub is inflated; its binding, reached through getBinding(), is null before that.
   */
  @NonNull
  public final ViewStubProxy servicesSpaceCarouselImport;

  @NonNull
  public final ImageView servicesSpaceHeaderImage;

  @NonNull
  public final TextView servicesSpaceHeaderSubtitle;

  @NonNull
  public final TextView servicesSpaceHeaderTitle;

  protected ServicesSpaceHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout servicesSpaceActionsContainer, FrameLayout servicesSpaceActionsWrapper,
      ViewStubProxy servicesSpaceCarouselImport, ImageView servicesSpaceHeaderImage,
      TextView servicesSpaceHeaderSubtitle, TextView servicesSpaceHeaderTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.servicesSpaceActionsContainer = servicesSpaceActionsContainer;
    this.servicesSpaceActionsWrapper = servicesSpaceActionsWrapper;
    this.servicesSpaceCarouselImport = servicesSpaceCarouselImport;
    this.servicesSpaceHeaderImage = servicesSpaceHeaderImage;
    this.servicesSpaceHeaderSubtitle = servicesSpaceHeaderSubtitle;
    this.servicesSpaceHeaderTitle = servicesSpaceHeaderTitle;
  }

  @NonNull
  public static ServicesSpaceHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned root view; with true, the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ServicesSpaceHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument only casts the result, so R.layout.services_space_header must resolve to
    // this binding class or the cast fails at run time.
    return ViewDataBinding.<ServicesSpaceHeaderBinding>inflateInternal(inflater, R.layout.services_space_header, root, attachToRoot, component);
  }

  @NonNull
  public static ServicesSpaceHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ServicesSpaceHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root view gets no parent layout parameters
    // until it is added somewhere.
    return ViewDataBinding.<ServicesSpaceHeaderBinding>inflateInternal(inflater, R.layout.services_space_header, null, false, component);
  }

  public static ServicesSpaceHeaderBinding bind(@NonNull View view) {
    // The lookup is keyed on R.layout.services_space_header, so the view passed in must be the
    // root of that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ServicesSpaceHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base result to this type; a view from another layout would fail this cast.
    return (ServicesSpaceHeaderBinding)bind(component, view, R.layout.services_space_header);
  }
}
