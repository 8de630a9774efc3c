/*
 * Drives manual word entry for a block task: on create it fetches or creates the task
 * synchronously and starts a count at the task's current number of cards. Each query is translated
 * through the use-case handler and shown only if the view is still attached. Choosing a word
 * raises the count, updates the view and adds the card in the background, and any error from that
 * is only recorded.
 */
package com.dortaria.engster.mvp.presenter;

import android.os.Bundle;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dortaria.engster.R;
import com.dortaria.engster.interactor.AddCardUseCase;
import com.dortaria.engster.interactor.GetOrAddBlockTaskUseCase;
import com.dortaria.engster.interactor.TranslateWordUseCase;
import com.dortaria.engster.interactor.UseCase;
import com.dortaria.engster.interactor.UseCaseHandler;
import com.dortaria.engster.managers.analytics.GAManager;
import com.dortaria.engster.model.Task;
import com.dortaria.engster.model.Word;
import com.dortaria.engster.mvp.common.MvpBasePresenter;
import com.dortaria.engster.mvp.view.TranslateWordView;

import javax.inject.Inject;

public class TranslateWordPresenter extends MvpBasePresenter<TranslateWordView> {

    private UseCaseHandler mUseCaseHandler;
    private TranslateWordUseCase mTranslateWordUseCase;
    private GetOrAddBlockTaskUseCase mGetOrAddBlockTaskUseCase;

    private Task mTask;
    private int mIndex;

    @Inject
    public TranslateWordPresenter(
            UseCaseHandler useCaseHandler,
            TranslateWordUseCase translateWordUseCase,
            GetOrAddBlockTaskUseCase getOrAddBlockTaskUseCase
            ) {

        mUseCaseHandler = useCaseHandler;
        mTranslateWordUseCase = translateWordUseCase;
        mGetOrAddBlockTaskUseCase = getOrAddBlockTaskUseCase;
    }

    @Override
    public void onCreate(TranslateWordView view) {
        super.onCreate(view);
        // Runs on the calling thread rather than through the handler, so onCreate waits for the
        // task.
        mTask = mGetOrAddBlockTaskUseCase.execute(null);
        // The counter starts from the existing cards so that a partly filled task continues its
        // numbering.
        mIndex = mTask.getCards().size();
        getView().updateTitle(mIndex, false);
        GAManager.getInstance().trackScreen(R.string.ga_screen_block_add_manual);
    }

    public void onTranslate(String query) {
        getView().showLoader();

        Bundle params = new Bundle();
        // The text reaches the use case under the "query" key.
        params.putString("query", query);
        mUseCaseHandler.execute(mTranslateWordUseCase, params, new UseCase.CallbackAdapter<TranslateWordUseCase.Result>() {
            @Override
            public void onResult(TranslateWordUseCase.Result result) {
                // Results that arrive after the view detaches are dropped.
                if (isViewAttached()) {
                    getView().hideLoader();
                    getView().showTranslation(result.getQuery(), result.getWords());
                }
            }
        });
    }

    public void onClear() {
        getView().clear();
        getView().hideLoader();
    }

    public void onLearnWordClick(Word word) {
        if (mTask != null) {
            // The count rises before the card is saved, so the view updates even if AddCardUseCase
            // later fails.
            mIndex++;
            getView().updateTitle(mIndex, true);
            getView().showLearnedBar(word);
            getView().clear();
            // Completion fires only on reaching exactly 10: a task that already holds 9 cards
            // completes on the first learned word.
            if (mIndex == 10) {
                getView().showTaskCompleted(mTask);
            }

            mUseCaseHandler.execute(new AddCardUseCase(mTask, word), null, new UseCase.CallbackAdapter<Void>() {
                @Override
                public void onError(Throwable throwable) {
                    FirebaseCrashlytics.getInstance().recordException(throwable);
                }
            });
        }
        // Tracked on every click, including when no task was loaded.
        GAManager.getInstance().trackScreen(R.string.ga_event_block_add_manual_learn);
    }
}
