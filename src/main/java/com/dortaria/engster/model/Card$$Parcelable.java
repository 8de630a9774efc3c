/*
 * Writes a Card to an Android Parcel and rebuilds it using an identity map, so an object already
 * seen is written only as its identity number. Besides Card's own fields, it carries the nested
 * Word through Word$$Parcelable. It also carries the mId declared in DBObject, reached through
 * DBObject$$PackageHelper. The field order in write and read must stay identical.
 */
package com.dortaria.engster.model;

import android.os.Parcelable;

import com.dortaria.engster.db.common.DBObject$$PackageHelper;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Card$$Parcelable
    implements Parcelable, ParcelWrapper<com.dortaria.engster.model.Card>
{

  private com.dortaria.engster.model.Card card$$0;
  public static final android.os.Parcelable.Creator<Card$$Parcelable> CREATOR = new Creator<Card$$Parcelable>() {


    public Card$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
      return new Card$$Parcelable(read(parcel$$3, new org.parceler.IdentityCollection()));
    }

    public Card$$Parcelable[] newArray(int size) {
      return new Card$$Parcelable[size];
    }
  }
  ;

  public Card$$Parcelable(com.dortaria.engster.model.Card card$$2) {
    card$$0 = card$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(card$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
  }

  public static void write(com.dortaria.engster.model.Card card$$1, android.os.Parcel parcel$$1, int flags, org.parceler.IdentityCollection identityMap$$0) {
    // getKey returns -1 for a card not yet written, and only then are its fields emitted.
    int identity$$0 = identityMap$$0 .getKey(card$$1);
    if (identity$$0 != -1) {
      parcel$$1 .writeInt(identity$$0);
    } else {
      int identity$$1 = identityMap$$0 .put(card$$1);
      parcel$$1 .writeInt(identity$$1);
      // The boolean is stored as 1 or 0, and read treats only 1 as true.
      parcel$$1 .writeInt(card$$1 .mIsLearned ? 1 : 0);
      parcel$$1 .writeInt(card$$1 .mRemoteId);
      parcel$$1 .writeInt(card$$1 .mId);
      parcel$$1 .writeLong(card$$1 .mUpdatedAt);
      parcel$$1 .writeInt(card$$1 .mWordId);
      // The Word shares the identity map, so a Word referenced by several cards in one parcel is
      // written in full once.
      com.dortaria.engster.model.Word$$Parcelable.write(card$$1 .mWord, parcel$$1, flags, identityMap$$0);
      parcel$$1 .writeInt(card$$1 .mRepeatCount);
      // This is DBObject's mId, a value separate from Card's own mId written above, so both
      // survive the round trip.
      parcel$$1 .writeInt(DBObject$$PackageHelper.accessDBObject$FG$mId(card$$1));
    }
  }

  @Override
  public com.dortaria.engster.model.Card getParcel() {
    return card$$0;
  }

  public static com.dortaria.engster.model.Card read(android.os.Parcel parcel$$2, org.parceler.IdentityCollection identityMap$$1) {
    int identity$$2 = parcel$$2 .readInt();
    // A reserved identity means a reference back into a card still being built, and read throws.
    // Any other known identity returns the card already rebuilt.
    if (identityMap$$1 .containsKey(identity$$2)) {
      if (identityMap$$1 .isReserved(identity$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.dortaria.engster.model.Card) identityMap$$1 .get(identity$$2));
    }
    // The card is registered under a reserved slot before its nested Word is read, so nested reads
    // that refer back to it find an entry.
    int identity$$3 = identityMap$$1 .reserve();
    com.dortaria.engster.model.Card card$$3 = new com.dortaria.engster.model.Card();
    identityMap$$1 .put(identity$$3, card$$3);
    card$$3 .mIsLearned = parcel$$2 .readInt() == 1;
    card$$3 .mRemoteId = parcel$$2 .readInt();
    card$$3 .mId = parcel$$2 .readInt();
    card$$3 .mUpdatedAt = parcel$$2 .readLong();
    card$$3 .mWordId = parcel$$2 .readInt();
    card$$3 .mWord = com.dortaria.engster.model.Word$$Parcelable.read(parcel$$2, identityMap$$1);
    card$$3 .mRepeatCount = parcel$$2 .readInt();
    // Restores DBObject's mId last, matching its position in write.
    DBObject$$PackageHelper.accessDBObject$FS$mId(card$$3, parcel$$2 .readInt());
    // Maps the parcel's identity number to this card so later references to it resolve to the same
    // object.
    identityMap$$1 .put(identity$$2, card$$3);
    return card$$3;
  }

  public int describeContents() {
    return 0;
  }
}
