package com.dortaria.engster.utils;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.util.Locale;

public class MSISDN {

    /**
     * @param phone mobile phone number
     * @return the number in E.164 form with all non-digit characters removed
     */
    public static String phoneToMsisdn(String phone) {
        if (phone == null) return null;
        // Removes the "+" and any other non-digits. Example: "+1 (212) 555-0100" gives
        // "12125550100".
        return formatNumberToE164(phone).replaceAll("[^0-9]", "").trim();
    }

    public static String formatNumberToE164(String phoneNumber) {
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        try {
            // Numbers without "+" are read against the device locale's country. If parsing fails,
            // the input is returned unchanged.
            Phonenumber.PhoneNumber swissNumberProto = phoneUtil.parse(phoneNumber, Locale.getDefault().getCountry());
            phoneNumber = phoneUtil.format(swissNumberProto, PhoneNumberUtil.PhoneNumberFormat.E164);
        } catch (NumberParseException e) {
            // intentionally empty catch block
        }
        return phoneNumber;
    }

}
