/*
 * Returns the current block-creation task, and creates the next one when none exists or the last
 * one is complete. A new block gets the next block number and an unlock time 30 minutes after the
 * previous block's completion; it is then stored and has an alarm scheduled. An incomplete last
 * block is returned as is, so repeated calls do not stack up blocks.
 */
package com.dortaria.engster.interactor;

import android.os.Bundle;

import com.dortaria.engster.data.task.TasksRepository;
import com.dortaria.engster.model.Task;
import com.dortaria.engster.notification.NotificationHelper;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class GetOrAddBlockTaskUseCase implements UseCase<Task> {

    private TasksRepository mTasksRepository;
    private NotificationHelper mNotificationHelper;

    @Inject
    public GetOrAddBlockTaskUseCase(TasksRepository tasksRepository, NotificationHelper notificationHelper) {
        mTasksRepository = tasksRepository;
        mNotificationHelper = notificationHelper;
    }

    @Override
    public Task execute(Bundle args) {

        // find last block task
        Task lastBlockTask = mTasksRepository.getLastTaskOfType(0);

        // With no earlier block, the new one gets number 1 (0 + 1).
        int blockNumber = lastBlockTask != null ? lastBlockTask.getBlockNumber() : 0;

        // if lastBlockTask is not found or its complete, create new block
        if (lastBlockTask == null || lastBlockTask.isComplete()) {

            // count next Block Publication Date
            long lastUnlockDate = lastBlockTask != null ? lastBlockTask.getCompletedDate() + TimeUnit.MINUTES.toMillis(30) : 0;

            // create block
            lastBlockTask = new Task();
            lastBlockTask.setType(Task.TYPE_CREATE_BLOCK);
            // Example: if block 3 was completed at time T, this creates block 4 unlocking at T +
            // 1,800,000 ms; with no prior block it creates block 1 with unlock date 0.
            lastBlockTask.setBlockNumber(blockNumber + 1);
            lastBlockTask.setUnlockDate(lastUnlockDate);
            mTasksRepository.add(lastBlockTask, true);

            // An alarm is scheduled only for a newly created block; returning an existing
            // incomplete block sets no new alarm.
            mNotificationHelper.scheduleNewTaskAlarm(lastBlockTask);
        }

        return lastBlockTask;
    }
}
