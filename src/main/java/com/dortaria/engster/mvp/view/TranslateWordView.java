/*
 * Contract for the word translation screen: loading and error states, a translation with its
 * words, learned and task-completed notices, and clearing.
 */
package com.dortaria.engster.mvp.view;

import com.dortaria.engster.model.Task;
import com.dortaria.engster.model.Word;
import com.dortaria.engster.mvp.common.MvpView;

import java.util.List;

public interface TranslateWordView extends MvpView {
    void showLoader();
    void hideLoader();
    void showError(String errorText);
    void showTranslation(String translation, List<Word> words);
    /**
     * Receives the new word position and whether the theme changed.
     */
    void updateTitle(int newWordPosition, boolean changeOfTheme);
    void showLearnedBar(Word word);
    void clear();
    void showTaskCompleted(Task task);
}
