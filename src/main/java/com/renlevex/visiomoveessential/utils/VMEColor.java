/*
 * Converts Android packed ARGB colour ints in four ways: to the map library's VgColor with
 * channels scaled to 0..1, to a darker or lighter shade by scaling the HSV value component, and to
 * and from "#RRGGBB" hex text. getColor and hexColorCode drop the alpha channel.
 */
package com.renlevex.visiomoveessential.utils;

import android.graphics.Color;

import androidx.annotation.ColorInt;

import com.renlevex.libVisioMove.VgColor;

public class VMEColor {

    /**
     * Indices into the three-element HSV array that Color.colorToHSV fills.
     */
    private static final int kHue = 0;
    private static final int kSaturation = 1;
    private static final int kValue = 2;

    /**
     * Each 0..255 channel is divided by 255, so a red of 51 becomes 0.2; alpha is not passed on.
     */
    public static VgColor getColor(@ColorInt int color) {
        return new VgColor(
                (float) Color.red(color) / 255.f,
                (float) Color.green(color) / 255.f,
                (float) Color.blue(color) / 255.f);
    }

    @ColorInt
    public static int darkerColor(@ColorInt int color) {
        float[] darkerColor = new float[3];
        Color.colorToHSV(color, darkerColor);
        // Value drops to 60%, e.g. 0.5 becomes 0.3, while hue and saturation are kept; HSVToColor
        // returns an opaque colour.
        darkerColor[kValue] = darkerColor[kValue] * 0.6f;
        return Color.HSVToColor(darkerColor);
    }

    @ColorInt
    public static int lighterColor(@ColorInt int color) {
        float[] lighterColor = new float[3];
        Color.colorToHSV(color, lighterColor);
        // Increase the value by 30%, capped at full brightness.
        lighterColor[kValue] = Math.min(lighterColor[kValue] * 1.3f, 1.f);
        return Color.HSVToColor(lighterColor);
    }

    public static String hexColorCode(@ColorInt int color) {
        // AARRGGBB
        // RRGGBB
        // So we do a binary and with 0x00FFFFFF
        return String.format("#%06X", (color & 0xFFFFFF));
    }

    @ColorInt
    public static int colorFromHexColorCode(String hex) {
        // Accepts "#RRGGBB" or "#AARRGGBB"; unparsable text throws IllegalArgumentException to the
        // caller.
        return Color.parseColor(hex);
    }
}
