/*
 * Holds a list of DBDiffEntry records as its data payload; it does not extend BaseResponse, so it
 * has no status field.
 */
package com.dortaria.engster.api.response;

import com.dortaria.engster.model.DBDiffEntry;

import java.util.List;

public class DBDiffResponse {

    public DBDiffResponse() {

    }

    private List<DBDiffEntry> mData;

    public void setData(List<DBDiffEntry> data) {
        mData = data;
    }

    public List<DBDiffEntry> getData() {
        return mData;
    }
}
