/*
 * Supplies the current Activity to an object graph that extends the application graph, and names
 * the activities and fragments that graph may inject. A caller builds the module with the running
 * Activity and adds it onto a graph built from AppModule. Injection points marked @PerActivity
 * then resolve to that Activity. The module holds no other state, so each instance stands for
 * exactly one Activity, and a new module is needed for each screen.
 */
package com.dortaria.engster.di.module;

import android.app.Activity;

import com.dortaria.engster.di.PerActivity;
import com.dortaria.engster.view.activity.AgreementActivity;
import com.dortaria.engster.view.activity.AuthActivity;
import com.dortaria.engster.view.activity.BabylonRatingActivity;
import com.dortaria.engster.view.activity.DialogActivity;
import com.dortaria.engster.view.activity.MainActivity;
import com.dortaria.engster.view.activity.PracticeActivity;
import com.dortaria.engster.view.activity.ProfileActivity;
import com.dortaria.engster.view.activity.StatsActivity;
import com.dortaria.engster.view.activity.SubscribeActivity;
import com.dortaria.engster.view.activity.SubscribeSuccessActivity;
import com.dortaria.engster.view.activity.TranslateWordActivity;
import com.dortaria.engster.view.activity.UnsubscribeActivity;
import com.dortaria.engster.view.activity.VideoPlayerActivity;
import com.dortaria.engster.view.activity.task.CreateBlockActivity;
import com.dortaria.engster.view.activity.task.FifthRepeatBlockActivity;
import com.dortaria.engster.view.activity.task.FirstRepeatBlockActivity;
import com.dortaria.engster.view.activity.task.FourthRepeatBlockActivity;
import com.dortaria.engster.view.activity.task.SecondRepeatBlockActivity;
import com.dortaria.engster.view.activity.task.TaskWelcomeActivity;
import com.dortaria.engster.view.activity.task.ThirdRepeatBlockActivity;
import com.dortaria.engster.view.activity.task.VideoLessonTestActivity;
import com.dortaria.engster.view.fragment.AbsFragmentBabylonLevel;
import com.dortaria.engster.view.fragment.FragmentAchievements;
import com.dortaria.engster.view.fragment.FragmentBabylonRating;
import com.dortaria.engster.view.fragment.FragmentCards;
import com.dortaria.engster.view.fragment.FragmentChooseTheme;
import com.dortaria.engster.view.fragment.FragmentMenu;
import com.dortaria.engster.view.fragment.FragmentMyCards;
import com.dortaria.engster.view.fragment.FragmentPractices;
import com.dortaria.engster.view.fragment.FragmentProgress;
import com.dortaria.engster.view.fragment.FragmentRatings;
import com.dortaria.engster.view.fragment.FragmentStatus;
import com.dortaria.engster.view.fragment.FragmentSyncData;
import com.dortaria.engster.view.fragment.FragmentTasks;
import com.dortaria.engster.view.fragment.FragmentVideoLessons;
import com.dortaria.engster.view.fragment.question.FragmentCreateBlockWord;
import com.dortaria.engster.view.fragment.result.FragmentLessonResult;
import com.dortaria.engster.view.fragment.result.FragmentPracticeResult;
import com.dortaria.engster.view.fragment.result.FragmentResult;
import com.dortaria.engster.view.fragment.result.FragmentTaskResult;

import dagger.Module;
import dagger.Provides;

@Module(library = true,
        addsTo = AppModule.class,
        injects = {
                AuthActivity.class,
                SubscribeActivity.class,
                UnsubscribeActivity.class,
                TaskWelcomeActivity.class,
                CreateBlockActivity.class,
                FirstRepeatBlockActivity.class,
                SecondRepeatBlockActivity.class,
                FourthRepeatBlockActivity.class,
                ThirdRepeatBlockActivity.class,
                FifthRepeatBlockActivity.class,
                VideoLessonTestActivity.class,
                PracticeActivity.class,
                BabylonRatingActivity.class,
                MainActivity.class,
                ProfileActivity.class,
                TranslateWordActivity.class,
                StatsActivity.class,
                AgreementActivity.class,
                SubscribeSuccessActivity.class,
                DialogActivity.class,
                VideoPlayerActivity.class,

                FragmentTasks.class,
                FragmentCreateBlockWord.class,
                FragmentChooseTheme.class,
                FragmentCards.class,
                FragmentMyCards.class,
                FragmentVideoLessons.class,
                FragmentPractices.class,
                AbsFragmentBabylonLevel.class,
                FragmentBabylonRating.class,
                FragmentRatings.class,
                FragmentAchievements.class,
                FragmentSyncData.class,
                FragmentStatus.class,
                FragmentProgress.class,
                FragmentMenu.class,
                FragmentResult.class,
                FragmentLessonResult.class,
                FragmentPracticeResult.class,
                FragmentTaskResult.class,
        }
)
public class ActivityModule {

    // Set once in the constructor and never replaced. It is not checked for null, so a null passed
    // in would be handed out unchanged.
    private final Activity activity;

    // The caller supplies the Activity to expose. Because the field is final, a module built for
    // one Activity keeps returning that Activity, so another screen needs a module of its own.
    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    // The @PerActivity qualifier gives this binding a key that differs from a plain Activity key,
    // so only injection points carrying the same qualifier receive this object. No scope
    // annotation is applied, yet the same instance comes back each time because the method returns
    // the stored field.
    @Provides
    @PerActivity
    Activity activity() {
        return this.activity;
    }
}
