/*
 * List cell for a touch point item. bind casts the item to TouchPoints, sets the capitalised title
 * and the description, and then styles the cell in one of two ways depending on Centre's isLpV2().
 * Both styles load the logo when one is given or clear the image otherwise, and paint the cell
 * background from the item's colour string. The v2 style uses black text and a black chevron. The
 * v1 style uses white text and tints the loaded logo white.
 */
package com.pritalia.ui.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pritalia.R;
import com.pritalia.datas.Centre;
import com.pritalia.ui.utils.ImageUtils;
import com.pritalia.ui.utils.StringUtils;
import com.prinedor.proxyclient.model.remote.CenterRetailer;
import com.prinedor.proxyclient.model.remote.TouchPoints;

public class TouchPointView extends GenericStoreItemView {
    @BindView(R.id.touch_point_title)
    TextView title;
    @BindView(R.id.touch_point_description)
    TextView description;
    @BindView(R.id.touch_point_logo)
    ImageView imageTouchPoint;

    @BindView(R.id.touch_point_cell)
    RelativeLayout container;
    @BindView(R.id.chevron)
    ImageView chevron;
    @BindView(R.id.detail_container)
    RelativeLayout detailContainer;

    public TouchPointView(Context context) {
        super(context);
        // When a root is passed, View.inflate attaches the layout to it and returns that root, so
        // ButterKnife binds against this view.
        ButterKnife.bind(this, View.inflate(context, R.layout.touch_point_cell, this));
    }

    @Override
    public void bind(CenterRetailer v, int pos, int count) {
        // The cast throws ClassCastException for any other CenterRetailer, so this view must only
        // be bound to TouchPoints items.
        TouchPoints tp = (TouchPoints) v;

        title.setText(StringUtils.capitalizeFirstLetter(tp.getTitle()));
        description.setText(tp.getDescription());

        // When Centre.getInstance() is null, the v1 style is used.
        if (Centre.getInstance() != null && Centre.getInstance().isLpV2())
            setLPV2View(tp);
        else
            setLPV1View(tp);

    }

    private void setLPV2View(TouchPoints tp) {
        if (!TextUtils.isEmpty(tp.getLogo())) {
            ImageUtils.loadImageIntoView(getContext(), imageTouchPoint, tp.getLogo(), 0, R.drawable.empty);
        } else {
            // Clearing the Glide request first stops an earlier load for this ImageView from
            // setting an image after it has been emptied.
            Glide.with(getContext()).clear(imageTouchPoint);
            imageTouchPoint.setImageDrawable(null);
        }

        // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException for
        // an unknown colour, so getColor() must hold a parsable value.
        container.setBackgroundColor(Color.parseColor(tp.getColor()));
        title.setTextColor(Color.BLACK);
        description.setTextColor(getResources().getColor(R.color.BLACK));
        chevron.setColorFilter(Color.BLACK);
    }

    private void setLPV1View(TouchPoints tp) {
        if (!TextUtils.isEmpty(tp.getLogo())) {
            ImageUtils.loadImageIntoView(getContext(), imageTouchPoint, tp.getLogo(), 0, R.drawable.empty, new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // SRC_ATOP with white keeps the logo's alpha but paints every visible pixel
                    // white, so the logo shows as a white silhouette. Returning false lets Glide
                    // still put the drawable into the view.
                    resource.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
                    return false;
                }
            });
        } else {
            Glide.with(getContext()).clear(imageTouchPoint);
            imageTouchPoint.setImageDrawable(null);
        }

        container.setBackgroundColor(Color.parseColor(tp.getColor()));
        title.setTextColor(Color.WHITE);
        description.setTextColor(Color.WHITE);
    }
}
