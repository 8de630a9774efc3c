/*
 * Base for stored rows whose identity is only the integer id: any two DBObjects with equal ids are
 * equal, and the id is the hash.
 */
package com.dortaria.engster.db.common;

public abstract class DBObject {

    int mId;

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    @Override
    public boolean equals(Object object) {
        return object instanceof DBObject && getId() == ((DBObject) object).getId();
    }

    @Override
    public int hashCode() {
        return getId();
    }
}
