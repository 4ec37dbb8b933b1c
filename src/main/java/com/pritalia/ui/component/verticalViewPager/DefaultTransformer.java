package com.pritalia.ui.component.verticalViewPager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Turns the pager's horizontal page movement into a vertical one: each page is shifted back under
 * the pager horizontally and moved by its offset vertically.
 */
public class DefaultTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        // Example: a page at position 1, 1080 wide and 1920 high, gets translationX -1080 and
        // translationY 1920. That places it right below the current page.
        page.setTranslationX(page.getWidth() * -position);
        page.setTranslationY(position * page.getHeight());
    }
}
