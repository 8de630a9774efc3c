/*
 * Holds one lesson video's image, file, duration and conn as filled from JSON. The fields are
 * package-private, so VideoFile$$Parcelable copies them directly in its fixed order.
 */
package com.dortaria.engster.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import org.parceler.Parcel;

/**
 * One file of a lesson's "videofiles"; VideoLesson reads image, file and duration directly.
 */
@Parcel
public class VideoFile {

    @JsonProperty("image")
    String image;

    @JsonProperty("file")
    String file;

    @JsonProperty("duration")
    int duration;

    @JsonProperty("conn")
    int conn;

    public void setImage(String image) {
        this.image = image;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getConn() {
        return conn;
    }
}
