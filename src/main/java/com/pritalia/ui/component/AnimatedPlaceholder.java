/*
 * Shows a loading skeleton: it inflates one of three placeholder layouts into itself, picked by a
 * type string, and starts a left-to-right animation on its gradient view.
 */
package com.pritalia.ui.component;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.pritalia.R;

public class AnimatedPlaceholder extends RelativeLayout {
    public final static String TOPBRANDS = "top_brands";
    public final static String OFFER = "offer";
    public final static String NEWS = "news";

    public AnimatedPlaceholder(Context context, String type) {
        super(context);
        // type must be non-null, and a value other than the three constants inflates nothing.
        if(type.equals(NEWS))
            inflate(context, R.layout.placeholder_news, this);
        else if(type.equals(OFFER))
            inflate(context, R.layout.placeholder_offer, this);
        else if(type.equals(TOPBRANDS))
            inflate(context, R.layout.placeholder_top_brands, this);

        // The gradient view comes from the inflated layout, so this lookup relies on the type
        // having matched one of the constants.
        View v = this.findViewById(R.id.gradient);
        Animation a = AnimationUtils.loadAnimation(context, R.anim.left_right);
        v.startAnimation(a);
        v.setVisibility(View.VISIBLE);
    }
}
