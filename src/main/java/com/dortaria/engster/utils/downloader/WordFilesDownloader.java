/*
 * Downloads a word's missing sound, soundRu and image files, stores their local URIs on the word
 * and saves it. Each file is fetched only when its remote URL is set and its local copy is not
 * available.
 */
package com.dortaria.engster.utils.downloader;

import android.text.TextUtils;

import com.dortaria.engster.data.word.WordsRepository;
import com.dortaria.engster.model.Word;
import com.dortaria.engster.sheduler.Schedulers;
import com.dortaria.engster.utils.FileUtils;

import java.io.IOException;

import javax.inject.Inject;

public class WordFilesDownloader {
    private FilesDownloader mFilesDownloader;
    private WordsRepository mWordsRepository;

    @Inject
    public WordFilesDownloader(FilesDownloader filesDownloader, WordsRepository wordsRepository) {
        mFilesDownloader = filesDownloader;
        mWordsRepository = wordsRepository;
    }

    /**
     * Runs the download on the pool thread. Any IOException is only printed, so the caller gets no
     * signal that it failed.
     */
    public void downloadFilesIfNotExistAsync(final Word word) {
        Schedulers.threadPool().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    downloadFilesIfNotExist(word);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void downloadFilesIfNotExist(Word word) throws IOException {
        // The three downloads run in order, and the first IOException leaves the method, skipping
        // the remaining files and the repository update.
        if (!(TextUtils.isEmpty(word.getSound())) && !FileUtils.isAvailable(word.getSoundLocal())) {
            word.setSoundLocal(mFilesDownloader.downloadSound(word.getSound()));
        }
        if (!(TextUtils.isEmpty(word.getSoundRu())) && !FileUtils.isAvailable(word.getSoundRuLocal())) {
            word.setSoundRuLocal(mFilesDownloader.downloadSound(word.getSoundRu()));
        }
        if (!(TextUtils.isEmpty(word.getImage())) && !FileUtils.isAvailable(word.getImageLocal())) {
            word.setImageLocal(mFilesDownloader.downloadImage(word.getImage()));
        }
        mWordsRepository.update(word, false);
    }
}
