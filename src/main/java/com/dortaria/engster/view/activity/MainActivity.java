/*
 * Runs the app's main screen: a navigation drawer, a bottom NavigationBar with a task-count badge,
 * and one fragment container. onCreate may redirect to the splash or welcome screen and finish
 * before any layout exists. Otherwise it wires the drawer, picks the first fragment from saved
 * state, a one-time welcome, or the intent extras, and subscribes to the Bus and to tasks-table
 * changes. Bar taps, new intents and back-stack changes all route through showNavigationFragment
 * or setSelection, so the bar's highlighted item follows the current fragment. Bus events handle
 * token expiry by clearing stored data and opening authorization, open subscription prompts and
 * show earned achievements.
 */
package com.dortaria.engster.view.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.dortaria.engster.AppUpdateManager;
import com.dortaria.engster.Flavor;
import com.dortaria.engster.R;
import com.dortaria.engster.Settings;
import com.dortaria.engster.bus.GotAchievementEvent;
import com.dortaria.engster.bus.TokenExpiredEvent;
import com.dortaria.engster.bus.TrialExpiredEvent;
import com.dortaria.engster.bus.UserUnsubscribedEvent;
import com.dortaria.engster.data.card.CardsRepository;
import com.dortaria.engster.data.task.TasksRepository;
import com.dortaria.engster.db.common.DBTable;
import com.dortaria.engster.interactor.AddInitialTasksUseCase;
import com.dortaria.engster.job.common.JobManager;
import com.dortaria.engster.managers.AchievementsManager;
import com.dortaria.engster.managers.AppParamsManager;
import com.dortaria.engster.managers.UserManager;
import com.dortaria.engster.model.User;
import com.dortaria.engster.notification.NotificationHelper;
import com.dortaria.engster.service.SyncService;
import com.dortaria.engster.utils.RemoteTextMapper;
import com.dortaria.engster.utils.Utils;
import com.dortaria.engster.view.fragment.FragmentBabylon;
import com.dortaria.engster.view.fragment.FragmentCards;
import com.dortaria.engster.view.fragment.FragmentMenu;
import com.dortaria.engster.view.fragment.FragmentNavigation;
import com.dortaria.engster.view.fragment.FragmentPractices;
import com.dortaria.engster.view.fragment.FragmentStartWelcome;
import com.dortaria.engster.view.fragment.FragmentTasks;
import com.dortaria.engster.view.fragment.FragmentVideoLessons;
import com.dortaria.engster.view.widget.NavigationBar;

import javax.inject.Inject;

import butterknife.BindView;
import me.leolin.shortcutbadger.ShortcutBadger;

