/*
 * One line of a practice dialogue, holding its text, translation and sound, plus whether it is the
 * user's line. The private constructor forces creation through two factories. myPhrase takes the
 * answer fields of a PracticeQuestion, and companionPhrase takes its question fields.
 */
package com.dortaria.engster.model;

import android.text.TextUtils;

public class Phrase {

    private boolean mIsMy;
    private String mPhrase;
    private String mPhraseTranslation;
    private String mSound;

    private Phrase(boolean isMy, String phrase, String translation, String sound) {
        mIsMy = isMy;
        mPhrase = phrase;
        mPhraseTranslation = translation;
        mSound = sound;
    }

    public static Phrase myPhrase(PracticeQuestion practiceQuestion) {
        return new Phrase(true, practiceQuestion.getAnswerEn(), practiceQuestion.getAnswerRu(), practiceQuestion.getAnswerSoundLocal());
    }

    public static Phrase companionPhrase(PracticeQuestion practiceQuestion) {
        return new Phrase(false, practiceQuestion.getQuestionEn(), practiceQuestion.getQuestionRu(), practiceQuestion.getQuestionSoundLocal());
    }

    public String getSound() {
        return mSound;
    }

    public String getPhrase() {
        return mPhrase;
    }

    public String getPhraseTranslation() {
        return mPhraseTranslation;
    }

    public boolean isMy() {
        return mIsMy;
    }

    /**
     * A phrase counts as empty only when both text and sound are null or empty, so one with sound
     * but no text is not empty.
     */
    public boolean isEmpty(){
        return TextUtils.isEmpty(mPhrase) && TextUtils.isEmpty(mSound);
    }
}
