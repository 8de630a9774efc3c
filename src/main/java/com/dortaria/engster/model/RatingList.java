/*
 * Holds a rating response: the list of RatingItem entries, decoded by RatingDeserializer, plus the
 * caller's own points and position from my_points and my_position. mMyName is excluded from JSON
 * and is set locally.
 */
package com.dortaria.engster.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.dortaria.engster.model.deserializer.RatingDeserializer;

import java.util.List;

public class RatingList {
    public List<RatingItem> getRating() {
        return mRating;
    }

    @JsonProperty("rating")
    @JsonDeserialize(using = RatingDeserializer.class)
    public void setRating(List<RatingItem> rating) {
        this.mRating = rating;
    }

    @JsonProperty("my_points")
    public void setMyPoints(int myPoints) {
        this.mMyPoints = myPoints;
    }

    public int getMyPoints() {
        return mMyPoints;
    }

    @JsonProperty("my_position")
    public void setMyPosition(int myPosition) {
        this.mMyPosition = myPosition;
    }

    public int getMyPosition() {
        return mMyPosition;
    }

    @JsonIgnore
    public void setMyName(String myName) {
        mMyName = myName;
    }

    @JsonIgnore
    public String getMyName() {
        return mMyName;
    }

    /**
     * Linear search for the first entry whose position equals mMyPosition; for example,
     * my_position 3 returns the item at position 3. Returns null when none matches, and needs
     * mRating to be set first.
     */
    public RatingItem getMyRatingItem() {
        for (RatingItem item:mRating) {
            if (mMyPosition == item.getPosition()) {
                return item;
            }
        }
        return null;
    }

    private List<RatingItem> mRating;

    private int mMyPoints;

    private int mMyPosition;

    private String mMyName;
}
