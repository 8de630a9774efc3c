/*
 * Contract for the task list: the presenter shows the tasks and opens one task's screen.
 */
package com.dortaria.engster.mvp.view;

import com.dortaria.engster.model.Task;
import com.dortaria.engster.mvp.common.MvpView;

import java.util.List;

public interface TasksView extends MvpView {
    void showTaskList(List<Task> tasks);

    void showTaskActivity(Task task);
}
