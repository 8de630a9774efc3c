/*
 * Models one study task: its type, unlock and completion times, the cards it covers, per-card
 * answers and a linked video lesson. Jackson maps server JSON onto it, with DateDeserializer
 * converting the three timestamps and the card list arriving only as remote ids. Local cards, the
 * local id and the sound flag are excluded from JSON and filled in by the app. The type constant
 * drives the repeat count, maximum repeat count and points rate, and custom cards lower both
 * repeat limits for the fifth repeat block. Marked @Parcel so Task$$Parcelable can carry it in a
 * Parcel.
 */
package com.dortaria.engster.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.dortaria.engster.db.common.DBObject;
import com.dortaria.engster.model.deserializer.DateDeserializer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class Task extends DBObject {

    /**
     * Type codes stored in mType. Values 1 to 5 are the repeat blocks whose numbers feed
     * getRepeatCount and pointsPer10Percent.
     */
    public static final int TYPE_CREATE_BLOCK = 0;
    public static final int TYPE_REPEAT_BLOCK_1 = 1;
    public static final int TYPE_REPEAT_BLOCK_2 = 2;
    public static final int TYPE_REPEAT_BLOCK_3 = 3;
    public static final int TYPE_REPEAT_BLOCK_4 = 4;
    public static final int TYPE_REPEAT_BLOCK_5 = 5;
    public static final int TYPE_VIDEO_LESSON = 6;
    public static final int TYPE_PRACTICE = 7;
    private static final int PROMPT_COUNT_DEFAULT = 3;

    /**
     * Per-card answer codes kept in mAnswers. getCurrentCardIdx counts prompt and correct answers
     * but not wrong ones.
     */
    public static final int ANSWER_PROMPT = 0;
    public static final int ANSWER_CORRECT = 1;
    public static final int ANSWER_WRONG = -1;

    public Task() {

    }

    @JsonIgnore
    @Override
    public void setId(int id) {
        this.mId = id;
    }

    @JsonIgnore
    @Override
    public int getId() {
        return mId;
    }

    /**
     * The server's task_id lives in mRemoteId, separate from the local mId that setId and getId
     * keep out of JSON.
     */
    @JsonProperty("task_id")
    public void setRemoteId(int remoteId) {
        this.mRemoteId = remoteId;
    }

    @JsonProperty("task_id")
    public int getRemoteId() {
        return this.mRemoteId;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        this.mType = type;
    }

    public long getUnlockDate() {
        return mUnlockDate;
    }

    @JsonProperty("unlock_at")
    @JsonDeserialize(using = DateDeserializer.class)
    public void setUnlockDate(long date) {
        this.mUnlockDate = date;
    }

    /**
     * Prefers ids derived from the loaded Card objects. Because mCards starts as an empty list,
     * the JSON-supplied mCardRemoteIds are returned until cards are attached.
     */
    public List<Integer> getCardRemoteIds() {
        if (mCards!=null && mCards.size() > 0)
            return Card.toRemoteIds(mCards);
        return mCardRemoteIds;
    }

    @JsonProperty("cards")
    public void setCardRemoteIds(List<Integer> cardIds) {
        this.mCardRemoteIds = cardIds;
    }

    @JsonIgnore
    public List<Card> getCards() {
        return mCards;
    }

    @JsonIgnore
    public void setCards(List<Card> cards) {
        this.mCards = cards;
    }

    /**
     * Counts answers that are ANSWER_CORRECT or ANSWER_PROMPT and uses that count as the current
     * card index. For example, answers [1, 0, -1] return 2, and a null list returns 0.
     */
    public int getCurrentCardIdx() {
        if (mAnswers == null) {
            return 0;
        }
        int answered = 0;
        for (int val: mAnswers) {
            if (val == Task.ANSWER_CORRECT || val == Task.ANSWER_PROMPT) {
                answered++;
            }
        }
        return answered;
    }

    @JsonProperty("is_completed")
    public boolean isComplete() {
        return mIsComplete;
    }

    @JsonProperty("is_completed")
    public void setComplete(boolean complete) {
        mIsComplete = complete;
    }

    public long getCompletedDate() {
        return mCompletedDate;
    }

    @JsonProperty("complete_at")
    @JsonDeserialize(using = DateDeserializer.class)
    public void setCompletedDate(long completedDate) {
        this.mCompletedDate = completedDate;
    }

    public long getUpdatedAt() {
        return mUpdatedAt;
    }

    @JsonProperty("updated_at")
    @JsonDeserialize(using = DateDeserializer.class)
    public void setUpdatedAt(long timestamp) {
        this.mUpdatedAt = timestamp;
    }

    public int getBlockNumber() {
        return mBlockNumber;
    }

    @JsonProperty("block")
    public void setBlockNumber(int blockNumber) {
        this.mBlockNumber = blockNumber;
    }

    public void setPromptCount(int count) {
        mPromptCount = count;
    }

    public int getPromptCount() {
        return mPromptCount;
    }

    public void setAnswers(List<Integer> answers) {
        this.mAnswers = answers;
    }

    public List<Integer> getAnswers() {
        return mAnswers;
    }

    /**
     * True once at least one answer has been recorded, wrong ones included.
     */
    public boolean isStarted() {
        return mAnswers != null && mAnswers.size() > 0;
    }

    /**
     * Compares against System.currentTimeMillis, so mUnlockDate is treated as epoch milliseconds;
     * a zero date counts as unlocked.
     */
    public boolean isUnlocked() {
        return mUnlockDate <= System.currentTimeMillis();
    }
    /**
     * The JSON property rating feeds mResult, which equalsContent compares.
     */
    @JsonProperty("rating")
    public void setResult(int result) {
        this.mResult = result;
    }

    public int getResult() {
        return mResult;
    }

    @JsonProperty("video_id")
    public void setLessonId(int videoId) {
        this.mLessonId = videoId;
    }

    public int getLessonId() {
        return mLessonId;
    }

    @JsonIgnore
    public void setLesson(VideoLesson mLesson) {
        this.mLesson = mLesson;
    }

    public VideoLesson getLesson() {
        return mLesson;
    }

    @JsonIgnore
    public void setWithSound(boolean withSound) {
        this.mWithSound = withSound;
    }

    @JsonIgnore
    public boolean isWithSound() {
        return mWithSound;
    }

    /**
     * Uses getCards for the null check but iterates mCards directly. The first card whose word is
     * custom returns true.
     */
    public boolean containsCustomCards() {
        if (getCards() != null) {
            for (Card card: mCards) {
                if (card.getWord().isCustom()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Maps repeat blocks 1 to 5 to that count, so TYPE_REPEAT_BLOCK_3 gives 3. Block 5 drops to 4
     * when any card is custom, and every other type gives 0.
     */
    public int getRepeatCount() {
        int repeat = 0;
        switch (getType()) {
            case TYPE_REPEAT_BLOCK_1:
                repeat = 1;
                break;
            case TYPE_REPEAT_BLOCK_2:
                repeat = 2;
                break;
            case TYPE_REPEAT_BLOCK_3:
                repeat = 3;
                break;
            case TYPE_REPEAT_BLOCK_4:
                repeat = 4;
                break;
            case TYPE_REPEAT_BLOCK_5:
                repeat = 5;
                if (containsCustomCards()) {
                    repeat = 4;
                }
                break;
        }
        return repeat;
    }

    /**
     * Defaults to 4 for every type, including non-repeat ones. Only a fifth repeat block with no
     * custom cards raises it to 5.
     */
    public int getMaxRepeatCount() {
        int maxRepeatCount = 4;
        if (getType() == Task.TYPE_REPEAT_BLOCK_5 && !containsCustomCards()) {
            maxRepeatCount = 5;
        }
        return maxRepeatCount;
    }

    /**
     * Non-repeat types earn 1 point per 10 percent, and repeat blocks 1 to 5 earn 2, 7, 8, 9 and
     * 10; for example, repeat block 3 yields 8.
     */
    public int pointsPer10Percent() {
        int points = 1;
        switch (getType()) {
            case TYPE_REPEAT_BLOCK_1:
                points = 2;
                break;
            case TYPE_REPEAT_BLOCK_2:
                points = 7;
                break;
            case TYPE_REPEAT_BLOCK_3:
                points = 8;
                break;
            case TYPE_REPEAT_BLOCK_4:
                points = 9;
                break;
            case TYPE_REPEAT_BLOCK_5:
                points = 10;
                break;
        }
        return points;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("id=").append(getId()).append("\n");
        sb.append("remote_id=").append(getRemoteId()).append("\n");
        sb.append("type=").append(getType()).append("\n");
        sb.append("lessonId=").append(getLessonId()).append("\n");
        sb.append("unlock_date=").append(getUnlockDate()).append("\n");
        sb.append("updated_at=").append(getUpdatedAt()).append("\n");
        sb.append("complete_at=").append(getCompletedDate()).append("\n");
        sb.append("isComplete=").append(isComplete()).append("\n");
        sb.append("block=").append(getBlockNumber()).append("\n");
        // An empty array replaces a null or empty id list so Arrays.toString prints [].
        Integer[] cardRemoteIds = (getCardRemoteIds()!=null&&getCardRemoteIds().size()>0)
                ?getCardRemoteIds().toArray(new Integer[getCardRemoteIds().size()]):new Integer[0];
        sb.append("remote_cards=").append(Arrays.toString(cardRemoteIds)).append("\n");
        List<Integer> ids = Card.toLocalIds(getCards());
        sb.append("local_cards=").append(Arrays.toString(ids.toArray(new Integer[ids.size()]))).append("\n");
        return sb.toString();
    }

    int mResult;

    int mId;

    int mRemoteId;

    int mType;

    int mLessonId;

    VideoLesson mLesson;

    List<Integer> mCardRemoteIds;

    /**
     * Starts empty rather than null, and getCardRemoteIds relies on this to fall back to
     * mCardRemoteIds.
     */
    List<Card> mCards = new ArrayList<>();

    long mUnlockDate;

    long mCompletedDate;

    long mUpdatedAt;

    List<Integer> mAnswers = new ArrayList<>();

    boolean mWithSound;

    boolean mIsComplete;

    int mBlockNumber;

    List<Integer> mCompletedCards = new ArrayList<>();

    /**
     * Starts at PROMPT_COUNT_DEFAULT, which is 3, unless setPromptCount or a parcel overrides it.
     */
    int mPromptCount = PROMPT_COUNT_DEFAULT;

    /**
     * Compares completion, type, block and result, then only the sizes of the remote id lists,
     * treating null as empty. For example, ids [3, 4] against [5, 6] still match because both
     * lists have two entries.
     */
    public boolean equalsContent(Task task) {
        if (isComplete() != task.isComplete()) return false;
        if (getType() != task.getType()) return false;
        if (getBlockNumber() != task.getBlockNumber()) return false;
        if (getResult() != task.getResult()) return false;
        if (getCardRemoteIds() == null && task.getCardRemoteIds() == null) {
            return true;
        } else if (getCardRemoteIds() == null) {
            return task.getCardRemoteIds().size() == 0;
        } else if (task.getCardRemoteIds() == null) {
            return getCardRemoteIds().size() == 0;
        } else {
            return getCardRemoteIds().size() == task.getCardRemoteIds().size();
        }
    }
}
