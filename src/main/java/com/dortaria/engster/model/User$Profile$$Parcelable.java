/*
 * Serializes a User.Profile to an Android Parcel and back as an identity int followed by email,
 * full name, premium flag, avatar and notifications flag. User$$Parcelable calls the static write
 * and read with its own IdentityCollection, so a profile inside a user shares that user's identity
 * numbering. writeToParcel and CREATOR start a new map when a profile is parcelled on its own.
 */
package com.dortaria.engster.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class User$Profile$$Parcelable
    implements Parcelable, ParcelWrapper<com.dortaria.engster.model.User.Profile>
{

  private com.dortaria.engster.model.User.Profile profile;

  public User$Profile$$Parcelable(com.dortaria.engster.model.User.Profile profile) {
    this.profile = profile;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(profile, parcel, flags, new IdentityCollection());
  }

  public static void write(com.dortaria.engster.model.User.Profile profile, Parcel parcel, int flags, IdentityCollection identityMap) {
    // A profile already in the map comes back with its key and is written as that key alone; -1
    // means it is new, so its fields follow.
    int identity = identityMap .getKey(profile);
    if (identity != -1) {
      parcel .writeInt(identity);
    } else {
      identity = identityMap .put(profile);
      parcel .writeInt(identity);
      // read takes these five values in this exact order; the two booleans travel as 1 or 0.
      parcel .writeString(profile.mEmail);
      parcel .writeString(profile.mFullName);
      parcel .writeInt(((profile.mPremium)?1:0));
      parcel .writeString(profile.mAvatar);
      parcel .writeInt(((profile.mNotifications)?1:0));
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.dortaria.engster.model.User.Profile getParcel() {
    return profile;
  }

  public static final Parcelable.Creator<User$Profile$$Parcelable> CREATOR = new Creator<User$Profile$$Parcelable>() {


    public User$Profile$$Parcelable createFromParcel(Parcel parcel) {
      return new User$Profile$$Parcelable(read(parcel, new IdentityCollection()));
    }

    public User$Profile$$Parcelable[] newArray(int size) {
      return new User$Profile$$Parcelable[size] ;
    }

  }
  ;

  public static com.dortaria.engster.model.User.Profile read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel .readInt();
    com.dortaria.engster.model.User.Profile profile;
    // A reserved identity means this profile's fields are still being read, so meeting it again
    // counts as a loop and is stopped with ParcelerRuntimeException.
    if (identityMap .containsKey(identity)) {
      if (identityMap .isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      profile = ((com.dortaria.engster.model.User.Profile) identityMap .get(identity));
    } else {
      // The empty Profile is registered under a reservation first, then stored again under the
      // stream identity once its fields are set.
      int reservation = identityMap .reserve();
      profile = new com.dortaria.engster.model.User.Profile();
      identityMap .put(reservation, profile);
      profile.mEmail = parcel .readString();
      profile.mFullName = parcel .readString();
      // Any int but 1 reads as false.
      profile.mPremium = (parcel .readInt()==1);
      profile.mAvatar = parcel .readString();
      profile.mNotifications = (parcel .readInt()==1);
      identityMap .put(identity, profile);
    }
    return profile;
  }

}
