/*
 * Concrete binding for the parking guidance layout. It gathers the root and eight child views in
 * one tree walk and passes them to the parent in field order. The only work a bind pass does is
 * apply a named dynamic style to smartparkGuidedTitle when the single dirty bit is set. That bit
 * is raised only by invalidateAll, because the layout has no variables or observable fields.
 */
package com.pritalia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;
import com.pritalia.binding.BindingAdaptersKt;

public class SmartparkNoEmplacementBindingImpl extends SmartparkNoEmplacementBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Ids fill slots 2 to 8; slot 1, smartparkGuidedTitle, is absent here and is found by its tag.
    sViewsWithIds.put(R.id.enter_parking_icon, 2);
    sViewsWithIds.put(R.id.smartpark_entrance_detected, 3);
    sViewsWithIds.put(R.id.parking_spot_icon, 4);
    sViewsWithIds.put(R.id.smartpark_spot_saved, 5);
    sViewsWithIds.put(R.id.map_icon, 6);
    sViewsWithIds.put(R.id.smartpark_guided_back_to_car, 7);
    sViewsWithIds.put(R.id.smartpark_no_emplacement_activate, 8);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public SmartparkNoEmplacementBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Nine slots: the root, the title found by tag, and the seven ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private SmartparkNoEmplacementBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // For example, bindings[1] becomes smartparkGuidedTitle and bindings[2] becomes
    // enterParkingIcon, matching the parent's parameter order.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (ImageView) bindings[6]
        , (ImageView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[7]
        , (TextView) bindings[1]
        , (TextView) bindings[8]
        , (TextView) bindings[5]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The title was located by tag, so its tag is cleared along with the root's.
    this.smartparkGuidedTitle.setTag(null);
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
    // No observable fields exist, so a change never requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under one lock, so a later invalidation keeps its bits for the next
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Runs only after invalidateAll: flags 0x1 apply the style and the reset to 0 makes the next
    // pass skip it.
    if ((dirtyFlags & 0x1L) != 0) {
        BindingAdaptersKt.setDynamicStyle(this.smartparkGuidedTitle, "smartpark_guided_title");
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
