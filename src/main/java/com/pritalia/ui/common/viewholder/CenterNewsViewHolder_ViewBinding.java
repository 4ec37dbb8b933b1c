/*
 * Binds the views of a news-card item to fields of CenterNewsViewHolder through ButterKnife. The
 * constructor looks up each id inside the given source view and assigns the result to the matching
 * field, and unbind later clears those fields. The constructor must run before the holder reads
 * any field, and unbind may run only once per binding.
 */
package com.pritalia.ui.common.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalia.R;

public final class CenterNewsViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind and is null afterwards, which is how a second unbind is
   * detected.
   */
  private CenterNewsViewHolder target;

  @UiThread
  public CenterNewsViewHolder_ViewBinding(CenterNewsViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws when the id is absent from source, quoting the field name in the
    // message, and the AsType variants also check the view's class; title takes the
    // actu_item_txtType view while text takes actu_item_txtTitle.
    target.layout = Utils.findRequiredView(source, R.id.actu_item, "field 'layout'");
    target.img = Utils.findRequiredViewAsType(source, R.id.actu_item_iv, "field 'img'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.actu_item_txtType, "field 'title'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.actu_item_txtTitle, "field 'text'", TextView.class);
    target.actionButton = Utils.findRequiredViewAsType(source, R.id.actu_item_button_1, "field 'actionButton'", TextView.class);
    target.buttonsSeparator = Utils.findRequiredView(source, R.id.actu_item_buttons_separator, "field 'buttonsSeparator'");
    target.actionButton2 = Utils.findRequiredViewAsType(source, R.id.actu_item_button_2, "field 'actionButton2'", TextView.class);
    target.fidBanner = Utils.findRequiredView(source, R.id.news_fid, "field 'fidBanner'");
    target.fidBannerPicto = Utils.findRequiredViewAsType(source, R.id.news_fid_picto, "field 'fidBannerPicto'", ImageView.class);
    target.fidBannerText = Utils.findRequiredViewAsType(source, R.id.news_fid_text, "field 'fidBannerText'", TextView.class);
    target.bookmarkIcon = Utils.findRequiredViewAsType(source, R.id.news_bookmark, "field 'bookmarkIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    CenterNewsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the binding no longer keeps the
    // holder reachable.
    this.target = null;

    target.layout = null;
    target.img = null;
    target.title = null;
    target.text = null;
    target.actionButton = null;
    target.buttonsSeparator = null;
    target.actionButton2 = null;
    target.fidBanner = null;
    target.fidBannerPicto = null;
    target.fidBannerText = null;
    target.bookmarkIcon = null;
  }
}
