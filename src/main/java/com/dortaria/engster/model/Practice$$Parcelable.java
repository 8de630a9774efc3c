/*
 * Wraps a Practice so Android can pass it between components as a Parcelable, flattening its
 * fields into a Parcel and rebuilding them. writeToParcel and CREATOR.createFromParcel each start
 * a fresh IdentityCollection and hand it to the static write and read methods. Those methods also
 * hand the collection to PracticeQuestion$$Parcelable for every question, so one instance shared
 * inside a single call is written once and restored as one object. read must consume values in
 * exactly the order write emits them, because a Parcel holds no field names.
 */
package com.dortaria.engster.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dortaria.engster.db.common.DBObject$$PackageHelper;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Practice$$Parcelable
    implements Parcelable, ParcelWrapper<Practice>
{

    /**
     * The wrapped instance: set by the constructor, returned by getParcel, and serialized by
     * writeToParcel.
     */
    private Practice practice$$0;
    /**
     * Android calls createFromParcel to rebuild a wrapper from a Parcel filled by writeToParcel.
     * newArray only allocates an empty array of the requested size.
     */
    public static final Creator<Practice$$Parcelable> CREATOR = new Creator<Practice$$Parcelable>() {


                public Practice$$Parcelable createFromParcel(Parcel parcel$$18) {
                    return new Practice$$Parcelable(read(parcel$$18, new IdentityCollection()));
                }

                public Practice$$Parcelable[] newArray(int size) {
                    return new Practice$$Parcelable[size];
                }

            }
    ;

    public Practice$$Parcelable(Practice practice$$2) {
        practice$$0 = practice$$2;
    }

    /**
     * Returns 0 because the written data holds only ints, longs and strings, with no file
     * descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * A new IdentityCollection per call means duplicate detection covers only what this one call
     * writes, not earlier parcels.
     */
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(practice$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Wire layout: identity key first, then the fields in fixed order, then the DBObject id last.
     * Every change here needs the same change in read.
     */
    public static void write(Practice practice$$1, Parcel parcel$$0, int parcelableFlags$$2, IdentityCollection identity$$4) {
        int identityHash$$2 = identity$$4.getKey(practice$$1);
        // getKey returns -1 for an object not yet written in this pass. Otherwise only its
        // existing key is written, and read resolves that key to the instance it already built.
        if(identityHash$$2 != -1) {
            parcel$$0.writeInt(identityHash$$2);
            return;
        }
        // put assigns the key, and it is written ahead of the fields so read can tell a first
        // occurrence from a repeat.
        identityHash$$2 = identity$$4.put(practice$$1);
        parcel$$0.writeInt(identityHash$$2);
        parcel$$0.writeLong(practice$$1.mLastResultDate);
        parcel$$0.writeInt(practice$$1.mId);
        parcel$$0.writeString(practice$$1.mCompanionImage);
        parcel$$0.writeString(practice$$1.mCompanionImageLocal);
        parcel$$0.writeString(practice$$1.mDescription);
        // Booleans travel as 1 or 0; read turns them back with readInt()==1.
        parcel$$0.writeInt(practice$$1.mIsPremium ? 1 : 0);
        parcel$$0.writeInt(practice$$1.mThemeId);
        parcel$$0.writeInt(practice$$1.mBestResult);
        parcel$$0.writeString(practice$$1.mBackgroundImage);
        parcel$$0.writeString(practice$$1.mTitle);
        // A count of -1 marks a null list, so null and empty survive separately. null writes just
        // -1, while an empty list writes 0 and is read back as an empty ArrayList.
        if(practice$$1.mQuestions == null) {
            parcel$$0.writeInt(-1);
        } else {
            parcel$$0.writeInt(practice$$1.mQuestions.size());
            for(PracticeQuestion practiceQuestion : practice$$1.mQuestions) {
                // Passing the same IdentityCollection lets a question that appears twice in the
                // list be written in full only once.
                PracticeQuestion$$Parcelable.write(practiceQuestion, parcel$$0, parcelableFlags$$2, identity$$4);
            }
        }
        parcel$$0.writeInt(practice$$1.mBestDayResult);
        parcel$$0.writeString(practice$$1.mCompanion);
        if(practice$$1.mAnswers == null) {
            parcel$$0.writeInt(-1);
        } else {
            parcel$$0.writeInt(practice$$1.mAnswers.size());
            // Each element gets a presence flag before its value. For example, [3, null] writes 2,
            // then 1, 3, then -1.
            for(Integer integer : practice$$1.mAnswers) {
                if(integer == null) {
                    parcel$$0.writeInt(-1);
                } else {
                    parcel$$0.writeInt(1);
                    parcel$$0.writeInt(integer);
                }
            }
        }
        parcel$$0.writeString(practice$$1.mBackgroundImageLocal);
        parcel$$0.writeInt(practice$$1.isComplete ? 1 : 0);
        // The superclass id field is stored after all of Practice's own fields, through the
        // package helper, and read restores it in the same last position.
        parcel$$0.writeInt(DBObject$$PackageHelper.accessDBObject$FG$mId(practice$$1));
    }

    public Practice getParcel() {
        return practice$$0;
    }

    /**
     * Reads the leading key first. A key already in the collection means the object was built
     * earlier in this pass, so it is returned instead of being read again.
     */
    public static Practice read(Parcel parcel$$1, IdentityCollection identity$$5) {
        int identity$$6 = parcel$$1.readInt();
        if(identity$$5.containsKey(identity$$6)) {
            // A key that is only reserved belongs to an object still being built, so
            // deserialization stops with ParcelerRuntimeException.
            if(identity$$5.isReserved(identity$$6)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (Practice)identity$$5.get(identity$$6);
            }
        } else {
            // The empty instance is registered under a freshly reserved key before its fields are
            // read, so the nested question reads that share this collection run after it exists.
            int realKey = identity$$5.reserve();
            Practice practice$$3 = new Practice();
            identity$$5.put(realKey, practice$$3);
            practice$$3.mLastResultDate = parcel$$1.readLong();
            practice$$3.mId = parcel$$1.readInt();
            practice$$3.mCompanionImage = parcel$$1.readString();
            practice$$3.mCompanionImageLocal = parcel$$1.readString();
            practice$$3.mDescription = parcel$$1.readString();
            practice$$3.mIsPremium = parcel$$1.readInt()==1;
            practice$$3.mThemeId = parcel$$1.readInt();
            practice$$3.mBestResult = parcel$$1.readInt();
            practice$$3.mBackgroundImage = parcel$$1.readString();
            practice$$3.mTitle = parcel$$1.readString();
            int int$$3 = parcel$$1.readInt();
            ArrayList<PracticeQuestion> list$$1;
            // A negative count restores null, matching the -1 that write emits for a null list.
            if(int$$3 < 0) {
                list$$1 = null;
            } else {
                list$$1 = new ArrayList<PracticeQuestion>(int$$3);
                for(int int$$4 = 0; int$$4 < int$$3; int$$4++) {
                    PracticeQuestion practiceQuestion$$8 = PracticeQuestion$$Parcelable.read(parcel$$1, identity$$5);
                    list$$1 .add(practiceQuestion$$8);
                }
            }
            practice$$3.mQuestions = list$$1;
            practice$$3.mBestDayResult = parcel$$1.readInt();
            practice$$3.mCompanion = parcel$$1.readString();
            int int$$5 = parcel$$1.readInt();
            ArrayList<Integer> list$$2;
            if(int$$5 < 0) {
                list$$2 = null;
            } else {
                list$$2 = new ArrayList<Integer>(int$$5);
                for(int int$$6 = 0; int$$6 < int$$5; int$$6++) {
                    Integer integer$$1;
                    int int$$7 = parcel$$1.readInt();
                    // A negative flag means the element was null. Otherwise the next int is the
                    // value, so the example [3, null] reads back from 2, 1, 3, -1.
                    if(int$$7 < 0) {
                        integer$$1 = null;
                    } else {
                        integer$$1 = parcel$$1.readInt();
                    }
                    list$$2 .add(integer$$1);
                }
            }
            practice$$3.mAnswers = list$$2;
            practice$$3.mBackgroundImageLocal = parcel$$1.readString();
            practice$$3.isComplete = parcel$$1.readInt()==1;
            DBObject$$PackageHelper.accessDBObject$FS$mId(practice$$3, parcel$$1.readInt());
            // Records the finished instance under the key taken from the parcel, so later repeats
            // of that key return this object.
            identity$$5.put(identity$$6, practice$$3);
            return practice$$3;
        }
    }

}
