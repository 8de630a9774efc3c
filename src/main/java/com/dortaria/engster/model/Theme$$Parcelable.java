/*
 * Moves a Theme through an Android Parcel and back. write emits an identity int and then, for a
 * theme not yet seen in the given IdentityCollection, its fields in a fixed order. read consumes
 * the same sequence and rebuilds the Theme, reusing the instance when that identity was already
 * read. writeToParcel and CREATOR each start a fresh IdentityCollection, while the static write
 * and read accept one so that other wrappers can share it.
 */
package com.dortaria.engster.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dortaria.engster.db.common.DBObject$$PackageHelper;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Theme$$Parcelable
    implements Parcelable, ParcelWrapper<com.dortaria.engster.model.Theme>
{

  private com.dortaria.engster.model.Theme theme;

  public Theme$$Parcelable(com.dortaria.engster.model.Theme theme) {
    this.theme = theme;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(theme, parcel, flags, new IdentityCollection());
  }

  public static void write(com.dortaria.engster.model.Theme theme, Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey gives -1 for a theme that is not yet in this map; otherwise only the earlier identity
    // is written, so the same Theme written twice through one map costs a single int the second
    // time.
    int identity = identityMap .getKey(theme);
    if (identity != -1) {
      parcel .writeInt(identity);
    } else {
      identity = identityMap .put(theme);
      parcel .writeInt(identity);
      // The order of these writes is the wire format, because read pulls the same values in the
      // same order; adding, removing or reordering a field has to be done in both methods.
      // Booleans go out as 1 or 0.
      parcel .writeInt(theme.mCardsLearnedCount);
      parcel .writeInt(theme.mCardsCount);
      parcel .writeInt(theme.mPosition);
      parcel .writeInt(((theme.needDownload)?1:0));
      parcel .writeInt(theme.mId);
      parcel .writeString(theme.mSubtitle);
      parcel .writeString(theme.mTitle);
      parcel .writeInt(theme.mWordsCount);
      parcel .writeInt(((theme.mIsPremium)?1:0));
      parcel .writeInt(((theme.isHidden)?1:0));
      // The base DBObject's mId is a separate field from Theme.mId; it is taken through
      // DBObject$$PackageHelper and written last, and read hands it back in the same last
      // position.
      parcel .writeInt(DBObject$$PackageHelper.accessDBObject$FG$mId(theme));
    }
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no content flags are reported.
    return 0;
  }

  @Override
  public com.dortaria.engster.model.Theme getParcel() {
    return theme;
  }

  public static final Parcelable.Creator<Theme$$Parcelable> CREATOR = new Creator<Theme$$Parcelable>() {


    public Theme$$Parcelable createFromParcel(Parcel parcel) {
      // Each top-level unparcel gets its own IdentityCollection, so identities resolve only within
      // this one parcel.
      return new Theme$$Parcelable(read(parcel, new IdentityCollection()));
    }

    public Theme$$Parcelable[] newArray(int size) {
      return new Theme$$Parcelable[size] ;
    }

  }
  ;

  public static com.dortaria.engster.model.Theme read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel .readInt();
    com.dortaria.engster.model.Theme theme;
    // A known identity means this theme was read earlier in the same parcel; if it is still only
    // reserved, its fields are still being read, which is a loop and ends in
    // ParcelerRuntimeException.
    if (identityMap .containsKey(identity)) {
      if (identityMap .isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      theme = ((com.dortaria.engster.model.Theme) identityMap .get(identity));
    } else {
      // The new Theme is registered under a reservation before any field is read, and it is stored
      // again under the identity from the stream once all fields are set.
      int reservation = identityMap .reserve();
      theme = new com.dortaria.engster.model.Theme();
      identityMap .put(reservation, theme);
      theme.mCardsLearnedCount = parcel .readInt();
      theme.mCardsCount = parcel .readInt();
      theme.mPosition = parcel .readInt();
      // Only 1 reads as true; any other int gives false.
      theme.needDownload = (parcel .readInt()==1);
      theme.mId = parcel .readInt();
      theme.mSubtitle = parcel .readString();
      theme.mTitle = parcel .readString();
      theme.mWordsCount = parcel .readInt();
      theme.mIsPremium = (parcel .readInt()==1);
      theme.isHidden = (parcel .readInt()==1);
      DBObject$$PackageHelper.accessDBObject$FS$mId(theme,parcel .readInt());
      identityMap .put(identity, theme);
    }
    return theme;
  }

}
