/*
 * Downloads missing files for the word of every stored card on a pool thread and reports progress
 * over the Otto bus. downloadFiles() reads all cards and drops those without a word. It hands each
 * remaining word to WordFilesDownloader and posts a DownloadProgressEvent after each one, then a
 * final one at 100.
 */
package com.dortaria.engster.utils.downloader;

import com.squareup.otto.Bus;
import com.dortaria.engster.bus.DownloadProgressEvent;
import com.dortaria.engster.data.card.CardsRepository;
import com.dortaria.engster.model.Card;
import com.dortaria.engster.model.Word;
import com.dortaria.engster.sheduler.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CardFilesDownloader {
    private Bus mBus;
    private CardsRepository mCardsRepository;
    private WordFilesDownloader mWordFilesDownloader;

    @Inject
    public CardFilesDownloader(Bus bus,
                               CardsRepository cardsRepository,
                               WordFilesDownloader wordFilesDownloader) {
        mBus = bus;
        mCardsRepository = cardsRepository;
        mWordFilesDownloader = wordFilesDownloader;
    }

    public void downloadFiles() {
        Schedulers.threadPool().execute(new Runnable() {
            @Override
            public void run() {
                // getAll is called inside the runnable, so the repository read also stays off the
                // caller's thread.
                downloadFiles(mCardsRepository.getAll());
            }
        });
    }

    private void downloadFiles(List<Card> cards) {
        List<Word> words = toWordList(cards);
        long i = 0;
        for (Word word : words) {
            // A failure for one word is dropped, so the loop and its progress events carry on with
            // the next word.
            try {
                mWordFilesDownloader.downloadFilesIfNotExist(word);
            } catch (IOException ignored) {}
            // Counts from 1 after each word, so with 3 words this yields 33, 66 and 100, because
            // the int cast truncates 33.3.
            int progress = (int) ((float) (++i * 100) / words.size());
            mBus.post(new DownloadProgressEvent(progress));
        }
        // Sent even when the word list is empty, so listeners always see completion. With a
        // non-empty list, 100 arrives twice.
        mBus.post(new DownloadProgressEvent(100));
    }

    private List<Word> toWordList(List<Card> cards) {
        List<Word> words = new ArrayList<>(cards.size());
        for (Card card : cards) {
            if (card.getWord() != null) {
                words.add(card.getWord());
            }
        }
        return words;
    }
}
