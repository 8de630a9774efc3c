/*
 * Checks the learning plan's block rules. A create-block task completes at its tenth distinct card
 * and schedules the next block half an hour later with an alarm. GenerateCreateBlockTaskUseCase
 * adds no block while two TYPE_REPEAT_BLOCK_1 tasks are open, and adds one once a single one is.
 * GetTaskListUseCase orders unlocked tasks before locked ones. add stores a task of block 1, and
 * generateAfter runs the generator for a given task.
 */
package com.dortaria.engster.task;

import android.os.Bundle;

import com.dortaria.engster.data.card.CardsRepository;
import com.dortaria.engster.data.task.TasksRepository;
import com.dortaria.engster.interactor.AddCardUseCase;
import com.dortaria.engster.interactor.AddInitialTasksUseCase;
import com.dortaria.engster.interactor.GenerateCreateBlockTaskUseCase;
import com.dortaria.engster.interactor.GetOrAddBlockTaskUseCase;
import com.dortaria.engster.interactor.GetTaskListUseCase;
import com.dortaria.engster.model.Task;
import com.dortaria.engster.model.Word;

import org.junit.Test;

import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class BlockRulesTest extends PlanAppTest {

    @Test
    public void theTenthCardCompletesABlockAndTheNextUnlocksHalfAnHourLater() throws Exception {
        loadDictionary();
        TasksRepository tasks = get(TasksRepository.class);
        // With no block task yet, as before the first tasks are seeded, the first block is number 1.
        Task block = get(GetOrAddBlockTaskUseCase.class).execute(null);
        assertEquals(1, block.getBlockNumber());
        startMain();
        List<Word> words = newWords(1);
        // Nine distinct words give nine cards, one short of a full block.
        for (int i = 0; i < 9; i++) {
            new AddCardUseCase(block, words.get(i)).execute(null);
        }
        try {
            // Adding a word already in the block throws DuplicateCardException and stores nothing,
            // so both counts stay at 9.
            new AddCardUseCase(block, words.get(0)).execute(null);
            fail();
        } catch (AddCardUseCase.DuplicateCardException e) {
            assertEquals(9, tasks.getById(block.getId()).getCards().size());
            assertEquals(9, get(CardsRepository.class).getCount());
        }
        assertFalse(tasks.getById(block.getId()).isComplete());
        // While the block is incomplete, GetOrAddBlockTaskUseCase returns the same task instead of
        // adding one.
        assertEquals(block.getId(), get(GetOrAddBlockTaskUseCase.class).execute(null).getId());

        // The tenth distinct card completes the block and adds block 2.
        new AddCardUseCase(block, words.get(9)).execute(null);
        block = tasks.getById(block.getId());
        assertTrue(block.isComplete());
        Task next = tasks.getLastTaskOfType(Task.TYPE_CREATE_BLOCK);
        assertEquals(2, next.getBlockNumber());
        // The next block unlocks 30 minutes after completion, and an alarm with the task's id as
        // request code fires at that moment.
        assertEquals(block.getCompletedDate() + TimeUnit.MINUTES.toMillis(30), next.getUnlockDate());
        assertEquals(next.getUnlockDate(), alarm(next.getId()).triggerAtTime);
        assertEquals(next.getId(), get(GetOrAddBlockTaskUseCase.class).execute(null).getId());
    }

    @Test
    public void aNewBlockComesOnlyWhenFewEarlyRepeatsAreOpen() {
        TasksRepository tasks = get(TasksRepository.class);
        // Two open first-stage repeats and one fourth-stage repeat, all in block 1.
        Task first = add(Task.TYPE_REPEAT_BLOCK_1, 0);
        Task other = add(Task.TYPE_REPEAT_BLOCK_1, 0);
        Task fourth = add(Task.TYPE_REPEAT_BLOCK_4, 0);
        generateAfter(first);
        // With two first-stage repeats open, no block is added.
        assertNull(tasks.getLastTaskOfType(Task.TYPE_CREATE_BLOCK));

        other.setComplete(true);
        tasks.edit(other, new String[]{"is_complete"}, true);
        // Generating after the fourth-stage repeat adds no block either.
        generateAfter(fourth);
        assertNull(tasks.getLastTaskOfType(Task.TYPE_CREATE_BLOCK));
        generateAfter(first);
        // With one first-stage repeat open, generating after it adds an unlocked block.
        assertTrue(tasks.getLastTaskOfType(Task.TYPE_CREATE_BLOCK).isUnlocked());

        generateAfter(first);
        // A second call adds no second open block.
        assertEquals(1, tasks.getNotCompletedCount(Task.TYPE_CREATE_BLOCK));
        get(AddInitialTasksUseCase.class).execute(null);
        // Three repeats plus one block, so AddInitialTasksUseCase added nothing here.
        assertEquals(4, tasks.getCount());
    }

    @Test
    public void unlockedTasksComeFirstInOrderOfAddingThenLockedOnesBySoonestUnlock() {
        long now = System.currentTimeMillis();
        Task later = add(Task.TYPE_REPEAT_BLOCK_3, now + TimeUnit.DAYS.toMillis(2));
        Task open = add(Task.TYPE_REPEAT_BLOCK_2, now - 1000);
        Task soon = add(Task.TYPE_REPEAT_BLOCK_4, now + TimeUnit.HOURS.toMillis(1));
        Task done = add(Task.TYPE_REPEAT_BLOCK_1, 0);
        Task lesson = add(Task.TYPE_VIDEO_LESSON, 0);
        done.setComplete(true);
        get(TasksRepository.class).edit(done, new String[]{"is_complete"}, true);

        // Expected order: the unlocked tasks in order of adding (open before lesson), then soon
        // and later by unlock time, with the completed task left out.
        List<Task> list = get(GetTaskListUseCase.class).execute(null);
        assertArrayEquals(new int[]{open.getId(), lesson.getId(), soon.getId(), later.getId()},
                list.stream().mapToInt(Task::getId).toArray());
    }

    private static Task add(int type, long unlockDate) {
        Task task = new Task();
        task.setType(type);
        task.setBlockNumber(1);
        // An unlock date of 0 makes the task open at once, as the lesson task in the ordering test
        // shows.
        task.setUnlockDate(unlockDate);
        get(TasksRepository.class).add(task, true);
        return task;
    }

    private static void generateAfter(Task task) {
        Bundle args = new Bundle();
        // GenerateCreateBlockTaskUseCase takes the task's id under the key taskId.
        args.putInt("taskId", task.getId());
        get(GenerateCreateBlockTaskUseCase.class).execute(args);
    }
}
