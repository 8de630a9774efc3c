/*
 * Receives the result of an authentication call: a token, an id, timestamps, msisdn, profile, a
 * conn value and flags. Custom Jackson deserializers turn the is_exists and is_tnb values into
 * booleans and the created_at and updated_at values into longs, and DateSerializer is used when
 * the dates are written back out. getUser copies these fields into a fresh User, so callers get a
 * model object rather than the response wrapper.
 */
package com.dortaria.engster.api.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.dortaria.engster.model.User;
import com.dortaria.engster.model.deserializer.BooleanDeserializer;
import com.dortaria.engster.model.deserializer.DateDeserializer;
import com.dortaria.engster.model.deserializer.DateSerializer;

public class AuthResponse extends BaseResponse {

    public AuthResponse() {

    }

    int mId;

    boolean mIsExists;
    long mUpdatedAt;
    long mCreatedAt;
    String mMsisdn;
    String mToken;
    User.Profile mProfile;
    int mConn;
    boolean isTnb;

    public String getToken() {
        return mToken;
    }

    public void setToken(String token) {
        mToken = token;
    }

    public void setId(int id) {
        mId = id;
    }

    public int getId() {
        return mId;
    }

    /**
     * is_exists goes through BooleanDeserializer instead of Jackson's default boolean handling.
     */
    @JsonDeserialize(using=BooleanDeserializer.class)
    @JsonProperty("is_exists")
    public void setExists(boolean isExists) {
        mIsExists = isExists;
    }

    public boolean isExists() {
        return mIsExists;
    }

    public void setProfile(User.Profile profile) {
        mProfile = profile;
    }

    public User.Profile getProfile() {
        return mProfile;
    }

    /**
     * The setter and getter for updated_at use a matching deserializer and serializer pair, so the
     * long is converted both when reading and when writing.
     */
    @JsonDeserialize(using=DateDeserializer.class)
    @JsonProperty("updated_at")
    public void setUpdatedAt(long updatedAt) {
        mUpdatedAt = updatedAt;
    }

    @JsonSerialize(using=DateSerializer.class)
    @JsonProperty("updated_at")
    public long getUpdatedAt() {
        return mUpdatedAt;
    }

    @JsonDeserialize(using=DateDeserializer.class)
    @JsonProperty("created_at")
    public void setCreatedAt(long createdAt) {
        mCreatedAt = createdAt;
    }

    @JsonSerialize(using=DateSerializer.class)
    @JsonProperty("created_at")
    public long getCreatedAt() {
        return mCreatedAt;
    }

    @JsonProperty("msisdn")
    public void setMsisdn(String msisdn) {
        mMsisdn = msisdn;
    }

    @JsonProperty("msisdn")
    public String getMsisdn() {
        return mMsisdn;
    }

    public void setConn(int conn) {
        mConn = conn;
    }

    public int getConn() {
        return mConn;
    }

    @JsonDeserialize(using=BooleanDeserializer.class)
    @JsonProperty("is_tnb")
    public void setTnb(boolean tnb) {
        isTnb = tnb;
    }

    public boolean isTnb() {
        return isTnb;
    }

    /**
     * JsonIgnore keeps this derived User out of serialization. The token and the is_exists flag
     * are not copied, and is_tnb becomes the user's trial-period flag.
     */
    @JsonIgnore
    public User getUser() {
        User user = new User();
        user.setId(getId());
        user.setUpdatedAt(getUpdatedAt());
        user.setCreatedAt(getCreatedAt());
        user.setMsisdn(getMsisdn());
        user.setProfile(getProfile());
        user.setConn(getConn());
        user.setIsTrialPeriod(isTnb());
        return user;
    }

}
