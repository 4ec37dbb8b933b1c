package com.pritalia.ui.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

/**
 * A code to print as a barcode: EAN-13 for 12 digits (the check digit is appended) or for 13
 * digits with a valid check digit, Code 128 for anything else.
 */
public class BarCodeEncoder {

    private final String encodedCode;
    private final BarcodeFormat format;

    public BarCodeEncoder(String code) {
        if (code.matches("\\d{12}")) {
            encodedCode = code + ean13CheckDigit(code);
            format = BarcodeFormat.EAN_13;
        } else if (code.matches("\\d{13}") && ean13CheckDigit(code.substring(0, 12)) == code.charAt(12) - '0') {
            encodedCode = code;
            format = BarcodeFormat.EAN_13;
        } else {
            encodedCode = code;
            format = BarcodeFormat.CODE_128;
        }
    }

    /**
     * The code the barcode holds (for EAN-13, the 13 digits with the check digit).
     */
    public String getEncodedCode() {
        return encodedCode;
    }

    public BarcodeFormat getFormat() {
        return format;
    }

    /**
     * Draws the barcode, black on white, at least width x height pixels (zxing widens it if the
     * code needs more room). Throws when the code cannot be written in its format.
     */
    public Bitmap encodeAsBitmap(int width, int height) throws WriterException {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.MARGIN, 0);
        BitMatrix matrix;
        try {
            matrix = new MultiFormatWriter().encode(encodedCode, format, width, height, hints);
        } catch (IllegalArgumentException e) {
            throw new WriterException(e);
        }
        int matrixWidth = matrix.getWidth();
        int matrixHeight = matrix.getHeight();
        int[] pixels = new int[matrixWidth * matrixHeight];
        for (int y = 0; y < matrixHeight; y++) {
            int offset = y * matrixWidth;
            for (int x = 0; x < matrixWidth; x++) {
                pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight);
        return bitmap;
    }

    /**
     * The EAN-13 check digit of 12 digits: weights 1 and 3 alternate from the left.
     */
    private static int ean13CheckDigit(String twelveDigits) {
        int sum = 0;
        for (int i = 0; i < 12; i++) {
            int digit = twelveDigits.charAt(i) - '0';
            sum += i % 2 == 0 ? digit : digit * 3;
        }
        return (10 - sum % 10) % 10;
    }
}
