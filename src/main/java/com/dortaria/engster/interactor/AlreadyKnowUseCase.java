/*
 * Marks one word as already known, lowering its actuality to 1, and saves it through the words
 * repository, which is injected via App in the constructor; the bundle argument is ignored.
 */
package com.dortaria.engster.interactor;

import android.os.Bundle;

import com.dortaria.engster.App;
import com.dortaria.engster.data.word.WordsRepository;
import com.dortaria.engster.model.Word;

import javax.inject.Inject;

public class AlreadyKnowUseCase implements UseCase<Void> {

    @Inject
    WordsRepository mWordsRepository;

    Word mWord;

    public AlreadyKnowUseCase(Word word) {
        App.get().inject(this);
        mWord = word;
    }

    @Override
    public Void execute(Bundle bundle) {
        mWord.setActuality(1);
        mWord.setAlreadyKnow(true);
        mWordsRepository.update(mWord, false);
        return null;
    }
}
