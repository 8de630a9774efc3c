/*
 * Holds a list of Word objects as its data payload, without a status field.
 */
package com.dortaria.engster.api.response;

import com.dortaria.engster.model.Word;

import java.util.List;

public class TranslateResponse {

    public TranslateResponse() {
        
    }
    
    private List<Word> mData;

    public void setData(List<Word> data) {
        mData = data;
    }

    public List<Word> getData() {
        return mData;
    }

}
