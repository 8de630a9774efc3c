/*
 * Holds a task's best single-day result, best overall result and last date, which Jackson fills
 * from the JSON keys "maxDayResult", "maxResult" and "lastDate". Only the setters carry mapping
 * annotations, so each incoming value passes through IntDeserializer or DateDeserializer. The
 * getters return the stored primitives, and each one stays 0 until its setter runs.
 */
package com.dortaria.engster.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.dortaria.engster.model.deserializer.DateDeserializer;
import com.dortaria.engster.model.deserializer.IntDeserializer;

public class TaskResult {

    private int mMaxDayResult;
    private int mMaxResult;
    private long mLastDate;

    @JsonProperty("maxDayResult")
    @JsonDeserialize(using = IntDeserializer.class)
    public void setMaxDayResult(int dayResult) {
        mMaxDayResult = dayResult;
    }

    public int getMaxDayResult() {
        return mMaxDayResult;
    }

    @JsonProperty("maxResult")
    @JsonDeserialize(using = IntDeserializer.class)
    public void setMaxResult(int result) {
        mMaxResult = result;
    }

    public int getMaxResult() {
        return mMaxResult;
    }

    @JsonProperty("lastDate")
    @JsonDeserialize(using = DateDeserializer.class)
    public void setLastDate(long mLastDate) {
        this.mLastDate = mLastDate;
    }

    public long getLastDate() {
        return mLastDate;
    }
}
