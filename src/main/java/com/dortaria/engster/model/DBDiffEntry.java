/*
 * Plain holder, filled from JSON, for one diff entry's id, creation time, is-full value, file size
 * and URL.
 */
package com.dortaria.engster.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.dortaria.engster.model.deserializer.DateDeserializer;

public class DBDiffEntry {

    private int mId;
    /**
     * Jackson binds the JSON "created_at" value to this field through DateDeserializer, which must
     * produce a long.
     */
    @JsonProperty("created_at")
    @JsonDeserialize(using = DateDeserializer.class)
    private long mCreatedAt;
    private int mIsFull;
    private int mFileSize;
    private String mUrl;

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    public long getCreatedAt() {
        return mCreatedAt;
    }

    public void setCreatedAt(long createdAt) {
        mCreatedAt = createdAt;
    }

    /**
     * Kept as an int rather than a boolean, so callers compare it against a number.
     */
    public int getIsFull() {
        return mIsFull;
    }

    public void setIsFull(int isFull) {
        mIsFull = isFull;
    }

    public int getFileSize() {
        return mFileSize;
    }

    public void setFileSize(int fileSize) {
        mFileSize = fileSize;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }
}
