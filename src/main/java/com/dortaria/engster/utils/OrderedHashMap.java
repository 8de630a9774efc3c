/*
 * Adds lookup by position in insertion order by walking the entries. The cost grows with position,
 * and negative or out-of-range positions give null.
 */
package com.dortaria.engster.utils;

import java.util.LinkedHashMap;
import java.util.Map;

public class OrderedHashMap<K, V> extends LinkedHashMap<K, V> {


    public Map.Entry<K, V> getEntry(int position) {

        int i = 0;
        for (Map.Entry<K, V> entry : entrySet()) {
            if (i++ == position) return entry;
        }
        return null;
    }


}
