/*
 * Describes ActivityModule to the Dagger 1 object graph at runtime. It lists the classes whose
 * members the module can inject and reports the module's flags. It also registers one binding that
 * hands out the module's Activity. When the graph loads the module it calls getBindings with the
 * live ActivityModule instance, and the nested binding keeps that instance and forwards each get()
 * to its activity() method. The binding requests nothing from the linker, so it has no
 * dependencies to link before use.
 */
package com.dortaria.engster.di.module;

import android.app.Activity;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class ActivityModule$$ModuleAdapter extends ModuleAdapter<ActivityModule> {
  /**
   * Keys with the "members/" prefix name members-injection entry points. The 40 entries here
   * match, one for one and in the same order, the 21 activities and 19 fragments in the injects
   * list of ActivityModule, so the graph can inject the fields of each of those classes.
   */
  private static final String[] INJECTS = { "members/com.dortaria.engster.view.activity.AuthActivity", "members/com.dortaria.engster.view.activity.SubscribeActivity", "members/com.dortaria.engster.view.activity.UnsubscribeActivity", "members/com.dortaria.engster.view.activity.task.TaskWelcomeActivity", "members/com.dortaria.engster.view.activity.task.CreateBlockActivity", "members/com.dortaria.engster.view.activity.task.FirstRepeatBlockActivity", "members/com.dortaria.engster.view.activity.task.SecondRepeatBlockActivity", "members/com.dortaria.engster.view.activity.task.FourthRepeatBlockActivity", "members/com.dortaria.engster.view.activity.task.ThirdRepeatBlockActivity", "members/com.dortaria.engster.view.activity.task.FifthRepeatBlockActivity", "members/com.dortaria.engster.view.activity.task.VideoLessonTestActivity", "members/com.dortaria.engster.view.activity.PracticeActivity", "members/com.dortaria.engster.view.activity.BabylonRatingActivity", "members/com.dortaria.engster.view.activity.MainActivity", "members/com.dortaria.engster.view.activity.ProfileActivity", "members/com.dortaria.engster.view.activity.TranslateWordActivity", "members/com.dortaria.engster.view.activity.StatsActivity", "members/com.dortaria.engster.view.activity.AgreementActivity", "members/com.dortaria.engster.view.activity.SubscribeSuccessActivity", "members/com.dortaria.engster.view.activity.DialogActivity", "members/com.dortaria.engster.view.activity.VideoPlayerActivity", "members/com.dortaria.engster.view.fragment.FragmentTasks", "members/com.dortaria.engster.view.fragment.question.FragmentCreateBlockWord", "members/com.dortaria.engster.view.fragment.FragmentChooseTheme", "members/com.dortaria.engster.view.fragment.FragmentCards", "members/com.dortaria.engster.view.fragment.FragmentMyCards", "members/com.dortaria.engster.view.fragment.FragmentVideoLessons", "members/com.dortaria.engster.view.fragment.FragmentPractices", "members/com.dortaria.engster.view.fragment.AbsFragmentBabylonLevel", "members/com.dortaria.engster.view.fragment.FragmentBabylonRating", "members/com.dortaria.engster.view.fragment.FragmentRatings", "members/com.dortaria.engster.view.fragment.FragmentAchievements", "members/com.dortaria.engster.view.fragment.FragmentSyncData", "members/com.dortaria.engster.view.fragment.FragmentStatus", "members/com.dortaria.engster.view.fragment.FragmentProgress", "members/com.dortaria.engster.view.fragment.FragmentMenu", "members/com.dortaria.engster.view.fragment.result.FragmentResult", "members/com.dortaria.engster.view.fragment.result.FragmentLessonResult", "members/com.dortaria.engster.view.fragment.result.FragmentPracticeResult", "members/com.dortaria.engster.view.fragment.result.FragmentTaskResult" };
  /**
   * Both arrays are empty: the module asks for no static injection and includes no other modules.
   */
  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[0];
  private static final Class<?>[] INCLUDES = new Class<?>[0];

  public ActivityModule$$ModuleAdapter() {
    // After the arrays come overrides = false, the includes, complete = true and library = true,
    // in that order. This mirrors the module annotation, which sets library = true and leaves the
    // other flags at their defaults.
    super(ActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override public void getBindings(BindingsGroup map, ActivityModule module) {
    // The key joins the qualifier annotation and the type with a '/'. Only requests for an
    // Activity marked @PerActivity reach this binding, because a plain Activity request uses a
    // different key.
    map.contributeProvidesBinding("@com.dortaria.engster.di.PerActivity()/android.app.Activity", new ActivityProvidesAdapter(module));
  }

  /**
   * A {@code @Provides} method's binding.
   */
  public static final class ActivityProvidesAdapter extends ProvidesBinding<Activity>
      implements Provider<Activity> {
    /**
     * The module instance the graph was built with; get() reads the activity from it on every
     * call.
     */
    private final ActivityModule module;

    public ActivityProvidesAdapter(ActivityModule module) {
      // false marks the binding as not a singleton, so the graph calls get() on each request; the
      // last two arguments name the providing module class and method.
      super("@com.dortaria.engster.di.PerActivity()/android.app.Activity", false, "com.dortaria.engster.di.module.ActivityModule", "activity");
      this.module = module;
      // As a library binding it is not reported as unused when the graph is validated, even if no
      // injected class asks for the Activity.
      setLibrary(true);
    }

    @Override public Activity get() {
      // Although the binding is not a singleton, activity() returns a stored final field, so every
      // request yields the same Activity object.
      return module.activity();
    }
  }
}
