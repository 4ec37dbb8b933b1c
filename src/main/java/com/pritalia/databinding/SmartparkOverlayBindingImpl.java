/*
 * Concrete binding for the parking overlay. It maps three views, with the ripple background as
 * root in slot 0, and hands them to the parent. The bindable Boolean is accepted through
 * setVariable or its setter and is only stored. executeBindings clears the dirty flags without
 * touching any view.
 */
package com.pritalia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;
import com.pritalia.ui.widget.RippleBackground;

public class SmartparkOverlayBindingImpl extends SmartparkOverlayBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The root takes slot 0, so the pin and time label take slots 1 and 2.
    sViewsWithIds.put(R.id.pin, 1);
    sViewsWithIds.put(R.id.parked_time, 2);
  }

  public SmartparkOverlayBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: the ripple root, the pin and the time label.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private SmartparkOverlayBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (ImageView) bindings[1]
        , (RippleBackground) bindings[0]
        );
    this.ripple.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Uses bit 0x2 as the full-invalidation flag; the Boolean setter sets no dirty bit.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 1 routes to the Boolean setter; a value that is not a Boolean throws ClassCastException
    // on the cast. Any other id returns false so the caller knows it was not taken.
    if (1 == variableId) {
      setIsWestfield((Boolean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setIsWestfield(@Nullable Boolean IsWestfield) {
    // Stores the value without marking dirty or requesting a rebind.
    this.mIsWestfield = IsWestfield;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    // No observable fields are registered, so this always returns false.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are reset under the lock; nothing else is done with the snapshot.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
