package com.pritalia.ui.component;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.pritalia.databinding.FragmentOptionFooterBinding;
import com.pritalia.helper.Logger;
import com.pritalia.helper.Utils;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.fragment.map.VMEContainerFragment;

/**
 * Footer of the detail screens with a call button and a directions button (fragment_option_footer);
 * both stay hidden until shown. Each button does its job (dial the number, open the map at the
 * place) and then runs the caller's callback (analytics).
 */
public class OptionFooterView extends LinearLayout {
    private static final Logger LOGGER = Logger.getLogger(OptionFooterView.class);

    private FragmentOptionFooterBinding binding;

    public OptionFooterView(Context context) {
        super(context);
        init(context);
    }

    public OptionFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OptionFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The layout is inflated and attached under this footer. Every constructor goes through here,
     * so binding is set before any show or set method runs.
     */
    private void init(Context context) {
        binding = FragmentOptionFooterBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void showPhoneButton() {
        binding.optionFooterPhone.setVisibility(View.VISIBLE);
    }

    public void showDirectionsButton() {
        binding.optionFooterDirections.setVisibility(View.VISIBLE);
    }

    /**
     * The call button opens the dialer on the number (no call permission needed), then runs
     * onClick.
     */
    public void setPhoneClickInfos(String phone, @Nullable Runnable onClick) {
        // Each call replaces the earlier listener, so only the latest number is dialled.
        binding.optionFooterPhone.setOnClickListener(v -> {
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("tel:" + phone));
            getContext().startActivity(callIntent);
            // The callback runs only after the dialer has been asked to open.
            if (onClick != null) {
                onClick.run();
            }
        });
    }

    public void setDirectionClickInfos(String locationId, @Nullable String name, @Nullable Runnable onClick) {
        // Same as the four-argument form with no extras.
        setDirectionClickInfos(locationId, name, onClick, null);
    }

    /**
     * The directions button opens the map at locationId (MAP_PLACE_KEY, with extras added to the
     * map's arguments), then runs onClick. An empty id does nothing.
     */
    public void setDirectionClickInfos(String locationId, @Nullable String name, @Nullable Runnable onClick, @Nullable Bundle extras) {
        binding.optionFooterDirections.setOnClickListener(v -> {
            // An empty id leaves the click without effect: no map opens and the callback does not
            // run.
            if (Utils.isStringEmpty(locationId)) {
                return;
            }
            LOGGER.d(locationId + " " + name);
            // The extras are copied, so adding the place key never changes the caller's bundle.
            // The id set here replaces any MAP_PLACE_KEY among the extras.
            Bundle args = extras != null ? new Bundle(extras) : new Bundle();
            args.putString("MAP_PLACE_KEY", locationId);
            VMEContainerFragment mapFragment = new VMEContainerFragment();
            mapFragment.setArguments(args);
            // The map only opens from a ContainerActivity. From any other context the click still
            // runs onClick.
            if (getContext() instanceof ContainerActivity) {
                ((ContainerActivity) getContext()).changeMainFragment(mapFragment, true, true);
            }
            if (onClick != null) {
                onClick.run();
            }
        });
    }
}
