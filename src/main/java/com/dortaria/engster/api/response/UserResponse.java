/*
 * Wraps one User as its data payload, together with the status inherited from BaseResponse.
 */
package com.dortaria.engster.api.response;

import com.dortaria.engster.model.User;

public class UserResponse extends BaseResponse {

    public UserResponse() {

    }

    User mData;

    public void setData(User data) {
        this.mData = data;
    }

    public User getData() {
        return mData;
    }

}
