/*
 * Holds a user record: an id, a string under "msisdn", created, updated and synchronized times as
 * longs, an int under "conn", a flag under "is_tnb" and a nested Profile. Jackson maps it through
 * annotated accessors. DateDeserializer and DateSerializer convert the times, and
 * BooleanDeserializer and BooleanSerializer convert the flag. @Parcel lets User$$Parcelable copy
 * the package-private fields directly. Profile carries a full name, email, avatar and notification
 * and premium flags, and its copy constructor duplicates one.
 */
package com.dortaria.engster.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.dortaria.engster.model.deserializer.BooleanDeserializer;
import com.dortaria.engster.model.deserializer.BooleanSerializer;
import com.dortaria.engster.model.deserializer.DateDeserializer;
import com.dortaria.engster.model.deserializer.DateSerializer;
import com.dortaria.engster.model.deserializer.UserProfileDeserializer;

import org.parceler.Parcel;

@Parcel
public class User {

    /**
     * These fields are package-private rather than private so that the parcel wrapper in this
     * package can read and assign them without accessors.
     */
    int mId;
    long mCreatedAt;
    long mUpdatedAt;
    long mSynchronizedAt;
    boolean mIsTnb;
    int mConn;
    String mMsisdn;
    Profile mProfile;

    @JsonProperty("id")
    public void setId(int id) {
        mId = id;
    }

    public int getId() {
        return mId;
    }

    @JsonProperty("msisdn")
    public void setMsisdn(String msisdn) {
        mMsisdn = msisdn;
    }

    @JsonProperty("msisdn")
    public String getMsisdn() {
        return mMsisdn;
    }

    /**
     * Setter and getter both carry the "updated_at" key, so the value is read and written under
     * one name, each way through its own date converter.
     */
    @JsonProperty("updated_at")
    @JsonDeserialize(using = DateDeserializer.class)
    public void setUpdatedAt(long date) {
        mUpdatedAt = date;
    }

    @JsonProperty("updated_at")
    @JsonSerialize(using = DateSerializer.class)
    public long getUpdatedAt() {
        return mUpdatedAt;
    }

    @JsonProperty("created_at")
    @JsonDeserialize(using = DateDeserializer.class)
    public void setCreatedAt(long date) {
        mCreatedAt = date;
    }

    @JsonProperty("created_at")
    @JsonSerialize(using = DateSerializer.class)
    public long getCreatedAt() {
        return mCreatedAt;
    }

    /**
     * The incoming "profile" object passes through UserProfileDeserializer; the getter has no
     * custom serializer, so on output the value goes through Profile's own annotated getters.
     */
    @JsonProperty("profile")
    @JsonDeserialize(using = UserProfileDeserializer.class)
    public void setProfile(Profile profile) {
        mProfile = profile;
    }

    @JsonProperty("profile")
    public Profile getProfile() {
        return mProfile;
    }

    @JsonDeserialize(using = DateDeserializer.class)
    public void setSynchronizedAt(long date) {
        mSynchronizedAt = date;
    }

    @JsonSerialize(using = DateSerializer.class)
    public long getSynchronizedAt() {
        return mSynchronizedAt;
    }

    @JsonProperty("conn")
    public int getConn() {
        return mConn;
    }

    @JsonProperty("conn")
    public void setConn(int conn) {
        mConn = conn;
    }

    /**
     * The setter and getter names differ from the field, but both are bound to "is_tnb", so the
     * flag round-trips under one key.
     */
    @JsonProperty("is_tnb")
    @JsonDeserialize(using = BooleanDeserializer.class)
    public void setIsTrialPeriod(boolean isTrialPeriod) {
        mIsTnb = isTrialPeriod;
    }

    @JsonProperty("is_tnb")
    @JsonSerialize(using = BooleanSerializer.class)
    public boolean isTrialPeriod() {
        return mIsTnb;
    }

    /**
     * User$Profile$$Parcelable reads and writes these package-private fields directly, and its
     * read uses the no-argument constructor before assigning them.
     */
    @Parcel
    public static class Profile implements Cloneable{
        String mFullName;
        String mEmail;
        boolean mNotifications;
        String mAvatar;
        boolean mPremium;

        public Profile() {}

        /**
         * Copies all five fields through the getters; the copy holds the same String references,
         * which cannot change. A null argument throws NullPointerException at the first getter
         * call.
         */
        public Profile(Profile profile) {
            mFullName = profile.getFullName();
            mEmail = profile.getEmail();
            mNotifications = profile.hasNotifications();
            mAvatar = profile.getAvatar();
            mPremium = profile.isPremium();
        }

        @JsonProperty("fullname")
        public void setFullName(String name) {
            mFullName = name;
        }
        @JsonProperty("fullname")
        public String getFullName() {
            return mFullName;
        }

        @JsonProperty("email")
        public void setEmail(String email) {
            mEmail = email;
        }

        @JsonProperty("email")
        public String getEmail() {
            return mEmail;
        }

        @JsonProperty("notifications")
        public void setHasNotifications(boolean has) {
            mNotifications = has;
        }

        @JsonProperty("notifications")
        public boolean hasNotifications() {
            return mNotifications;
        }

        @JsonProperty("avatar")
        public void setAvatar(String avatar) {
            mAvatar = avatar;
        }

        @JsonProperty("avatar")
        public String getAvatar() {
            return mAvatar;
        }

        @JsonProperty("premium")
        public void setPremium(boolean premium) {
            mPremium = premium;
        }

        @JsonProperty("premium")
        public boolean isPremium() {
            return mPremium;
        }

        /**
         * Lists full name, notifications, avatar and premium, each as name:value on its own line;
         * the email is not part of the text.
         */
        @Override
        public String toString() {
            String str =
                    "fullName:" + mFullName + "\n"
                  + "notifications:" + mNotifications + "\n"
                  + "avatar:" + mAvatar + "\n"
                  + "premium:" + mPremium + "\n";

            return str;
        }
    }
}
