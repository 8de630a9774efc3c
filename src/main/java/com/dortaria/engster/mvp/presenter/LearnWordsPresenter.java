/*
 * Loads the words of one lesson and lets the user mark a word for learning. The constructor
 * injects the use cases through the App graph, and loadWords fetches the list and caches it in
 * mWords. onLearnWordClick adds a card for the word and redraws the cached list. A click has no
 * effect until loadWords has delivered, because clicks are ignored while mWords is null.
 */
package com.dortaria.engster.mvp.presenter;

import android.os.Bundle;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dortaria.engster.App;
import com.dortaria.engster.interactor.AddCardUseCase;
import com.dortaria.engster.interactor.GetLessonWordsUseCase;
import com.dortaria.engster.interactor.UseCase;
import com.dortaria.engster.interactor.UseCaseHandler;
import com.dortaria.engster.model.Word;
import com.dortaria.engster.mvp.common.MvpBasePresenter;
import com.dortaria.engster.mvp.view.LearnWordsView;

import java.util.List;

import javax.inject.Inject;

public class LearnWordsPresenter extends MvpBasePresenter<LearnWordsView> {

    @Inject
    GetLessonWordsUseCase mLoadWordsUseCase;
    @Inject
    UseCaseHandler mUseCaseHandler;

    private List<Word> mWords;
    private int mLessonId;

    public LearnWordsPresenter(int lessonId) {
        // Injection runs in the constructor, so both fields are set before any method uses them;
        // it requires App.get() to be available.
        App.get().inject(this);
        mLessonId = lessonId;
    }

    public void loadWords() {
        Bundle args = GetLessonWordsUseCase.args(mLessonId);
        mUseCaseHandler.execute(mLoadWordsUseCase, args, new UseCase.CallbackAdapter<List<Word>>() {
            @Override
            public void onResult(List<Word> words) {
                // The list is cached even when no view is attached, so a later click can still
                // redraw it.
                mWords = words;
                if (getView() != null) {
                    getView().showWords(words);
                }
            }
        });
    }

    public void onLearnWordClick(Word word) {
        if (mWords != null) {
            // The card is added asynchronously with a null first argument, and a failure is only
            // reported to Crashlytics.
            mUseCaseHandler.execute(new AddCardUseCase(null, word), null, new UseCase.CallbackAdapter<Void>() {
                @Override
                public void onError(Throwable throwable) {
                    FirebaseCrashlytics.getInstance().recordException(throwable);
                }
            });
            // The word is marked and the list redrawn immediately, without waiting for the add to
            // finish.
            word.setLearning(true);
            getView().showWords(mWords);
        }
    }
}
