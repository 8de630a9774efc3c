/*
 * Shows a rating list loaded by RatingLoader in a RecyclerView, optionally limited to friends and,
 * when payments are allowed, paged back by day. onViewCreated injects dependencies and views and
 * sets up the list. onActivityCreated starts loader 0 with the friends flag and the day. A filter
 * change, a permission result and the header arrows restart the same loader id with new arguments,
 * clear the adapter and show progress. onLoadFinished then fills the adapter, the pinned row for
 * the user and the header. The fragment shares state in mCurrentDay, the adapter's list and the
 * stored friends flag in Settings, which it both reads and writes.
 */
package com.dortaria.engster.view.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.dortaria.engster.BuildConfig;
import com.dortaria.engster.R;
import com.dortaria.engster.Settings;
import com.dortaria.engster.interactor.loader.RatingLoader;
import com.dortaria.engster.managers.AppParamsManager;
import com.dortaria.engster.managers.UserManager;
import com.dortaria.engster.model.RatingItem;
import com.dortaria.engster.model.RatingList;
import com.dortaria.engster.utils.DateUtils;
import com.dortaria.engster.utils.RemoteTextMapper;
import com.dortaria.engster.view.activity.AuthActivity;
import com.dortaria.engster.view.activity.PaymentRuleActivity;
import com.dortaria.engster.view.activity.ProfileActivity;
import com.dortaria.engster.view.adapter.RatingAdapter;
import com.dortaria.engster.view.widget.DividerItemDecoration;
import com.dortaria.engster.view.widget.RatingView;

