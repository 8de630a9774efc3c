/*
 * Wraps a PracticeQuestion for Android's Parcelable transport using the same scheme as the
 * Practice wrapper. The static write and read are public so Practice$$Parcelable can nest
 * questions inside its own parcel and share its IdentityCollection. Standalone use through
 * writeToParcel or CREATOR starts a new collection each time. read takes the values back in the
 * exact order write puts them in.
 */
package com.dortaria.engster.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dortaria.engster.db.common.DBObject$$PackageHelper;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PracticeQuestion$$Parcelable
    implements Parcelable, ParcelWrapper<PracticeQuestion>
{

    private PracticeQuestion practiceQuestion$$4;
    /**
     * createFromParcel rebuilds a question with a fresh IdentityCollection, so it expects a parcel
     * whose first int is this question's own key.
     */
    public static final Creator<PracticeQuestion$$Parcelable> CREATOR = new Creator<PracticeQuestion$$Parcelable>() {


                public PracticeQuestion$$Parcelable createFromParcel(Parcel parcel$$72) {
                    return new PracticeQuestion$$Parcelable(read(parcel$$72, new IdentityCollection()));
                }

                public PracticeQuestion$$Parcelable[] newArray(int size) {
                    return new PracticeQuestion$$Parcelable[size];
                }

            }
    ;

    public PracticeQuestion$$Parcelable(PracticeQuestion practiceQuestion$$6) {
        practiceQuestion$$4 = practiceQuestion$$6;
    }

    /**
     * Returns 0 because only strings, ints and longs are written.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel$$21, int flags) {
        write(practiceQuestion$$4, parcel$$21, flags, new IdentityCollection());
    }

    /**
     * Layout: key, eleven PracticeQuestion fields in fixed order, then the DBObject id. read must
     * be changed along with any reordering here.
     */
    public static void write(PracticeQuestion practiceQuestion$$5, Parcel parcel$$21, int parcelableFlags$$4, IdentityCollection identity$$27) {
        int identityHash$$8 = identity$$27.getKey(practiceQuestion$$5);
        // A question already written in this pass, for example the same instance listed twice in a
        // Practice, is emitted as its key alone.
        if(identityHash$$8 != -1) {
            parcel$$21.writeInt(identityHash$$8);
            return;
        }
        // A new key is written before the fields, which tells read that a full record follows.
        identityHash$$8 = identity$$27.put(practiceQuestion$$5);
        parcel$$21.writeInt(identityHash$$8);
        parcel$$21.writeString(practiceQuestion$$5.mAnswerSoundLocal);
        parcel$$21.writeString(practiceQuestion$$5.mQuestionRu);
        parcel$$21.writeString(practiceQuestion$$5.mAnswerEn);
        parcel$$21.writeInt(practiceQuestion$$5.mPracticeId);
        parcel$$21.writeString(practiceQuestion$$5.mAnswerSound);
        parcel$$21.writeString(practiceQuestion$$5.mQuestionSound);
        parcel$$21.writeString(practiceQuestion$$5.mQuestionEn);
        parcel$$21.writeString(practiceQuestion$$5.mAnswerRu);
        parcel$$21.writeInt(practiceQuestion$$5.mId);
        parcel$$21.writeString(practiceQuestion$$5.mQuestionSoundLocal);
        // mUpdatedAt travels as a long and mUpdatedAt is read back with readLong in the same slot.
        parcel$$21.writeLong(practiceQuestion$$5.mUpdatedAt);
        parcel$$21.writeInt(DBObject$$PackageHelper.accessDBObject$FG$mId(practiceQuestion$$5));
    }

    public PracticeQuestion getParcel() {
        return practiceQuestion$$4;
    }

    /**
     * A key already present returns the existing instance without consuming more of the parcel.
     * This keeps the position correct for the Practice read loop that calls this method.
     */
    public static PracticeQuestion read(Parcel parcel$$22, IdentityCollection identity$$28) {
        int identity$$29 = parcel$$22.readInt();
        if(identity$$28.containsKey(identity$$29)) {
            // A key that is reserved but not yet filled means an object is still under
            // construction, and reading aborts with ParcelerRuntimeException.
            if(identity$$28.isReserved(identity$$29)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (PracticeQuestion)identity$$28.get(identity$$29);
            }
        } else {
            // Registers the blank instance under a reserved key before any field is read from the
            // parcel.
            int realKey = identity$$28.reserve();
            PracticeQuestion practiceQuestion$$1 = new PracticeQuestion();
            identity$$28.put(realKey, practiceQuestion$$1);
            practiceQuestion$$1.mAnswerSoundLocal = parcel$$22.readString();
            practiceQuestion$$1.mQuestionRu = parcel$$22.readString();
            practiceQuestion$$1.mAnswerEn = parcel$$22.readString();
            practiceQuestion$$1.mPracticeId = parcel$$22.readInt();
            practiceQuestion$$1.mAnswerSound = parcel$$22.readString();
            practiceQuestion$$1.mQuestionSound = parcel$$22.readString();
            practiceQuestion$$1.mQuestionEn = parcel$$22.readString();
            practiceQuestion$$1.mAnswerRu = parcel$$22.readString();
            practiceQuestion$$1.mId = parcel$$22.readInt();
            practiceQuestion$$1.mQuestionSoundLocal = parcel$$22.readString();
            practiceQuestion$$1.mUpdatedAt = parcel$$22.readLong();
            DBObject$$PackageHelper.accessDBObject$FS$mId(practiceQuestion$$1, parcel$$22.readInt());
            // Maps the key read from the parcel to the finished instance, so later references to
            // that key resolve to it.
            identity$$28.put(identity$$29, practiceQuestion$$1);
            return practiceQuestion$$1;
        }
    }

}
