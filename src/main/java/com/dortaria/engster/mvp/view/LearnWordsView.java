/*
 * Contract for a screen that lists the words handed to it by the presenter.
 */
package com.dortaria.engster.mvp.view;

import com.dortaria.engster.model.Word;
import com.dortaria.engster.mvp.common.MvpView;

import java.util.List;

public interface LearnWordsView extends MvpView {
    void showWords(List<Word> words);
}
