/*
 * Shows one video lesson: title, preview image, duration, best test score and a start button whose
 * label depends on test progress. The lesson id comes from the launching intent, and getModules
 * turns it into a VideoLessonModule for the object graph. VideoLessonPresenter then calls
 * setContent, showPlayerView and showLearnWordsView. Button clicks go to the presenter, and a
 * successful return from the player is reported with onPlayerComplete.
 */
package com.dortaria.engster.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.dortaria.engster.R;
import com.dortaria.engster.di.module.VideoLessonModule;
import com.dortaria.engster.managers.analytics.GAManager;
import com.dortaria.engster.managers.analytics.YandexMetricaManager;
import com.dortaria.engster.model.VideoLesson;
import com.dortaria.engster.mvp.common.MvpActivity;
import com.dortaria.engster.mvp.presenter.VideoLessonPresenter;
import com.dortaria.engster.mvp.view.VideoLessonView;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class VideoLessonActivity extends MvpActivity implements VideoLessonView {

    /**
     * Intent extra key for the lesson id, stored as an int.
     */
    private static final String EXTRA_VIDEO_LESSON = "video_lesson";
    /**
     * Two-digit minutes and seconds, padded with zeros.
     */
    private static final String DURATION_FORMAT = "%02d:%02d";
    /**
     * Request code that matches the player's reply in onActivityResult.
     */
    private static final int REQUEST_PLAYER = 1;

    @BindView(R.id.lesson_title) TextView mLessonTitle;
    @BindView(R.id.lesson_preview_image) ImageView mPreviewImage;
    @BindView(R.id.lesson_duration) TextView mLessonDuration;
    @BindView(R.id.start_task_btn) Button mStartTaskButton;
    @BindView(R.id.lesson_test_percent) TextView mTestPercentView;

    @Inject VideoLessonPresenter mPresenter;

    /**
     * The lesson id is the only extra, and getVideoLessonId reads it back.
     */
    public static Intent createIntent(Context context, int videoLessonId) {
        Intent intent = new Intent(context, VideoLessonActivity.class);
        intent.putExtra(EXTRA_VIDEO_LESSON, videoLessonId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_lesson);
        setDisplayHomeAsUpEnabled(true);

        // Dependencies are injected before the views are bound, and both happen before
        // setPresenter, which needs mPresenter.
        injectDependencies(this);
        injectViews();

        setPresenter(mPresenter);

        // Each creation of the activity records a screen view with one analytics manager and sends
        // an event with the other.
        GAManager.getInstance().trackScreen(R.string.ga_screen_lessons);
        YandexMetricaManager.getInstance().sendEvent(R.string.metrica_lesson_video);
    }

    @OnClick(R.id.start_task_btn)
    public void onStartTaskClick(View view) {
        mPresenter.onStartTaskClick();
    }

    @OnClick(R.id.open_precis_btn)
    public void onPrecisClick(View view) {
        mPresenter.onOpenPrecisClick();
    }

    @OnClick(R.id.open_video_btn)
    public void onOpenVideoClick(View view) {
        mPresenter.onOpenPlayerClick();
    }

    @OnClick(R.id.learn_words_btn)
    public void onLearnWordsClick(View view) {
        mPresenter.onLearnWordsClick();
    }

    @Override
    public void setContent(VideoLesson videoLesson) {
        // The preview is always the bundled lesson_preview drawable, not an image taken from the
        // lesson.
        Picasso.with(getContext())
                .load(R.drawable.lesson_preview)
                .into(mPreviewImage);

        // The duration is in seconds: 125 gives 2 minutes and 5 seconds, shown as 02:05. Minutes
        // are not capped, so 3725 seconds shows as 62:05.
        int minutes = videoLesson.getDuration() / 60;
        int seconds = videoLesson.getDuration() % 60;
        String duration = String.format(Locale.getDefault(), DURATION_FORMAT, minutes, seconds);

        mLessonTitle.setText(videoLesson.getTitle());
        mLessonDuration.setText(duration);

        // A best result of zero or below shows the goal text instead of a percentage.
        if (videoLesson.getBestResult() > 0) {
            mTestPercentView.setText(getString(R.string.video_lesson_correct_answer_percent, videoLesson.getBestResult()));
        } else {
            mTestPercentView.setText(R.string.video_lesson_goal_percent_text);
        }

        // With no answers and no best result, the label is start. With 1 to 19 answers, it is
        // continue. With 20 or more answers, or with no answers and a nonzero best result, it is
        // restart.
        if (videoLesson.getAnswers().size() == 0 && videoLesson.getBestResult() == 0) {
            mStartTaskButton.setText(R.string.start_lesson_test);
        } else if (videoLesson.getAnswers().size() > 0 && videoLesson.getAnswers().size() < 20) {
            mStartTaskButton.setText(R.string.continue_lesson_test);
        } else {
            mStartTaskButton.setText(R.string.restart_lesson_test);
        }
    }

    @Override
    public void showPlayerView(VideoLesson videoLesson) {
        // A lesson with a null or empty video URL opens nothing.
        if (!TextUtils.isEmpty(videoLesson.getVideoUrl())) {
            startActivityForResult(VideoPlayerActivity.createIntent(this, videoLesson), REQUEST_PLAYER);
        }
    }

    @Override
    public void showLearnWordsView(VideoLesson videoLesson) {
        startActivity(LearnWordsActivity.createIntent(this, videoLesson.getId()));
    }

    @Override
    protected List<Object> getModules() {
        // Adds VideoLessonModule to the base modules, so the graph built for this activity has the
        // lesson id.
        List<Object> modules = super.getModules();
        modules.add(new VideoLessonModule(getVideoLessonId()));
        return modules;
    }

    private int getVideoLessonId() {
        // Returns -1 when the intent has no lesson id extra.
        return getIntent().getIntExtra(EXTRA_VIDEO_LESSON, -1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply from the player reaches the presenter; cancelled playback is
        // ignored.
        if (requestCode == REQUEST_PLAYER && resultCode == Activity.RESULT_OK) {
            mPresenter.onPlayerComplete();
        }
    }
}
