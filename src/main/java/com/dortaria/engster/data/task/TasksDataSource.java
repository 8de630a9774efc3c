/*
 * Declares the task store contract: single-task lookups, filtered lists and counts over tasks,
 * plus add, edit limited to chosen columns, and clear, where add and edit take a commit flag.
 */
package com.dortaria.engster.data.task;

import com.dortaria.engster.model.Task;

import java.util.List;

public interface TasksDataSource {

    Task getById(int id);

    Task getNotCompletedByLessonId(int lessonId);

    List<Task> getAll();

    List<Task> getNotCompleted();

    List<Task> getCompleted(Integer[] taskType);

    Task getLastTaskOfType(int taskType);

    Task getFirstActive();

    int getCount();

    int getActiveCount();

    int getNotCompletedCount(int taskType);

    int getCompletedTasksCount(int number);

    int getCompletedRepeatTasksCount();

    void add(Task task, boolean commit);

    void edit(Task task, String[] columns, boolean commit);

    void clear();
}
