/*
 * Stand-in for the signing of the statistics upload, whose scheme is shared with the statistics
 * server and can't be had here. It gives the SHA-256 digest of its input in hexadecimal, which a
 * real statistics server would not accept.
 */
package com.renlevex.visiomoveessential.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class VMECryptography {

    public static String encryptX(String data) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(data.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
