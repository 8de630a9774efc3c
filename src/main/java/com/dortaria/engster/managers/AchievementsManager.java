/*
 * Tracks which achievements the user has unlocked, keeping an in-memory list that is mirrored to
 * preferences as comma-joined keys and pushed to the server. Each event method checks thresholds
 * from the repositories or its argument and passes candidates to addAchievement. addAchievement
 * records only achievements not yet held, saves them locally, queues a remote add and posts a
 * GotAchievementEvent. performSync reconciles the local list and the server list in both
 * directions. The list is the shared state, and hasAchievement, addAchievementLocal and
 * performSync lock on it.
 */
package com.dortaria.engster.managers;

import android.content.Context;
import android.text.TextUtils;

import com.squareup.otto.Bus;
import com.dortaria.engster.api.ApiService;
import com.dortaria.engster.api.response.AchievementsResponse;
import com.dortaria.engster.bus.GotAchievementEvent;
import com.dortaria.engster.data.card.CardsRepository;
import com.dortaria.engster.data.lesson.LessonsRepository;
import com.dortaria.engster.data.task.TasksRepository;
import com.dortaria.engster.model.Achievement;
import com.dortaria.engster.model.BabylonResult;
import com.dortaria.engster.model.Practice;
import com.dortaria.engster.model.RatingList;
import com.dortaria.engster.model.Task;
import com.dortaria.engster.model.VideoLesson;
import com.dortaria.engster.sheduler.Schedulers;
import com.dortaria.engster.utils.Prefs;
import com.dortaria.engster.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit.Response;

@Singleton
public class AchievementsManager {

    private static final String PREFS_ACHIEVEMENTS = "achievements";
    private Context mContext;
    private UserManager mUserManager;
    private ApiService mApiService;
    /**
     * Loaded once in the constructor; this final reference is also the monitor for every
     * synchronized block in the class.
     */
    private final List<Achievement> mAchievements;
    private Prefs mPrefs;
    private CardsRepository mCardsRepository;
    private TasksRepository mTasksRepository;
    private LessonsRepository mLessonsRepository;
    private Bus mBus;

    @Inject
    public AchievementsManager(Context context, UserManager userManager, ApiService apiService, CardsRepository cardsRepository, TasksRepository tasksRepository, LessonsRepository lessonsRepository, Bus bus) {
        mContext = context;
        mUserManager = userManager;
        mApiService = apiService;
        mPrefs = Prefs.get(context);
        mCardsRepository = cardsRepository;
        mTasksRepository = tasksRepository;
        mLessonsRepository = lessonsRepository;
        mBus = bus;

        // Must run after mPrefs is assigned, because getFromPrefs reads through it.
        mAchievements = getFromPrefs();
    }

    /**
     * Returns only the achievements newly unlocked by this call, or null when no threshold was
     * met; if every candidate was already held, the result is an empty array rather than null.
     * Example: a TYPE_CREATE_BLOCK task with block number 10 and learnedCount 120 gives the
     * candidates First100WordsAdded, FirstBlock, Words100 and FirstBlockLearned, and any of these
     * already held are dropped.
     */
    public Achievement[] onTaskComplete(Task finishedTask) {
        List<Achievement> achieved = new ArrayList<Achievement>();

        if (finishedTask.getType() == Task.TYPE_CREATE_BLOCK) {
            if (finishedTask.getBlockNumber() >= 10) {
                achieved.add(Achievement.First100WordsAdded);
            }
            if (finishedTask.getBlockNumber() >= 1) {
                achieved.add(Achievement.FirstBlock);
            }
        }

        // The tiers are not exclusive: every tier at or below learnedCount is added, so 1200
        // learned words adds Words1000, Words500, Words300, Words100 and FirstBlockLearned.
        int learnedCount = mCardsRepository.getLearnedCount();
        if (learnedCount >= 5000) {
            achieved.add(Achievement.Words5000);
        }
        if (learnedCount >= 4500) {
            achieved.add(Achievement.Words4500);
        }
        if (learnedCount >= 4000) {
            achieved.add(Achievement.Words4000);
        }
        if (learnedCount >= 3500) {
            achieved.add(Achievement.Words3500);
        }
        if (learnedCount >= 3000) {
            achieved.add(Achievement.Words3000);
        }
        if (learnedCount >= 2500) {
            achieved.add(Achievement.Words2500);
        }
        if (learnedCount >= 2000) {
            achieved.add(Achievement.Words2000);
        }
        if (learnedCount >= 1500) {
            achieved.add(Achievement.Words1500);
        }
        if (learnedCount >= 1000) {
            achieved.add(Achievement.Words1000);
        }
        if (learnedCount >= 500) {
            achieved.add(Achievement.Words500);
        }
        if (learnedCount >= 300) {
            achieved.add(Achievement.Words300);
        }
        if (learnedCount >= 100) {
            achieved.add(Achievement.Words100);
        }
        if (learnedCount >= 10) {
            achieved.add(Achievement.FirstBlockLearned);
        }

        if(mTasksRepository.getCompletedRepeatTasksCount() >= 10){
            achieved.add(Achievement.First10Tasks);
        }


        if (achieved.size() > 0) {
            // leave only new achievements
            Iterator<Achievement> i = achieved.iterator();
            while (i.hasNext()) {
                Achievement achievement = i.next();
                // addAchievement both tests and records, so each entry that stays in the list has
                // already been saved, queued for the server and posted by the time the array is
                // returned.
                if (!addAchievement(achievement)) {
                    i.remove();
                }
            }

            return achieved.toArray(new Achievement[achieved.size()]);
        } else {
            return null;
        }
    }

