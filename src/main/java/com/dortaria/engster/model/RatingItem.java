/*
 * Holds one rating entry with a user name, position, points, msisdn and pay status. It is filled
 * either through the three-argument constructor or by Jackson through setters, where only pay
 * status is given an explicit JSON name.
 */
package com.dortaria.engster.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class RatingItem {

    public RatingItem() {

    }

    /**
     * Leaves mMsisdn null and mPayStatus 0; set those separately when they are needed.
     */
    public RatingItem(String user, int position, int points) {
        mUser = user;
        mPosition = position;
        mPoints = points;
    }

    public String getUser() {
        return mUser;
    }

    public void setUser(String user) {
        mUser = user;
    }

    public int getPosition() {
        return mPosition;
    }

    public void setPosition(int position) {
        mPosition = position;
    }

    public int getPoints() {
        return mPoints;
    }

    public void setPoints(int points) {
        this.mPoints = points;
    }

    public void setMsisdn(String msisdn) {
        this.mMsisdn = msisdn;
    }

    public String getMsisdn() {
        return mMsisdn;
    }

    @JsonProperty("pay_status")
    public void setPayStatus(int payStatus) {
        this.mPayStatus = payStatus;
    }

    public int getPayStatus() {
        return mPayStatus;
    }

    private String mUser;

    private int mPosition;

    private int mPoints;

    private String mMsisdn;

    private int mPayStatus;
}
