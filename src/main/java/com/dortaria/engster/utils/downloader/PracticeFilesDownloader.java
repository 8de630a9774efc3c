/*
 * Fills in local copies of the remote images of each practice and the remote sounds of each
 * practice question, on a pool thread. A remote field is downloaded only when it is set and its
 * local copy is not available; its local URI is then stored and the record is written back through
 * its repository. Practices go first, then questions, under one class-wide lock.
 */
package com.dortaria.engster.utils.downloader;

import android.text.TextUtils;

import com.dortaria.engster.data.practice.PracticeQuestionsRepository;
import com.dortaria.engster.data.practice.PracticesRepository;
import com.dortaria.engster.model.Practice;
import com.dortaria.engster.model.PracticeQuestion;
import com.dortaria.engster.sheduler.Schedulers;
import com.dortaria.engster.utils.FileUtils;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

public class PracticeFilesDownloader {
    private FilesDownloader mFilesDownloader;
    private PracticesRepository mPracticesRepository;
    private PracticeQuestionsRepository mQuestionsRepository;

    @Inject
    public PracticeFilesDownloader(FilesDownloader filesDownloader,
                                   PracticesRepository practicesRepository,
                                   PracticeQuestionsRepository questionsRepository) {
        mFilesDownloader = filesDownloader;
        mPracticesRepository = practicesRepository;
        mQuestionsRepository = questionsRepository;
    }

    public void downloadFiles() {

        Schedulers.threadPool().execute(new Runnable() {
            @Override
            public void run() {
                // Locks on the class rather than the instance, so runs started from different
                // instances do not download and update the same records at once; the binding
                // creates a new instance per injection.
                synchronized (PracticeFilesDownloader.class) {
                    downloadPracticeFiles();
                    downloadPracticeQuestionsFiles();
                }
            }
        });
    }

    private void downloadPracticeFiles() {
        List<Practice> practices = mPracticesRepository.getAll();
        for (Practice practice : practices) {
            // If the download fails, the old local value stays in place and the record is still
            // saved below.
            if (!TextUtils.isEmpty(practice.getBackgroundImage()) && !FileUtils.isAvailable(practice.getBackgroundImageLocal())) {
                try {
                    practice.setBackgroundImageLocal(mFilesDownloader.downloadImage(practice.getBackgroundImage()));
                } catch (IOException ignored) {}
            }
            if (!TextUtils.isEmpty(practice.getCompanionImage()) && !FileUtils.isAvailable(practice.getCompanionImageLocal())) {
                try {
                    practice.setCompanionImageLocal(mFilesDownloader.downloadImage(practice.getCompanionImage()));
                } catch (IOException ignored) {}
            }

            // Every practice is written back, even when nothing was downloaded.
            mPracticesRepository.update(practice, true);
        }
    }

    private void downloadPracticeQuestionsFiles() {
        List<PracticeQuestion> practices = mQuestionsRepository.getAll();
        for (PracticeQuestion practice : practices) {
            // The same rule is applied to the answer and question sounds. Each field is tried
            // separately, so one failing sound does not stop the other.
            if (!TextUtils.isEmpty(practice.getAnswerSound()) && !FileUtils.isAvailable(practice.getAnswerSoundLocal())) {
                try {
                    practice.setAnswerSoundLocal(mFilesDownloader.downloadSound(practice.getAnswerSound()));
                } catch (IOException ignored) {}
            }
            if (!TextUtils.isEmpty(practice.getQuestionSound()) && !FileUtils.isAvailable(practice.getQuestionSoundLocal())) {
                try {
                    practice.setQuestionSoundLocal(mFilesDownloader.downloadSound(practice.getQuestionSound()));
                } catch (IOException ignored) {}
            }

            mQuestionsRepository.update(practice);
        }
    }
}
