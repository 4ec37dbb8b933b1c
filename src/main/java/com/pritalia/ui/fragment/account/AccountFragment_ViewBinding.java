/*
 * Looks up every view the account screen needs from the inflated layout, assigns each to the
 * matching field of the target fragment, and attaches listeners that forward a long click on the
 * card number and clicks on the banner and the enlarge control to the fragment's methods. The
 * constructor does all of the binding in one pass on the UI thread, once the layout exists. The
 * three views that carry listeners are also kept in fields of this object. unbind() undoes both
 * the fields and the listeners, and it may run only once.
 */
package com.pritalia.ui.fragment.account;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.pritalia.R;
import com.pritalia.ui.component.ArcProgress;

/**
 * Binds the account screen's views, wires the enlarge button and the loyalty banner to their
 * clicks and the card number to its long click.
 */
public class AccountFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind() sets it to null, and that null is how a second
   * unbind is detected.
   */
  private AccountFragment target;

  /**
   * The banner view that holds the click listener. It is kept so that unbind() can remove the
   * listener without searching the layout again.
   */
  private View view7f0e0236;

  /**
   * The card number view, kept so that unbind() can clear its long-click listener.
   */
  private View view7f0e0234;

  /**
   * The enlarge control has no field on the fragment, so this reference is the only handle
   * unbind() has to remove its click listener.
   */
  private View view7f0e022f;

  /**
   * Binds the views in field order. If an id is missing from source, or a view has another type,
   * the ButterKnife lookup throws with the quoted description in its message. The layout must
   * therefore contain every one of these ids.
   */
  @UiThread
  public AccountFragment_ViewBinding(final AccountFragment target, View source) {
    this.target = target;

    // Reused for each view that also gets a listener, because the listener needs the plain View
    // before the typed cast is made.
    View view;
    target.relativePassContainer = Utils.findRequiredViewAsType(source, R.id.container_pass_relative, "field 'relativePassContainer'", RelativeLayout.class);
    target.loyaltyUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'loyaltyUserName'", TextView.class);
    target.loyaltyUserPro = Utils.findRequiredViewAsType(source, R.id.account_pro, "field 'loyaltyUserPro'", TextView.class);
    target.loyaltyCenterName = Utils.findRequiredViewAsType(source, R.id.center_name, "field 'loyaltyCenterName'", TextView.class);
    target.loyaltyCardBardcode = Utils.findRequiredViewAsType(source, R.id.data_matrix, "field 'loyaltyCardBardcode'", ImageView.class);
    // Looked up untyped first, so that the same view both fills loyaltyCardNumber and takes the
    // long-click listener.
    view = Utils.findRequiredView(source, R.id.card_number, "field 'loyaltyCardNumber' and method 'copyCardNumber'");
    target.loyaltyCardNumber = Utils.castView(view, R.id.card_number, "field 'loyaltyCardNumber'", TextView.class);
    view7f0e0234 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // The fragment's result becomes the long click's outcome. True consumes the long click,
        // and false lets the view continue with its default long-press handling.
        return target.copyCardNumber();
      }
    });
    target.backgroundPro = Utils.findRequiredViewAsType(source, R.id.background_pro, "field 'backgroundPro'", ImageView.class);
    target.textEnlarge = Utils.findRequiredViewAsType(source, R.id.text_enlarge, "field 'textEnlarge'", TextView.class);
    target.rewardEnrollButton = Utils.findRequiredViewAsType(source, R.id.btn_reward_enroll, "field 'rewardEnrollButton'", Button.class);
    target.arcProgress = Utils.findRequiredViewAsType(source, R.id.arc_progress, "field 'arcProgress'", ArcProgress.class);
    target.pointsForCashback = Utils.findRequiredViewAsType(source, R.id.premium_points_for_cashback, "field 'pointsForCashback'", TextView.class);
    target.titlePoints = Utils.findRequiredViewAsType(source, R.id.title_points_basic, "field 'titlePoints'", TextView.class);
    target.titlePointsPremium = Utils.findRequiredViewAsType(source, R.id.title_points_premium, "field 'titlePointsPremium'", TextView.class);
    target.pointsForCashbackDetail = Utils.findRequiredViewAsType(source, R.id.premium_unlock_purchase, "field 'pointsForCashbackDetail'", TextView.class);
    target.menuLine1 = Utils.findRequiredViewAsType(source, R.id.account_menu_line1, "field 'menuLine1'", LinearLayout.class);
    target.menuLine2 = Utils.findRequiredViewAsType(source, R.id.account_menu_line2, "field 'menuLine2'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.account_scroll, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.premium_account_fid_banner, "field 'premiumFidBanner' and method 'clickOnBanner'");
    target.premiumFidBanner = Utils.castView(view, R.id.premium_account_fid_banner, "field 'premiumFidBanner'", RelativeLayout.class);
    view7f0e0236 = view;
    // DebouncingOnClickListener drops any further click that arrives before its re-enable runs on
    // the main thread. A quick double tap on the banner therefore calls clickOnBanner() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnBanner();
      }
    });
    // Typed only as View, like homepageFidPink and pointsContainer, so no cast is checked for
    // these three fields.
    target.errorServer = Utils.findRequiredView(source, R.id.account_error_server, "field 'errorServer'");
    target.errorMessage = Utils.findRequiredViewAsType(source, R.id.cell_error_text, "field 'errorMessage'", TextView.class);
    target.warningIcon = Utils.findRequiredViewAsType(source, R.id.cell_error_img_warning, "field 'warningIcon'", ImageView.class);
    target.premiumFidBannerText = Utils.findRequiredViewAsType(source, R.id.premium_account_fid_banner_txt, "field 'premiumFidBannerText'", TextView.class);
    target.homepageFidPink = Utils.findRequiredView(source, R.id.premium_account_fid_pink, "field 'homepageFidPink'");
    target.pointsContainer = Utils.findRequiredView(source, R.id.points_container_basic, "field 'pointsContainer'");
    target.temptingBlockCtaContainer = Utils.findRequiredViewAsType(source, R.id.account_tempting_cta_container_2_options, "field 'temptingBlockCtaContainer'", LinearLayout.class);
    target.temptingBlockCardView = Utils.findRequiredViewAsType(source, R.id.account_tempting_block, "field 'temptingBlockCardView'", CardView.class);
    target.temptingBlockFormContainer = Utils.findRequiredViewAsType(source, R.id.account_tempting_form_container, "field 'temptingBlockFormContainer'", LinearLayout.class);
    target.temptingBlockDescription = Utils.findRequiredViewAsType(source, R.id.account_tempting_description, "field 'temptingBlockDescription'", TextView.class);
    target.temptingBlockTitle = Utils.findRequiredViewAsType(source, R.id.account_tempting_title, "field 'temptingBlockTitle'", TextView.class);
    target.temptingBlockIcon = Utils.findRequiredViewAsType(source, R.id.account_tempting_icon, "field 'temptingBlockIcon'", ImageView.class);
    target.temptingBlockLicensePlatePlaceholder = Utils.findRequiredViewAsType(source, R.id.account_tempting_license_plate_placeholder, "field 'temptingBlockLicensePlatePlaceholder'", TextInputLayout.class);
    target.temptingBlockCtaValidate = Utils.findRequiredViewAsType(source, R.id.account_tempting_cta_validate, "field 'temptingBlockCtaValidate'", TextView.class);
    target.temptingBlockCtaValidateSolo = Utils.findRequiredViewAsType(source, R.id.account_tempting_cta_validate_solo, "field 'temptingBlockCtaValidateSolo'", TextView.class);
    target.temptingBlockCtaDismiss = Utils.findRequiredViewAsType(source, R.id.account_tempting_cta_dismiss, "field 'temptingBlockCtaDismiss'", TextView.class);
    // Only a method is bound here. The view itself is not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.enlarge_codebar, "method 'enlargeCodebar'");
    view7f0e022f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enlargeCodebar();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard above rejects any later call even if a step below throws.
    this.target = null;

    // Nulling every view field drops the fragment's references to the old view tree, so the tree
    // can be collected while the fragment instance lives on.
    target.relativePassContainer = null;
    target.loyaltyUserName = null;
    target.loyaltyUserPro = null;
    target.loyaltyCenterName = null;
    target.loyaltyCardBardcode = null;
    target.loyaltyCardNumber = null;
    target.backgroundPro = null;
    target.textEnlarge = null;
    target.rewardEnrollButton = null;
    target.arcProgress = null;
    target.pointsForCashback = null;
    target.titlePoints = null;
    target.titlePointsPremium = null;
    target.pointsForCashbackDetail = null;
    target.menuLine1 = null;
    target.menuLine2 = null;
    target.scrollView = null;
    target.premiumFidBanner = null;
    target.errorServer = null;
    target.errorMessage = null;
    target.warningIcon = null;
    target.premiumFidBannerText = null;
    target.homepageFidPink = null;
    target.pointsContainer = null;
    target.temptingBlockCtaContainer = null;
    target.temptingBlockCardView = null;
    target.temptingBlockFormContainer = null;
    target.temptingBlockDescription = null;
    target.temptingBlockTitle = null;
    target.temptingBlockIcon = null;
    target.temptingBlockLicensePlatePlaceholder = null;
    target.temptingBlockCtaValidate = null;
    target.temptingBlockCtaValidateSolo = null;
    target.temptingBlockCtaDismiss = null;

    // The anonymous listeners capture the target fragment, so they are detached before the view
    // references are released.
    view7f0e0234.setOnLongClickListener(null);
    view7f0e0234 = null;
    view7f0e0236.setOnClickListener(null);
    view7f0e0236 = null;
    view7f0e022f.setOnClickListener(null);
    view7f0e022f = null;
  }
}
