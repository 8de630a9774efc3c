/*
 * Intro screen shown before a task starts. onCreate injects dependencies, loads the task by the id
 * in the intent, and inflates one of two content layouts into a stub before binding the views. It
 * then fills the text from TaskUtils, labels the button start or continue, and logs analytics.
 * Either button hands the task to Navigator and closes this screen, and up navigation opens the
 * tasks section of MainActivity.
 */
package com.dortaria.engster.view.activity.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.ViewStubCompat;

import com.dortaria.engster.R;
import com.dortaria.engster.data.task.TasksRepository;
import com.dortaria.engster.managers.Navigator;
import com.dortaria.engster.managers.analytics.GAManager;
import com.dortaria.engster.managers.analytics.YandexMetricaManager;
import com.dortaria.engster.model.Task;
import com.dortaria.engster.utils.TaskUtils;
import com.dortaria.engster.view.activity.BaseActivity;
import com.dortaria.engster.view.activity.MainActivity;

import javax.inject.Inject;

public class TaskWelcomeActivity extends BaseActivity {

    @Inject
    TasksRepository mTasksRepository;

    private Task mTask;

    TextView mTitleView;
    TextView mTypeView;
    TextView mDescriptionView;
    Button mStartTaskButton;

    /**
     * Has the same value as TaskActivity.EXTRA_TASK, but is private here and filled only through
     * createIntent.
     */
    private static final String EXTRA_TASK = "extra_task";

    public static Intent createIntent(Context context, int taskId) {
        Intent intent = new Intent(context, TaskWelcomeActivity.class);
        intent.putExtra(EXTRA_TASK, taskId);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before the repository lookup below.
        injectDependencies(this);

        // An intent without the extra gives -1 as the id.
        int taskId = getIntent().getIntExtra(EXTRA_TASK, -1);
        mTask = mTasksRepository.getById(taskId);

        setContentView(R.layout.activity_task_welcome);
        setDisplayHomeAsUpEnabled(true);

        ViewStubCompat stub = (ViewStubCompat) findViewById(R.id.content_view_stub);
        // Without the stub, the required views have to come from activity_task_welcome itself, or
        // view binding fails.
        if (stub != null) {
            // task type 4 gets the sound variant of the welcome layout
            int layoutId = mTask.getType() == Task.TYPE_REPEAT_BLOCK_4
                    ? R.layout.layout_task_welcome_sound
                    : R.layout.layout_task_welcome;
            // The layout resource has to be set before inflate, since the stub uses it at that
            // moment.
            stub.setLayoutResource(layoutId);
            stub.inflate();
        }

        // Views are bound only after the stub has been inflated, because the bound ids live in the
        // inflated layout.
        injectViews();

        mTitleView.setText(TaskUtils.title(this, mTask));
        mTypeView.setText(TaskUtils.subtitle(this, mTask));
        mDescriptionView.setText(TaskUtils.description(this, mTask));
        // The description is hidden when TaskUtils returns null or an empty text.
        mDescriptionView.setVisibility(TextUtils.isEmpty(TaskUtils.description(this, mTask)) ? View.GONE : View.VISIBLE);
        // A task already started gets the continue label, and any other task the start label.
        mStartTaskButton.setText(mTask.isStarted() ? R.string.continue_task_full : R.string.start_task_full);

        // A lesson id takes precedence. With lesson 3 and block 2, only the GA screen is tracked;
        // with lesson 0 and block 2, the Metrica event is formatted with 2; when both are 0,
        // nothing is logged.
        if (mTask.getLessonId() != 0) {
            GAManager.getInstance().trackScreen(R.string.ga_screen_lesson_repeat_welcome);
        } else if(mTask.getBlockNumber() != 0) {
            YandexMetricaManager.getInstance().sendEvent(getString(R.string.metrica_block_repeat, mTask.getBlockNumber()));
        }
    }

    public void onStartAnotherTaskClick(View v) {
        Bundle args = new Bundle();
        // Only this button passes "no_sound" as true, while onStartTaskClick passes no extra
        // arguments.
        args.putBoolean("no_sound", true);
        Navigator.navigateToTaskActivity(this, mTask, args);
        // finish removes this screen, so going back from the task does not return to it.
        finish();
    }

    public void onStartTaskClick(View v) {
        Navigator.navigateToTaskActivity(this, mTask);
        finish();
    }

    @Override
    protected void onUpPressed() {
        super.onUpPressed();
        // After the base up handling, MainActivity is opened at the tasks navigation item.
        startActivity(MainActivity.createIntent(this, R.id.nav_tasks));
    }
}
