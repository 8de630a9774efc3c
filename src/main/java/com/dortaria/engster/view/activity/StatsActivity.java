/*
 * Statistics screen with three swipeable tabs (ratings, progress, achievements) under a collapsing
 * header whose content changes with the selected tab. onCreate injects dependencies, binds views
 * and fills a PagerAdapter, then links the ViewPager with the TabLayout and opens the tab
 * requested in the launch intent. Each page change asks the adapter for that fragment's header
 * view, which is cached per position and placed in mHeaderContainer. A CustomBehavior callback
 * moves the ratings fragment's bottom panel as the coordinator dependency moves.
 */
package com.dortaria.engster.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dortaria.engster.R;
import com.dortaria.engster.managers.UserManager;
import com.dortaria.engster.view.fragment.FragmentAchievements;
import com.dortaria.engster.view.fragment.FragmentProgress;
import com.dortaria.engster.view.fragment.FragmentRatings;
import com.dortaria.engster.view.fragment.StatsTabFragment;
import com.dortaria.engster.view.widget.CustomBehavior;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class StatsActivity extends BaseActivity implements
        ViewPager.OnPageChangeListener,
        CustomBehavior.OnDependentViewChangedListener {

    /**
     * These values are pager positions and must match the order of addFragment calls in onCreate.
     */
    public static final int TAB_RATINGS = 0;
    public static final int TAB_PROGRESS = 1;
    public static final int TAB_ACHIEVEMENTS = 2;

    @Inject UserManager mUserManager;

    TabLayout mTabLayout;
    ViewPager mViewPager;
    CoordinatorLayout mCoordinatorLayout;
    View mCoordinatorListenerView;
    CollapsingToolbarLayout mCollapsingToolbarLayout;
    ViewGroup mHeaderContainer;

    int mActionBarSize;

    private static final String EXTRA_TAB = "tab";

    private PagerAdapter mAdapter;

    public static Intent createIntent(Context context, int tab) {
        Intent intent = new Intent(context, StatsActivity.class);
        intent.putExtra(EXTRA_TAB, tab);
        return intent;

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before injectViews; injectViews needs the layout from setContentView to
        // be set first.
        injectDependencies(this);
        setContentView(R.layout.activity_stats);
        setDisplayHomeAsUpEnabled(true);
        setTitle(null);
        injectViews();

        mAdapter = new PagerAdapter(getSupportFragmentManager());
        mAdapter.addFragment(new FragmentRatings(), R.string.title_rating);
        mAdapter.addFragment(new FragmentProgress(), R.string.title_progress);
        mAdapter.addFragment(new FragmentAchievements(), R.string.title_achieves);

        mViewPager.setAdapter(mAdapter);
        // A limit of 3 on each side keeps all three pages alive, so their fragments and header
        // views remain valid.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.addOnPageChangeListener(this);
        mTabLayout.setupWithViewPager(mViewPager);

        // Only a fresh launch reads the intent; on recreation the ViewPager restores its own
        // current page.
        if (savedInstanceState == null) {
            final int initialTab = getIntent().getIntExtra(EXTRA_TAB, TAB_RATINGS);
            mViewPager.setCurrentItem(initialTab);
        }
        // Selecting the page that is already current, or restoring it, fires no onPageSelected, so
        // the header is set explicitly. If it does fire as well, calling twice is harmless because
        // header views are cached.
        mViewPager.post(new Runnable() {
            @Override
            public void run() {
                onPageSelected(mViewPager.getCurrentItem());
            }
        });

        // The listener view's behavior is cast to CustomBehavior, so the layout must assign that
        // behavior to this view.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) mCoordinatorListenerView.getLayoutParams();
        ((CustomBehavior) params.getBehavior()).setCallback(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        setHeaderView(mAdapter.getHeaderView(mHeaderContainer, position));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private void setHeaderView(View view) {
        mHeaderContainer.removeAllViews();
        mHeaderContainer.addView(view);
    }

    @Override
    public void onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // Position 0 is assumed to hold FragmentRatings, matching the first addFragment call in
        // onCreate.
        View bottomPanel = ((FragmentRatings) mAdapter.getFragment(0)).getBottomPanel();
        if (bottomPanel != null) {
            // The panel follows the dependency offset by the action bar height; with dependency y
            // at 300 px and an action bar of 56 px, translationY is -244.
            bottomPanel.setTranslationY(-dependency.getY() + mActionBarSize);
        }
    }


    /**
     * Keeps the fragments and title resources in parallel lists indexed by position, and caches
     * one header view per position.
     */
    private class PagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> mFragments = new ArrayList<>();
        private List<Integer> mTitles = new ArrayList<>();

        private SparseArray<View> mHeaders = new SparseArray<>();


        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(Fragment f, int title) {
            this.mFragments.add(f);
            this.mTitles.add(title);
        }

        public Fragment getFragment(int position) {
            return mFragments.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return getFragment(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // After recreation the FragmentManager can return a restored fragment in place of the
            // one created in onCreate, so the list entry is replaced to keep getFragment pointing
            // at the live instance.
            mFragments.set(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            return mFragments != null ? mFragments.size() : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are stored as string resource ids and resolved only when the tab asks for
            // them.
            return getString(mTitles.get(position));
        }

        public View getHeaderView(ViewGroup parent, int position) {
            // Header views are created once per position; later selections of the same tab reuse
            // the cached view.
            View view = mHeaders.get(position);
            if (view == null) {
                view = createHeaderView(parent, position);
                mHeaders.put(position, view);
            }
            return view;
        }

        private View createHeaderView(ViewGroup parent, int position) {
            // Each fragment added to this adapter must implement StatsTabFragment, or this cast
            // fails.
            return ((StatsTabFragment) getFragment(position)).onCreateHeaderView(parent);
        }
    }

    /**
     * Kept only in source and never retained in class files.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TAB {
    }
}
