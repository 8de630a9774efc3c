package com.dortaria.engster.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * The {"data":[...]} wrapper of the dictionary files and server lists.
 */
public class TypedList<T> {

    @JsonProperty("data")
    List<T> mData;

    public List<T> getData() {
        return mData;
    }
}
