/*
 * Common read-only view of an exercise's last result date, best result and best result for a day.
 */
package com.dortaria.engster.model;

public interface Exercise {
    long getLastResultDate();

    int getBestResult();

    int getBestDayResult();
}
