/*
 * Decides whether a word may be learned and whether any of its media still has to be downloaded.
 */
package com.dortaria.engster.utils;

import android.text.TextUtils;

import com.dortaria.engster.model.Word;

public class WordUtils {

    public static boolean isValidToLearn(Word word){
        if (word.isCustom()) {
            String w = word.getWord();
            // Only custom words are filtered: a phrase containing a space and over 15 characters
            // is rejected, while a long single word passes.
            return !(w.contains(" ") && w.length() > 15);
        }
        return true;
    }

    public static boolean needDownload(Word word) {
        // An item counts only when it has a remote reference but no available local file; the
        // first such item returns true.
        if (!TextUtils.isEmpty(word.getSound()) && !FileUtils.isAvailable(word.getSoundLocal())) {
            return true;
        }

        if (!TextUtils.isEmpty(word.getSoundRu()) && !FileUtils.isAvailable(word.getSoundRuLocal())) {
            return true;
        }

        if (!TextUtils.isEmpty(word.getImage()) && !FileUtils.isAvailable(word.getImageLocal())) {
            return true;
        }


        return false;
    }

}
