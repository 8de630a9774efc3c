/*
 * Plays sounds in two ways. The static path builds a MediaPlayer from a resource id and frees it
 * itself on completion. The instance path keeps one MediaPlayer in a field, loads it from a parsed
 * Uri asynchronously and reports prepare, completion and error events through a Callback. Each
 * instance call frees the previous player first, so at most one field-held sound plays at a time,
 * and isPlaying() and release() both act on that same field.
 */
package com.dortaria.engster.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

public class SoundPlayer {
    private MediaPlayer mMediaPlayer;

    public interface Callback {
        void onPrepared();

        void onCompletion();

        void onError();
    }

    /**
     * A no-op Callback, so callers can override only the events they care about.
     */
    public static class CallbackImpl implements Callback {

        @Override
        public void onPrepared() {

        }

        @Override
        public void onCompletion() {

        }

        @Override
        public void onError() {

        }
    }

    private static SoundPlayer sSharedInstance;

    /**
     * Lazily creates the single instance under the class lock, so concurrent callers all receive
     * the same object.
     */
    public static SoundPlayer getSharedInstance() {
        synchronized (SoundPlayer.class) {
            if (sSharedInstance == null) {
                synchronized (SoundPlayer.class) {
                    if (sSharedInstance == null) {
                        sSharedInstance = new SoundPlayer();
                    }
                }
            }
            return sSharedInstance;
        }

    }

    /**
     * The player is local and never stored, so release() cannot stop it; it stops and frees itself
     * once playback completes.
     */
    public static void playSound(final Context context, int sound) {
        MediaPlayer mediaPlayer = MediaPlayer.create(context, sound);
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mediaPlayer.stop();
                mediaPlayer.release();
            }
        });
        mediaPlayer.start();
    }

    public void playSound(final Context context, final String sound) {
        playSound(context, sound, null);
    }

    public void playSound(final Context context, final String sound, final Callback callback) {
        // Freeing the previous player first makes a new call replace the current sound instead of
        // overlapping it.
        release();
        mMediaPlayer = new MediaPlayer();
        try {
            mMediaPlayer.setDataSource(context, Uri.parse(sound));
            // prepareAsync returns at once; playback starts only in the prepared listener set
            // below.
            mMediaPlayer.prepareAsync();
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                @Override
                public void onPrepared(MediaPlayer mp) {
                    mMediaPlayer.start();
                    if (callback != null) {
                        callback.onPrepared();
                    }
                }
            });

            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (callback != null) {
                        callback.onCompletion();
                    }
                }
            });

            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    if (callback != null) {
                        callback.onError();
                    }
                    // Returning false makes MediaPlayer also invoke the completion listener, so a
                    // callback can receive onError followed by onCompletion.
                    return false;
                }
            });
        } catch (Exception e) {
            // Failures from setDataSource or prepareAsync are logged and reported as onError, and
            // the new player stays in the field until the next release().
            L.e(e);
            if (callback != null) {
                callback.onError();
            }
        }
    }

    public boolean isPlaying() {
        return mMediaPlayer != null && mMediaPlayer.isPlaying();
    }

    /**
     * Nulling the field makes repeat calls do nothing, and isPlaying() then returns false.
     */
    public void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

}
