/*
 * Writes a User into an Android Parcel and rebuilds it, and User$Profile$$Parcelable handles the
 * nested Profile inline through the same IdentityCollection. Each object starts with an identity
 * int. A User or Profile already seen in that map is sent as that int alone, while one not yet
 * seen is followed by its fields. writeToParcel and CREATOR begin with a fresh map, so references
 * are shared only within one parcel.
 */
package com.dortaria.engster.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class User$$Parcelable
    implements Parcelable, ParcelWrapper<com.dortaria.engster.model.User>
{

  private com.dortaria.engster.model.User user;

  public User$$Parcelable(com.dortaria.engster.model.User user) {
    this.user = user;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(user, parcel, flags, new IdentityCollection());
  }

  public static void write(com.dortaria.engster.model.User user, Parcel parcel, int flags, IdentityCollection identityMap) {
    // -1 means this user has not yet been written through this map.
    int identity = identityMap .getKey(user);
    if (identity != -1) {
      parcel .writeInt(identity);
    } else {
      identity = identityMap .put(user);
      parcel .writeInt(identity);
      // This order, including the profile block in the middle, must match read exactly, since the
      // stream holds no field names. mIsTnb goes out as 1 or 0 and is read back as true only for
      // 1.
      parcel .writeString(user.mMsisdn);
      parcel .writeInt(user.mId);
      parcel .writeLong(user.mUpdatedAt);
      parcel .writeInt(user.mConn);
      parcel .writeInt(((user.mIsTnb)?1:0));
      // The profile's identity and fields sit between mIsTnb and mCreatedAt and use the same map,
      // so a profile already written earlier in this parcel takes one int.
      User$Profile$$Parcelable.write(user.mProfile, parcel, flags, identityMap);
      parcel .writeLong(user.mCreatedAt);
      parcel .writeLong(user.mSynchronizedAt);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.dortaria.engster.model.User getParcel() {
    return user;
  }

  public static final Parcelable.Creator<User$$Parcelable> CREATOR = new Creator<User$$Parcelable>() {


    public User$$Parcelable createFromParcel(Parcel parcel) {
      // A fresh IdentityCollection per top-level read keeps identities from leaking between
      // parcels.
      return new User$$Parcelable(read(parcel, new IdentityCollection()));
    }

    public User$$Parcelable[] newArray(int size) {
      return new User$$Parcelable[size] ;
    }

  }
  ;

  public static com.dortaria.engster.model.User read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel .readInt();
    com.dortaria.engster.model.User user;
    // A known identity that is still reserved means this user is still being read, which is a
    // loop, and deserialization stops with ParcelerRuntimeException.
    if (identityMap .containsKey(identity)) {
      if (identityMap .isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      user = ((com.dortaria.engster.model.User) identityMap .get(identity));
    } else {
      // The new User is registered before its fields are read, then stored again under the stream
      // identity once complete.
      int reservation = identityMap .reserve();
      user = new com.dortaria.engster.model.User();
      identityMap .put(reservation, user);
      user.mMsisdn = parcel .readString();
      user.mId = parcel .readInt();
      user.mUpdatedAt = parcel .readLong();
      user.mConn = parcel .readInt();
      user.mIsTnb = (parcel .readInt()==1);
      user.mProfile = User$Profile$$Parcelable.read(parcel, identityMap);
      user.mCreatedAt = parcel .readLong();
      user.mSynchronizedAt = parcel .readLong();
      identityMap .put(identity, user);
    }
    return user;
  }

}
