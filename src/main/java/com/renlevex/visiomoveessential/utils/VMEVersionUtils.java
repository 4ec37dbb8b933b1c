package com.renlevex.visiomoveessential.utils;

public class VMEVersionUtils {

    /**
     * Compares dotted numeric versions part by part (the leading digits of each part), a missing
     * part counting as 0 ("1.2" equals "1.2.0").
     *
     * @return 1 if a is greater than b, -1 if it is smaller, 0 if they are equal
     */
    public static int compareVersions(String a, String b) {
        String[] aParts = a.split("\\.");
        String[] bParts = b.split("\\.");
        for (int i = 0; i < Math.max(aParts.length, bParts.length); i++) {
            int aPart = i < aParts.length ? leadingNumber(aParts[i]) : 0;
            int bPart = i < bParts.length ? leadingNumber(bParts[i]) : 0;
            if (aPart != bPart) {
                return aPart > bPart ? 1 : -1;
            }
        }
        return 0;
    }

    /** The digits a part starts with ("0-beta" gives 0), 0 when there are none. */
    private static int leadingNumber(String part) {
        int value = 0;
        for (int i = 0; i < part.length() && Character.isDigit(part.charAt(i)); i++) {
            value = value * 10 + (part.charAt(i) - '0');
        }
        return value;
    }
}
