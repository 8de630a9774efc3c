/*
 * Models an error body whose status_code, text and key fields Jackson binds straight onto private
 * fields; the int constructor builds one in code with just a code set.
 */
package com.dortaria.engster.api.response;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Error {

    @JsonProperty("status_code")
    private int mErrorCode;

    @JsonProperty("text")
    private String mErrorText;
    @JsonProperty("key")
    private String mErrorKey;

    public Error(int errorCode) {
        mErrorCode = errorCode;
    }

    public Error() {

    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public void setErrorCode(int mErrorCode) {
        this.mErrorCode = mErrorCode;
    }

    public void setErrorText(String errorText) {
        mErrorText = errorText;
    }

    public String getErrorText() {
        return mErrorText;
    }

    public String getErrorKey() {
        return mErrorKey;
    }

    public void setErrorKey(String mErrorKey) {
        this.mErrorKey = mErrorKey;
    }

    @Override
    public String toString() {
        // Prints each part on its own line, and an unset text or key shows up as the word null.
        return "Error: \nkey: " + mErrorKey + "\ncode: " + mErrorCode + "\ntext: " + mErrorText;
    }
}
