package com.pritalia.ui.utils;

import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.Patterns;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Null-safe string helpers.
 */
public class StringUtils {

    /**
     * Separator of the place ids joined by getLocationString (the map's MAP_PLACE_KEY argument).
     */
    private static final String LOCATION_SEPARATOR = ",";

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    /**
     * True when the whole of text matches regex; false for a null text.
     */
    public static boolean matchesRegex(String text, String regex) {
        // Uses String.matches, so the regex must cover the whole text.
        return text != null && regex != null && text.matches(regex);
    }

    /**
     * True when pattern is found somewhere in text; false for a null text.
     */
    public static boolean matchesRegex(String text, Pattern pattern) {
        // find() accepts a match anywhere in the text, unlike the String overload.
        return text != null && pattern != null && pattern.matcher(text).find();
    }

    /**
     * Reads the whole stream as UTF-8 and closes it.
     */
    public static String getStringFromFile(InputStream inputStream) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            // read returns -1 only at the end of the stream; a read of 0 bytes just loops again.
            while ((read = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            // The stream is closed even when reading fails.
            inputStream.close();
        }
    }

    /**
     * Joins place ids into the string the map takes to highlight several places, e.g. "12,40".
     */
    public static String getLocationString(List<String> locations) {
        if (locations == null) {
            // A null list gives "", the same as an empty one.
            return "";
        }
        return TextUtils.join(LOCATION_SEPARATOR, locations);
    }

    /**
     * Drops HTML markup and decodes entities, e.g. for a toolbar title. Null stays null.
     */
    public static String filterHtml(String html) {
        if (html == null) {
            return null;
        }
        // The one-argument fromHtml is deprecated from API 24. The legacy mode keeps its output.
        CharSequence text = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
                : Html.fromHtml(html);
        // trim drops the line breaks that block tags such as <p> leave at either end.
        return text.toString().trim();
    }

    public static boolean isEmailValid(String email) {
        // A null or empty address fails before the pattern is tried.
        return isNotEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isEmailInvalid(String email) {
        return !isEmailValid(email);
    }

    public static String join(String delimiter, List<String> parts) {
        return TextUtils.join(delimiter, parts);
    }

    /**
     * Upper-cases the first character, e.g. "parking" gives "Parking". Null and "" are returned as is.
     */
    public static String capitalizeFirstLetter(String text) {
        if (isEmpty(text)) {
            return text;
        }
        // toUpperCase uses the default locale, which setNewLocale may have changed.
        return text.substring(0, 1).toUpperCase() + text.substring(1);
    }
}
