/*
 * Computes the MD5 digest of a string's bytes in the platform default charset and returns
 * lowercase hex, or null if MD5 is unavailable.
 */
package com.dortaria.engster.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {

    public static String md5(String string) {

        String hash = null;

        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(string.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte aDigest : digest) {
                // OR-ing 0x100 forces three hex digits so the substring keeps two, zero-padded:
                // byte 0x0A gives "10a", then "0a".
                sb.append(Integer.toHexString((aDigest & 0xFF) | 0x100).substring(1, 3));
            }
            hash = sb.toString();

        } catch (NoSuchAlgorithmException e) {
            hash = null;
        }
        return hash;
    }

}
