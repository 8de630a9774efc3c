/*
 * Keeps one integer per video path in Prefs, under a key made from the path; save writes it and
 * get reads it back.
 */
package com.dortaria.engster.data.video;

import android.content.Context;

import com.dortaria.engster.utils.Prefs;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class VideoHistory {

    private Prefs mPrefs;

    @Inject
    public VideoHistory(Context context) {
        mPrefs = Prefs.get(context);
    }

    public void save(String path, int duration) {
        mPrefs.putInt(key(path), duration);
    }

    /**
     * Returns 0 when nothing was saved for this path.
     */
    public int get(String path) {
        return mPrefs.getInt(key(path), 0);

    }

    /**
     * Example: "/movies/a.mp4" gives the key "video_history_/movies/a.mp4".
     */
    private String key(String path) {
        return "video_history_" + path;
    }

}
