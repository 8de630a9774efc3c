/*
 * Sorts rating items by getPosition in ascending order, comparing positions as floats and
 * returning 0 when they are equal.
 */
package com.dortaria.engster.model.comparators;

import com.dortaria.engster.model.RatingItem;

import java.util.Comparator;

public class BabylonRatingComparator implements Comparator<RatingItem> {
    @Override
    public int compare(RatingItem o1, RatingItem o2) {
        float a = o1.getPosition();
        float b = o2.getPosition();

        if (a < b) {
            return -1;
        }
        if (a > b) {
            return 1;
        }
        return 0;
    }
}
