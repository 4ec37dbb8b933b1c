/*
 * Concrete binding for the interstitial email validation layout. It maps seven slots from the
 * inflated tree, passes the typed views to the parent, and on a full rebind hands fixed style,
 * text and format keys to BindingAdaptersKt. Dirty bit 0x2 is the only bit used: invalidateAll
 * sets it and executeBindings clears it.
 */
package com.pritalia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;
import com.pritalia.binding.BindingAdaptersKt;

public class FragmentSignUpInterstitialEmailValidationFormBindingImpl
    extends FragmentSignUpInterstitialEmailValidationFormBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Only the image is found by id, in slot 6; slots 0 to 5 hold the root and the views whose
    // tags are cleared in the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.email_validation_image, 6);
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public FragmentSignUpInterstitialEmailValidationFormBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 7 passed here is the array size, one slot for each index 0 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentSignUpInterstitialEmailValidationFormBindingImpl(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed local fields. The order of the casts must match the parent constructor's
    // parameters.
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (Button) bindings[5]
        , (Button) bindings[3]
        , (ImageView) bindings[6]
        , (Button) bindings[4]
        , (TextView) bindings[1]
        );
    this.emailConfirmationBody.setTag(null);
    this.emailValidationContinue.setTag(null);
    this.emailValidationCta.setTag(null);
    this.emailValidationSendCode.setTag(null);
    this.emailValidationTitle.setTag(null);
    // The root layout has no public field and is kept only here.
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Requests a first pass, so the keys are applied even if no variable is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, replacing any other pending bits.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero bit means a binding pass is still due.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 1 is accepted and must be a Boolean or null; other ids return false.
    if (1 == variableId) {
      setIsWestfield((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Stores the value only; it sets no dirty bit and requests no rebind.
   */
  public void setIsWestfield(@Nullable Boolean IsWestfield) {
    this.mIsWestfield = IsWestfield;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so nothing marks this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears under the lock, so a bit set during this pass schedules another pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Example: the first pass sees 0x2, 0x2 & 0x2 is nonzero, and every key is applied; a pass
    // with flags 0 skips all of them.
    if ((dirtyFlags & 0x2L) != 0) {
      BindingAdaptersKt.setDynamicStyle(this.emailConfirmationBody, "signup_confirmation");
      BindingAdaptersKt.setTextAttr(this.emailConfirmationBody, "confirmation.email.check.mailbox.body");
      BindingAdaptersKt.setTextAttr(this.emailValidationContinue, "label.continue");
      BindingAdaptersKt.setTextAttr(this.emailValidationCta, "confirmation.email.check.mailbox.cta");
      BindingAdaptersKt.setTextAttr(this.emailValidationSendCode, "confirmation.email.resend.mail");
      // The send-code button gets its text key and the underline format in the same pass.
      BindingAdaptersKt.applyTextFormat(this.emailValidationSendCode, "underline");
      BindingAdaptersKt.setDynamicStyle(this.emailValidationTitle, "signup_congratulations");
      BindingAdaptersKt.setTextAttr(this.emailValidationTitle, "confirmation.email.check.mailbox.title");
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
