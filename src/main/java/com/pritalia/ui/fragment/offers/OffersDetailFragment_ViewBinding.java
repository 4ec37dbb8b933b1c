/*
 * Looks up the offer detail screen's views inside a source view, stores them in the fields of an
 * OffersDetailFragment, and makes five of them call fragment methods when tapped. The constructor
 * does all the binding at once, and every lookup is required, so a layout without one of these ids
 * fails during binding. The five clickable views are also kept in this object's own fields. That
 * lets unbind remove their listeners after it has already nulled the fragment's fields, and unbind
 * works only once.
 */
package com.pritalia.ui.fragment.offers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritalia.R;

public class OffersDetailFragment_ViewBinding implements Unbinder {
  private OffersDetailFragment target;

  /**
   * Kept apart from target.bookmark so that unbind can still reach this view and detach its
   * listener after the fragment field is nulled; the other four View fields below serve the same
   * purpose.
   */
  private View bookmarkView;

  private View geolocView;

  private View signUpView;

  private View signInView;

  private View useOfferView;

  @UiThread
  public OffersDetailFragment_ViewBinding(final OffersDetailFragment target, View source) {
    this.target = target;

    target.logo = Utils.findRequiredViewAsType(source, R.id.offer_logo, "field 'logo'", ImageView.class);
    // One lookup serves both the field and the click handler; the description string names both so
    // a failed lookup reports both uses.
    View view = Utils.findRequiredView(source, R.id.offer_bookmark, "field 'bookmark' and method 'switchBookmark'");
    target.bookmark = Utils.castView(view, R.id.offer_bookmark, "field 'bookmark'", ImageView.class);
    bookmarkView = view;
    // The debouncing listener ignores further clicks until its posted re-enable runs, so a quick
    // double tap calls switchBookmark once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchBookmark();
      }
    });
    view = Utils.findRequiredView(source, R.id.offer_geoloc, "field 'geoloc' and method 'goToPlan'");
    target.geoloc = Utils.castView(view, R.id.offer_geoloc, "field 'geoloc'", ImageView.class);
    geolocView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToPlan();
      }
    });
    target.validity = Utils.findRequiredViewAsType(source, R.id.offer_validity, "field 'validity'", TextView.class);
    target.storeName = Utils.findRequiredViewAsType(source, R.id.offer_store, "field 'storeName'", TextView.class);
    target.sticker = Utils.findRequiredViewAsType(source, R.id.offer_sticker, "field 'sticker'", TextView.class);
    target.teaser = Utils.findRequiredViewAsType(source, R.id.offer_teaser, "field 'teaser'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.offer_content, "field 'content'", TextView.class);
    target.commercialLogo = Utils.findRequiredViewAsType(source, R.id.offer_commercial_logo, "field 'commercialLogo'", ImageView.class);
    target.commercial = Utils.findRequiredViewAsType(source, R.id.offer_commercial, "field 'commercial'", TextView.class);
    target.eligibilityLogo = Utils.findRequiredViewAsType(source, R.id.offer_eligibility_logo, "field 'eligibilityLogo'", ImageView.class);
    target.eligibility = Utils.findRequiredViewAsType(source, R.id.offer_eligibility, "field 'eligibility'", TextView.class);
    // Both account buttons are cast to TextView, so the layout may use any TextView subclass for
    // them.
    view = Utils.findRequiredView(source, R.id.fragment_offers_detail_sign_up_button, "field 'mSignUpButton' and method 'signUp'");
    target.mSignUpButton = Utils.castView(view, R.id.fragment_offers_detail_sign_up_button, "field 'mSignUpButton'", TextView.class);
    signUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signUp();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_offers_detail_sign_in_button, "field 'mSignInButton' and method 'signIn'");
    target.mSignInButton = Utils.castView(view, R.id.fragment_offers_detail_sign_in_button, "field 'mSignInButton'", TextView.class);
    signInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signIn();
      }
    });
    // The loyalty_button id feeds the fragment's plain 'button' field and its useOffer action.
    view = Utils.findRequiredView(source, R.id.loyalty_button, "field 'button' and method 'useOffer'");
    target.button = Utils.castView(view, R.id.loyalty_button, "field 'button'", TextView.class);
    useOfferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.useOffer();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field first means a second unbind call hits the
    // null check and throws instead of clearing twice.
    OffersDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
    target.bookmark = null;
    target.geoloc = null;
    target.validity = null;
    target.storeName = null;
    target.sticker = null;
    target.teaser = null;
    target.content = null;
    target.commercialLogo = null;
    target.commercial = null;
    target.eligibilityLogo = null;
    target.eligibility = null;
    target.mSignUpButton = null;
    target.mSignInButton = null;
    target.button = null;

    // Listeners are removed through this object's own view fields, because the matching fragment
    // fields were nulled above.
    bookmarkView.setOnClickListener(null);
    bookmarkView = null;
    geolocView.setOnClickListener(null);
    geolocView = null;
    signUpView.setOnClickListener(null);
    signUpView = null;
    signInView.setOnClickListener(null);
    signInView = null;
    useOfferView.setOnClickListener(null);
    useOfferView = null;
  }
}
