/*
 * Flattens a Task into an Android Parcel and rebuilds it under the Parceler wrapper contract,
 * writing every field in a fixed order that read consumes in the same order. Nested Card and
 * VideoLesson objects are handed to their own Parcelable classes with the same IdentityCollection.
 * As a result, an object reached twice in one parcel is written once and read back as one shared
 * instance. writeToParcel and CREATOR each start a fresh collection while the static write and
 * read do the work, so changing a field means editing both methods in step.
 */
package com.dortaria.engster.model;

import android.os.Parcelable;

public class Task$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<com.dortaria.engster.model.Task> {

  private com.dortaria.engster.model.Task task$$3;

  public Task$$Parcelable(com.dortaria.engster.model.Task task$$5) {
    task$$3 = task$$5;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$6, int flags) {
    write(task$$3, parcel$$6, flags, new org.parceler.IdentityCollection());
  }

  /**
   * The first int is always the identity key. When the Task was already written in this
   * collection, nothing else follows it.
   */
  public static void write(com.dortaria.engster.model.Task task$$6, android.os.Parcel parcel$$7, int flags, org.parceler.IdentityCollection identitySet$$4) {
    int identity$$3 = identitySet$$4.getKey(task$$6);
    if (identity$$3 != -1) {
      parcel$$7.writeInt(identity$$3);
    } else {
      identity$$3 = identitySet$$4.put(task$$6);
      parcel$$7.writeInt(identity$$3);
      {
        // Integer lists use a count, with -1 for a null list, then for each element a flag of -1
        // for null, or 1 followed by the value. For example, [4, null] becomes 2, 1, 4, -1.
        java.util.List<java.lang.Integer> list$$3 = task$$6.mCardRemoteIds;
        if (list$$3 == null) {
          parcel$$7.writeInt(-1);
        } else {
          parcel$$7.writeInt(list$$3.size());
          for (java.lang.Integer integer : list$$3) {
            if (integer == null) {
              parcel$$7.writeInt(-1);
            } else {
              parcel$$7.writeInt(1);
              parcel$$7.writeInt(integer);
            }
          }
        }
      }
      parcel$$7.writeInt(task$$6.mRemoteId);
      parcel$$7.writeInt(task$$6.mBlockNumber);
      {
        java.util.List<com.dortaria.engster.model.Card> list$$4 = task$$6.mCards;
        if (list$$4 == null) {
          parcel$$7.writeInt(-1);
        } else {
          parcel$$7.writeInt(list$$4.size());
          for (com.dortaria.engster.model.Card card : list$$4) {
            // Each Card is written through Card$$Parcelable with the shared collection, so a Card
            // already written appears only as its key.
            com.dortaria.engster.model.Card$$Parcelable.write(card, parcel$$7, flags, identitySet$$4);
          }
        }
      }
      parcel$$7.writeInt(task$$6.mId);
      parcel$$7.writeLong(task$$6.mUpdatedAt);
      parcel$$7.writeLong(task$$6.mCompletedDate);
      // Booleans travel as int 1 or 0, and read treats only 1 as true.
      parcel$$7.writeInt(task$$6.mWithSound ? 1 : 0);
      parcel$$7.writeInt(task$$6.mType);
      parcel$$7.writeLong(task$$6.mUnlockDate);
      {
        java.util.List<java.lang.Integer> list$$5 = task$$6.mCompletedCards;
        if (list$$5 == null) {
          parcel$$7.writeInt(-1);
        } else {
          parcel$$7.writeInt(list$$5.size());
          for (java.lang.Integer integer : list$$5) {
            if (integer == null) {
              parcel$$7.writeInt(-1);
            } else {
              parcel$$7.writeInt(1);
              parcel$$7.writeInt(integer);
            }
          }
        }
      }
      parcel$$7.writeInt(task$$6.mPromptCount);
      parcel$$7.writeInt(task$$6.mResult);
      parcel$$7.writeInt(task$$6.mLessonId);
      // mLesson is passed to VideoLesson$$Parcelable unconditionally, together with the shared
      // collection.
      com.dortaria.engster.model.VideoLesson$$Parcelable.write(task$$6.mLesson, parcel$$7, flags, identitySet$$4);
      parcel$$7.writeInt(task$$6.mIsComplete ? 1 : 0);
      {
        java.util.List<java.lang.Integer> list$$6 = task$$6.mAnswers;
        if (list$$6 == null) {
          parcel$$7.writeInt(-1);
        } else {
          parcel$$7.writeInt(list$$6.size());
          for (java.lang.Integer integer : list$$6) {
            if (integer == null) {
              parcel$$7.writeInt(-1);
            } else {
              parcel$$7.writeInt(1);
              parcel$$7.writeInt(integer);
            }
          }
        }
      }
      // The int reached through DBObject's package helper goes last, matching the final read step.
      parcel$$7.writeInt(com.dortaria.engster.db.common.DBObject$$PackageHelper.accessDBObject$FG$mId(task$$6));
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.dortaria.engster.model.Task getParcel() {
    return task$$3;
  }

  public static final Parcelable.Creator<Task$$Parcelable> CREATOR = new Parcelable.Creator<Task$$Parcelable>() {
    @Override
    public com.dortaria.engster.model.Task$$Parcelable createFromParcel(android.os.Parcel parcel$$5) {
      return new com.dortaria.engster.model.Task$$Parcelable(read(parcel$$5, new org.parceler.IdentityCollection()));
    }

    @Override
    public com.dortaria.engster.model.Task$$Parcelable[] newArray(int size) {
      return new Task$$Parcelable[size];
    }
  };

  public static com.dortaria.engster.model.Task read(android.os.Parcel parcel$$4, org.parceler.IdentityCollection identitySet$$2) {
    int identity$$2 = parcel$$4.readInt();
    if (identitySet$$2.containsKey(identity$$2)) {
      if (identitySet$$2.isReserved(identity$$2)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.dortaria.engster.model.Task) identitySet$$2.get(identity$$2);
    }
    // The empty Task is registered under a reservation before fields are read. Card and
    // VideoLesson reads that share the collection can then hit the reserved check above instead of
    // building a second copy.
    int reservation$$2 = identitySet$$2.reserve();
    com.dortaria.engster.model.Task task$$4 = new com.dortaria.engster.model.Task();
    identitySet$$2.put(reservation$$2, task$$4);
    {
      int count$$2 = parcel$$4.readInt();
      java.util.ArrayList<java.lang.Integer> list$$2 = null;
      // A negative count restores a null list, keeping null distinct from an empty list with count
      // 0.
      if (count$$2 < 0) {
        list$$2 = null;
      } else {
        list$$2 = new java.util.ArrayList<java.lang.Integer>(count$$2);
        for (int i$$2 = 0; i$$2 < count$$2; i$$2++) {
          // The first readInt is the null flag, and the second, taken only when the flag is not
          // negative, is the value. Both reads must stay in this order to match write.
          java.lang.Integer integer$$1 = parcel$$4.readInt() < 0 ? null : parcel$$4.readInt();
          list$$2.add(integer$$1);
        }
      }
      task$$4.mCardRemoteIds = list$$2;
    }
    task$$4.mRemoteId = parcel$$4.readInt();
    task$$4.mBlockNumber = parcel$$4.readInt();
    {
      int count$$3 = parcel$$4.readInt();
      java.util.ArrayList<com.dortaria.engster.model.Card> list$$3 = null;
      if (count$$3 < 0) {
        list$$3 = null;
      } else {
        list$$3 = new java.util.ArrayList<com.dortaria.engster.model.Card>(count$$3);
        for (int i$$3 = 0; i$$3 < count$$3; i$$3++) {
          // Cards are read with the same collection, so a key seen earlier returns the Card
          // already built instead of a copy.
          com.dortaria.engster.model.Card card$$1 = com.dortaria.engster.model.Card$$Parcelable.read(parcel$$4, identitySet$$2);
          list$$3.add(card$$1);
        }
      }
      task$$4.mCards = list$$3;
    }
    task$$4.mId = parcel$$4.readInt();
    task$$4.mUpdatedAt = parcel$$4.readLong();
    task$$4.mCompletedDate = parcel$$4.readLong();
    task$$4.mWithSound = parcel$$4.readInt() == 1;
    task$$4.mType = parcel$$4.readInt();
    task$$4.mUnlockDate = parcel$$4.readLong();
    {
      int count$$4 = parcel$$4.readInt();
      java.util.ArrayList<java.lang.Integer> list$$4 = null;
      if (count$$4 < 0) {
        list$$4 = null;
      } else {
        list$$4 = new java.util.ArrayList<java.lang.Integer>(count$$4);
        for (int i$$4 = 0; i$$4 < count$$4; i$$4++) {
          java.lang.Integer integer$$2 = parcel$$4.readInt() < 0 ? null : parcel$$4.readInt();
          list$$4.add(integer$$2);
        }
      }
      task$$4.mCompletedCards = list$$4;
    }
    task$$4.mPromptCount = parcel$$4.readInt();
    task$$4.mResult = parcel$$4.readInt();
    task$$4.mLessonId = parcel$$4.readInt();
    // Must sit between mLessonId and mIsComplete, mirroring the order in write.
    task$$4.mLesson = com.dortaria.engster.model.VideoLesson$$Parcelable.read(parcel$$4, identitySet$$2);
    task$$4.mIsComplete = parcel$$4.readInt() == 1;
    {
      int count$$5 = parcel$$4.readInt();
      java.util.ArrayList<java.lang.Integer> list$$5 = null;
      if (count$$5 < 0) {
        list$$5 = null;
      } else {
        list$$5 = new java.util.ArrayList<java.lang.Integer>(count$$5);
        for (int i$$5 = 0; i$$5 < count$$5; i$$5++) {
          java.lang.Integer integer$$3 = parcel$$4.readInt() < 0 ? null : parcel$$4.readInt();
          list$$5.add(integer$$3);
        }
      }
      task$$4.mAnswers = list$$5;
    }
    com.dortaria.engster.db.common.DBObject$$PackageHelper.accessDBObject$FS$mId(task$$4, parcel$$4.readInt());
    // Filing the Task under its stream key last lets later references to that key resolve to this
    // instance.
    identitySet$$2.put(identity$$2, task$$4);
    return task$$4;
  }

}
