/*
 * Holds one dictionary word: its English and Russian text, transcription, hint, examples, answer
 * options, image and sound links with local paths, theme and order, learning flags, and Babylon
 * game counters. Jackson annotations map it from JSON. @Parcel lets it travel in an Android Parcel
 * through Word$$Parcelable, which reads and writes the package-private fields directly. It also
 * extends DBObject. calcBabylonIndex turns actuality, play count and word length into the score
 * that BabylonIndexComparator sorts on.
 */
package com.dortaria.engster.model;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.dortaria.engster.db.common.DBObject;
import com.dortaria.engster.model.deserializer.WordAnswersDeserializer;

import org.parceler.Parcel;

@Parcel
public class Word extends DBObject {

    /**
     * These values repeat (1 and 2 each appear twice), so a stored actuality number alone does not
     * tell which constant set it.
     */
    public static final int ACTUALITY_BASE = 1;
    public static final int ACTUALITY_LEARNING_THEME = 2;
    public static final int ACTUALITY_ALREADY_KNOW = 1;
    public static final int ACTUALITY_LEARNED = 2;
    public static final int ACTUALITY_LEARNING = 3;


    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("dic_id")
    int mId;
    int mLevel;
    @JsonProperty("word_en")
    String mWord;
    @JsonProperty("word_ru")
    String mTranslation;
    @JsonProperty("transcription")
    String mTranscription;
    @JsonProperty("hint")
    String mHint;
    @JsonProperty("example_en")
    String mEnExample;
    /**
     * Answers come through WordAnswersDeserializer rather than default array binding.
     */
    @JsonProperty("answers")
    @JsonDeserialize(using = WordAnswersDeserializer.class)
    String[] mAnswers;
    @JsonProperty("example_full")
    String mFullExample;
    @JsonProperty("example_ru")
    String mRuExample;
    @JsonProperty("theme_position")
    int mOrder;
    @JsonProperty("image")
    String mImage;
    String mImageLocal;
    @JsonProperty("sound")
    String mSound;
    /**
     * Local paths are never read from or written to JSON, but both travel through the parcel.
     */
    @JsonIgnore
    String mSoundLocal;
    @JsonProperty("is_hidden")
    boolean mIsHidden;
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("theme_id")
    int mTheme;
    @JsonProperty("sound_ru")
    String mSoundRu;
    @JsonIgnore
    String mSoundRuLocal;

    boolean mAlreadyKnow;
    boolean mLearning;


    /**
     * Defaults to ACTUALITY_BASE (1), so calcBabylonIndex uses importance 1 unless setActuality
     * changes it.
     */
    int mActuality = ACTUALITY_BASE;

    String mBabylonHelper;
    String mAdditionalInfo;
    int mBabylonGamesCount;

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    public int getLevel() {
        return mLevel;
    }

    public void setLevel(int level) {
        mLevel = level;
    }

    public String getWord() {
        return mWord;
    }

    public void setWord(String word) {
        mWord = word;
    }

    public String getTranslation() {
        return mTranslation;
    }

    public void setTranslation(String translation) {
        mTranslation = translation;
    }

    public String getTranscription() {
        return mTranscription;
    }

    public void setTranscription(String transcription) {
        mTranscription = transcription;
    }

    public String getHint() {
        return mHint;
    }

    public void setHint(String hint) {
        mHint = hint;
    }

    public String getEnExample() {
        return mEnExample;
    }

    public void setEnExample(String enExample) {
        mEnExample = enExample;
    }

    public void setFullExample(String example) {
        mFullExample = example;
    }

    public String getFullExample() {
        return mFullExample;
    }

    public String[] getAnswers() {
        return mAnswers;
    }

    public void setAnswers(String[] answers) {
        mAnswers = answers;
    }

    public String getRuExample() {
        return mRuExample;
    }

    public void setRuExample(String ruExample) {
        mRuExample = ruExample;
    }

    public int getOrder() {
        return mOrder;
    }

    public void setOrder(int order) {
        mOrder = order;
    }

    public void setHidden(boolean hidden) {
        mIsHidden = hidden;
    }

    public boolean isHidden() {
        return mIsHidden;
    }

