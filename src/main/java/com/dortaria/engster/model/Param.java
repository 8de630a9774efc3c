package com.dortaria.engster.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One server setting or text, as a key and body pair.
 */
public class Param {

    @JsonProperty("key")
    String mKey;

    @JsonProperty("body")
    String mBody;

    public String getKey() {
        return mKey;
    }

    public String getBody() {
        return mBody;
    }
}