public class MainActivity extends BaseActivity implements
        FragmentMenu.OnMenuItemClickListener,
        NavigationBar.OnNavigationItemSelectedListener,
        DBTable.OnChangeListener,
        FragmentManager.OnBackStackChangedListener {

    /**
     * Delay in milliseconds before a drawer menu action runs, so the drawer finishes closing
     * before another screen opens.
     */
    private static final int DRAWER_ANIM_DURATION = 300;


    /**
     * Read in onCreate and onNewIntent. A navigation item other than -1 wins over a fragment name.
     */
    public static final String EXTRA_NAVIGATION_ITEM = "EXTRA_NAVIGATION";
    public static final String EXTRA_FRAGMENT_NAME = "EXTRA_FRAGMENT_NAME";
    public static final String EXTRA_FRAGMENT_ARGS = "EXTRA_FRAGMENT_ARGS";


    @Inject AddInitialTasksUseCase          mAddInitialTasksUseCase;
    @Inject NotificationHelper              mNotificationHelper;
    @Inject RemoteTextMapper                mRemoteTextMapper;
    @Inject AchievementsManager             mAchievementsManager;
    @Inject TasksRepository                 mTasksRepository;
    @Inject CardsRepository                 mCardsRepository;
    @Inject UserManager                     mUserManager;
    @Inject AppParamsManager                mAppParamsManager;
    @Inject JobManager                      mJobManager;
    @Inject Bus                             mBus;


    @BindView(R.id.drawer_layout) DrawerLayout mDrawerLayout;
    @BindView(R.id.navigation_bar) NavigationBar mNavigationBar;
    @BindView(R.id.tab_layout) TabLayout mTabLayout;


    AppUpdateManager                        mAppUpdateManager;


    /**
     * CLEAR_TOP removes activities stacked above an existing MainActivity. The extra is then read
     * in onNewIntent or onCreate, depending on whether that instance is reused.
     */
    public static Intent createIntent(Context context, int navigationItem) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(EXTRA_NAVIGATION_ITEM, navigationItem);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * fragmentName must be a Fragment class name that Fragment.instantiate can create. The args
     * bundle may be null.
     */
    public static Intent createIntent(Context context, String fragmentName, Bundle fragmentArgs) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(EXTRA_FRAGMENT_NAME, fragmentName);
        intent.putExtra(EXTRA_FRAGMENT_ARGS, fragmentArgs);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the next line, since mBus is one of the injected fields.
        injectDependencies(this);

        // Registered before the early returns below. onDestroy unregisters unconditionally, so
        // this stays balanced even when the activity finishes at once.
        mBus.register(this);

        // Sync starts on every creation, including launches that immediately redirect to another
        // screen.
        SyncService.performSync(getContext(), false);

        //go splash activity
        if (Settings.needShowSplash(this) && !Flavor.isMtsRu() && !Flavor.isBeelineNew() && !Flavor.isUcell()) {
            startActivity(new Intent(this, SplashActivity.class));
            finish();
            return;
        }

        //go welcome if we are on an operator flavor and not authorized
        if ((Flavor.isMtsRu() || Flavor.isBeelineNew() || Flavor.isUcell()) && !mUserManager.isAuthorized()) {
            startActivity(new Intent(this, WelcomeActivity.class));
            finish();
            return;
        }

        // The layout must be set before injectViews, because the bound views are looked up in it.
        setContentView(R.layout.activity_main);
        injectViews();

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, mDrawerLayout,
                getToolbar(),
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        mDrawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        mNavigationBar.setOnNavigationItemSelectedListener(this);

        // The flag is cleared before the fragment is shown, so the start welcome appears only
        // once; on that launch the intent extras are ignored.
        if (Settings.needShowStartWelcome(this)) {
            Settings.setNeedShowStartWelcome(this, false);
            getFragmentHelper().replace(R.id.fragment_container, new FragmentStartWelcome(), false);
        } else if (savedInstanceState == null) {
            int navigationItem = getIntent().getIntExtra(EXTRA_NAVIGATION_ITEM, -1);
            String fragmentName = getIntent().getStringExtra(EXTRA_FRAGMENT_NAME);
            // Example: with only EXTRA_FRAGMENT_NAME set, navigationItem is -1. The tasks tab is
            // shown first, then the named fragment is pushed onto the back stack, so Back returns
            // to tasks.
            showNavigationFragment(navigationItem != -1 ? navigationItem : R.id.nav_tasks);
            if (navigationItem == -1 && fragmentName != null) {
                showNavigationFragment(Fragment.instantiate(getContext(), fragmentName,
                        getIntent().getBundleExtra(EXTRA_FRAGMENT_ARGS)), true);
            }
        }

        mAchievementsManager.onAppOpen();

        mTasksRepository.addOnChangeListener(this);

        // On a fresh start only: with no user the starter tasks are added; a non-premium user
        // whose prompt flag is still set sees the subscribe screen, which clears the flag.
        if (savedInstanceState == null) {
            User user = mUserManager.getUser();
            if (user == null) {
                addInitialTasks();
            } else if (!user.getProfile().isPremium() && Settings.needShowSubscribeView(this)) {
                showSubscribeView();
            }
            //reschedule remind alarm, every time user open app;
            mNotificationHelper.cancelTaskRemindsAlarm();
            mNotificationHelper.rescheduleRemindsAlarm();
        }

        // Sets the badge at startup, since the change listener only fires on later table changes.
        invalidateTaskCount();

        getSupportFragmentManager().addOnBackStackChangedListener(this);

        mAppUpdateManager = new AppUpdateManager(this);
        mAppUpdateManager.checkUpdates();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when onCreate returned early through a redirect, before the update manager was
        // created.
        if (mAppUpdateManager != null) {
            mAppUpdateManager.dispose();
        }
        mBus.unregister(this);
        mTasksRepository.removeOnChangeListener(this);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; only a closed drawer passes Back to the default
        // handling.
        if (isDrawerOpened()) {
            closeDrawer();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // If neither extra is present, the current screen is left unchanged.
        int navigationItem = intent.getIntExtra(EXTRA_NAVIGATION_ITEM, -1);
        String fragmentName = intent.getStringExtra(EXTRA_FRAGMENT_NAME);
        Bundle fragmentArgs = intent.getBundleExtra(EXTRA_FRAGMENT_ARGS);

        if(navigationItem != -1){
            showNavigationFragment(navigationItem);
        } else if(fragmentName != null) {
            showNavigationFragment(Fragment.instantiate(getContext(), fragmentName, fragmentArgs), true);
        }
    }

    public TabLayout getTabLayout() {
        return mTabLayout;
    }

    @Override //on FragmentManager.BackStack changed
    public void onBackStackChanged() {
        // After a pop, the fragment now in the container decides the bar selection; a
        // non-navigation fragment clears it.
        setSelection(getFragmentHelper().getCurrentFragment(R.id.fragment_container));
    }

    @Override //on NavigationBar.ItemSelected
    public void onNavigationItemSelected(int navigationItemId) {
        showNavigationFragment(navigationItemId);
    }

    @Override //on navigationDrawer.itemSelected
    public void onMenuItemClick(final int itemId) {
        closeDrawer();
        // The action is posted with a delay so it runs after the close animation started above.
        mDrawerLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // itemId maps to: 0 profile or authorization, depending on login; 1 to 3 stats
                // opened on tab 0, 1 or 2; 4 store page; 5 report mail; 6 subscription; 7 FAQ. Any
                // other value does nothing.
                switch (itemId) {
                    case 0:
                        if (mUserManager.isAuthorized()) {
                            startActivity(new Intent(getContext(), ProfileActivity.class));
                        } else {
                            startActivity(new Intent(getContext(), AuthActivity.class));
                        }
                        break;
                    case 1:
                        startActivity(StatsActivity.createIntent(getContext(), 0));
                        break;
                    case 2:
                        startActivity(StatsActivity.createIntent(getContext(), 1));
                        break;
                    case 3:
                        startActivity(StatsActivity.createIntent(getContext(), 2));
                        break;
                    case 4:
                        // Tries the market_uri form first; if no app can handle it, falls back to
                        // play_store_uri.
                        try {
                            Uri uri = Uri.parse(getString(R.string.market_uri, getPackageName()));
                            startActivity(new Intent(Intent.ACTION_VIEW, uri));
                        } catch (android.content.ActivityNotFoundException anfe) {
                            Uri uri = Uri.parse(getString(R.string.play_store_uri, getPackageName()));
                            startActivity(new Intent(Intent.ACTION_VIEW, uri));
                        }
                        break;
                    case 5:
                        try {
                            User user = mUserManager.getUser();
                            // With no user the subject is formatted with a null number.
                            String userMsisdn = user != null ? user.getMsisdn() : null;
                            Uri uri = Uri.fromParts("mailto", getString(R.string.report_email), null);
                            Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.report_subject,
                                    Utils.getVersionName(), Utils.getVersionCode(), Utils.getAndroidVersion(),
                                    userMsisdn));
                            intent.putExtra(Intent.EXTRA_TEXT, "");
                            // A chooser picks the mail app; with no app able to send mail, a toast
                            // is shown instead.
                            startActivity(Intent.createChooser(intent, getString(R.string.title_report)));
                        } catch (ActivityNotFoundException anfe) {
                            Toast.makeText(getContext(), R.string.error_no_mail_apps, Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case 6:
                        User user = mUserManager.getUser();
                        // Example: a trial user who is not premium matches neither branch below,
                        // so nothing opens. A premium user gets the unsubscribe path, and anyone
                        // else gets the subscribe screen.
                        boolean isPremiumUser = user != null && user.getProfile().isPremium();
                        boolean isTrialUser = user != null && user.isTrialPeriod();

                        if (!isPremiumUser && !isTrialUser) {
                            startActivity(new Intent(getContext(), SubscribeActivity.class));
                        } else if (isPremiumUser) {
                            showUnsubscribeView();
                        }
                        break;
                    case 7:
                        startActivity(new Intent(MainActivity.this, FaqActivity.class));
                        break;
                }
            }
        }, DRAWER_ANIM_DURATION);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Without payments the menu is not inflated, so the rating action never appears.
        if (mAppParamsManager.isPaymentsAllowed()) {
            getMenuInflater().inflate(R.menu.main_activity, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_rating) {
            startActivity(StatsActivity.createIntent(getContext(), 0));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void showNavigationFragment(int navigationId) {

        //nothing to do if this item is already shown
        if (mNavigationBar.getSelectedItem() == navigationId) {
            return;
        }

        FragmentNavigation fragment;
        switch (navigationId) {
            case R.id.nav_tasks:
                fragment = new FragmentTasks();
                break;
            case R.id.nav_practice:
                fragment = new FragmentPractices();
                break;
            case R.id.nav_cards:
                fragment = new FragmentCards();
                break;
            case R.id.nav_lessons:
                fragment = new FragmentVideoLessons();
                break;
            case R.id.nav_game:
                fragment = new FragmentBabylon();
                break;
            // Callers, including EXTRA_NAVIGATION_ITEM senders, must pass one of the five ids
            // above; anything else throws.
            default:
                throw new IllegalArgumentException("Unsupported navigationId:" + navigationId);
        }

        showNavigationFragment(fragment, false);
    }

    public void showNavigationFragment(Fragment fragment, boolean addToBackStack) {
        // Clearing to the root first keeps at most one pushed fragment above the navigation
        // fragment.
        getFragmentHelper().clearBackStackToRoot();
        getFragmentHelper().replace(R.id.fragment_container, fragment, addToBackStack);
        // Runs the replacement now rather than later; setSelection then overrides whatever
        // selection the back-stack listener set while the stack was being cleared.
        getSupportFragmentManager().executePendingTransactions();

        setSelection(fragment);
    }

    @Subscribe
    public void onTokenExpired(TokenExpiredEvent event) {
        // Every store is cleared before authorization opens; this activity stays open underneath.
        mUserManager.clear();
        mJobManager.clear();
        mCardsRepository.clear();
        mTasksRepository.clear();
        mAchievementsManager.clear();
        startActivity(new Intent(getContext(), AuthActivity.class));
        Toast.makeText(getContext(), R.string.error_token_expired, Toast.LENGTH_SHORT).show();
    }

    @Subscribe
    public void onUserUnsubscribed(UserUnsubscribedEvent event) {
        // Unsubscribing and trial expiry both open the subscribe screen and clear its show flag.
        showSubscribeView();
    }

    @Subscribe
    public void onTrialExpired(TrialExpiredEvent event) {
        showSubscribeView();
    }

    @Subscribe
    public void onGotAchievementEvent(GotAchievementEvent event) {
        startActivity(AchievementActivity.createIntent(MainActivity.this, event.getAchievement()));
    }

    @Override
    //on task change onChange listener
    public void onChange(DBTable table) {
        // Any change to the tasks table recomputes the active count.
        invalidateTaskCount();
    }

    private boolean isDrawerOpened() {
        return mDrawerLayout.isDrawerOpen(GravityCompat.START);
    }

    private void closeDrawer() {
        mDrawerLayout.closeDrawer(GravityCompat.START);
    }

    private void showSubscribeView() {
        startActivity(new Intent(getContext(), SubscribeActivity.class));
        // Clearing the flag stops onCreate from showing the prompt again on later fresh starts.
        Settings.setNeedShowSubscribeView(this, false);
    }

    private void showUnsubscribeView() {
        // Operator flavors get a dedicated unsubscribe screen; other flavors get a dialog whose
        // text comes from the remote text mapper.
        if (Flavor.isMtsRu() || Flavor.isBeelineNew() || Flavor.isUcell()) {
            startActivity(new Intent(getContext(), UnsubscribeActivity.class));
        } else {
            String text = mRemoteTextMapper.getText(getContext(), R.string.phone_reset_info_subscribed);
            startActivity(DialogActivity.createIntent(getContext(), text));
        }
    }

    public void invalidateTaskCount() {
        // Counts only active tasks and pushes the number to both the bar badge and the launcher
        // badge.
        setTasksCount(mTasksRepository.getActiveCount());
    }

    public void setTasksCount(int count) {
        mNavigationBar.setTaskCountBadge(count);
        // Puts the same count on the launcher icon through ShortcutBadger.
        ShortcutBadger.applyCount(this, count);
    }

    private void setSelection(Fragment fragment) {
        if (fragment instanceof FragmentNavigation) {
            // A navigation fragment supplies its own bar item id; any other fragment gets -1,
            // which clears the selection.
            mNavigationBar.setSelectedItem(((FragmentNavigation) fragment).getNavItemId());
        } else {
            mNavigationBar.setSelectedItem(-1);
        }
    }

    private void addInitialTasks() {
        // Runs the initial-tasks use case with a null argument; it is only called when no user
        // exists.
        mAddInitialTasksUseCase.execute(null);
    }
}
