/*
 * Wraps one Achievement, set in the constructor and returned unchanged by its getter.
 */
package com.dortaria.engster.bus;

import com.dortaria.engster.model.Achievement;

public class GotAchievementEvent {

    private Achievement mAchievement;

    public GotAchievementEvent(Achievement achievement){
        mAchievement = achievement;
    }

    public Achievement getAchievement() {
        return mAchievement;
    }
}
