/*
 * Concrete binding for the parking confirmation layout. It collects the root and six views in one
 * pass over the tree and hands them to the parent constructor. Its one dirty bit applies a named
 * dynamic style to confirmationTitle. No variables or observable fields exist, so only
 * invalidateAll sets that bit.
 */
package com.pritalia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;
import com.pritalia.binding.BindingAdaptersKt;

public class SmartparkConfirmationBindingImpl extends SmartparkConfirmationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 2 to 6 are found by id; slot 1, confirmationTitle, has no entry here, so mapBindings
    // locates it by its tag.
    sViewsWithIds.put(R.id.confirmation_layout, 2);
    sViewsWithIds.put(R.id.parking_place, 3);
    sViewsWithIds.put(R.id.buttons_layout, 4);
    sViewsWithIds.put(R.id.edit, 5);
    sViewsWithIds.put(R.id.confirm, 6);
  }
  @NonNull
  private final RelativeLayout mboundView0;

  public SmartparkConfirmationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the root, the title found by tag, and the five ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private SmartparkConfirmationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[4]
        , (Button) bindings[6]
        , (LinearLayout) bindings[2]
        , (TextView) bindings[1]
        , (Button) bindings[5]
        , (TextView) bindings[3]
        );
    // Clears the tags on the views that were located by tag rather than by id, the title and the
    // root.
    this.confirmationTitle.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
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
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables are declared, so nothing is stored and every id yields true.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    // No observable fields exist, so nothing here ever requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear happen together under the lock, so an invalidation made later is not
      // lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Bit 0x1 is only set by invalidateAll. For example, flags 0x1 run the style adapter once and
    // reset to 0, so a later pass skips it until the next full invalidation.
    if ((dirtyFlags & 0x1L) != 0) {
        BindingAdaptersKt.setDynamicStyle(this.confirmationTitle, "sp_confirmation_title");
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
