/*
 * Builds the JSON body for creating a card from a Card, sending either the word's own texts or its
 * dictionary id.
 */
package com.dortaria.engster.api.body;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.dortaria.engster.model.Card;
import com.dortaria.engster.model.Word;

/**
 * NON_NULL drops the fields the constructor leaves unset, so a custom word sends only word_en and
 * word_ru and any other word sends only dic_id.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class CreateCardBody {

    private String mWordEn;
    private String mWordRu;
    private Integer mId;

    public CreateCardBody(Card card) {
        Word word = card.getWord();

        if (word.isCustom()) {
            mWordEn = word.getWord();
            mWordRu = word.getTranslation();
        } else {
            mId = word.getId();
        }
    }

    @JsonProperty("dic_id")
    public Integer getId() {
        return mId;
    }

    @JsonProperty("word_ru")
    public String getWordRu() {
        return mWordRu;
    }

    @JsonProperty("word_en")
    public String getWordEn() {
        return mWordEn;
    }
}
