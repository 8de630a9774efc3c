/*
 * Wraps a PracticeTheme for Android's Parcelable transport. writeToParcel and CREATOR hand a fresh
 * IdentityCollection to the static write and read. Those two methods move a key, mId, mSubtitle,
 * mTitle and the DBObject id in one fixed order. A theme seen again within the same pass is
 * written and read as its key alone.
 */
package com.dortaria.engster.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dortaria.engster.db.common.DBObject$$PackageHelper;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PracticeTheme$$Parcelable
    implements Parcelable, ParcelWrapper<PracticeTheme>
{

    private PracticeTheme practiceTheme$$5;
    /**
     * createFromParcel rebuilds a theme whose parcel starts with its identity key, as written by
     * writeToParcel.
     */
    public static final Creator<PracticeTheme$$Parcelable> CREATOR = new Creator<PracticeTheme$$Parcelable>() {


                public PracticeTheme$$Parcelable createFromParcel(Parcel parcel$$12) {
                    return new PracticeTheme$$Parcelable(read(parcel$$12, new IdentityCollection()));
                }

                public PracticeTheme$$Parcelable[] newArray(int size) {
                    return new PracticeTheme$$Parcelable[size];
                }

            }
    ;

    public PracticeTheme$$Parcelable(PracticeTheme practiceTheme$$7) {
        practiceTheme$$5 = practiceTheme$$7;
    }

    /**
     * Returns 0 because the parcel holds only ints and strings.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(practiceTheme$$5, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(PracticeTheme practiceTheme$$6, Parcel parcel$$0, int parcelableFlags$$3, IdentityCollection identity$$17) {
        // getKey yields -1 for a theme not yet written in this pass. Any other value is written
        // alone as a back-reference.
        int identityHash$$5 = identity$$17.getKey(practiceTheme$$6);
        if(identityHash$$5 != -1) {
            parcel$$0.writeInt(identityHash$$5);
            return;
        }
        // Writes the new key ahead of the fields, which is how read knows a full record follows.
        identityHash$$5 = identity$$17.put(practiceTheme$$6);
        parcel$$0.writeInt(identityHash$$5);
        parcel$$0.writeInt(practiceTheme$$6.mId);
        parcel$$0.writeString(practiceTheme$$6.mSubtitle);
        parcel$$0.writeString(practiceTheme$$6.mTitle);
        // The DBObject id comes last, after the three PracticeTheme fields. read takes it from the
        // same position.
        parcel$$0.writeInt(DBObject$$PackageHelper.accessDBObject$FG$mId(practiceTheme$$6));
    }

    public PracticeTheme getParcel() {
        return practiceTheme$$5;
    }

    /**
     * An already known key returns the stored theme without reading further. A key that is only
     * reserved throws ParcelerRuntimeException.
     */
    public static PracticeTheme read(Parcel parcel$$13, IdentityCollection identity$$18) {
        int identity$$19 = parcel$$13.readInt();
        if(identity$$18.containsKey(identity$$19)) {
            if(identity$$18.isReserved(identity$$19)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (PracticeTheme)identity$$18.get(identity$$19);
            }
        } else {
            // The no-argument constructor builds the empty instance, which is registered under a
            // reserved key before its fields are filled.
            int realKey = identity$$18.reserve();
            PracticeTheme practiceTheme$$2 = new PracticeTheme();
            identity$$18.put(realKey, practiceTheme$$2);
            practiceTheme$$2.mId = parcel$$13.readInt();
            practiceTheme$$2.mSubtitle = parcel$$13.readString();
            practiceTheme$$2.mTitle = parcel$$13.readString();
            DBObject$$PackageHelper.accessDBObject$FS$mId(practiceTheme$$2, parcel$$13.readInt());
            // The finished theme is recorded under the key from the parcel for later references.
            identity$$18.put(identity$$19, practiceTheme$$2);
            return practiceTheme$$2;
        }
    }

}