import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class FragmentRatings extends BaseFragment implements LoaderManager.LoaderCallbacks<RatingList>, RatingAdapter.Callback, StatsTabFragment {

    /**
     * Request code that onRequestPermissionResult checks before it restarts the loader.
     */
    private static final int PERMISSIONS_REQUEST_CONTACTS = 0x0001;
    /**
     * Bundle keys written by the loader-start methods and read back in onCreateLoader.
     */
    protected static final String EXTRA_ONLY_FRIENDS = "extra_only_friends";
    protected static final String EXTRA_DAY = "extra_day";

    @Inject UserManager mUserManager;
    @Inject AppParamsManager mAppParamsManager;
    @Inject RemoteTextMapper mRemoteTextMapper;

    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;
    @BindView(R.id.progress_view) ProgressBar mProgressView;
    @BindView(R.id.layout_rating_auth_panel) View mAuthPanel;
    @BindView(R.id.my_rating_view) RatingView mMyRatingView;
    @BindView(R.id.bottomPanel) View mBottomPanel;

    /**
     * These three views are set only by the payments branch of onCreateHeaderView; while they are
     * null, the header update methods return early.
     */
    View mPagerHeaderView;
    View mPagerPrevView;
    View mPagerNextView;
    @BindDimen(R.dimen.actionBarSize) int mAuthPanelHeight;
    /**
     * Counts days back from now: 0 is today, 1 is one day earlier. The header arrows keep it
     * between 0 and 9.
     */
    int mCurrentDay;

    private RatingAdapter mAdapter;
    /**
     * Kept so that invalidateMyRatingView can ask which row is the last one completely visible.
     */
    private LinearLayoutManager mLayoutManager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ratings, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Injection comes first because invalidateMyRatingView below reads mUserManager; views
        // must be bound before mRecyclerView is used.
        injectDependencies(this);
        injectViews(view);

        mRecyclerView.setLayoutManager(mLayoutManager = new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.divider_ratings)));
        mRecyclerView.setAdapter(mAdapter = new RatingAdapter(BuildConfig.FLAG_ONLY_FRIENDS_RATING_ENABLED));
        mRecyclerView.addOnScrollListener(mOnScrollListener);

        mAdapter.setCallback(this);

        // Sets the starting visibility of the pinned row and the bottom panel before any load has
        // finished.
        invalidateMyRatingView();
    }

    @Override
    public View onCreateHeaderView(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Only the payments layout has the day arrows and the date header; the other layout leaves
        // mPagerHeaderView null, so later header updates do nothing.
        if (mAppParamsManager.isPaymentsAllowed()) {
            View headerView = mPagerHeaderView = inflater.inflate(R.layout.header_ratings_pager, parent, false);

            mPagerPrevView = headerView.findViewById(R.id.rating_prev);
            mPagerNextView = headerView.findViewById(R.id.rating_next);

            mPagerPrevView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Prev moves toward today, because mCurrentDay counts days back; next at 258
                    // moves one day further into the past.
                    setCurrentDay(mCurrentDay - 1);
                }
            });

            mPagerNextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentDay(mCurrentDay + 1);
                }
            });

            // Sets the arrow states and the header text for the current day as soon as the header
            // exists.
            updatePageIndicator();
            updatePageHeaderView();

            return headerView;
        } else {
            return inflater.inflate(R.layout.header_ratings, parent, false);
        }
    }

    /**
     * mCurrentDay is set before the restart so that the header update below reads the new day; the
     * restart clears the list, so a past day shows the progress state until its load finishes.
     */
    private void setCurrentDay(int day) {
        mCurrentDay = day;
        restartLoader(day);

        updatePageIndicator();
        updatePageHeaderView();
    }

    private void updatePageIndicator() {
        if (mPagerNextView == null || mPagerPrevView == null) {
            return;
        }

        int day = mCurrentDay;

        // At day 0 prev is disabled, and at day 9 next is disabled, which keeps clicks inside
        // 0..9; a disabled arrow is drawn at half opacity.
        mPagerPrevView.setEnabled(day > 0);
        mPagerPrevView.setAlpha(day > 0 ? 1.f : 0.5f);

        mPagerNextView.setEnabled(day < 9);
        mPagerNextView.setAlpha(day < 9 ? 1.f : 0.5f);

    }

    private void updatePageHeaderView() {
        View headerView = mPagerHeaderView;

        if (headerView == null) {
            return;
        }

        int day = mCurrentDay;

        TextView ratingTextView = headerView.findViewById(R.id.rating_date);
        TextView timerView = headerView.findViewById(R.id.rating_timer);
        TextView titleTextView = headerView.findViewById(R.id.rating_title);
        TextView subtitleTextView = headerView.findViewById(R.id.rating_subtitle);
        TextView rewardTextView = headerView.findViewById(R.id.rating_reward);

        View paymentButton = headerView.findViewById(R.id.payment_rule_btn);
        // The click listener is set again on each update, replacing the earlier one.
        paymentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPaymentRuleClick();
            }
        });

        View progressView = headerView.findViewById(R.id.progress_bar);

        RatingList ratingList = mAdapter.getRatingList();
        // For example, day 2 gives the current time minus 172,800,000 ms, which is two days
        // earlier.
        long millis = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(day);
        String date = formatRatingDate(millis);
        int maxPaymentAmount = mAppParamsManager.getMaxPaymentAmount();

        // There are three states: today shows the timer and the reward text; a past day with a
        // loaded list shows the user's position; a past day still loading shows the progress bar.
        if (day == 0) {
            progressView.setVisibility(View.GONE);
            timerView.setVisibility(View.VISIBLE);
            titleTextView.setVisibility(View.INVISIBLE);
            ratingTextView.setText(date);
            subtitleTextView.setText(R.string.ratings_elapsed_time_text);
            rewardTextView.setText(getString(R.string.ratings_reward_text, maxPaymentAmount));
        } else if (ratingList != null) {
            progressView.setVisibility(View.GONE);
            timerView.setVisibility(View.INVISIBLE);
            titleTextView.setVisibility(View.VISIBLE);
            ratingTextView.setText(date);
            // The position is shown as plain digits taken from the loaded list.
            titleTextView.setText(String.valueOf(ratingList.getMyPosition()));
            subtitleTextView.setText(R.string.ratings_user_rating);
            rewardTextView.setText(null);
        } else {
            progressView.setVisibility(View.VISIBLE);
            timerView.setVisibility(View.INVISIBLE);
            titleTextView.setVisibility(View.INVISIBLE);
            ratingTextView.setText(date);
            subtitleTextView.setText(null);
            rewardTextView.setText(null);
        }
    }

    private String formatRatingDate(long millis) {
        // The date is formatted in the fixed Europe/Moscow time zone whatever the device zone is;
        // a today or yesterday label is added when daysBetween returns 0 or 1.
        String date = DateUtils.format(millis, "yyyy-MM-dd", TimeZone.getTimeZone("Europe/Moscow"));

        if (DateUtils.daysBetween(millis, System.currentTimeMillis()) == 0) {
            date = getString(R.string.rating_date_today, date);
        } else if (DateUtils.daysBetween(millis, System.currentTimeMillis()) == 1) {
            date = getString(R.string.rating_date_yesterday, date);
        }

        // A fixed zone suffix is appended after the date, labelled or not.
        return String.format("%s МСК", date);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so returning from AuthActivity after a login hides the auth
        // panel.
        setAuthPanelVisible(!mUserManager.isAuthorized());
    }

    @OnClick(R.id.login_btn)
    public void onLoginClick(View v) {
        startActivity(new Intent(getActivity(), AuthActivity.class));
    }

    private void onPaymentRuleClick() {
        startActivity(new Intent(getActivity(), PaymentRuleActivity.class));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Friends-only is used only when both the build flag and the stored setting are true.
        boolean onlyFriends = BuildConfig.FLAG_ONLY_FRIENDS_RATING_ENABLED && Settings.ratingOnlyFriends(getContext());
        initLoader(onlyFriends, mCurrentDay);
    }

    @Override
    protected void onRequestPermissionResult(int requestCode, boolean granted) {
        if (requestCode == PERMISSIONS_REQUEST_CONTACTS) {
            // The grant result becomes the friends flag, so a denial restarts the loader with the
            // full list.
            restartLoader(granted);
        }
    }

    @OnClick(R.id.my_rating_view)
    @Override
    public void onMyRatingClick(View v) {
        startActivity(new Intent(getActivity(), ProfileActivity.class));
    }

    @Override
    public void onPointIconClick(View v) {
        startActivity(new Intent(getActivity(), PaymentRuleActivity.class));
    }

    @Override
    public void onFilterChanged(boolean limited) {
        // When limited is true and requestContactsPermission returns false, restartLoader changes
        // nothing; the restart then happens in onRequestPermissionResult once a result for this
        // request code arrives.
        restartLoader(limited);
    }

    @Override
    public Loader<RatingList> onCreateLoader(int id, Bundle args) {
        // With missing arguments the loader falls back to all users and today.
        boolean onlyFriends = args != null && args.getBoolean(EXTRA_ONLY_FRIENDS);
        int day = args != null ? args.getInt(EXTRA_DAY, 0) : 0;
        return new RatingLoader(getContext(), onlyFriends, day);
    }

    @Override
    public void onLoadFinished(Loader<RatingList> loader, RatingList data) {
        setProgressViewVisible(false);

        // While the user is not authorized, the list gets bottom padding equal to the auth panel
        // height so that the panel does not cover its last rows.
        mRecyclerView.setPadding(0, 0, 0, mUserManager.isAuthorized() ? 0 : mAuthPanelHeight);

        // Prizes are shown only when the stored setting is not friends-only and payments are
        // allowed.
        boolean showPayments = showPrizes() && mAppParamsManager.isPaymentsAllowed();
        mAdapter.setRatingList(data, showPayments);

        // Null data, or a list without the user's item, leaves the pinned row's content as it
        // was; its visibility and the header follow the new list either way.
        if (data != null && data.getMyRatingItem() != null) {
            mMyRatingView.setRating(data.getMyRatingItem(), showPayments, true);
        }
        invalidateMyRatingView();
        updatePageHeaderView();
    }

    protected boolean showPrizes() {
        // Reads the stored setting, not the arguments of the running loader.
        return !Settings.ratingOnlyFriends(getContext());
    }

    @Override
    public void onLoaderReset(Loader<RatingList> loader) {

    }

    /**
     * The friends flag survives only if requestContactsPermission returns true; otherwise it is
     * forced to false. LoaderManager.initLoader reuses an existing loader with id 0 and ignores
     * the new arguments.
     */
    private void initLoader(boolean limitedFriends, int day) {
        boolean requestContacts = limitedFriends;
        if (requestContacts && requestContactsPermission()) {
            limitedFriends = true;
        } else {
            limitedFriends = false;
        }

        Bundle args = new Bundle();
        args.putBoolean(EXTRA_ONLY_FRIENDS, limitedFriends);
        args.putInt(EXTRA_DAY, day);
        getLoaderManager().initLoader(0, args, this);

        mAdapter.setOnlyFriends(limitedFriends);
        // The progress bar shows only while the adapter has no data rows.
        setProgressViewVisible(mAdapter.getDataCount() == 0);

        // The final flag is saved so that restartLoader(int) and showPrizes read the same value.
        Settings.setRatingOnlyFriends(getContext(), limitedFriends);
    }

    /**
     * Uses mCurrentDay for the day and clears the adapter, so the list and the header both show
     * the loading state until onLoadFinished runs.
     */
    private void restartLoader(boolean limitedFriends) {
        boolean requestContacts = limitedFriends;
        if (requestContacts && !requestContactsPermission()) {
            return;
        }

        Bundle args = new Bundle();
        args.putBoolean(EXTRA_ONLY_FRIENDS, limitedFriends);
        args.putInt(EXTRA_DAY, mCurrentDay);
        getLoaderManager().restartLoader(0, args, this);

        mAdapter.setOnlyFriends(limitedFriends);
        mAdapter.setRatingList(null, false);
        setProgressViewVisible(mAdapter.getDataCount() == 0);

        Settings.setRatingOnlyFriends(getContext(), limitedFriends);
    }

    private void restartLoader(int day) {
        // Keeps the stored friends flag; unlike the boolean overload, this one leaves the
        // adapter's friends mode and the stored setting unchanged.
        boolean limitedFriends = Settings.ratingOnlyFriends(getContext());

        Bundle args = new Bundle();
        args.putBoolean(EXTRA_ONLY_FRIENDS, limitedFriends);
        args.putInt(EXTRA_DAY, day);
        getLoaderManager().restartLoader(0, args, this);

        mAdapter.setRatingList(null, false);
        setProgressViewVisible(mAdapter.getDataCount() == 0);
    }

    private boolean requestContactsPermission() {
        return requestPermission(
                Manifest.permission.READ_CONTACTS,
                PERMISSIONS_REQUEST_CONTACTS,
                getString(R.string.permission_rationale_read_contacts)
        );
    }

    private void invalidateMyRatingView() {
        // The pinned row shows only when the user is authorized, the list holds the user's item,
        // and that row lies below the last completely visible row.
        RatingItem myRatingItem = mAdapter.getRatingList() != null ? mAdapter.getRatingList().getMyRatingItem() : null;
        if (!mUserManager.isAuthorized() || myRatingItem == null) {
            setMyRatingViewVisible(false);
        } else {
            // For example, an item at index 4 gives myPosition 5, so the row is pinned while the
            // last completely visible position is 4 or less. If indexOf returns -1, myPosition is
            // 0 and the row stays hidden.
            int myPosition = mAdapter.getRatingList().getRating().indexOf(myRatingItem) + 1;

            int lastVisiblePosition = mLayoutManager.findLastCompletelyVisibleItemPosition();
            // NO_POSITION means no row is completely visible yet, so the pinned row is hidden.
            if (lastVisiblePosition != RecyclerView.NO_POSITION) {
                setMyRatingViewVisible(lastVisiblePosition < myPosition);
            } else {
                setMyRatingViewVisible(false);
            }
        }
    }

    private void setProgressViewVisible(boolean visible) {
        mProgressView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void setAuthPanelVisible(boolean visible) {
        mAuthPanel.setVisibility(visible ? View.VISIBLE : View.GONE);
        // Each visibility setter recomputes the bottom panel, which stays visible while either the
        // pinned row or the auth panel is visible.
        invalidateBottomPanel();
    }

    private void setMyRatingViewVisible(boolean visible) {
        mMyRatingView.setVisibility(visible ? View.VISIBLE : View.GONE);
        invalidateBottomPanel();
    }

    private void setBottomPanelVisible(boolean visible) {
        mBottomPanel.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void invalidateBottomPanel() {
        setBottomPanelVisible(mMyRatingView.getVisibility() == View.VISIBLE ||
                mAuthPanel.getVisibility() == View.VISIBLE);
    }

    public View getBottomPanel() {
        return mBottomPanel;
    }

    /**
     * Created with the fragment and attached in onViewCreated; each scroll checks again whether
     * the user's row has gone below the visible area.
     */
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            invalidateMyRatingView();
        }
    };
}