    public String getImage() {
        // An empty string comes back as null, so callers only need a null check; getImageLocal,
        // getSound and getSoundLocal do the same, while the Russian sound getters return raw
        // values.
        return TextUtils.isEmpty(mImage) ? null : mImage;
    }

    public void setImage(String image) {
        mImage = image;
    }

    public String getImageLocal() {
        return TextUtils.isEmpty(mImageLocal) ? null : mImageLocal;
    }

    public void setImageLocal(String imageLocal) {
        mImageLocal = imageLocal;
    }

    public String getSound() {
        return TextUtils.isEmpty(mSound) ? null : mSound;
    }

    public void setSound(String sound) {
        mSound = sound;
    }

    public String getSoundLocal() {
        return TextUtils.isEmpty(mSoundLocal) ? null : mSoundLocal;
    }

    public void setSoundLocal(String soundLocal) {
        mSoundLocal = soundLocal;
    }

    public String getSoundRu() {
        return mSoundRu;
    }

    public void setSoundRu(String soundRu) {
        mSoundRu = soundRu;
    }

    public String getSoundRuLocal() {
        return mSoundRuLocal;
    }

    public void setSoundRuLocal(String soundRuLocal) {
        mSoundRuLocal = soundRuLocal;
    }

    public String getBabylonHelper() {
        return mBabylonHelper;
    }

    public void setBabylonHelper(String babylonHelper) {
        mBabylonHelper = babylonHelper;
    }

    public String getAdditionalInfo() {
        return mAdditionalInfo;
    }

    public void setAdditionalInfo(String additionalInfo) {
        mAdditionalInfo = additionalInfo;
    }

    public int getTheme() {
        return mTheme;
    }

    public void setTheme(int theme) {
        mTheme = theme;
    }

    public void setAlreadyKnow(boolean isAlreadyKnow) {
        mAlreadyKnow = isAlreadyKnow;
    }

    public boolean isAlreadyKnow() {
        return mAlreadyKnow;
    }

    public void setActuality(int actuality) {
        mActuality = actuality;
    }

    public int getActuality() {
        return mActuality;
    }

    public void setBabylonGamesCount(int babylonGamesCount) {
        mBabylonGamesCount = babylonGamesCount;
    }

    public int getBabylonGamesCount() {
        return mBabylonGamesCount;
    }


    public void setLearning(boolean learning) {
        mLearning = learning;
    }

    public boolean isLearning() {
        return mLearning;
    }

    public boolean isCustom() {
        // A theme id of zero or below counts as custom; because an unset int field is 0, a Word
        // built without a theme is custom.
        return mTheme <= 0;
    }

    /**
     * Calculates word importance index for babylon game.
     * The importance is taken from the word's actuality.
     *
     * @param level babylon level
     * @return calculated index
     */
    public float calcBabylonIndex(int level) {
        // mWord must be non-null here, since its length is read twice below.
        float importance = getActuality();
        int hit = getBabylonGamesCount();


        // Words longer than level / 1.5 + 3 letters get complexity 0, which makes the whole index
        // 0; for example, level 3 allows up to 5 letters, and "apple" gives 5 - 2 - 3 = 0, so
        // complexity is 1.
        float penaltyBaseValue = getWord().length() - level / 1.5f - 3;
        float complexity;
        if (penaltyBaseValue <= 0) {
            complexity = 1;
        } else {
            complexity = 0;
        }

        // Difficulty is at least 3; for "apple" at level 3 it is max(3, ceil(5 - 0.75)) = 5.
        int difficulty = (int) Math.max(3, Math.ceil(getWord().length() - (level / 4f)));

        // Adding 1 to the game count keeps the divisor non-zero on the first game, and each later
        // game lowers the score; "apple" at level 3 with no games scores 1 * 1 / (1 * 1.6^5),
        // about 0.095.
        return importance * complexity / ((hit + 1) * (float) Math.pow(1.6, difficulty));
    }

    @Override
    public String toString() {
        // Only id, theme, word and translation are printed, one per line.
        return "id=" + getId() +
                "\ntheme=" + getTheme() +
                "\nword=" + getWord() +
                "\ntranslation=" + getTranslation() +
                "\n";
    }
}
