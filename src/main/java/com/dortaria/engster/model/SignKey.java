/*
 * Holds a key string and how many seconds it stays valid, read from JSON where valid_sec feeds
 * mValidSec.
 */
package com.dortaria.engster.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class SignKey {
    public void setKey(String key) {
        this.mKey = key;
    }

    @JsonProperty("valid_sec")
    public void setValidSec(int validSec) {
        this.mValidSec = validSec;
    }

    public String getKey() {
        return mKey;
    }

    public int getValidSec() {
        return mValidSec;
    }

    private String mKey;

    private int mValidSec;
}
