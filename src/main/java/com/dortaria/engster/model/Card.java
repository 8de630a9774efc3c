/*
 * Represents a user's card for one Word, with a local id, a remote id, a learned flag, an update
 * time and a repeat count. Jackson annotations map JSON onto it: "id" becomes the remote id, "dic"
 * or "userDic" supply the word through WordDeserializer, and "updated_at" goes through
 * DateDeserializer. The static helpers turn card lists into lists of ids.
 */
package com.dortaria.engster.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.dortaria.engster.db.common.DBObject;
import com.dortaria.engster.model.deserializer.DateDeserializer;
import com.dortaria.engster.model.deserializer.WordDeserializer;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class Card extends DBObject{
	int mId;
    int mRemoteId;
    int mWordId;
    Word mWord;
    long mUpdatedAt;
    boolean mIsLearned;
    int mRepeatCount;
    
    public Card() {
    }

    /**
     * Copies the word's id at construction, and a null word throws NullPointerException here.
     */
    public Card(Word word) {
        mWordId = word.getId();
        mWord = word;
    }

    public int getId() {
        return mId;
    }
    /**
     * JSON binding skips this setter, so the local id is set only from code.
     */
    @JsonIgnore
    public void setId(int id) {
        mId = id;
    }
    
    
    @JsonProperty("id")
    public void setRemoteId(int remote_id) {
        mRemoteId = remote_id;
    }
    
    public int getRemoteId() {
        return mRemoteId;
    }

    @JsonIgnore
    public void setWordId(int word_id) {
        mWordId = word_id;
    }

    public int getWordId() {
        return mWordId;
    }

    public Word getWord() {
        return mWord;
    }

    @JsonProperty("dic")
    @JsonDeserialize(using = WordDeserializer.class)
    public void setWord(Word word) {
        mWord = word;
        // Keeps mWordId in step with mWord, and a null word sets the id to 0.
        setWordId(word == null? 0: word.getId());
    }
    
    /**
     * A word from "userDic" is stored exactly like one from "dic", so if both are present,
     * whichever is bound later wins.
     */
    @JsonProperty("userDic")
    @JsonDeserialize(using = WordDeserializer.class)
    public void setCustomWord(Word word){
    	setWord(word); 
    }
    
    @JsonProperty("is_learned")
    public void setLearned(boolean is_learned) {
        mIsLearned = is_learned;
    }

    public boolean isLearned() {
    	return mIsLearned;
    }
	
	@JsonProperty("updated_at")
	@JsonDeserialize(using=DateDeserializer.class)
    public void setUpdatedAt(long updatedAt) {
        mUpdatedAt = updatedAt;
    }
    
    public long getUpdatedAt() {
        return mUpdatedAt;
    }

    @JsonIgnore
    public void setRepeatCount(int repeat_count) {
        mRepeatCount = repeat_count;
    }

    public int getRepeatCount() {
        return mRepeatCount;
    }

    @Override
    public String toString() {
        return "id=" + getId() + "\n" +
                "remoteId=" + getRemoteId() + "\n" +
                "isLearned=" + isLearned() + "\n" +
                "word_id=" + getWordId() + "\n" +
                "updated_at=" + getUpdatedAt() + "\n";
    }

    /**
     * Compares only the learned flag and ignores ids, word, dates and repeat count.
     */
    public boolean equalsContent(Card otherCard) {
        return isLearned() == otherCard.isLearned();
    }

    /**
     * Skips cards whose remote id is 0 or negative, and a null list yields an empty list.
     */
    public static List<Integer> toRemoteIds(List<Card> cards) {
        List<Integer> ids = new ArrayList<>();
        if (cards != null) {
            for (Card card : cards) {
                if (card.getRemoteId() > 0) {
                    ids.add(card.getRemoteId());
                }
            }
        }
        return ids;
    }

    /**
     * Uses the same filter as toRemoteIds, keeping only cards with a positive remote id, but
     * collects their local ids. For example, cards {id 5, remote 12} and {id 6, remote 0} give
     * [5].
     */
    public static List<Integer> toLocalIds(List<Card> cards) {
        List<Integer> ids = new ArrayList<>();
        if (cards != null) {
            for (Card card : cards) {
                if (card.getRemoteId() > 0) {
                    ids.add(card.getId());
                }
            }
        }
        return ids;
    }
}
