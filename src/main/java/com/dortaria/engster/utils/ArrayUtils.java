/*
 * Shuffles arrays in place and converts between delimited strings, String arrays and Integer
 * lists. Null or empty input becomes null, an empty list or an empty string.
 */
package com.dortaria.engster.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ArrayUtils {


    public static void shuffleArray(Object[] ar) {
        Random rnd = new Random();
        // Swaps each slot, from the end, with a random slot at or before it, a Fisher–Yates
        // shuffle.
        for (int i = ar.length - 1; i > 0; i--)
        {
            int index = rnd.nextInt(i + 1);
            Object a = ar[index];
            ar[index] = ar[i];
            ar[i] = a;
        }
    }

    public static List<Integer> mapToIntList(String[] arr){
        List<Integer> list = new ArrayList<>(arr.length);
        for(String i : arr){
            // Integer.valueOf throws NumberFormatException on any non-numeric piece, including the
            // empty one from "1,,2".
            list.add(Integer.valueOf(i));
        }
        return list;
    }

    public static String[] split(String string, String separator){
        // separator is a regular expression for String.split, so "." or "|" must be escaped.
        return TextUtils.isEmpty(string) ? null : string.split(separator);
    }

    public static List<Integer> splitToIntArray(String string, String separator){
        String[] arr = split(string, separator);
        if(arr == null)
            return new ArrayList<>();
        else
            return mapToIntList(arr);
    }

    public static String join(String delimiter, Object[] arr){
        return arr == null ? "" : TextUtils.join(delimiter, arr);
    }

    public static String join(String delimiter, Iterable list){
        return list == null ? "" : TextUtils.join(delimiter, list);
    }

}
