/*
 * Connects BarcodeFragment to its layout. The constructor looks up the five required views by id
 * and makes the rotate image call turnBarcode on click. Calling unbind clears those fields and the
 * listener, so the fragment stops holding the views.
 */
package com.pritalia.ui.fragment.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritalia.R;

public class BarcodeFragment_ViewBinding implements Unbinder {
  private BarcodeFragment target;

  /**
   * Kept so unbind can take the listener off the same rotate view.
   */
  private View view2131362488;

  @UiThread
  public BarcodeFragment_ViewBinding(final BarcodeFragment target, View source) {
    this.target = target;

    View view;
    target.mBarcode = Utils.findRequiredViewAsType(source, R.id.fragment_barcode_barcode_text_view, "field 'mBarcode'", TextView.class);
    target.mHorizontalBarcode = Utils.findRequiredViewAsType(source, R.id.fragment_barcode_horizontal_barcode_text_view, "field 'mHorizontalBarcode'", TextView.class);
    target.mConiqBarcode = Utils.findRequiredViewAsType(source, R.id.fragment_barcode_data_matrix_image_view, "field 'mConiqBarcode'", ImageView.class);
    target.mHelpTextView = Utils.findRequiredViewAsType(source, R.id.fragment_barcode_help_text_view, "field 'mHelpTextView'", TextView.class);
    // The rotate image is looked up once and serves both as a field and as the click target for
    // turnBarcode; if it is missing, ButterKnife throws an error that uses this description.
    view = Utils.findRequiredView(source, R.id.fragment_barcode_turn_button, "field 'mRotationImageView' and method 'turnBarcode'");
    target.mRotationImageView = Utils.castView(view, R.id.fragment_barcode_turn_button, "field 'mRotationImageView'", ImageView.class);
    view2131362488 = view;
    // The debouncing listener ignores a second tap that arrives before the first is handled, so
    // one tap toggles the orientation once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.turnBarcode();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BarcodeFragment target = this.target;
    // A repeated unbind throws here instead of nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBarcode = null;
    target.mHorizontalBarcode = null;
    target.mConiqBarcode = null;
    target.mHelpTextView = null;
    target.mRotationImageView = null;

    view2131362488.setOnClickListener(null);
    view2131362488 = null;
  }
}
