/*
 * Contract for the game result screen: the presenter supplies the result or an error, and asks the
 * screen to show ratings, start a new game or toggle unguessed words.
 */
package com.dortaria.engster.mvp.view;

import com.dortaria.engster.model.BabylonResult;
import com.dortaria.engster.mvp.common.MvpView;

public interface BabylonResultView extends MvpView {

    void setBabylonResult(BabylonResult result);

    void showError(String error);

    void showRatings();

    void startNewGame();

    void toggleNotGuessedWords();
}
