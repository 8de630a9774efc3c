/*
 * Computes the share of results exactly equal to 1 as a whole percentage.
 */
package com.dortaria.engster.utils;

import java.util.List;

public class TaskResultUtils {

    // percentage of results equal to 1
    public static int countResult(List<Integer> resultList) {
        int s = 0;

        for (int res : resultList) {
            s += res == 1 ? 1 : 0;
        }

        // Truncates instead of rounding, so 2 of 3 gives 66; an empty list gives 0/0f = NaN, which
        // casts to 0.
        return (int) ((s / (float) resultList.size()) * 100);
    }

}
