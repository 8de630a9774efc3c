package com.dortaria.engster.db.common;

// Accessors for the package-private id field of DBObject
public class DBObject$$PackageHelper {

    public static int accessDBObject$FG$mId(DBObject o) {
        return o.mId;
    }

    /**
     * Writing the id changes equals and hashCode, so avoid it while the object is in a hash
     * collection.
     */
    public static void accessDBObject$FS$mId(DBObject o, int v) {
        o.mId = v;
    }
}
