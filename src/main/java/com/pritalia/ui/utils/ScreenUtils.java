/*
 * Converts dp to pixels using the context's resources and the shared Utils conversion.
 */
package com.pritalia.ui.utils;

import android.content.Context;

import com.pritalia.helper.Utils;

/**
 * Screen measures.
 */
public class ScreenUtils {

    public static int dpToPx(Context context, int dp) {
        return Utils.convertDpToPixels(dp, context.getResources());
    }
}
