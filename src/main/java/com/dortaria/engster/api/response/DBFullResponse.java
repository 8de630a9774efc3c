/*
 * Holds one DBDiffEntry as its data payload, without the status field of BaseResponse.
 */
package com.dortaria.engster.api.response;

import com.dortaria.engster.model.DBDiffEntry;

public class DBFullResponse {
    private DBDiffEntry mData;

    public DBDiffEntry getData() {
        return mData;
    }

    public void setData(DBDiffEntry data) {
        mData = data;
    }
}
