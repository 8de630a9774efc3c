/*
 * Wraps a card's remote id and learned flag as the JSON body for editing a card, under the keys id
 * and is_learned.
 */
package com.dortaria.engster.api.body;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.dortaria.engster.model.Card;

public class EditCardBody {
    
    private int mId;
    private boolean mIsLearned;

    public EditCardBody(Card card) {
        mId = card.getRemoteId();
        mIsLearned = card.isLearned();
    }

    @JsonProperty("id")
    public int getId() {
        return mId;
    }

    @JsonProperty("is_learned")
    public boolean isLearned() {
        return mIsLearned;
    }
}