    /**
     * completedPractice is not consulted; FirstPractice is returned only on the first call while
     * it is not yet held.
     */
    public Achievement onPracticeComplete(Practice completedPractice) {
        if (addAchievement(Achievement.FirstPractice)) {
            return Achievement.FirstPractice;
        }

        return null;
    }

    public Achievement onLessonComplete() {
        if (addAchievement(Achievement.FirstLesson)) {
            return Achievement.FirstLesson;
        }

        return null;
    }

    /**
     * The higher tier is checked first, so when the completed count goes from 0 to 3 between
     * calls, the result is [First3LessonTest, FirstLessonTest].
     */
    public Achievement[] onLessonTestComplete(VideoLesson completedLesson) {
        List<Achievement> result = new ArrayList<Achievement>();

        int completedLessonsCount = mLessonsRepository.getCompletedCount();

        if (completedLessonsCount >= 3){
            if(addAchievement(Achievement.First3LessonTest)) {
                result.add(Achievement.First3LessonTest);
            }
        }

        if (completedLessonsCount >= 1) {
            if (addAchievement(Achievement.FirstLessonTest)) {
                result.add(Achievement.FirstLessonTest);
            }
        }

        if(result.size() > 0){
            return result.toArray(new Achievement[result.size()]);
        }else {
            return null;
        }
    }

    public Achievement[] onBabylonGame(BabylonResult result){
        List<Achievement> achievements = new ArrayList<>();
        if (addAchievement(Achievement.Babylon)) {
            achievements.add(Achievement.Babylon);
        }
        if (result.getLevel() >= 3) {
            if(addAchievement(Achievement.Babylon3Level)){
                achievements.add(Achievement.Babylon3Level);
            }
        }

        if (achievements.size() > 0) {
            return achievements.toArray(new Achievement[achievements.size()]);
        } else {
            return null;
        }
    }

    public Achievement[] onBabylonGameRating(RatingList ratingList) {
        List<Achievement> achievements = new ArrayList<>();

        // A position of 4 passes both checks and yields BabylonTop50 then BabylonTop5, while 30
        // yields only BabylonTop50.
        if (ratingList.getMyPosition() <= 50) {
            if (addAchievement(Achievement.BabylonTop50)) {
                achievements.add(Achievement.BabylonTop50);
            }
        }
        if (ratingList.getMyPosition() <= 5) {
            if (addAchievement(Achievement.BabylonTop5)) {
                achievements.add(Achievement.BabylonTop5);
            }
        }
        if (achievements.size() > 0) {
            return achievements.toArray(new Achievement[achievements.size()]);
        } else {
            return null;
        }
    }

