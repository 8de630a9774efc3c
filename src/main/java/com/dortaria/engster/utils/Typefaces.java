/*
 * Loads fonts from the assets fonts/ folder by file name and keeps each Typeface in a static map.
 * Repeated lookups of one name reuse a single object for the life of the process.
 */
package com.dortaria.engster.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class Typefaces {
    private static final String FONTS_FOLDER = "fonts/";
    private static final Map<String, Typeface> TYPEFACE_CACHE = new HashMap<>();

    public static Typeface getTypeface(Context context, int stringId) {
        return getTypeface(context, context.getString(stringId));
    }

    public static Typeface getTypeface(Context context, String typefaceId) {
        // A null or empty name returns null without touching assets or the cache.
        if (TextUtils.isEmpty(typefaceId)) {
            return null;
        }

        if (TYPEFACE_CACHE.containsKey(typefaceId)) {
            return TYPEFACE_CACHE.get(typefaceId);
        } else {
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), FONTS_FOLDER + typefaceId);
            // Only non-null results are cached, so a load that yields null is retried on the next
            // call.
            if (typeface != null) {
                TYPEFACE_CACHE.put(typefaceId, typeface);
            }
            return typeface;
        }
    }
}
