/*
 * Generic find, filter and map over lists through small callback interfaces. Each returns null for
 * a null list and leaves the input list unchanged.
 */
package com.dortaria.engster.utils;

import java.util.ArrayList;
import java.util.List;

public class ListUtils {

    public interface Criteria<T> {
        public boolean check(T object);
    }

    public interface Filter<T> {
        boolean accept(T object);
    }

    public interface Map<T, R> {
        R map(T object);
    }

    public static <T> T find(List<? extends T> list, Criteria<T> criteria) {
        if (list == null) {
            return null;
        }

        for (T object : list) {
            // Returns the first match in iteration order; a matching null element returns null,
            // which looks the same as no match.
            if (criteria.check(object)) {
                return object;
            }
        }

        return null;
    }

    public static <T> List<T> filter(List<T> list, Filter<T> filter) {
        if (list == null) {
            return null;
        }

        // filter and map always build a new ArrayList, even when all or no elements qualify.
        List<T> filtered = new ArrayList<T>();

        for (T object : list) {
            if (filter.accept(object)) {
                filtered.add(object);
            }
        }

        return filtered;
    }

    public static <T, R> List<R> map(List<T> list, Map<T, R> mapFunction) {
        if (list == null) {
            return null;
        }

        List<R> mapped = new ArrayList<R>();

        for (T object : list) {
            mapped.add(mapFunction.map(object));
        }

        return mapped;
    }

}
