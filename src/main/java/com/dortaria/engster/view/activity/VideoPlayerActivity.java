/*
 * Plays a lesson's video, resuming from a stored position and saving progress once a second while
 * it plays. onCreate injects VideoHistory, unwraps the lesson, points the VideoView at its URL,
 * wires the three player callbacks and starts a Ticker. When the video is prepared, playback
 * starts, seeks to the stored position and resets the retry budget. On an error, RetryPolicy
 * reloads the same URI up to three times per successful preparation, then shows a dialog that
 * closes the screen. On completion the stored position is reset to 0 and the result is RESULT_OK.
 */
package com.dortaria.engster.view.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.VideoView;

import com.dortaria.engster.R;
import com.dortaria.engster.data.video.VideoHistory;
import com.dortaria.engster.managers.analytics.GAManager;
import com.dortaria.engster.model.VideoLesson;
import com.dortaria.engster.view.widget.MediaController;

import javax.inject.Inject;

import org.parceler.Parcels;

public class VideoPlayerActivity extends BaseActivity implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener {
    private static final String EXTRA_LESSON = "extra_lesson";

    @Inject
    VideoHistory mVideoHistory;

    private VideoLesson mLesson;

    /**
     * Holds the remaining reload attempts. It is shared by onError and reset in onPrepared.
     */
    private RetryPolicy mRetryPolicy;

    private Ticker mTicker;

    private VideoView mVideoView;
    private MediaController mMediaController;
    private ProgressBar mProgressBar;
    private Uri mUri;


    public static Intent createIntent(Context context, VideoLesson lesson) {
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra(EXTRA_LESSON, Parcels.wrap(lesson));

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        setDisplayHomeAsUpEnabled(true);
        // Fills mVideoHistory, which onPrepared, the ticker and onCompletion all rely on.
        injectDependencies(this);
        // The toolbar may be absent. When it is present it gets the player colour and no title.
        if (getToolbar() != null) {
            getToolbar().setBackgroundResource(R.color.colorPlayerToolbar);
            setTitle(null);
        }
        mLesson = Parcels.unwrap(getIntent().getParcelableExtra(EXTRA_LESSON));

        mProgressBar = (ProgressBar) findViewById(R.id.progress_bar);
        mVideoView = (VideoView)findViewById(R.id.video_view);
        mMediaController = new MediaController(this);
        mMediaController.setup(getToolbar());

        // Kept in a field so that retries reload exactly the same URI.
        mUri = Uri.parse(mLesson.getVideoUrl());
        mVideoView.setMediaController(mMediaController);
        mVideoView.setVideoURI(mUri);
        mProgressBar.setVisibility(View.VISIBLE);
        mVideoView.requestFocus();
        mVideoView.setOnPreparedListener(this);
        mVideoView.setOnErrorListener(this);
        mVideoView.setOnCompletionListener(this);

        // Three reloads are allowed; a fourth consecutive error without a successful preparation
        // shows the dialog.
        mRetryPolicy = new RetryPolicy(3);
        GAManager.getInstance().trackScreen(R.string.ga_screen_lesson_video_any);
        GAManager.getInstance().trackScreen(getString(R.string.ga_screen_lesson_video, mLesson.getId()));
        // Saves only while playing, so a paused or loading video does not overwrite the stored
        // position.
        mTicker = new Ticker(new Ticker.TickListener() {
            @Override
            public void onTick() {
                if (mVideoView.isPlaying()) {
                    saveCurrentPosition();
                }
            }
        });
        mTicker.start();
    }

    @Override
    protected void onPause() {
        mMediaController.hide();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the once-a-second saves once the activity is destroyed.
        mTicker.stop();
        mMediaController.release();
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        mProgressBar.setVisibility(View.GONE);
        mVideoView.start();
        // getCurrentPosition here is the stored position, not the player's. Resetting the retries
        // after a successful preparation gives each good load a fresh budget of three.
        mVideoView.seekTo(getCurrentPosition());
        mRetryPolicy.reset();
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
        if (mRetryPolicy.retry()) {
            // Returning true marks the error as handled, so VideoView does not go on to call
            // onCompletion and wipe the saved position.
            return true;
        }

        mProgressBar.setVisibility(View.GONE);
        new AlertDialog.Builder(this)
                .setMessage(R.string.error_video_player)
                .setPositiveButton(R.string.error_close, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        finish();
                    }
                })
                .setCancelable(false)
                .show();
        return true;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Storing 0 makes the next launch start from the beginning.
        mVideoHistory.save(mLesson.getVideoUrl(), 0);
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Reads the stored millisecond position for this URL, but restarts at 0 if it lies within a
     * second of the end. For example, stored 59500 with duration 60000 gives a difference of 500,
     * so 0 is returned; stored 30000 is returned as is.
     */
    private int getCurrentPosition() {
        int currentPosition = mVideoHistory.get(mLesson.getVideoUrl());
        int duration = mVideoView.getDuration();
        return Math.abs(currentPosition - duration) < 1000 ? 0 : currentPosition;
    }

    private void saveCurrentPosition() {
        int currentPosition = mVideoView.getCurrentPosition();
        // Skipping 0 keeps an earlier stored position when the player reports 0, e.g. when a retry
        // fires before playback began.
        if (currentPosition != 0) {
            mVideoHistory.save(mLesson.getVideoUrl(), currentPosition);
        }
    }

    /**
     * Counts reloads after player errors. Each successful preparation calls reset to refill the
     * count.
     */
    private class RetryPolicy {
        private int tryCount;
        private int tryCountLeft;

        public RetryPolicy(int tryCount) {
            this.tryCount = tryCount;
            tryCountLeft = tryCount;
            // The check runs after assignment, but a negative count still throws before the object
            // can be used.
            if (tryCount < 0) {
                throw new IllegalArgumentException("Try count should be more or equals zero");
            }
        }

        public void reset() {
            tryCountLeft = tryCount;
        }

        /**
         * Each successful call spends one attempt: it saves the position, restarts loading the
         * same URI and shows the spinner, and onPrepared then seeks back. It returns false once
         * attempts reach 0.
         */
        public boolean retry() {
            if (tryCountLeft > 0) {
                tryCountLeft--;

                saveCurrentPosition();
                mVideoView.stopPlayback();
                mVideoView.setVideoURI(mUri);
                mProgressBar.setVisibility(View.VISIBLE);
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Runs a listener on the Handler's thread every second until stopped. The runnable reposts
     * itself after each run.
     */
    public static class Ticker {
        private TickListener mTickListener;
        /**
         * Created on the constructing thread, so ticks run on that thread's looper, the main
         * thread here.
         */
        private Handler mHandler = new Handler();
        private Runnable mRunnable = new Runnable() {
            @Override
            public void run() {
                if (mTickListener != null) {
                    mTickListener.onTick();
                }

                // Reposts even with no listener, so the loop continues until stop is called.
                mHandler.postDelayed(this, 1000);
            }
        };

        public Ticker(TickListener tickListener) {
            this.mTickListener = tickListener;
        }

        public void start() {
            // The first tick runs immediately. Each extra start call adds another self-repeating
            // chain.
            mHandler.post(mRunnable);
        }

        public void stop() {
            // Removes every pending post on this Handler, ending all chains started by start.
            mHandler.removeCallbacksAndMessages(null);
        }


        public interface TickListener {
            void onTick();
        }
    }


}
