/*
 * Binds CenterInfosFragment's annotated view fields to the views in its layout and clears them
 * again on unbind. The constructor looks up each required id in the given root view, checks its
 * type and stores it in the matching field of the target. unbind nulls those same fields and
 * forgets the target, so it can run only once per binding.
 */
package com.pritalia.ui.fragment.infosPratiques;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalia.R;
import com.pritalia.ui.utils.ResizeTextView;
import com.viewpagerindicator.CirclePageIndicator;

public class CenterInfosFragment_ViewBinding implements Unbinder {
    private CenterInfosFragment target;

    @UiThread
    public CenterInfosFragment_ViewBinding(CenterInfosFragment target, View source) {
        this.target = target;

        // The string names the field for the error raised when the id is missing or the view has
        // another type.
        target.listView = Utils.findRequiredViewAsType(source, R.id.infos_pratiques_lv, "field 'listView'", ListView.class);
        target.schedule = Utils.findRequiredViewAsType(source, R.id.infos_pratiques_heures, "field 'schedule'", ListView.class);
        target.infos = Utils.findRequiredViewAsType(source, R.id.infos_noms_magasins, "field 'infos'", ResizeTextView.class);
        target.exceptionalDateViewPager = Utils.findRequiredViewAsType(source, R.id.info_pratiques_dates_exceptionnelles_pager, "field 'exceptionalDateViewPager'", ViewPager.class);
        target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.info_pratiques_dates_exceptionnelles_indicator, "field 'pageIndicator'", CirclePageIndicator.class);
        target.exceptionalDateLayout = Utils.findRequiredViewAsType(source, R.id.info_pratiques_dates_exceptionnelles_container, "field 'exceptionalDateLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CenterInfosFragment target = this.target;
        // A second unbind finds the target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.schedule = null;
        target.infos = null;
        target.exceptionalDateViewPager = null;
        target.pageIndicator = null;
        target.exceptionalDateLayout = null;
    }
}
