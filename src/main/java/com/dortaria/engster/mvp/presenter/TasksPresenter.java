/*
 * Loads the task list through the use-case handler when the view is created and whenever the
 * repository reports a change, then shows it on the main thread. After each display, a runnable
 * reschedules itself for the earliest unlock date among the locked tasks, so the list is redrawn
 * as soon as that task unlocks. The repository listener and the pending handler work both last
 * from onCreate to onDestroy.
 */
package com.dortaria.engster.mvp.presenter;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dortaria.engster.data.task.TasksRepository;
import com.dortaria.engster.db.common.DBTable;
import com.dortaria.engster.interactor.GetTaskListUseCase;
import com.dortaria.engster.interactor.UseCase;
import com.dortaria.engster.interactor.UseCaseHandler;
import com.dortaria.engster.model.Task;
import com.dortaria.engster.mvp.common.MvpBasePresenter;
import com.dortaria.engster.mvp.view.TasksView;

import java.util.List;

import javax.inject.Inject;

public class TasksPresenter extends MvpBasePresenter<TasksView> implements DBTable.OnChangeListener {

  private UseCaseHandler mUseCaseHandler;
  private GetTaskListUseCase mTaskListUseCase;
  private TasksRepository mTasksRepository;
  private Handler mHandler;

  private List<Task> mTasks;

  @Inject
  public TasksPresenter(UseCaseHandler useCaseHandler,
                        GetTaskListUseCase taskListUseCase,
                        TasksRepository tasksRepository) {
    mUseCaseHandler = useCaseHandler;
    mTaskListUseCase = taskListUseCase;
    mTasksRepository = tasksRepository;
    // Bound to the main looper, so display runs touch the view on the UI thread whatever thread
    // delivers the results.
    mHandler = new Handler(Looper.getMainLooper());
  }

  @Override
  public void onCreate(TasksView view) {
    super.onCreate(view);
    mTasksRepository.addOnChangeListener(this);
    loadTasks();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Drops queued display runs and unlock re-runs so none fire after the view is gone.
    mHandler.removeCallbacksAndMessages(null);
    mTasksRepository.removeOnChangeListener(this);
  }

  public void onItemClick(Task blockTask) {
    getView().showTaskActivity(blockTask);
  }

  @Override
  public void onChange(DBTable table) {
    loadTasks();
  }

  private void loadTasks() {
    mUseCaseHandler.execute(mTaskListUseCase, null, new UseCase.CallbackAdapter<List<Task>>() {
      @Override
      public void onResult(List<Task> result) {
        mTasks = result;
        // Removing first cancels any pending unlock re-run, so a reload leaves one scheduled
        // display rather than two.
        mHandler.removeCallbacks(mShowTaskListRunnable);
        mHandler.post(mShowTaskListRunnable);
      }

      @Override
      public void onError(Throwable throwable) {
        super.onError(throwable);
        FirebaseCrashlytics.getInstance().recordException(new RuntimeException("Error loading tasks", throwable));
      }
    });
  }

  // Shows the tasks and re-runs when the earliest locked task unlocks
  private Runnable mShowTaskListRunnable = new Runnable() {
    @Override
    public void run() {
      if (!isViewAttached() || mTasks == null) {
        return;
      }
      getView().showTaskList(mTasks);

      boolean haveLocked = false;
      long minTime = Long.MAX_VALUE;
      for (Task task : mTasks) {
        haveLocked |= !task.isUnlocked();
        if (!task.isUnlocked()) {
          minTime = Math.min(minTime, task.getUnlockDate());
        }
      }
      if (haveLocked) {
        // The extra millisecond makes the run land just after the unlock time: a task that unlocks
        // 5000 ms from now gives a delay of 5001.
        mHandler.postDelayed(this, minTime - System.currentTimeMillis() + 1L);
      }
    }
  };
}
