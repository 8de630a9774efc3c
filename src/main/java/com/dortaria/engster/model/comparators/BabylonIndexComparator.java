/*
 * Sorts words by calcBabylonIndex at one fixed level with the highest index first, because a
 * smaller index on the left returns 1.
 */
package com.dortaria.engster.model.comparators;

import com.dortaria.engster.model.Word;

import java.util.Comparator;

public class BabylonIndexComparator implements Comparator<Word> {
    private int mLevel;

    public BabylonIndexComparator(int babylonLevel) {
        mLevel = babylonLevel;
    }

    @Override
    public int compare(Word o1, Word o2) {
        // Both indexes are worked out again on each comparison.
        float a = o1.calcBabylonIndex(mLevel);
        float b = o2.calcBabylonIndex(mLevel);

        if (a < b) {
            return 1;
        }
        if (a > b) {
            return -1;
        }
        return 0;
    }
}
