package com.pritalia.helper;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.zxing.WriterException;
import com.pritalia.ui.utils.BarCodeEncoder;
import com.pritalia.ui.utils.StringUtils;

import javax.inject.Inject;

/**
 * Builds and draws the loyalty card and offer barcodes.
 */
public class BarcodeHelper {

    private static final Logger LOGGER = Logger.getLogger(BarcodeHelper.class);

    /**
     * Where UBSharedPreferencesHelper keeps the connected user as JSON, and the User field of
     * the card number.
     */
    private static final String PREF_FILE_NAME = "com.pritalia.zoetermeer";
    private static final String CONNECTED_USER = "com.pritalia.fidelite.SHARED_PREF_USER";
    private static final String USER_BARCODE = "barCode";

    /**
     * Height of the drawn barcode as a share of its width.
     */
    private static final float BARCODE_HEIGHT_RATIO = 0.35f;

    @Inject
    public BarcodeHelper() {
    }

    /**
     * The encoder of an offer's own barcode, or null when the code is empty or cannot be drawn.
     */
    public BarCodeEncoder generateBarcode(String code) {
        if (StringUtils.isEmpty(code)) {
            return null;
        }
        BarCodeEncoder encoder = new BarCodeEncoder(code);
        try {
            // A 1x1 trial encode only checks that the code can be written; the bitmap is dropped.
            encoder.encodeAsBitmap(1, 1);
        } catch (WriterException e) {
            LOGGER.e("Barcode cannot be encoded: " + code, e);
            return null;
        }
        return encoder;
    }

    /**
     * The encoder of the connected user's card number, EAN-13 when it is one and Code 128
     * otherwise, as the account card draws it; null when there is no connected user.
     */
    public BarCodeEncoder generateEAN13Barcode(Activity activity) {
        String cardNumber = getConnectedUserBarcode(activity);
        if (StringUtils.isEmpty(cardNumber)) {
            return null;
        }
        // Unlike generateBarcode, no trial encode: an unwritable number fails only when drawn.
        return new BarCodeEncoder(cardNumber);
    }

    /**
     * Shows the barcode of encodedCode above its digits in textView, as wide as the view (or 80%
     * of the screen before the view is laid out).
     */
    public void displayBarcode(Activity activity, String encodedCode, TextView textView) {
        // Without an activity, the view's own resources are used.
        Resources resources = activity != null ? activity.getResources() : textView.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // For example, a 1080 px wide screen gives 864 px before layout.
        int width = textView.getWidth() > 0 ? textView.getWidth() : (int) (metrics.widthPixels * 0.8f);
        // Truncated: 864 x 0.35 = 302.4 gives 302.
        int height = (int) (width * BARCODE_HEIGHT_RATIO);
        textView.setText(encodedCode);
        try {
            Bitmap bitmap = new BarCodeEncoder(encodedCode).encodeAsBitmap(width, height);
            textView.setCompoundDrawablesWithIntrinsicBounds(null, new BitmapDrawable(resources, bitmap), null, null);
        } catch (WriterException e) {
            LOGGER.e("Barcode cannot be drawn: " + encodedCode, e);
            // Cleared so that an earlier barcode is not left above the new digits.
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    /**
     * Draws code as a barcode of width x height dp.
     *
     * @throws WriterException when code is empty or cannot be written as a barcode
     */
    public Bitmap encodeCodeBarAsBitmap(Resources resources, String code, int width, int height) throws WriterException {
        if (StringUtils.isEmpty(code)) {
            throw new WriterException("No barcode to encode");
        }
        float density = resources.getDisplayMetrics().density;
        // dp to px, rounded: 200 x 70 dp at density 2.625 gives 525 x 184.
        return new BarCodeEncoder(code).encodeAsBitmap(Math.round(width * density), Math.round(height * density));
    }

    private static String getConnectedUserBarcode(Context context) {
        if (context == null) {
            return null;
        }
        String json = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE).getString(CONNECTED_USER, null);
        try {
            // Absent json makes Gson return null, which ends as no card number.
            JsonObject user = new Gson().fromJson(json, JsonObject.class);
            JsonElement barcode = user != null ? user.get(USER_BARCODE) : null;
            // A missing or JSON null field gives null.
            return barcode != null && !barcode.isJsonNull() ? barcode.getAsString() : null;
        } catch (JsonSyntaxException | IllegalStateException | ClassCastException e) {
            LOGGER.e("Error reading the connected user's card number", e);
            return null;
        }
    }
}
