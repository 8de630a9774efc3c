/*
 * Concrete result screen for a finished task. createBundle computes the score and points from the
 * task and stores them, with the wrapped task, as arguments. onCreate unwraps the task and reports
 * an analytics screen. onViewCreated sets the completion title and notifies achievements. For an
 * imperfect final repeat it shows a mistakes hint in place of the comparison percentage.
 */
package com.dortaria.engster.view.fragment.result;

import android.os.Bundle;
import android.text.Spannable;
import android.view.View;
import android.widget.TextView;

import com.dortaria.engster.R;
import com.dortaria.engster.managers.AchievementsManager;
import com.dortaria.engster.managers.analytics.GAManager;
import com.dortaria.engster.managers.analytics.YandexMetricaManager;
import com.dortaria.engster.model.Task;
import com.dortaria.engster.utils.TaskResultUtils;
import com.dortaria.engster.utils.TaskUtils;
import com.dortaria.engster.utils.span.SpanningUtils;

import javax.inject.Inject;

import org.parceler.Parcels;

public class FragmentTaskResult extends FragmentResult {
    private static final String EXTRA_TASK = "task";

    @Inject
    AchievementsManager mAchievementsManager;
    TextView mMistakesInfoView;

    private Task mTask;

    public static Bundle createBundle(Task task) {
        Bundle args = new Bundle();
        int result = TaskResultUtils.countResult(task.getAnswers());
        // Points scale with each 10 percent of score and are truncated: a score of 85 with 3
        // points per 10 percent gives 8.5 * 3 = 25.5, stored as 25.
        int points = (int) ((float) result / 10f * task.pointsPer10Percent());

        args.putParcelable(EXTRA_TASK, Parcels.wrap(task));
        args.putInt(EXTRA_ID, task.getId());
        args.putInt(EXTRA_TYPE, task.getType());
        args.putInt(EXTRA_RESULT, result);
        args.putInt(EXTRA_POINTS, points);
        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The unwrap must match the Parcels.wrap in createBundle; it comes before getGaEvent,
        // which reads mTask.
        mTask = Parcels.unwrap(getArguments().getParcelable(EXTRA_TASK));
        GAManager.getInstance().trackScreen(getGaEvent());

        if(mTask.getType() == Task.TYPE_CREATE_BLOCK) {
            YandexMetricaManager.getInstance().sendEvent(R.string.metrica_block_created);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setCompleteTitle(TaskUtils.completeTitle(getContext(), mTask));
        // Unlike postResults, this runs on every view creation, including after a restore.
        mAchievementsManager.onTaskComplete(mTask);

        if(showMistakesInfo()) {
            String text = getString(R.string.task_complete_mistakes_info);
            Spannable spannablest = SpanningUtils.applyFontSpanByTag(getContext(), text, "b", R.string.font_highlight);
            mMistakesInfoView.setText(spannablest);
            mMistakesInfoView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected boolean showBetterPercent() {
        // For example, REPEAT_BLOCK_4 with a score of 90 shows the mistakes hint and hides the
        // comparison, while a score of 100 keeps the comparison.
        return super.showBetterPercent() && !showMistakesInfo();
    }

    private boolean showMistakesInfo() {
        return mType == Task.TYPE_REPEAT_BLOCK_4 && mResult < 100;
    }

    // Maps the task type to its analytics screen name
    private int getGaEvent() {
        // Any other type yields 0, which is passed to trackScreen unchanged.
        switch (mTask.getType())  {
            case Task.TYPE_CREATE_BLOCK:
                return R.string.ga_screen_block_created;
            case Task.TYPE_REPEAT_BLOCK_1:
                return R.string.ga_screen_block_repeated_1;
            case Task.TYPE_REPEAT_BLOCK_2:
                return R.string.ga_screen_block_repeated_2;
            case Task.TYPE_REPEAT_BLOCK_3:
                return R.string.ga_screen_block_repeated_3;
            case Task.TYPE_REPEAT_BLOCK_4:
                if (mTask.isWithSound()) {
                    return R.string.ga_screen_block_repeated_4;
                } else {
                    return R.string.ga_screen_block_repeated_4_no_sound;
                }
            case Task.TYPE_REPEAT_BLOCK_5:
                return R.string.ga_screen_block_repeated_5;
            default:
                return 0;
        }
    }
}
