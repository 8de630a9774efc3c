/*
 * Seeds an empty task store with a create-block task for block 1 and a video-lesson task, then
 * notifies once; when any task already exists it does nothing.
 */
package com.dortaria.engster.interactor;

import android.os.Bundle;

import com.dortaria.engster.data.task.TasksRepository;
import com.dortaria.engster.model.Task;

import javax.inject.Inject;

public class AddInitialTasksUseCase implements UseCase<Void> {

    private TasksRepository mTasksRepository;

    @Inject
    public AddInitialTasksUseCase(TasksRepository tasksRepository) {
        mTasksRepository = tasksRepository;
    }

    @Override
    public Void execute(Bundle bundle) {
        int count = mTasksRepository.getCount();
        // Any existing task stops the seeding, which keeps repeated calls from adding duplicate
        // initial tasks.
        if(count != 0) return null;

        Task task = new Task();
        task.setType(Task.TYPE_CREATE_BLOCK);
        task.setBlockNumber(1);
        // Both inserts pass false and are then followed by one notifyDataChanged call, so
        // listeners hear one change after both tasks exist.
        mTasksRepository.add(task, false);

        task = new Task();
        task.setType(Task.TYPE_VIDEO_LESSON);
        mTasksRepository.add(task, false);

        mTasksRepository.notifyDataChanged();

        return null;
    }
}
