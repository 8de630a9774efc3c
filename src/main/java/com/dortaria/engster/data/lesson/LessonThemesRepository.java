/*
 * Caches the list of video lesson themes read from the local data source and drops that cache on
 * every write.
 */
package com.dortaria.engster.data.lesson;

import com.dortaria.engster.model.VideoLessonTheme;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class LessonThemesRepository implements LessonThemesDataSource
{

    private LessonThemesDataSource mLocalDataSource;
    private List<VideoLessonTheme> mCache;

    @Inject
    public LessonThemesRepository(LessonThemesLocalDataSource localDataSource) {
        mLocalDataSource = localDataSource;
    }


    @Override
    public List<VideoLessonTheme> getAll() {
        // An empty list counts as a miss, so while no themes are stored, each call queries the
        // table again.
        if (mCache != null && mCache.size() != 0) {
            return mCache;
        }

        mCache = mLocalDataSource.getAll();

        return mCache;
    }

    @Override
    public void put(List<VideoLessonTheme> themes) {
        mLocalDataSource.put(themes);
        // Clearing the cache after the write makes the next getAll reread the table and see the
        // new themes.
        refreshCache();
    }


    private void refreshCache() {
        mCache = null;
    }
}
