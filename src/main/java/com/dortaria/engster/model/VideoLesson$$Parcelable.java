/*
 * Flattens a VideoLesson into an Android Parcel and rebuilds it, together with its VideoFile and
 * VideoLessonQuestion children. The static write and read pass one IdentityCollection through
 * every nested call. An object met twice is therefore written once and afterwards only as its
 * identity number, and reading returns the same instance again. writeToParcel and CREATOR start
 * each pass with a fresh collection. read must take values in exactly the order write emits them,
 * because inserting, removing or reordering a field on one side only shifts every value after it.
 */
package com.dortaria.engster.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dortaria.engster.db.common.DBObject$$PackageHelper;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class VideoLesson$$Parcelable
    implements Parcelable, ParcelWrapper<VideoLesson>
{

  /**
   * The lesson that writeToParcel flattens and getParcel returns.
   */
  private VideoLesson videoLesson$$0;
  public static final Creator<VideoLesson$$Parcelable> CREATOR = new Creator<VideoLesson$$Parcelable>()
  {


    public VideoLesson$$Parcelable createFromParcel(Parcel parcel$$8)
    {
      // Each top-level unparcel gets its own identity collection, so identities from one parcel
      // never resolve against objects of another.
      return new VideoLesson$$Parcelable(VideoLesson$$Parcelable.read(parcel$$8, new IdentityCollection()));
    }

    public VideoLesson$$Parcelable[] newArray(int size)
    {
      return new VideoLesson$$Parcelable[size] ;
    }

  }
  ;

  public VideoLesson$$Parcelable(VideoLesson videoLesson$$2) {
    videoLesson$$0 = videoLesson$$2; 
  }

  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(videoLesson$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(VideoLesson videoLesson$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    // getKey gives -1 for an object not yet written in this pass. Any other key means it was
    // already written, so only that key goes out and read resolves it to the earlier instance.
    int identity$$0 = identityMap$$0 .getKey(videoLesson$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      identity$$0 = identityMap$$0 .put(videoLesson$$1);
      parcel$$1 .writeInt(identity$$0);
      parcel$$1 .writeLong(videoLesson$$1 .mLastResultDate);
      parcel$$1 .writeInt(videoLesson$$1 .mId);
      // Booleans travel as 1 or 0, and read treats only 1 as true.
      parcel$$1 .writeInt(videoLesson$$1 .mIsPremium ?1 :0);
      // The video file is written inline with the same identity collection, so a VideoFile reached
      // twice in one pass is written in full only once.
      VideoFile$$Parcelable.write(videoLesson$$1 .mVideoFile, parcel$$1, flags, identityMap$$0);
      parcel$$1 .writeInt(videoLesson$$1 .mThemeId);
      parcel$$1 .writeString(videoLesson$$1 .mInfoShort);
      parcel$$1 .writeInt(videoLesson$$1 .mBestResult);
      parcel$$1 .writeString(videoLesson$$1 .mInfoFull);
      parcel$$1 .writeInt(videoLesson$$1 .mIsHidden ?1 :0);
      // Lists start with a count: -1 for a null list, otherwise the size. Each element follows as
      // -1 for null, or 1 then the value. For example, [5, null] becomes 2, 1, 5, -1, and an empty
      // list is just 0.
      if (videoLesson$$1 .mQuestionsIds == null) {
        parcel$$1 .writeInt(-1);
      } else {
        parcel$$1 .writeInt(videoLesson$$1 .mQuestionsIds.size());
        Iterator iterator$$0 = videoLesson$$1 .mQuestionsIds.iterator();
        while (iterator$$0 .hasNext()) {
          Integer integer$$0 = ((Integer) iterator$$0 .next());
          if (integer$$0 == null) {
            parcel$$1 .writeInt(-1);
          } else {
            parcel$$1 .writeInt(1);
            parcel$$1 .writeInt(((int) integer$$0));
          }
        }
      }
      parcel$$1 .writeString(videoLesson$$1 .mTitle);
      if (videoLesson$$1 .mQuestions == null) {
        parcel$$1 .writeInt(-1);
      } else {
        parcel$$1 .writeInt(videoLesson$$1 .mQuestions.size());
        Iterator iterator$$1 = videoLesson$$1 .mQuestions.iterator();
        while (iterator$$1 .hasNext()) {
          VideoLessonQuestion videoLessonQuestion$$0 = ((VideoLessonQuestion) iterator$$1 .next());
          // Each question goes through its own write with the shared identity collection, so a
          // question listed twice is written in full only the first time.
          VideoLessonQuestion$$Parcelable.write(videoLessonQuestion$$0, parcel$$1, flags, identityMap$$0);
        }
      }
      if (videoLesson$$1 .mUsedQuestions == null) {
        parcel$$1 .writeInt(-1);
      } else {
        parcel$$1 .writeInt(videoLesson$$1 .mUsedQuestions.size());
        Iterator iterator$$2 = videoLesson$$1 .mUsedQuestions.iterator();
        while (iterator$$2 .hasNext()) {
          Integer integer$$1 = ((Integer) iterator$$2 .next());
          if (integer$$1 == null) {
            parcel$$1 .writeInt(-1);
          } else {
            parcel$$1 .writeInt(1);
            parcel$$1 .writeInt(((int) integer$$1));
          }
        }
      }
      parcel$$1 .writeInt(videoLesson$$1 .mBestDayResult);
      if (videoLesson$$1 .mAnswers == null) {
        parcel$$1 .writeInt(-1);
      } else {
        parcel$$1 .writeInt(videoLesson$$1 .mAnswers.size());
        Iterator iterator$$3 = videoLesson$$1 .mAnswers.iterator();
        while (iterator$$3 .hasNext()) {
          Integer integer$$2 = ((Integer) iterator$$3 .next());
          if (integer$$2 == null) {
            parcel$$1 .writeInt(-1);
          } else {
            parcel$$1 .writeInt(1);
            parcel$$1 .writeInt(((int) integer$$2));
          }
        }
      }
      parcel$$1 .writeInt(videoLesson$$1 .isComplete ?1 :0);
      if (videoLesson$$1 .mCurrentQuestions == null) {
        parcel$$1 .writeInt(-1);
      } else {
        parcel$$1 .writeInt(videoLesson$$1 .mCurrentQuestions.size());
        Iterator iterator$$4 = videoLesson$$1 .mCurrentQuestions.iterator();
        while (iterator$$4 .hasNext()) {
          Integer integer$$3 = ((Integer) iterator$$4 .next());
          if (integer$$3 == null) {
            parcel$$1 .writeInt(-1);
          } else {
            parcel$$1 .writeInt(1);
            parcel$$1 .writeInt(((int) integer$$3));
          }
        }
      }
      // Last value is the id held in the DBObject part, reached through DBObject$$PackageHelper;
      // it is separate from this class's mId written above.
      parcel$$1 .writeInt(DBObject$$PackageHelper.accessDBObject$FG$mId(videoLesson$$1));
    }
  }

  public VideoLesson getParcel() {
    return videoLesson$$0;
  }

  /**
   * Reads one lesson laid out by write, or returns the instance already built when the identity
   * repeats.
   */
  public static VideoLesson read(Parcel parcel$$4, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$4 .readInt();
    if (identityMap$$1 .containsKey(identity$$1)) {
      // A reserved identity belongs to an object still being built further up this same read. The
      // parcel therefore refers back into an unfinished construction, and reading stops with an
      // exception.
      if (identityMap$$1 .isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((VideoLesson) identityMap$$1 .get(identity$$1));
    } else {
      // The new lesson is registered under a reserved key before any of its fields are read, so
      // nested reads can see it as in progress.
      int i$$0 = identityMap$$1 .reserve();
      VideoLesson videoLesson$$3 = new VideoLesson();
      identityMap$$1 .put(i$$0, videoLesson$$3);
      videoLesson$$3 .mLastResultDate = parcel$$4 .readLong();
      videoLesson$$3 .mId = parcel$$4 .readInt();
      videoLesson$$3 .mIsPremium = parcel$$4 .readInt()== 1;
      videoLesson$$3 .mVideoFile = VideoFile$$Parcelable.read(parcel$$4, identityMap$$1);
      videoLesson$$3 .mThemeId = parcel$$4 .readInt();
      videoLesson$$3 .mInfoShort = parcel$$4 .readString();
      videoLesson$$3 .mBestResult = parcel$$4 .readInt();
      videoLesson$$3 .mInfoFull = parcel$$4 .readString();
      videoLesson$$3 .mIsHidden = parcel$$4 .readInt()== 1;
      // Mirrors the list format in write. A negative count restores null rather than an empty
      // list. Within the list, each element's marker is read first: a negative marker gives null,
      // and otherwise the next int is the value.
      int count$$4 = parcel$$4 .readInt();
      ArrayList<Integer> list$$0;
      if (count$$4 < 0) {
      list$$0 = null;
      } else {
      list$$0 = new ArrayList<Integer>(count$$4) ;
      for (int i$$1 = 0; i$$1 < count$$4; i$$1 ++) {
      Integer integer$$5 = parcel$$4 .readInt()< 0 ? null: ((Integer) parcel$$4 .readInt());
      list$$0 .add(integer$$5);
      }
      }
      videoLesson$$3 .mQuestionsIds = list$$0;
      videoLesson$$3 .mTitle = parcel$$4 .readString();
      int count$$5 = parcel$$4 .readInt();
      ArrayList<VideoLessonQuestion> list$$1;
      if (count$$5 < 0) {
      list$$1 = null;
      } else {
      list$$1 = new ArrayList<VideoLessonQuestion>(count$$5) ;
      for (int i$$2 = 0; i$$2 < count$$5; i$$2 ++) {
      // Questions are rebuilt through the shared identity collection, so repeated references come
      // back as one instance.
      VideoLessonQuestion videoLessonQuestion$$1 = VideoLessonQuestion$$Parcelable.read(parcel$$4, identityMap$$1);
      list$$1 .add(videoLessonQuestion$$1);
      }
      }
      videoLesson$$3 .mQuestions = list$$1;
      int count$$6 = parcel$$4 .readInt();
      ArrayList<Integer> list$$2;
      if (count$$6 < 0) {
      list$$2 = null;
      } else {
      list$$2 = new ArrayList<Integer>(count$$6) ;
      for (int i$$3 = 0; i$$3 < count$$6; i$$3 ++) {
      Integer integer$$6 = parcel$$4 .readInt()< 0 ? null: ((Integer) parcel$$4 .readInt());
      list$$2 .add(integer$$6);
      }
      }
      videoLesson$$3 .mUsedQuestions = list$$2;
      videoLesson$$3 .mBestDayResult = parcel$$4 .readInt();
      int count$$7 = parcel$$4 .readInt();
      ArrayList<Integer> list$$3;
      if (count$$7 < 0) {
      list$$3 = null;
      } else {
      list$$3 = new ArrayList<Integer>(count$$7) ;
      for (int i$$4 = 0; i$$4 < count$$7; i$$4 ++) {
      Integer integer$$7 = parcel$$4 .readInt()< 0 ? null: ((Integer) parcel$$4 .readInt());
      list$$3 .add(integer$$7);
      }
      }
      videoLesson$$3 .mAnswers = list$$3;
      videoLesson$$3 .isComplete = parcel$$4 .readInt()== 1;
      int count$$8 = parcel$$4 .readInt();
      ArrayList<Integer> list$$4;
      if (count$$8 < 0) {
      list$$4 = null;
      } else {
      list$$4 = new ArrayList<Integer>(count$$8) ;
      for (int i$$5 = 0; i$$5 < count$$8; i$$5 ++) {
      Integer integer$$8 = parcel$$4 .readInt()< 0 ? null: ((Integer) parcel$$4 .readInt());
      list$$4 .add(integer$$8);
      }
      }
      videoLesson$$3 .mCurrentQuestions = list$$4;
      // Restores the DBObject id; this must stay the final read to match write.
      DBObject$$PackageHelper.accessDBObject$FS$mId(videoLesson$$3, parcel$$4 .readInt());
      // Stores the finished lesson under the identity read at the start, so later references to
      // that identity return it.
      identityMap$$1 .put(identity$$1, videoLesson$$3);
      return videoLesson$$3;
    }
  }

  /**
   * 0 means the contents hold no file descriptors.
   */
  public int describeContents() {
    return 0;
  }

}
