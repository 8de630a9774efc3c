/*
 * Carries a single code string alongside the status inherited from BaseResponse.
 */
package com.dortaria.engster.api.response;

public class AuthMsisdnCodeResponse extends BaseResponse {
    String mCode;

    public AuthMsisdnCodeResponse() {

    }

    public String getCode() {
        return mCode;
    }

    public void setCode(String code) {
        mCode = code;
    }
}
