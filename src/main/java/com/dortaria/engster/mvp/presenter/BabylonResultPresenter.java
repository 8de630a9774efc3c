/*
 * Drives the screen shown after a Babylon game round ends. On creation it registers on the event
 * bus, shows the result, credits the achieved points to the user and queues a job that posts the
 * result. It then starts a background check of which not-guessed words are already being learned,
 * and reports the game to the achievements manager. Later clicks either go straight to the view
 * or, for a single word, mark that word as learning and add it as a card through a use case. The
 * bus registration made in onCreate is removed in onDestroy.
 */
package com.dortaria.engster.mvp.presenter;

import android.os.AsyncTask;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.dortaria.engster.R;
import com.dortaria.engster.bus.BabylonResultEvent;
import com.dortaria.engster.data.card.CardsRepository;
import com.dortaria.engster.interactor.AddCardUseCase;
import com.dortaria.engster.interactor.UseCase;
import com.dortaria.engster.interactor.UseCaseHandler;
import com.dortaria.engster.job.PostBabylonResultJob;
import com.dortaria.engster.job.common.JobManager;
import com.dortaria.engster.managers.AchievementsManager;
import com.dortaria.engster.managers.UserManager;
import com.dortaria.engster.managers.analytics.GAManager;
import com.dortaria.engster.model.BabylonResult;
import com.dortaria.engster.model.Word;
import com.dortaria.engster.mvp.common.MvpBasePresenter;
import com.dortaria.engster.mvp.view.BabylonResultView;

import java.util.List;

public class BabylonResultPresenter extends MvpBasePresenter<BabylonResultView> {

    private JobManager mJobManager;
    private BabylonResult mBabylonResult;
    private Bus mBus;
    private CardsRepository mCardsRepository;
    private AchievementsManager mAchievementsManager;
    private UserManager mUserManager;
    private UseCaseHandler mUseCaseHandler;

    public BabylonResultPresenter(BabylonResult babylonResult, JobManager jobManager, UserManager userManager, Bus bus, CardsRepository cardsRepository, AchievementsManager achievementsManager, UseCaseHandler useCaseHandler) {
        mBabylonResult = babylonResult;
        mJobManager = jobManager;
        mBus = bus;
        mCardsRepository = cardsRepository;
        mAchievementsManager = achievementsManager;
        mUserManager = userManager;
        mJobManager = jobManager;
        mUseCaseHandler = useCaseHandler;
    }

    @Override
    public void onCreate(BabylonResultView view) {
        super.onCreate(view);
        mBus.register(this);

        // The view first shows the words with whatever learning flags they already carry;
        // FillLearningAsyncTask refreshes the view once the repository lookups finish.
        getView().setBabylonResult(mBabylonResult);
        postResults(mBabylonResult);
        fillLearningFlag();
        mAchievementsManager.onBabylonGame(mBabylonResult);

        GAManager.getInstance().trackScreen(R.string.ga_screen_babylon_result);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mBus.unregister(this);
    }

    public void onRatingsClick() {
        getView().showRatings();
    }

    public void onPlayAgainClick() {
        getView().startNewGame();
    }

    public void onNotGuessedWordsClick() {
        getView().toggleNotGuessedWords();
    }

    /**
     * The word must already be in the not-guessed list, where it is matched by equals. The flag is
     * set and the view refreshed before the card is saved. A failed save is only recorded to
     * Crashlytics, so the flag stays set.
     */
    public void onLearnClick(Word word) {
        int idx = mBabylonResult.getNotGuessed().indexOf(word);
        mBabylonResult.getNotGuessed().get(idx).setLearning(true);
        getView().setBabylonResult(mBabylonResult);
        mUseCaseHandler.execute(new AddCardUseCase(null, word), null, new UseCase.CallbackAdapter<Void>() {
                    @Override
                    public void onError(Throwable error) {
                        FirebaseCrashlytics.getInstance().recordException(error);
                    }
                }
        );
    }

    @Subscribe
    public void onResultPosted(BabylonResultEvent event) {
    }

    /**
     * Points are added locally right away; posting the result to the server is handed to the job
     * manager rather than done by this presenter.
     */
    private void postResults(BabylonResult result) {
        //set points result
        mUserManager.addPoints(result.getAchievedPoints());
        //post result to server
        mJobManager.execute(new PostBabylonResultJob(result));
    }

    private void fillLearningFlag() {
        new FillLearningAsyncTask(mBabylonResult.getNotGuessed()).execute();
    }

    /**
     * Looks up each not-guessed word's learning state off the main thread and writes the flag into
     * the word objects themselves. It then republishes the result on the main thread, but only if
     * the view is still attached.
     */
    private class FillLearningAsyncTask extends AsyncTask<Void, Void, List<Word>> {

        private List<Word> mWords;

        public FillLearningAsyncTask(List<Word> words) {
            mWords = words;
        }

        @Override
        protected List<Word> doInBackground(Void... params) {
            if (mWords != null) {
                for (Word word : mWords) {
                    word.setLearning(mCardsRepository.isLearningWord(word.getId()));
                }
            }
            return mWords;
        }

        @Override
        protected void onPostExecute(List<Word> words) {
            if (isViewAttached()) {
                mBabylonResult.setNotGuessed(mWords);
                getView().setBabylonResult(mBabylonResult);
            }
        }
    }
}
