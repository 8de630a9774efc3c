/*
 * Holds an Integer-to-Integer map as its data, which Jackson builds through
 * CompareRatingDeserializer on setData rather than by default map binding.
 */
package com.dortaria.engster.api.response;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.dortaria.engster.model.deserializer.CompareRatingDeserializer;

import java.util.HashMap;

public class CompareRatingResponse {

    private HashMap<Integer, Integer> mData;

    @JsonDeserialize(using = CompareRatingDeserializer.class)
    public void setData(HashMap<Integer, Integer> data) {
        mData = data;
    }

    public HashMap<Integer, Integer> getData() {
        return mData;
    }
}
