/*
 * Keeps only digits and dots, then requires exactly 11 digits: "+7 (912) 345-67-89" passes, while
 * any dot fails.
 */
package com.dortaria.engster.utils;

public class PhoneNumberValidator {

    private static final String REGEX = "^([0-9]{11})$";

    public static boolean isValid(String phone) {
        String cleanMsisdn = phone.replaceAll("[^\\d.]", "");
        return cleanMsisdn.matches(REGEX);
    }

}
