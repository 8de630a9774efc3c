/*
 * Wraps a VideoFile for Android parcels using Parceler's IdentityCollection, which gives each
 * instance one key per parcel. write() puts a file seen for the first time as its key followed by
 * four fields, and a file seen before as its key alone. read() builds a new file for an unknown
 * key and returns the stored object for a known one, so instances shared within the parcel stay
 * shared after reading.
 */
package com.dortaria.engster.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel data is positional: read() must take fields in exactly the order and types write() puts
 * them. VideoLesson$$Parcelable writes its file inline through write() and read().
 */
public class VideoFile$$Parcelable implements Parcelable, ParcelWrapper<VideoFile> {

    private VideoFile videoFile;

    public static final Creator<VideoFile$$Parcelable> CREATOR = new Creator<VideoFile$$Parcelable>() {
        public VideoFile$$Parcelable createFromParcel(Parcel parcel) {
            // A new identity map per top-level read matches the fresh map that writeToParcel
            // starts with.
            return new VideoFile$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public VideoFile$$Parcelable[] newArray(int size) {
            return new VideoFile$$Parcelable[size];
        }
    };

    public VideoFile$$Parcelable(VideoFile videoFile) {
        this.videoFile = videoFile;
    }

    @Override
    public VideoFile getParcel() {
        return videoFile;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new identity map per top-level write restarts the numbering for each parcel.
        write(videoFile, parcel, flags, new IdentityCollection());
    }

    public static void write(VideoFile videoFile, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A null file has key 0 in every identity map, so it is written as that key alone.
        int identity = identityMap.getKey(videoFile);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(videoFile));
            parcel.writeInt(videoFile.conn);
            parcel.writeInt(videoFile.duration);
            parcel.writeString(videoFile.file);
            parcel.writeString(videoFile.image);
        }
    }

    public static VideoFile read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (VideoFile) identityMap.get(identity);
        } else {
            // The new file is stored under a reserved key before its fields are read, and under
            // the parcel's own identity afterwards, so later occurrences of that identity return
            // this same object.
            int key = identityMap.reserve();
            VideoFile videoFile = new VideoFile();
            identityMap.put(key, videoFile);
            videoFile.conn = parcel.readInt();
            videoFile.duration = parcel.readInt();
            videoFile.file = parcel.readString();
            videoFile.image = parcel.readString();
            identityMap.put(identity, videoFile);
            return videoFile;
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }
}
