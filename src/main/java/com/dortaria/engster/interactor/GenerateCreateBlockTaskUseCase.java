/*
 * Reacts to a task by deciding whether to queue a block-creation task. It looks the task up by id.
 * When the task's type is 0 to 3, it counts the not-completed tasks of each of those four types,
 * and if few remain it delegates to GetOrAddBlockTaskUseCase. It always returns null.
 */
package com.dortaria.engster.interactor;

import android.os.Bundle;

import com.dortaria.engster.data.task.TasksRepository;
import com.dortaria.engster.model.Task;

import javax.inject.Inject;

public class GenerateCreateBlockTaskUseCase implements UseCase<Void> {

    private GetOrAddBlockTaskUseCase mGetOrAddBlockTaskUseCase;
    private TasksRepository mTasksRepository;

    @Inject
    public GenerateCreateBlockTaskUseCase(GetOrAddBlockTaskUseCase getOrAddBlockTaskUseCase, TasksRepository tasksRepository) {
        mTasksRepository = tasksRepository;
        mGetOrAddBlockTaskUseCase = getOrAddBlockTaskUseCase;
    }

    @Override
    public Void execute(Bundle args) {
        // Bundle.getInt yields 0 when the key is absent, so a missing id is looked up as task 0.
        int taskId = args.getInt("taskId");

        Task task = mTasksRepository.getById(taskId);
        // An unknown id ends the call without querying any counts.
        if (task == null) {
            return null;
        }

        int currentTaskType = task.getType();
        if (currentTaskType == 0
                || currentTaskType == 1
                || currentTaskType == 2
                || currentTaskType == 3
                ) {

            int readTasksCount = mTasksRepository.getNotCompletedCount(0);
            int translateTasksCount = mTasksRepository.getNotCompletedCount(1);
            int essayTasksCount = mTasksRepository.getNotCompletedCount(2);
            int howlTasksCount = mTasksRepository.getNotCompletedCount(3);

            // Example: counts 0, 1, 0, 1 pass and trigger the call; a translateTasksCount of 2, or
            // any readTasksCount above 0, blocks it.
            if (readTasksCount == 0 && translateTasksCount < 2 && essayTasksCount < 2 && howlTasksCount < 2) {
                // Passing null is acceptable because GetOrAddBlockTaskUseCase never reads its
                // arguments, and it returns an existing incomplete block instead of adding
                // another.
                mGetOrAddBlockTaskUseCase.execute(null);
            }
        }

        return null;
    }

}
