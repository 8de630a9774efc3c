/*
 * Writes a VideoLessonQuestion into an Android Parcel and reads it back. It runs on its own
 * through writeToParcel and CREATOR, and nested inside VideoLesson$$Parcelable through the static
 * write and read. The IdentityCollection passed in lets a question already written in the same
 * pass go out as its identity number alone and come back as the same instance. read takes values
 * in exactly the order write emits them.
 */
package com.dortaria.engster.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dortaria.engster.db.common.DBObject$$PackageHelper;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class VideoLessonQuestion$$Parcelable
    implements Parcelable, ParcelWrapper<VideoLessonQuestion>
{

  private VideoLessonQuestion videoLessonQuestion$$0;
  public static final Creator<VideoLessonQuestion$$Parcelable> CREATOR = new Creator<VideoLessonQuestion$$Parcelable>()
  {


    public VideoLessonQuestion$$Parcelable createFromParcel(Parcel parcel$$5)
    {
      // Each standalone unparcel gets a fresh identity collection.
      return new VideoLessonQuestion$$Parcelable(VideoLessonQuestion$$Parcelable.read(parcel$$5, new IdentityCollection()));
    }

    public VideoLessonQuestion$$Parcelable[] newArray(int size)
    {
      return new VideoLessonQuestion$$Parcelable[size] ;
    }

  }
  ;

  public VideoLessonQuestion$$Parcelable(VideoLessonQuestion videoLessonQuestion$$2) {
    videoLessonQuestion$$0 = videoLessonQuestion$$2; 
  }

  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(videoLessonQuestion$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(VideoLessonQuestion videoLessonQuestion$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    // -1 means the question is not yet written in this pass; any other key is written alone as a
    // back reference.
    int identity$$0 = identityMap$$0 .getKey(videoLessonQuestion$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      identity$$0 = identityMap$$0 .put(videoLessonQuestion$$1);
      parcel$$1 .writeInt(identity$$0);
      parcel$$1 .writeInt(videoLessonQuestion$$1 .mCorrectCount);
      // VideoLessonQuestion declares its own mId, which hides Question's. This value and the
      // Question mId written through the cast below are two separate fields.
      parcel$$1 .writeInt(videoLessonQuestion$$1 .mId);
      parcel$$1 .writeInt(videoLessonQuestion$$1 .mWrongCount);
      parcel$$1 .writeString(videoLessonQuestion$$1 .mHelp);
      parcel$$1 .writeInt(videoLessonQuestion$$1 .mType);
      parcel$$1 .writeInt(((Question) videoLessonQuestion$$1 ) .mId);
      parcel$$1 .writeInt(((Question) videoLessonQuestion$$1 ) .mLevel);
      parcel$$1 .writeString(((Question) videoLessonQuestion$$1 ) .mCorrectAnswer);
      parcel$$1 .writeString(((Question) videoLessonQuestion$$1 ) .mTitle);
      // The wrong-answers array is written as -1 for null, otherwise as its length followed by
      // each string in order.
      if (((Question) videoLessonQuestion$$1 ) .mWrongAnswers == null) {
        parcel$$1 .writeInt(-1);
      } else {
        parcel$$1 .writeInt(((Question) videoLessonQuestion$$1 ) .mWrongAnswers.length);
        String[] arr$$0 = ((Question) videoLessonQuestion$$1 ) .mWrongAnswers;
        int len$$0 = arr$$0 .length;
        for (int i$$0 = 0; i$$0 < len$$0; i$$0 ++) {
          String string$$0 = arr$$0 [i$$0];
          parcel$$1 .writeString(string$$0);
        }
      }
      parcel$$1 .writeString(((Question) videoLessonQuestion$$1 ) .mQuestion);
      // Final value is the DBObject id, reached through DBObject$$PackageHelper.
      parcel$$1 .writeInt(DBObject$$PackageHelper.accessDBObject$FG$mId(videoLessonQuestion$$1));
    }
  }

  public VideoLessonQuestion getParcel() {
    return videoLessonQuestion$$0;
  }

  public static VideoLessonQuestion read(Parcel parcel$$4, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$4 .readInt();
    if (identityMap$$1 .containsKey(identity$$1)) {
      // A reserved identity marks an object still under construction higher up this read, so the
      // reference loops back and reading stops.
      if (identityMap$$1 .isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((VideoLessonQuestion) identityMap$$1 .get(identity$$1));
    } else {
      // The new question is registered under a reserved key before its fields are read.
      int i$$1 = identityMap$$1 .reserve();
      VideoLessonQuestion videoLessonQuestion$$3 = new VideoLessonQuestion();
      identityMap$$1 .put(i$$1, videoLessonQuestion$$3);
      videoLessonQuestion$$3 .mCorrectCount = parcel$$4 .readInt();
      videoLessonQuestion$$3 .mId = parcel$$4 .readInt();
      videoLessonQuestion$$3 .mWrongCount = parcel$$4 .readInt();
      videoLessonQuestion$$3 .mHelp = parcel$$4 .readString();
      videoLessonQuestion$$3 .mType = parcel$$4 .readInt();
      ((Question) videoLessonQuestion$$3 ) .mId = parcel$$4 .readInt();
      ((Question) videoLessonQuestion$$3 ) .mLevel = parcel$$4 .readInt();
      ((Question) videoLessonQuestion$$3 ) .mCorrectAnswer = parcel$$4 .readString();
      ((Question) videoLessonQuestion$$3 ) .mTitle = parcel$$4 .readString();
      // A negative count restores a null array; otherwise an array of exactly that length is
      // filled in order.
      int count$$1 = parcel$$4 .readInt();
      String[] array$$0;
      if (count$$1 < 0) {
      array$$0 = null;
      } else {
      array$$0 = new String[count$$1] ;
      for (int i$$0 = 0; i$$0 < count$$1; i$$0 ++) {
      String string$$1 = parcel$$4 .readString();
      array$$0 [i$$0] = string$$1;
      }
      }
      ((Question) videoLessonQuestion$$3 ) .mWrongAnswers = array$$0;
      ((Question) videoLessonQuestion$$3 ) .mQuestion = parcel$$4 .readString();
      DBObject$$PackageHelper.accessDBObject$FS$mId(videoLessonQuestion$$3, parcel$$4 .readInt());
      // Registers the finished question under the identity read first, so later references to it
      // resolve to this instance.
      identityMap$$1 .put(identity$$1, videoLessonQuestion$$3);
      return videoLessonQuestion$$3;
    }
  }

  public int describeContents() {
    // 0 means the contents hold no file descriptors.
    return 0;
  }

}
