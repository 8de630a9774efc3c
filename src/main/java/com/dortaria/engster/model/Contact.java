/*
 * Holds a contact's id, name and phone number, all set once by the constructor and exposed through
 * getters. toString prints all three.
 */
package com.dortaria.engster.model;

public class Contact {
    private long mId;
    private String mName;
    private String mPhoneNumber;

    public Contact(long id, String name, String phoneNumber) {
        mId = id;
        mName = name;
        mPhoneNumber = phoneNumber;
    }

    public String getPhoneNumber() {
        return mPhoneNumber;
    }

    public long getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    @Override
    public String toString() {
        return "Contact{" +
                "mId=" + mId +
                ", mName='" + mName + '\'' +
                ", mPhoneNumber='" + mPhoneNumber + '\'' +
                '}';
    }
}
