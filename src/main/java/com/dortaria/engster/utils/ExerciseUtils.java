/*
 * Returns true when no exercise has a best result below 85; a null or empty list also gives true,
 * because find then returns null.
 */
package com.dortaria.engster.utils;

import com.dortaria.engster.model.Exercise;

import java.util.List;

public class ExerciseUtils {

    public static boolean allRichGoal(List<? extends Exercise> collection){
        return ListUtils.find(collection, new ListUtils.Criteria<Exercise>() {
            @Override
            public boolean check(Exercise object) {
                return object.getBestResult() < 85;
            }
        }) == null;
    }

}
