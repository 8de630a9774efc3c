/*
 * Abstract screen shown after a task finishes. onCreate reads the id, type, score and points from
 * the arguments. onViewCreated binds the views, injects the services, sets which blocks are
 * visible and subscribes a listener to the event bus. On first creation only, it also credits the
 * points and queues a job that posts the result. When a LessonResultEvent for the same type and id
 * arrives, the listener swaps the progress bar for a comparison percentage. Subclasses provide the
 * arguments and can narrow showBetterPercent.
 */
package com.dortaria.engster.view.fragment.result;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.dortaria.engster.R;
import com.dortaria.engster.bus.LessonResultEvent;
import com.dortaria.engster.data.task.TasksRepository;
import com.dortaria.engster.job.PostTaskResultJob;
import com.dortaria.engster.job.common.JobManager;
import com.dortaria.engster.managers.UserManager;
import com.dortaria.engster.model.Task;
import com.dortaria.engster.utils.span.SpanningUtils;
import com.dortaria.engster.view.activity.MainActivity;
import com.dortaria.engster.view.activity.StatsActivity;
import com.dortaria.engster.view.activity.task.TaskWelcomeActivity;
import com.dortaria.engster.view.fragment.FragmentNavigation;

import javax.inject.Inject;

public abstract class FragmentResult extends FragmentNavigation {

    public static final String EXTRA_ID = "id";
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_RESULT = "result";
    public static final String EXTRA_POINTS = "points";

    TextView mTitleView;
    TextView mPercentView;
    TextView mPercentLabel;
    TextView mPointsCount;
    TextView mPointsLabel;
    View mBetterThenLayout;
    TextView mBetterThenView;
    ProgressBar mBetterThenProgress;
    TextView mCreateBlockTextView;
    TextView mContinueAddCardsButton;

    @Inject
    UserManager mUserManager;
    @Inject
    JobManager mJobManager;
    @Inject
    TasksRepository mTasksRepository;
    @Inject
    Bus mBus;

    protected int mId;
    protected int mType;
    protected int mResult;
    protected int mPoints;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must be non-null; any missing key defaults to 0.
        mId = getArguments().getInt(EXTRA_ID, 0);
        mType = getArguments().getInt(EXTRA_TYPE, 0);
        mResult = getArguments().getInt(EXTRA_RESULT, 0);
        mPoints = getArguments().getInt(EXTRA_POINTS, 0);

        setTitle(getString(R.string.task_complete_toolbar_title));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_result, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters. Views must be bound before initViews touches them, and injection must
        // come before register and postResults, because mBus and the managers are null until then.
        injectViews(view);
        injectDependencies(this);
        initViews();
        mBus.register(mBusEventListener);

        // savedInstanceState is null only on first creation, so points are added and the job
        // queued once rather than again after a restore. After a restore the progress bar and
        // comparison text stay hidden.
        if(savedInstanceState == null) {
            postResults();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This pairs with the register in onViewCreated, so a recreated view subscribes afresh and
        // no events reach a destroyed view.
        mBus.unregister(mBusEventListener);
    }

    public void onNextTaskClick(View view) {
        // If no task is active, MainActivity opens on the tasks tab; CLEAR_TOP reuses an existing
        // MainActivity and drops the activities above it.
        Task nextTask = mTasksRepository.getFirstActive();
        if (nextTask != null) {
            startActivity(TaskWelcomeActivity.createIntent(getContext(), nextTask.getId()));
        } else {
            Intent intent = new Intent(getContext(), MainActivity.class);
            intent.putExtra("EXTRA_NAVIGATION", R.id.nav_tasks);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    /**
     * The binder calls this by name from the continue_add_cards_btn click.
     */
    public void onContinueAddCardsClock(View view) {
        Intent intent = new Intent(getContext(), MainActivity.class);
        intent.putExtra("EXTRA_NAVIGATION", R.id.nav_cards);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    public void onPointsClick(View view) {
        startActivity(StatsActivity.createIntent(getContext(), 0));
    }

    protected void setCompleteTitle(CharSequence title) {
        mTitleView.setText(title);
    }

    private void initViews() {
        // Type 0 (also the default when the argument is absent) selects the create-block layout:
        // the create text and add-cards button are shown, and the percent views are hidden.
        boolean isCreateBlock = getArguments().getInt(EXTRA_TYPE, 0) == 0;
        mCreateBlockTextView.setVisibility(isCreateBlock ? View.VISIBLE : View.GONE);
        if (isCreateBlock) {
            String text = getString(R.string.task_complete_create_block_text);
            Spannable spannedText = SpanningUtils.applyFontSpanByTag(getContext(), text, "b", R.string.font_highlight);
            mCreateBlockTextView.setText(spannedText);
        }
        mBetterThenView.setVisibility(View.GONE);
        mBetterThenProgress.setVisibility(View.GONE);
        mContinueAddCardsButton.setVisibility(isCreateBlock ? View.VISIBLE : View.GONE);
        mPercentView.setVisibility(isCreateBlock ? View.GONE : View.VISIBLE);
        mPercentLabel.setVisibility(isCreateBlock ? View.GONE : View.VISIBLE);
        // showBetterPercent is overridable, so a subclass's rule applies here; it can rely on
        // mType and mResult, which onCreate has already set.
        mBetterThenLayout.setVisibility(showBetterPercent() ? View.VISIBLE : View.GONE);

        // With mPoints 7 this shows "+7", and the plural resource picks the label form for a
        // quantity of 7.
        mPointsCount.setText(String.format("+%s", mPoints));
        mPointsLabel.setText(getResources().getQuantityString(R.plurals.points, mPoints));
        mPercentView.setText(getString(R.string.achieved_percents, mResult));
    }

    private void postResults() {
        // The spinner stands in for the comparison until the bus listener hides it or replaces it
        // with the percentage.
        if (showBetterPercent()) {
            mBetterThenProgress.setVisibility(View.VISIBLE);
        }
        mUserManager.addPoints(mPoints);
        mJobManager.execute(new PostTaskResultJob(mType, mId, mResult, mPoints));
    }

    protected boolean showBetterPercent() {
        return mType != Task.TYPE_CREATE_BLOCK;
    }

    /**
     * The listener is created with the fragment, and registering it rather than the fragment is
     * how onLessonResult is found. It reaches the fragment's fields through the enclosing
     * instance.
     */
    private Object mBusEventListener = new Object() {
        @Subscribe
        public void onLessonResult(LessonResultEvent event) {
            // Events for other tasks are ignored. A null response, or a screen that does not show
            // the comparison, hides both the spinner and the text.
            if (event.getType() == mType && event.getId() == mId) {
                if (event.getResponse() != null && showBetterPercent()){
                    mBetterThenProgress.setVisibility(View.GONE);
                    mBetterThenView.setVisibility(View.VISIBLE);
                    mBetterThenView.setText(getString(R.string.task_complete_better_then_others, event.getResponse().getData().getPercent()));
                }else {
                    mBetterThenView.setVisibility(View.GONE);
                    mBetterThenProgress.setVisibility(View.GONE);
                }
            }
        }
    };

    @Override
    public int getNavItemId() {
        return -1;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.app_name);
    }
}
