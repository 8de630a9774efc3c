/*
 * Flattens a Question into an Android Parcel and rebuilds it under the Parceler wrapper contract.
 * The instance wraps one Question, writeToParcel and CREATOR each start a fresh
 * IdentityCollection, and the static write and read do the field work. Both sides share that
 * collection, so an object already seen is sent as just its integer key and read back as the same
 * instance. read must consume values in exactly the order write emits them, so any change to one
 * must be mirrored in the other.
 */
package com.dortaria.engster.model;

import android.os.Parcelable;

public class Question$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<com.dortaria.engster.model.Question> {

  private com.dortaria.engster.model.Question question$$2;

  public Question$$Parcelable(com.dortaria.engster.model.Question question$$4) {
    question$$2 = question$$4;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$4, int flags) {
    write(question$$2, parcel$$4, flags, new org.parceler.IdentityCollection());
  }

  /**
   * Writes the identity key first, and only the first sighting of an object in this collection
   * also writes its fields. A Question referenced twice costs one extra int the second time.
   */
  public static void write(com.dortaria.engster.model.Question question$$5, android.os.Parcel parcel$$5, int flags, org.parceler.IdentityCollection identitySet$$3) {
    int identity$$2 = identitySet$$3.getKey(question$$5);
    if (identity$$2 != -1) {
      parcel$$5.writeInt(identity$$2);
    } else {
      identity$$2 = identitySet$$3.put(question$$5);
      parcel$$5.writeInt(identity$$2);
      parcel$$5.writeInt(question$$5.mId);
      parcel$$5.writeInt(question$$5.mLevel);
      parcel$$5.writeString(question$$5.mCorrectAnswer);
      parcel$$5.writeString(question$$5.mTitle);
      // A null array is encoded as count -1 so read can tell it apart from an empty array, which
      // is written as count 0 with no elements.
      if (question$$5.mWrongAnswers == null) {
        parcel$$5.writeInt(-1);
      }
      else {
        parcel$$5.writeInt(question$$5.mWrongAnswers.length);
        for (int i$$2 = 0, count$$2 = question$$5.mWrongAnswers.length; i$$2 < count$$2; i$$2++) {
          parcel$$5.writeString(question$$5.mWrongAnswers[i$$2]);
        }

      }
      parcel$$5.writeString(question$$5.mQuestion);
      // Also writes the int reached through DBObject's package helper, and read restores it last,
      // in the same position.
      parcel$$5.writeInt(com.dortaria.engster.db.common.DBObject$$PackageHelper.accessDBObject$FG$mId(question$$5));
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.dortaria.engster.model.Question getParcel() {
    return question$$2;
  }

  public static final Parcelable.Creator<Question$$Parcelable> CREATOR = new Parcelable.Creator<Question$$Parcelable>() {
    @Override
    public com.dortaria.engster.model.Question$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
      return new com.dortaria.engster.model.Question$$Parcelable(read(parcel$$3, new org.parceler.IdentityCollection()));
    }

    @Override
    public com.dortaria.engster.model.Question$$Parcelable[] newArray(int size) {
      return new Question$$Parcelable[size];
    }
  };

  public static com.dortaria.engster.model.Question read(android.os.Parcel parcel$$2, org.parceler.IdentityCollection identitySet$$1) {
    int identity$$1 = parcel$$2.readInt();
    if (identitySet$$1.containsKey(identity$$1)) {
      if (identitySet$$1.isReserved(identity$$1)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.dortaria.engster.model.Question) identitySet$$1.get(identity$$1);
    }
    // The empty instance is registered under a reservation before its fields are read. A key that
    // is found but still reserved at the check above is treated as an instance loop and throws.
    int reservation$$1 = identitySet$$1.reserve();
    com.dortaria.engster.model.Question question$$3 = new com.dortaria.engster.model.Question();
    identitySet$$1.put(reservation$$1, question$$3);
    question$$3.mId = parcel$$2.readInt();
    question$$3.mLevel = parcel$$2.readInt();
    question$$3.mCorrectAnswer = parcel$$2.readString();
    question$$3.mTitle = parcel$$2.readString();
    {
      int count$$1 = parcel$$2.readInt();
      String[] list$$1 = null;
      if (count$$1 >= 0) {
        list$$1 = new String[count$$1];
        for (int i$$1 = 0; i$$1 < count$$1; i$$1++) {
          list$$1[i$$1] = parcel$$2.readString();
        }
      }

      question$$3.mWrongAnswers = list$$1;
    }
    question$$3.mQuestion = parcel$$2.readString();
    com.dortaria.engster.db.common.DBObject$$PackageHelper.accessDBObject$FS$mId(question$$3, parcel$$2.readInt());
    // Only now is the instance filed under the key from the stream, so later references to that
    // key return this same object.
    identitySet$$1.put(identity$$1, question$$3);
    return question$$3;
  }

}
