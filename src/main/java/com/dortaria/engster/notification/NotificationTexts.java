/*
 * Picks three random reminder texts from a string array resource by shuffling it and taking the
 * first three.
 */
package com.dortaria.engster.notification;

import android.content.Context;

import com.dortaria.engster.R;
import com.dortaria.engster.utils.ArrayUtils;

public abstract class NotificationTexts {

    public static String[] randomTexts(Context context) {
        String[] texts = context.getResources().getStringArray(R.array.notification_texts);
        ArrayUtils.shuffleArray(texts);
        // The resource array needs at least three entries, or this indexing throws
        // ArrayIndexOutOfBoundsException.
        return new String[]{texts[0], texts[1], texts[2]};

    }
}
