/*
 * Section header row for a store list. The constructor inflates the layout, attaches data binding
 * to the inner container, and wires the register and login links so that each posts a navigation
 * event on the default EventBus and logs a personalized-click analytics event. bind sets the
 * header text and picks a background colour from whether the section is custom. It shows the
 * sign-in block only for a placeholder section when no user is connected and the configuration
 * allows it. isEnabled returns false and the view is set not clickable, so the row itself ignores
 * taps.
 */
package com.pritalia.ui.component;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.pritalia.R;
import com.pritalia.analytics.Analytics;
import com.pritalia.databinding.StringSectionBinding;
import com.pritalia.datas.Centre;
import com.pritalia.event.NavEvent;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.bean.ScrollSection;
import com.pritalia.ui.common.genericlistadapter.generic.GenericListElementView;
import com.prinedor.proxyclient.ProxyClient;

import org.greenrobot.eventbus.EventBus;

public class StringSectionScrollView extends LinearLayout implements GenericListElementView<ScrollSection> {
    private TextView _txt = null;
    private View signInBlock;
    StringSectionBinding ssb;

    public StringSectionScrollView(Context context) {
        super(context);
        View.inflate(context, R.layout.string_section, this);
        _txt = (TextView) this.findViewById(R.id.string_section_txt);
        // The binding is made on the container inside the inflated layout, so ssb.getRoot() is
        // that container and not this view; setStore(true) is set once here and bind never changes
        // it.
        ssb = DataBindingUtil.bind(this.findViewById(R.id.containerView));
        ssb.setStore(true);


        // OR-ing UNDERLINE_TEXT_FLAG into the current flags adds the underline and keeps every
        // flag already set.
        ssb.personalizedNotLoggedCtaRegister.setPaintFlags(ssb.personalizedNotLoggedCtaRegister.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        ssb.personalizedNotLoggedCtaRegister.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new NavEvent.GoRegister());
                Analytics.getInstance(v.getContext()).clickOnPersonalized("Login", "stores", "stores");
            }
        });

        ssb.personalizedNotLoggedCtaConnection.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new NavEvent.GoLogin("fromStore"));
                Analytics.getInstance(v.getContext()).clickOnPersonalized("Login", "stores", "stores");

            }
        });
        signInBlock = findViewById(R.id.sign_in_block);
        setClickable(false);

    }

    @Override
    public void bind(ScrollSection v, int pos, int count) {
        // All five conditions must hold for the block to show. The && order stops at the first
        // false, so getAppConfiguration() is null-checked before its personalization is read.
        if (v.isPlaceHolderForSignInBlock() && !ContainerActivity.isUserConnected() && Centre.getInstance().hasFid() && ProxyClient.INSTANCE.getAppConfiguration() != null && ProxyClient.INSTANCE.getAppConfiguration().getPersonalization().getStoresList())
            signInBlock.setVisibility(VISIBLE);
        else
            signInBlock.setVisibility(GONE);

        _txt.setText(v.getSection());
        if (v.isCustom()) {
            // Both branches set a background, so a view bound again always takes the colour of its
            // current section.
            ssb.getRoot().setBackground(signInBlock.getResources().getDrawable(R.color.squirrel_light));
        } else {
            ssb.getRoot().setBackground(signInBlock.getResources().getDrawable(R.color.LIGHT_GREY));
        }
    }

    @Override
    public boolean isEnabled() {
        return false;
    }


}
