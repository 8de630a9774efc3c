/*
 * Synchronises tasks in both directions between the local and remote data sources. performSync
 * matches each remote task to a local one by remote id. Unmatched remote tasks are inserted
 * locally, with cards resolved from their card remote ids. Matched pairs with differing content
 * are settled by updatedAt, and the newer side overwrites the older. Local tasks without a remote
 * id are then created on the server and given the returned id. fixDuplicateTasks runs last, and
 * listeners are notified once.
 */
package com.dortaria.engster.managers;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dortaria.engster.data.card.CardsLocalDataSource;
import com.dortaria.engster.data.task.TasksLocalDataSource;
import com.dortaria.engster.data.task.TasksRemoteDataSource;
import com.dortaria.engster.model.Card;
import com.dortaria.engster.model.Task;
import com.dortaria.engster.utils.L;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TasksSyncManager {

    private TasksLocalDataSource mTasksLocalDataSource;
    private TasksRemoteDataSource mTasksRemoteDataSource;
    private CardsLocalDataSource mCardsLocalDataSource;

    @Inject
    public TasksSyncManager(TasksLocalDataSource tasksLocalDataSource, TasksRemoteDataSource tasksRemoteDataSource, CardsLocalDataSource cardsLocalDataSource) {
        mTasksLocalDataSource = tasksLocalDataSource;
        mTasksRemoteDataSource = tasksRemoteDataSource;
        mCardsLocalDataSource = cardsLocalDataSource;
    }

    /**
     * localTasks is read once before the loops, so tasks inserted from the server during this run
     * are not in it and are not uploaded by the second loop.
     */
    public  void performSync() throws Throwable {
        List<Task> localTasks = mTasksLocalDataSource.getAll();
        List<Task> remoteTasks = mTasksRemoteDataSource.getTasks();

        // A null remote list ends the sync before any write or notification, while an empty list
        // still lets local-only tasks be uploaded.
        if(remoteTasks == null) return;

        for (Task remoteTask : remoteTasks) {
            Task localTask = findWithRemoteId(localTasks, remoteTask.getRemoteId());
            if (localTask == null) {
                L.e("add task to db:" + remoteTask.toString());
                List<Card> cards = getCardsByRemoteIds(remoteTask.getCardRemoteIds());
                // A report is sent only when no card comes back at all; the task is still saved
                // with whatever list was returned.
                if(cards.size() == 0 && remoteTask.getCardRemoteIds().size() != 0)
                    FirebaseCrashlytics.getInstance().recordException(new Throwable("Could not find remote cards in local db"));
                remoteTask.setCards(cards);
                mTasksLocalDataSource.add(remoteTask, false);
                continue;
            }
            if (!remoteTask.equalsContent(localTask)) {
                // Equal timestamps fall to the else branch: if both are 100 and the content
                // differs, the local task is pushed to the server.
                if (remoteTask.getUpdatedAt() > localTask.getUpdatedAt()) {
                    L.e("update task in db" + remoteTask.toString());
                    List<Card> cards = getCardsByRemoteIds(remoteTask.getCardRemoteIds());
                    if(cards.size() == 0 && remoteTask.getCardRemoteIds().size() != 0)
                        FirebaseCrashlytics.getInstance().recordException(new Throwable("Could not find remote cards in local db"));
                    remoteTask.setId(localTask.getId());
                    remoteTask.setCards(cards);
                    mTasksLocalDataSource.edit(remoteTask, false);
                } else {
                    L.e("edit task on server" + localTask.toString());
                    mTasksRemoteDataSource.editTask(localTask);
                }
            }
        }

        for (Task localTask : localTasks) {
            if(localTask.getRemoteId() == 0) {
                L.e("create task on server:" + localTask.toString());
                Task remoteTask = mTasksRemoteDataSource.addTask(localTask);
                // A null result leaves remote id 0, so the task is tried again on the next sync.
                if (remoteTask != null) {
                    localTask.setRemoteId(remoteTask.getRemoteId());
                    mTasksLocalDataSource.edit(localTask, new String[]{"remote_id"}, false);
                }
            }
        }
        fixDuplicateTasks();
        mTasksLocalDataSource.notifyDataChanged();
    }

    /**
     * Remote id 0 never matches, so a remote task without one is always inserted as new; among
     * several matches, the first one found wins.
     */
    private Task findWithRemoteId(List<Task> localTasks, int remoteId) {
        if(remoteId == 0) return null;
        for (Task localTask : localTasks) {
            if(localTask.getRemoteId() == remoteId)
                return localTask;
        }
        return null;
    }

    private List<Card> getCardsByRemoteIds(List<Integer> ids) {
        List<Card> cards = new ArrayList<>();
        // A null or empty id list skips the card query and yields an empty list.
        if(ids != null && ids.size() != 0) {
            cards = mCardsLocalDataSource.getByRemoteIds(ids.toArray(new Integer[ids.size()]));
        }
        return cards;
    }

    // Marks every later incomplete task of the same non-zero block as complete
    private void fixDuplicateTasks() {
        // Sorting a copy leaves the data source's own list order unchanged. The order is ascending
        // block number, then descending type, so in each block the highest-type task comes first
        // and is left as it is. For example, block 2 with incomplete tasks of types 1, 3 and 5
        // sorts as 5, 3, 1, and types 3 and 1 are marked complete.
        List<Task> tasks = new ArrayList<>(mTasksLocalDataSource.getAll());
        Collections.sort(tasks, new Comparator<Task>() {
            @Override
            public int compare(Task task, Task t1) {
                int numberCompare = task.getBlockNumber() - t1.getBlockNumber();
                int typeCompare = t1.getType() - task.getType();
                return numberCompare == 0 ? typeCompare : numberCompare;
            }
        });

        for (int i = 0; i < tasks.size(); i++) {
            Task task = tasks.get(i);
            for (int j = i+1; j < tasks.size(); j++) {
                Task nextTask = tasks.get(j);
                if(nextTask.getBlockNumber() == task.getBlockNumber() && nextTask.getBlockNumber() != 0 && !nextTask.isComplete()) {
                    nextTask.setComplete(true);
                    // Only the is_complete column is written; listeners learn of it through the
                    // notifyDataChanged that follows in performSync.
                    mTasksLocalDataSource.edit(nextTask, new String[]{"is_complete"}, false);
                    L.e(nextTask.toString());
                }
            }
        }
    }
}
