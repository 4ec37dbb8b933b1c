/*
 * Concrete binding for the services space header. It walks the inflated tree once to collect the
 * root and six id-marked views, passes them to the abstract parent, and ties the carousel stub to
 * this binding. No variables or observable fields exist, so the only state is mDirtyFlags, which
 * invalidateAll sets and executeBindings consumes under the object lock. Each bind pass only
 * forwards to the carousel's own binding once that stub has been inflated.
 */
package com.pritalia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.pritalia.R;

public class ServicesSpaceHeaderBindingImpl extends ServicesSpaceHeaderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; slot 0 is the root, so the ids take
    // slots 1 to 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.services_space_header_image, 1);
    sViewsWithIds.put(R.id.services_space_header_title, 2);
    sViewsWithIds.put(R.id.services_space_carousel_import, 3);
    sViewsWithIds.put(R.id.services_space_header_subtitle, 4);
    sViewsWithIds.put(R.id.services_space_actions_wrapper, 5);
    sViewsWithIds.put(R.id.services_space_actions_container, 6);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public ServicesSpaceHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots means the root plus the six ids above; adding a view to sViewsWithIds requires a
    // larger count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ServicesSpaceHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[6]
        , (FrameLayout) bindings[5]
        , new ViewStubProxy((ViewStub) bindings[3])
        , (ImageView) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        );
    // Slot 0 is the root LinearLayout; its tag is cleared once mapping has located it.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Makes this binding the container of whatever binding the stub creates when it inflates.
    this.servicesSpaceCarouselImport.setContainingBinding(this);
    setRootTag(root);
    // Marks the binding dirty and schedules the first bind pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Only this binding's own flags are read; the carousel stub's binding is not consulted
        // here.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // The layout declares no variables, so nothing is stored and every id yields true.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    // No observable fields are registered, so a field change never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing in one locked step means an invalidation arriving after this point
      // keeps its bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // getBinding() stays null until the stub inflates, so the carousel is skipped until then.
    if (servicesSpaceCarouselImport.getBinding() != null) {
      executeBindingsOn(servicesSpaceCarouselImport.getBinding());
    }
  }
  /**
   * Starts with every bit set; the constructor's invalidateAll lowers it to 0x1 before any bind
   * pass runs.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
