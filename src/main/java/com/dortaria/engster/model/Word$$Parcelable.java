/*
 * Packs a Word into an Android Parcel and rebuilds it, with Parceler's IdentityCollection tracking
 * instances within one pass so that a Word already seen is written or read as just its identity
 * number. Android's CREATOR calls read, and writeToParcel calls write, each with a fresh identity
 * collection. write and read must handle the same fields in the same order with the same types, so
 * a field added to or reordered in one must change in the other. The id kept by the DBObject
 * superclass is reached through DBObject$$PackageHelper accessors, and every other field is
 * touched directly.
 */
package com.dortaria.engster.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dortaria.engster.db.common.DBObject$$PackageHelper;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Word$$Parcelable implements Parcelable, ParcelWrapper<Word> {

    private Word word;

    /**
     * Android calls this to rebuild the wrapper; every call starts a new identity collection, so
     * instances are only shared within a single parcel read.
     */
    public static final Creator<Word$$Parcelable> CREATOR = new Creator<Word$$Parcelable>() {
        public Word$$Parcelable createFromParcel(Parcel parcel) {
            return new Word$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public Word$$Parcelable[] newArray(int size) {
            return new Word$$Parcelable[size];
        }
    };

    public Word$$Parcelable(Word word) {
        this.word = word;
    }

    @Override
    public Word getParcel() {
        return word;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(word, parcel, flags, new IdentityCollection());
    }

    public static void write(Word word, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A result of -1 means this Word has not been written yet in this pass; any other value is
        // its earlier key, and only that key is written.
        int identity = identityMap.getKey(word);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The new key goes before the field data so that read can register the instance under
            // it.
            parcel.writeInt(identityMap.put(word));
            parcel.writeString(word.mTranscription);
            parcel.writeString(word.mBabylonHelper);
            parcel.writeInt(word.mBabylonGamesCount);
            parcel.writeString(word.mEnExample);
            parcel.writeInt(word.mLevel);
            parcel.writeInt(word.mTheme);
            parcel.writeString(word.mRuExample);
            parcel.writeInt(word.mActuality);
            parcel.writeString(word.mTranslation);
            parcel.writeString(word.mSoundLocal);
            parcel.writeString(word.mFullExample);
            parcel.writeString(word.mSoundRu);
            // Booleans travel as 1 or 0, and read treats only 1 as true.
            parcel.writeInt(word.mIsHidden ? 1 : 0);
            parcel.writeString(word.mImage);
            // A null array is written as length -1, which read turns back into null; an empty
            // array writes 0 and comes back as an empty array.
            if (word.mAnswers == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(word.mAnswers.length);
                for (String answer : word.mAnswers) {
                    parcel.writeString(answer);
                }
            }
            parcel.writeString(word.mAdditionalInfo);
            parcel.writeString(word.mSound);
            parcel.writeString(word.mSoundRuLocal);
            parcel.writeInt(word.mId);
            parcel.writeInt(word.mOrder);
            parcel.writeString(word.mHint);
            parcel.writeInt(word.mAlreadyKnow ? 1 : 0);
            parcel.writeString(word.mImageLocal);
            parcel.writeInt(word.mLearning ? 1 : 0);
            parcel.writeString(word.mWord);
            // The superclass id is written last, after Word's own mId, so read must set it last
            // too.
            parcel.writeInt(DBObject$$PackageHelper.accessDBObject$FG$mId(word));
        }
    }

    public static Word read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A number already in the collection refers to an instance from earlier in this read,
        // which is returned as that shared object.
        if (identityMap.containsKey(identity)) {
            // A key that is reserved but not yet filled points back to a Word still being built,
            // and reading cannot go on.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Word) identityMap.get(identity);
        } else {
            // The new Word is registered under a reserved key before its fields are read, so the
            // collection knows about it while the fields are filled.
            int key = identityMap.reserve();
            Word word = new Word();
            identityMap.put(key, word);
            word.mTranscription = parcel.readString();
            word.mBabylonHelper = parcel.readString();
            word.mBabylonGamesCount = parcel.readInt();
            word.mEnExample = parcel.readString();
            word.mLevel = parcel.readInt();
            word.mTheme = parcel.readInt();
            word.mRuExample = parcel.readString();
            word.mActuality = parcel.readInt();
            word.mTranslation = parcel.readString();
            word.mSoundLocal = parcel.readString();
            word.mFullExample = parcel.readString();
            word.mSoundRu = parcel.readString();
            boolean mIsHidden;
            mIsHidden = parcel.readInt() == 1;
            word.mIsHidden = mIsHidden;
            word.mImage = parcel.readString();
            int mAnswersLength = parcel.readInt();
            String[] mAnswers;
            // Any negative length, not only -1, gives a null array.
            if (mAnswersLength < 0) {
                mAnswers = null;
            } else {
                mAnswers = new String[mAnswersLength];
                for (int i = 0; i < mAnswersLength; i++) {
                    mAnswers[i] = parcel.readString();
                }
            }
            word.mAnswers = mAnswers;
            word.mAdditionalInfo = parcel.readString();
            word.mSound = parcel.readString();
            word.mSoundRuLocal = parcel.readString();
            word.mId = parcel.readInt();
            word.mOrder = parcel.readInt();
            word.mHint = parcel.readString();
            boolean mAlreadyKnow;
            mAlreadyKnow = parcel.readInt() == 1;
            word.mAlreadyKnow = mAlreadyKnow;
            word.mImageLocal = parcel.readString();
            boolean mLearning;
            mLearning = parcel.readInt() == 1;
            word.mLearning = mLearning;
            word.mWord = parcel.readString();
            DBObject$$PackageHelper.accessDBObject$FS$mId(word, parcel.readInt());
            // Storing the Word under the number read from the stream lets later back-references
            // with that number resolve to this same instance.
            identityMap.put(identity, word);
            return word;
        }
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }
}
