/*
 * Static helpers used across the app: network and telephony checks, reading streams, files and a
 * bundled JSON asset into strings, date-window and empty checks, conversions between dp, sp and
 * pixels, Java object serialization to bytes and back, and rendering HTML into a TextView with
 * clickable links. The methods keep no state apart from the shared logger, which only the link
 * click handler uses. setTextViewHtml strips CDATA markers with cleanHtmlString before parsing,
 * then hands each URLSpan to makeLinkClickable to be replaced by a ClickableSpan.
 * convertFileToString delegates its reading to convertStreamToString, and getMapVersionFromFile
 * reads its JSON through loadJSONFromAsset.
 */
package com.pritalia.helper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.pritalia.R;
import com.pritalia.ui.utils.StringUtils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Utils {

    //region Members
    private static final Logger LOGGER = Logger.getLogger(Utils.class);
    //endregion

    //region Methods
    public static boolean isInternetConnected(Context context) {
        // Stays false when there is no connectivity service or no active network, or when the
        // lookup throws a NullPointerException, for example because the context is null.
        boolean result = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            result = cm != null && cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * Reads the stream line by line and joins the lines with no separator, because readLine strips
     * line terminators: "a\nb" becomes "ab". On an IOException it returns whatever text was read
     * up to that point. Closing the reader also closes the given stream.
     */
    public static String convertStreamToString(InputStream is) {
        StringBuilder sb = new StringBuilder();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(is));
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return sb.toString();
    }

    /**
     * Returns "" when the file cannot be opened. If reading fails partway, it returns the partial
     * text that convertStreamToString collected.
     */
    public static String convertFileToString(String path) {

        File file = new File(path);
        FileInputStream fis;
        try {
            fis = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return "";
        }

        // A missing file has already returned empty above, so fis is non-null here.
        String result = convertStreamToString(fis);
        try {
            // By this point the reader inside convertStreamToString has already closed this
            // stream, and closing a FileInputStream a second time has no effect.
            fis.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return result;
    }

    public static boolean isStringEmpty(String str) {
        // Only null, "" and a string of exactly one space count as empty. Two spaces or a tab
        // count as non-empty.
        return str == null || str.equals("") || str.equals(" ");
    }

    /**
     * A null bound is treated as an open end, so two null bounds always return true. Both
     * comparisons are strict, so the exact instant beginDate is outside the window.
     */
    public static boolean isNowBetweenDates(Date beginDate, Date endDate) {
        Date actualDate = new Date();
        if (endDate == null) {
            return beginDate == null || actualDate.after(beginDate);
        } else {
            // add 24h to endDate so that the whole end day is included
            endDate = new Date(endDate.getTime() + (1000 * 60 * 60 * 24));
            if (beginDate == null) {
                return actualDate.before(endDate);
            } else {
                return (actualDate.after(beginDate) && actualDate.before(endDate));
            }
        }
    }

    public static boolean deviceCanTelephone(Context ctx) {
        try {
            // Any exception from the package manager, including one caused by a null context,
            // yields false.
            return ctx.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isNotEmptyList(List list) {
        return list != null && !list.isEmpty();
    }

    public static boolean isEmptyList(List list) {
        return !isNotEmptyList(list);
    }

    /**
     * The list must be non-null whenever the item is non-null, or add throws.
     */
    public static void addItemIfNotNull(Object item, List list) {
        if (item != null) {
            list.add(item);
        }
    }

    public static String getCorrectLanguage() {
        // Locale.toString joins language, country and variant with '_', so en_US becomes en-US. In
        // the trailing-separator branch only the last '_' is removed, so a value such as "en_"
        // becomes "en" and any other underscores stay.
        String language = Locale.getDefault().toString();
        // drop a trailing separator, otherwise separate the parts with '-'
        if (language.endsWith("_")) {
            language = language.substring(0, language.length() - 1);
        } else {
            language = language.replace('_', '-');
        }
        return language;
    }

    /**
     * Sizes the buffer with available(), fills it with a single read and decodes it as UTF-8. Any
     * IOException, including one for a missing asset, gives null.
     */
    private static String loadJSONFromAsset(Context context, String file) {
        String json = null;
        try {

            InputStream is = context.getAssets().open(file);

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;

    }

    /**
     * Returns the "timestamp" string from the first entry of the "maps" array in renlevex.json. It
     * falls back to "0" when the asset is missing or empty, the JSON is invalid, or the array or
     * the field is absent or empty.
     */
    public static String getMapVersionFromFile(Context context) {
        String jsonStr = loadJSONFromAsset(context, "renlevex.json");
        String result = "0";
        if (StringUtils.isNotEmpty(jsonStr)) {
            try {
                JSONObject obj = new JSONObject(jsonStr);
                JSONArray mapArray = obj.optJSONArray("maps");
                if (mapArray != null && mapArray.length() > 0) {
                    JSONObject map = (JSONObject) mapArray.get(0);
                    if (map != null) {
                        String res = map.optString("timestamp");
                        if (StringUtils.isNotEmpty(res)) {
                            result = res;
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static int convertDpToPixels(float dpValue, Resources resources) {
        // Truncates toward zero: 10dp at density 2.75 gives 27.5, which is returned as 27. Unlike
        // dp2px, it adds no 0.5 offset.
        return (int) (dpValue * resources.getDisplayMetrics().density);
    }


    public static byte[] serialize(Object obj) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ObjectOutputStream os = new ObjectOutputStream(out);
        os.writeObject(obj);
        os.flush();
        os.close();
        return out.toByteArray();
    }

    public static Object deserialize(byte[] data) throws IOException, ClassNotFoundException {
        ByteArrayInputStream in = new ByteArrayInputStream(data);
        ObjectInputStream is = new ObjectInputStream(in);
        Object object = is.readObject();
        in.close();
        return object;
    }

    /**
     * A whole value prints without decimals, so 5.0 gives "5". Any other value prints with two
     * decimals using the default locale's format, so 5.5 can print as "5,50" where the locale uses
     * a decimal comma.
     */
    public static String convertCashToString(float cash) {
        if (cash % 1 == 0) {
            return Integer.toString((int) cash);
        } else {
            return String.format("%.2f", cash);
        }
    }

    /**
     * Conversion from dp to px
     *
     * @return float value in px
     */
    public static float dp2px(Resources resources, float dp) {
        final float scale = resources.getDisplayMetrics().density;
        // Adding 0.5 makes a later int cast round to nearest: 10dp at density 1.5 gives 15.5,
        // which casts to 15, and at density 1.33 it gives 13.8, which casts to 13.
        return dp * scale + 0.5f;
    }

    /**
     * Conversion from sp to px
     *
     * @return float value in px
     */
    public static float sp2px(Resources resources, float sp) {
        // scaledDensity includes the user's font scale, and no rounding offset is added.
        final float scale = resources.getDisplayMetrics().scaledDensity;
        return sp * scale;
    }

    public static String cleanHtmlString(String htmlString) {
        // Removing the CDATA markers lets Html.fromHtml treat their content as markup. A null
        // input throws.
        return htmlString.replace("<![CDATA[", "").replace("]]>", "");
    }

    public static void setTextViewHtml(TextView text, String html, final Activity activity) {
        // Leaves the view untouched when html is empty according to StringUtils.isEmpty, or when
        // the view is null. Images are loaded through an ImageHTMLGetter bound to this view.
        if (StringUtils.isEmpty(html) || text == null) {
            return;
        }

        ImageHTMLGetter imgGetter = new ImageHTMLGetter(activity, text);

        // FROM_HTML_MODE_LEGACY on API 24 and later matches the older parsing used on lower API
        // levels.
        CharSequence sequence = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(cleanHtmlString(html), Html.FROM_HTML_MODE_LEGACY, imgGetter, null)
                : Html.fromHtml(cleanHtmlString(html), imgGetter, null);

        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);

        // Each URLSpan found here is replaced in place, so every link keeps its text range and
        // span flags.
        URLSpan[] urls = strBuilder.getSpans(0, sequence != null ? sequence.length() : 0, URLSpan.class);
        for (URLSpan span : urls) {
            makeLinkClickable(strBuilder, span, activity);
        }

        text.setText(strBuilder);
        text.setLinkTextColor(activity.getResources().getColor(R.color.BLACK));
        // LinkMovementMethod is what routes taps to the ClickableSpans; without it the links would
        // not react.
        text.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * Reads the span's range and flags before removing it, so the replacement ClickableSpan covers
     * exactly the same text.
     */
    private static void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span, final Activity activity) {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);

        ClickableSpan clickable = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // URLs ending in "pdf" open with FLAG_ACTIVITY_NEW_TASK, while other URLs open in
                // the activity's own task. In both branches a missing handler app is logged rather
                // than thrown.
                if ((span != null) && (span.getURL() != null) && (span.getURL().endsWith("pdf"))) {
                    String url = span.getURL().trim();
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        LOGGER.e("Could not open link url : " + url);
                    }
                } else if (span != null) {
                    try {
                        String url = span.getURL().trim();
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(url));
                        activity.startActivity(intent);
                    } catch (android.content.ActivityNotFoundException anfe) {
                        LOGGER.e("no application found to open this URL");
                    }
                }
            }
        };

        // Adds the replacement span and then drops the URLSpan, so a tap runs only this onClick
        // and not the URLSpan's own click behaviour as well.
        strBuilder.setSpan(clickable, start, end, flags);
        strBuilder.removeSpan(span);
    }

    public static Spanned fromHtml(String htmlString) {
        // Always returns a Spanned, parsing "" when the input is null or empty. It uses the
        // single-argument fromHtml overload.
        if (StringUtils.isNotEmpty(htmlString)) {
            return Html.fromHtml(htmlString);
        } else {
            return Html.fromHtml("");
        }
    }

    /**
     * Returns a fixed version string and never reads the context.
     */
    public static String getVersion(Context context) {
        return "5.81.0";
    }
    //endregion
}
