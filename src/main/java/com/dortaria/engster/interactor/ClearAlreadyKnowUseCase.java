/*
 * Removes the already-known mark from the words of one theme, given by id at construction, by
 * delegating to the words repository; the bundle argument is ignored.
 */
package com.dortaria.engster.interactor;

import android.os.Bundle;

import com.dortaria.engster.App;
import com.dortaria.engster.data.word.WordsRepository;

import javax.inject.Inject;

public class ClearAlreadyKnowUseCase implements UseCase<Void> {

    @Inject
    WordsRepository mWordsRepository;

    int mThemeId;

    public ClearAlreadyKnowUseCase(int themeId) {
        App.get().inject(this);
        mThemeId = themeId;
    }

    @Override
    public Void execute(Bundle bundle) {
        mWordsRepository.clearAlreadyKnowMark(mThemeId);
        return null;
    }
}
