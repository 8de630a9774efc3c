/*
 * Downloads files for each downloadable word of a theme on an AsyncTask, reporting percent
 * progress and a final success or error through an optional Callback. execute(int) wraps the theme
 * id in a Bundle under themeId, execute(Bundle) starts a new DownloadTask, and cancel stops the
 * most recent one. Only the latest task is kept, so cancel affects only the last execute. The
 * callback is read when each event fires, so setCallback can be called before or after execute.
 */
package com.dortaria.engster.interactor;

import android.os.AsyncTask;
import android.os.Bundle;

import com.dortaria.engster.data.word.WordsRepository;
import com.dortaria.engster.model.Word;
import com.dortaria.engster.utils.downloader.WordFilesDownloader;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

public class DownloadThemeUseCase implements UseCase<Void> {

    private WordsRepository mWordsRepository;
    private WordFilesDownloader mWordFilesDownloader;
    private Callback mCallback;
    private DownloadTask mDownloadTask;

    @Inject
    public DownloadThemeUseCase(WordsRepository wordsRepository, WordFilesDownloader wordFilesDownloader) {
        mWordsRepository = wordsRepository;
        mWordFilesDownloader = wordFilesDownloader;
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public void execute(int themeId) {
        Bundle bundle = new Bundle();
        bundle.putInt("themeId", themeId);
        execute(bundle);
    }

    @Override
    public Void execute(Bundle bundle) {
        // A Bundle without the themeId key yields 0 from getInt.
        mDownloadTask = new DownloadTask(bundle.getInt("themeId"));
        mDownloadTask.execute();
        return null;
    }

    public void cancel(boolean mayInterruptIfRunning) {
        if (mDownloadTask != null && !mDownloadTask.isCancelled()) {
            mDownloadTask.cancel(mayInterruptIfRunning);
        }
    }

    private class DownloadTask extends AsyncTask<Void, Integer, Boolean> {

        private int mThemeId;

        public DownloadTask(int themeId) {
            mThemeId = themeId;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            List<Word> words = mWordsRepository.getDownloadable(mThemeId);
            int downloaded = 0;

            // An empty theme counts as success and sends no progress events.
            if (words.size() == 0) return true;

            //init progress
            publishProgress(0);

            for (Word word : words) {
                // For a cancelled AsyncTask, onPostExecute is not called, so the callback receives
                // no final event after cancellation.
                if (isCancelled()) return true;
                try {
                    mWordFilesDownloader.downloadFilesIfNotExist(word);
                } catch (IOException e) {
                    // The first IOException ends the loop, and the callback then gets onError.
                    return false;
                }
                downloaded++;
                // The percentage is computed as a float and then truncated; with 3 words the steps
                // are 33, 66 and 100.
                publishProgress((int) ((float) 100 * downloaded / words.size()));
            }

            return true;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            if (mCallback != null) {
                mCallback.onProgress(values[0]);
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (mCallback != null) {
                if (result) {
                    mCallback.onDownloaded();
                } else {
                    mCallback.onError();
                }
            }
        }
    }

    public interface Callback {
        void onDownloaded();

        void onError();

        void onProgress(int progress);
    }
}