    /**
     * The stored counter is read before it is incremented, so OpenApp10 is tried on the call that
     * reads 10, which is the eleventh call. Exact equality means each tier is tried on that one
     * call only, and it returns null there if the achievement is already held.
     */
    public Achievement onAppOpen() {
        int open_count = Prefs.get(mContext).getInt("open_app_count", 0);
        Prefs.get(mContext).putInt("open_app_count", open_count + 1);

        Achievement achievement = null;

        if (open_count == 10) {
            achievement = Achievement.OpenApp10;
        } else if (open_count == 50) {
            achievement = Achievement.OpenApp50;
        } else if (open_count == 100) {
            achievement = Achievement.OpenApp100;
        }

        if (achievement != null) {
            if (addAchievement(achievement)) {
                return achievement;
            }
        }
        return null;
    }

    public void performSync() {
        try {
            // execute() blocks the calling thread until the response or an IOException arrives,
            // and a non-success response leaves both sides unchanged.
            Response<AchievementsResponse> response = mApiService.getAchievements().execute();
            if (!response.isSuccess()) {
                return;
            }

            List<Achievement> achievements = response.body().getData();

            // addAchievementLocal re-enters this same monitor, which Java permits. The second loop
            // iterates the server list, so adding to mAchievements inside it does not disturb that
            // iteration.
            synchronized (mAchievements) {

                // send to server local achievement
                for (Achievement achievement : mAchievements) {
                    // A null server list means every local achievement is pushed.
                    if (achievements == null || !achievements.contains(achievement)) {
                        addAchievementRemote(achievement);
                    }
                }

                // add to local from server
                if (achievements != null) {
                    for (Achievement achievement : achievements) {
                        if (!mAchievements.contains(achievement)) {
                            // Entries that exist only on the server are added locally without a
                            // bus event or remote call, unlike addAchievement.
                            addAchievementLocal(achievement);
                        }
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when the achievement was not held. The server call is queued on
     * Schedulers.remote(), and the bus post follows at once without waiting for it.
     */
    public boolean addAchievement(final Achievement achievement) {
        if (!hasAchievement(achievement)) {
            addAchievementLocal(achievement);

            Schedulers.remote().execute(new Runnable() {
                @Override
                public void run() {
                    addAchievementRemote(achievement);
                }
            });

            mBus.post(new GotAchievementEvent(achievement));
            return true;
        }

        return false;
    }

    public boolean hasAchievement(Achievement achievement){
        synchronized (mAchievements) {
            return mAchievements.contains(achievement);
        }
    }

    /**
     * Returns the field itself rather than a copy, so callers see later additions.
     */
    public List<Achievement> getAchievements(){
        return mAchievements;
    }

    /**
     * Writes null to preferences through saveToPrefs' empty branch; achievements held on the
     * server are untouched and return on the next performSync.
     */
    public void clear() {
        mAchievements.clear();
        saveToPrefs(mAchievements);
    }

    private void addAchievementLocal(Achievement achievement){
        synchronized (mAchievements) {
            mAchievements.add(achievement);

            saveToPrefs(mAchievements);
        }
    }

    /**
     * Returns without a call when offline or unauthorized, and drops IOExceptions; such
     * achievements are sent later by performSync, which pushes every local entry the server lacks.
     */
    private void addAchievementRemote(final Achievement achievement) {
        if (!Utils.isConnected(mContext)) {
            return;
        }
        if (!mUserManager.isAuthorized()) {
            return;
        }

        try {
            mApiService.addAchievement(achievement.key()).execute();
        } catch (IOException e) {
            // skip
        }
    }

    private void saveToPrefs(List<Achievement> achievements) {
        if (achievements != null && achievements.size() > 0) {
            List<String> strings = new ArrayList<String>(achievements.size());
            for (Achievement achievement : achievements) {
                strings.add(achievement.key());
            }
            mPrefs.putString(PREFS_ACHIEVEMENTS, TextUtils.join(",", strings));
        } else {
            // Storing null for an empty list lets getFromPrefs take its fresh-list branch on the
            // next load.
            mPrefs.putString(PREFS_ACHIEVEMENTS, null);
        }
    }

    private List<Achievement> getFromPrefs() {
        String str = mPrefs.getString(PREFS_ACHIEVEMENTS, null);
        if (str == null) {
            return new ArrayList<Achievement>();
        } else {
            // Arrays.asList returns a fixed-size list, so the entries are copied into a new
            // ArrayList that addAchievementLocal can later grow.
            List<String> strings = Arrays.asList((str).split(","));
            List<Achievement> achievements = new ArrayList<Achievement>(strings.size());
            for (String key : strings) {
                achievements.add(Achievement.valueByKey(key));
            }
            return achievements;
        }
    }

}
