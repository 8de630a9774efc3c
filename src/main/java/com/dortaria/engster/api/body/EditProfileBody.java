/*
 * Carries a profile's full name, email and notification flag as JSON under fullname, email and
 * notifications, read from a User.Profile at construction.
 */
package com.dortaria.engster.api.body;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.dortaria.engster.model.User;

public class EditProfileBody {
    
    private String mFullName;
    private String mEmail;
    private boolean mNotifications;

    /**
     * Leaves both strings null and notifications false; with no setters, such a body stays that
     * way.
     */
    public EditProfileBody() {

    }

    public EditProfileBody(User.Profile profile) {
        mFullName = profile.getFullName();
        mEmail = profile.getEmail();
        mNotifications = profile.hasNotifications();
    }

    @JsonProperty("fullname")
    public String getFullName() {
        return mFullName;
    }

    @JsonProperty("email")
    public String getEmail() {
        return mEmail;
    }

    @JsonProperty("notifications")
    public boolean hasNotifications() {
        return mNotifications;
    }
}
