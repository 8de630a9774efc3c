/*
 * Flattens a BabylonResult into an Android Parcel and rebuilds it from one. writeToParcel and
 * CREATOR each start a fresh IdentityCollection and hand off to the static write and read. Nested
 * Word$$Parcelable calls share that map, so an object met twice is written in full once and
 * afterwards only as its identity number. read must consume values in exactly the order write
 * emits them.
 */
package com.dortaria.engster.model;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BabylonResult$$Parcelable
    implements Parcelable, ParcelWrapper<com.dortaria.engster.model.BabylonResult>
{

  private com.dortaria.engster.model.BabylonResult babylonResult$$0;
  /**
   * Android uses this to rebuild the wrapper, and each parcel is decoded with its own empty
   * identity map.
   */
  public static final android.os.Parcelable.Creator<BabylonResult$$Parcelable> CREATOR = new Creator<BabylonResult$$Parcelable>() {


    public BabylonResult$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
      return new BabylonResult$$Parcelable(read(parcel$$3, new org.parceler.IdentityCollection()));
    }

    public BabylonResult$$Parcelable[] newArray(int size) {
      return new BabylonResult$$Parcelable[size];
    }
  }
  ;

  public BabylonResult$$Parcelable(com.dortaria.engster.model.BabylonResult babylonResult$$2) {
    babylonResult$$0 = babylonResult$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(babylonResult$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
  }

  public static void write(com.dortaria.engster.model.BabylonResult babylonResult$$1, android.os.Parcel parcel$$1, int flags, org.parceler.IdentityCollection identityMap$$0) {
    // getKey gives -1 for an object not yet in this map. Any other value means the object was
    // already written, so only its identity number goes out.
    int identity$$0 = identityMap$$0 .getKey(babylonResult$$1);
    if (identity$$0 != -1) {
      parcel$$1 .writeInt(identity$$0);
    } else {
      int identity$$1 = identityMap$$0 .put(babylonResult$$1);
      parcel$$1 .writeInt(identity$$1);
      // A null list is written as size -1 so read can tell it apart from an empty list, which is
      // written as size 0.
      if (babylonResult$$1 .mUsedWords == null) {
        parcel$$1 .writeInt(-1);
      } else {
        parcel$$1 .writeInt(babylonResult$$1 .mUsedWords.size());
        // Each Word uses the same identity map, so a Word that appears in both lists is written in
        // full only the first time.
        for (com.dortaria.engster.model.Word word$$1 : babylonResult$$1 .mUsedWords) {
          com.dortaria.engster.model.Word$$Parcelable.write(word$$1, parcel$$1, flags, identityMap$$0);
        }
      }
      // Example layout for two used words and a null mNotGuessed: identity, 2, word, word, mLevel,
      // -1, mScoredPoints, mAchievedPoints.
      parcel$$1 .writeInt(babylonResult$$1 .mLevel);
      if (babylonResult$$1 .mNotGuessed == null) {
        parcel$$1 .writeInt(-1);
      } else {
        parcel$$1 .writeInt(babylonResult$$1 .mNotGuessed.size());
        for (com.dortaria.engster.model.Word word$$2 : babylonResult$$1 .mNotGuessed) {
          com.dortaria.engster.model.Word$$Parcelable.write(word$$2, parcel$$1, flags, identityMap$$0);
        }
      }
      parcel$$1 .writeInt(babylonResult$$1 .mScoredPoints);
      parcel$$1 .writeInt(babylonResult$$1 .mAchievedPoints);
    }
  }

  @Override
  public com.dortaria.engster.model.BabylonResult getParcel() {
    return babylonResult$$0;
  }

  public static com.dortaria.engster.model.BabylonResult read(android.os.Parcel parcel$$2, org.parceler.IdentityCollection identityMap$$1) {
    int identity$$2 = parcel$$2 .readInt();
    // A known identity that is not reserved returns the instance already rebuilt from this parcel.
    // A reserved one is a reference back into an object still being built, and read stops with an
    // exception.
    if (identityMap$$1 .containsKey(identity$$2)) {
      if (identityMap$$1 .isReserved(identity$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.dortaria.engster.model.BabylonResult) identityMap$$1 .get(identity$$2));
    }
    // The empty instance is registered under a reserved slot before its fields are read, so nested
    // reads that refer back to it find an entry.
    int identity$$3 = identityMap$$1 .reserve();
    com.dortaria.engster.model.BabylonResult babylonResult$$3 = new com.dortaria.engster.model.BabylonResult();
    identityMap$$1 .put(identity$$3, babylonResult$$3);
    int size$$0 = parcel$$2 .readInt();
    java.util.ArrayList<com.dortaria.engster.model.Word> list$$0;
    // A negative size is the null marker that write emits for a missing list.
    if (size$$0 < 0) {
      list$$0 = null;
    } else {
      list$$0 = new java.util.ArrayList<com.dortaria.engster.model.Word>(size$$0);
      for (int i$$0 = 0; i$$0 < size$$0; i$$0++) {
        list$$0 .add(com.dortaria.engster.model.Word$$Parcelable.read(parcel$$2, identityMap$$1));
      }
    }
    babylonResult$$3 .mUsedWords = list$$0;
    babylonResult$$3 .mLevel = parcel$$2 .readInt();
    int size$$1 = parcel$$2 .readInt();
    java.util.ArrayList<com.dortaria.engster.model.Word> list$$1;
    if (size$$1 < 0) {
      list$$1 = null;
    } else {
      list$$1 = new java.util.ArrayList<com.dortaria.engster.model.Word>(size$$1);
      for (int i$$1 = 0; i$$1 < size$$1; i$$1++) {
        list$$1 .add(com.dortaria.engster.model.Word$$Parcelable.read(parcel$$2, identityMap$$1));
      }
    }
    babylonResult$$3 .mNotGuessed = list$$1;
    babylonResult$$3 .mScoredPoints = parcel$$2 .readInt();
    babylonResult$$3 .mAchievedPoints = parcel$$2 .readInt();
    // Stores the instance under the identity number read from the parcel, so later references to
    // that number return this same object.
    identityMap$$1 .put(identity$$2, babylonResult$$3);
    return babylonResult$$3;
  }

  public int describeContents() {
    return 0;
  }
}
