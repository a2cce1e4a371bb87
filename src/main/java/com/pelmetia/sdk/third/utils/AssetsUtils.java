/*
 * Reads the key file from the app's assets line by line, trims each line and joins them with no
 * separator, so a key split over several lines comes back as one string. If the file cannot be
 * opened or read, the IOException goes to the caller, and the reader is closed either way.
 */
package com.pelmetia.sdk.third.utils;

import android.app.Activity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class AssetsUtils {
    private static final String PUBLIC_KEY_FILE = "jolo_public_key.txt";

    /**
     * The JOLO platform's public key, from the app's assets.
     */
    public static String getPublicKey(Activity activity) throws IOException {
        StringBuilder key = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(activity.getAssets().open(PUBLIC_KEY_FILE), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                key.append(line.trim());
            }
        }
        return key.toString();
    }
}
