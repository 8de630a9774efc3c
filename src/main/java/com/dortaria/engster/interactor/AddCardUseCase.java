/*
 * Records that a learner added a word as a card. The card joins a task, which is either passed in
 * or fetched through GetOrAddBlockTaskUseCase when null. The card and word are then saved, the
 * word's actuality is raised, its files are fetched in the background, and an answer of 1 is
 * appended. When the task reaches 10 cards it is finalized, and a repeat task for the same block
 * and cards is queued with an alarm. GenerateCreateBlockTaskUseCase then runs with the finished
 * task's id.
 */
package com.dortaria.engster.interactor;

import android.os.Bundle;

import com.dortaria.engster.App;
import com.dortaria.engster.data.card.CardsRepository;
import com.dortaria.engster.data.task.TasksRepository;
import com.dortaria.engster.data.word.WordsRepository;
import com.dortaria.engster.model.Card;
import com.dortaria.engster.model.Task;
import com.dortaria.engster.model.Word;
import com.dortaria.engster.notification.NotificationHelper;
import com.dortaria.engster.utils.ListUtils;
import com.dortaria.engster.utils.TaskResultUtils;
import com.dortaria.engster.utils.downloader.WordFilesDownloader;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AddCardUseCase implements UseCase<Void> {

    @Inject
    TasksRepository mTasksRepository;
    @Inject
    CardsRepository mCardsRepository;
    @Inject
    WordsRepository mWordsRepository;
    @Inject
    WordFilesDownloader mWordFilesDownloader;
    @Inject
    GetOrAddBlockTaskUseCase mGetOrAddBlockTaskUseCase;
    @Inject
    NotificationHelper mNotificationHelper;
    @Inject
    GenerateCreateBlockTaskUseCase mGenerateCreateBlockTaskUseCase;

    private Task mTask;
    private Word mWord;

    public AddCardUseCase(Task task, Word word) {
        // Injection runs before anything else so the repositories and helpers are set before
        // execute can use them.
        App.get().inject(this);
        mTask = task;
        mWord = word;
    }

    /**
     * Adds a card for the word to the task; a task with 10 cards is completed.
     *
     * @throws DuplicateCardException if the task already has a card for the word
     */
    @Override
    public Void execute(Bundle bundle) throws DuplicateCardException {
        // A null task means no target was given, so the block task is fetched or created for the
        // card to join.
        if(mTask == null) {
            mTask = mGetOrAddBlockTaskUseCase.execute(null);
        }

        Card card = new Card(mWord);

        // addCard runs before any save, so a duplicate word throws before the card or the word is
        // stored.
        addCard(mTask, card);
        mCardsRepository.add(card, true);
        mWordsRepository.add(mWord);
        updateActuality(mWord, 3);

        mWordFilesDownloader.downloadFilesIfNotExistAsync(mWord);


        // Each added card counts as one answer with value 1; the answers list is what countResult
        // scores when the task completes.
        mTask.getAnswers().add(1);
        // Completion triggers on the add that brings the card count to exactly 10.
        if (mTask.getCards().size() == 10) {
            mTask.setComplete(true);
            mTask.setCompletedDate(System.currentTimeMillis());
            mTask.setResult(TaskResultUtils.countResult(mTask.getAnswers()));

            mNotificationHelper.cancelNewTaskAlarm(mTask);
        }

        // The column list limits the update to the fields this method can change; the write
        // happens whether or not the task completed.
        mTasksRepository.edit(mTask, new String[]{"cards", "answers", "is_complete", "complete_date", "result"}, true);

        // The new repeat task takes the completed task's card list and block number and unlocks
        // immediately.
        if(mTask.isComplete()) {
            Task task = new Task();
            task.setType(Task.TYPE_REPEAT_BLOCK_1);
            task.setUnlockDate(System.currentTimeMillis());
            task.setBlockNumber(mTask.getBlockNumber());
            task.setCards(mTask.getCards());
            mTasksRepository.add(task, true);
            mNotificationHelper.scheduleNewTaskAlarm(task);

            generateCreateBlockTaskIfNeeded();
        }

        return null;
    }

    private void updateActuality(Word word, int actuality) {
        word.setActuality(actuality);
        mWordsRepository.update(word, true);
        // Raising a word to actuality 3 also calls updateActuality on the word's theme with 2.
        if (actuality == 3) {
            mWordsRepository.updateActuality(word.getTheme(), 2);
        }
    }

    private void addCard(Task task, Card card) throws DuplicateCardException {
        List<Card> cards = task.getCards();
        // A task with no card list gets a new list, which setCards then attaches to the task.
        if (cards == null) {
            cards = new ArrayList<Card>();
        }
        if (containsWithSameWord(cards, card)) {
            throw new DuplicateCardException("Card with word:" + card.getWordId() + " already added in task" + task.getId());
        }
        cards.add(card);
        task.setCards(cards);
    }

    public boolean containsWithSameWord(List<Card> list, final Card card) {
        Card found = ListUtils.find(list, new ListUtils.Criteria<Card>() {
            @Override
            public boolean check(Card item) {
                // Two cards match when their word ids compare equal; any other card fields are
                // ignored.
                return item.getWordId() == card.getWordId();
            }
        });
        return found != null;
    }

    private void generateCreateBlockTaskIfNeeded() {
        Bundle bundle = new Bundle();
        // The finished task's id goes under the key taskId for GenerateCreateBlockTaskUseCase to
        // read.
        bundle.putInt("taskId", mTask.getId());
        mGenerateCreateBlockTaskUseCase.execute(bundle);
    }

    public static class DuplicateCardException extends Exception {
        public DuplicateCardException() {
            super("Card already added");
        }

        public DuplicateCardException(String message) {
            super(message);
        }
    }
}
