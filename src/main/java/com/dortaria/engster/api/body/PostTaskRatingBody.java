/*
 * Holds a task type, task id, result, points and a hash as a bean for posting a task rating;
 * unannotated getters take their keys from the getter names.
 */
package com.dortaria.engster.api.body;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

public class PostTaskRatingBody {

    private int mType;
    private int mId;
    private int mPoints;
    private int mResult;
    private String mHash;

    public PostTaskRatingBody() {

    }

    /**
     * Result comes before points in the arguments, the reverse of the field order.
     */
    public PostTaskRatingBody(int type, int taskId, int result, int points, String hash) {
        mType = type;
        mId = taskId;
        mPoints = points;
        mResult = result;
        mHash = hash;
    }

    public void setType(int type) {
        mType = type;
    }

    public int getType() {
        return mType;
    }

    public void setId(int taskId) {
        mId = taskId;
    }

    /**
     * NON_DEFAULT leaves the id out of the JSON when it is 0, for example after the empty
     * constructor with no setId call.
     */
    @JsonSerialize(include = JsonSerialize.Inclusion.NON_DEFAULT)
    public int getId() {
        return mId;
    }

    public void setPoints(int points) {
        mPoints = points;
    }

    public int getPoints() {
        return mPoints;
    }

    public void setResult(int result) {
        mResult = result;
    }

    public int getResult() {
        return mResult;
    }

    public String getHash() {
        return mHash;
    }

}
