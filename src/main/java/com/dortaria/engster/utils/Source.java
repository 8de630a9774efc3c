/*
 * Guesses a text's language: RU if any lowercase Cyrillic letter from а to я occurs, otherwise EN,
 * including for null, all-capital or ё-only text.
 */
package com.dortaria.engster.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Source {
    public static final String EN = "en";
    public static final String RU = "ru";

    public static String source(String text) {
        if (text == null) {
            return EN;
        }
        Pattern pattern = Pattern.compile("[\u0430-\u044f]+");
        Matcher matcher = pattern.matcher(text);
        return matcher.find() ? RU : EN;
    }
}
