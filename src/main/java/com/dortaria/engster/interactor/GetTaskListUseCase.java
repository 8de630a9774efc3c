/*
 * Returns the tasks not yet completed, ordered by TasksComparator.
 */
package com.dortaria.engster.interactor;

import android.os.Bundle;

import com.dortaria.engster.data.task.TasksRepository;
import com.dortaria.engster.model.Task;
import com.dortaria.engster.model.comparators.TasksComparator;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class GetTaskListUseCase implements UseCase<List<Task>> {

    private TasksRepository mTasksRepository;

    @Inject
    public GetTaskListUseCase(TasksRepository tasksRepository) {
        mTasksRepository = tasksRepository;
    }

    @Override
    public List<Task> execute(Bundle args) {
        List<Task> tasks = mTasksRepository.getNotCompleted();

        // Collections.sort reorders the returned list in place, so the repository must hand back a
        // modifiable list; args is not read.
        Collections.sort(tasks, new TasksComparator());
        return tasks;
    }

}
