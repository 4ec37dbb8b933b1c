/*
 * Fills the "your mall" layout from the homepage the proxy client already holds, with no request
 * made here. It sets a header picture with a fallback drawable, one tile per top-level menu item,
 * then the centre's address and phone. Without a homepage or a binding, the layout stays as
 * inflated.
 */
package com.pritalia.ui.fragment.infosPratiques;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.pritalia.R;
import com.pritalia.databinding.FragmentYourMallBinding;
import com.pritalia.databinding.HomeFidBannerItemOneThirdBinding;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.pritalia.ui.utils.ImageUtils;
import com.prinedor.proxyclient.ProxyClient;
import com.prinedor.proxyclient.model.remote.AppHomepage;
import com.prinedor.proxyclient.model.remote.MainMenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * "Your mall": the centre's picture, logo and name (set by the layout's bindings), its main menu
 * as tiles on two lines (the first three on the first line, as on the home page), then its address
 * and its phone number, which opens the dialer.
 */
public class YourMallFragment extends URContainerFragment {

    @Override
    public int getMainLayoutId() {
        return R.layout.fragment_your_mall;
    }

    @Override
    public String getTitle(Context context) {
        return getString("your_mall_title");
    }

    @Override
    protected void afterSetContentView() {
        // Binds to the layout URFragment already inflated rather than inflating a new one.
        FragmentYourMallBinding binding = DataBindingUtil.bind(getMainLayout());
        AppHomepage homepage = ProxyClient.INSTANCE.getAppHomepage();
        if (binding == null || homepage == null) {
            return;
        }
        ImageUtils.loadImageIntoView(getActivity(), binding.yourMallPicture, homepage.getAppHeader().getBackground(), R.drawable.header_background);

        List<MainMenuItem> items = new ArrayList<>();
        for (MainMenuItem item : homepage.getMainMenuItems()) {
            // Only items without a parent id become tiles; the others are left out.
            if (item.getParentId() == null) {
                items.add(item);
            }
        }
        for (int i = 0; i < items.size(); i++) {
            MainMenuItem item = items.get(i);
            // Example: five items put indices 0–2 on the first line and 3–4 on the second; a
            // seventh or later item also goes to the second line.
            ViewGroup line = i < 3 ? binding.yourMallMenuLine1 : binding.yourMallMenuLine2;
            // Inflated unattached so the tile gets the line's layout params, then added explicitly
            // below.
            HomeFidBannerItemOneThirdBinding tile = DataBindingUtil.inflate(getLayoutInflater(), R.layout.home_fid_banner_item_one_third, line, false);
            tile.setItemHome(item);
            tile.getRoot().setOnClickListener(v -> ((ContainerActivity) getActivity()).goToURL(item.getUrl(), true));
            line.addView(tile.getRoot());
        }

        String phone = homepage.getCenter().getPhone();
        binding.yourMallCoord.setText(homepage.getCenter().getAddress());
        binding.yourMallTel.setText(phone);
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed.
        binding.yourMallTel.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone))));
    }
}
