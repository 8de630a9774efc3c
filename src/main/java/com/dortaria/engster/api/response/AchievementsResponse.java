/*
 * Holds a list of achievements that Jackson fills through setData, which hands the raw JSON to
 * AchievementsDeserializer instead of default list binding.
 */
package com.dortaria.engster.api.response;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.dortaria.engster.model.Achievement;
import com.dortaria.engster.model.deserializer.AchievementsDeserializer;

import java.util.List;

public class AchievementsResponse {
    private List<Achievement> mData;

    public List<Achievement> getData() {
        return mData;
    }

    @JsonDeserialize(using = AchievementsDeserializer.class)
    public void setData(List<Achievement> data) {
        mData = data;
    }
}
