/*
 * True only if the whole string matches Android's EMAIL_ADDRESS pattern.
 */
package com.dortaria.engster.utils;

import android.util.Patterns;

public class EmailValidator {

    public static boolean validate(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
