/*
 * Serves every read from the local database and applies every write locally first; when the user
 * is authorized, add and edit then queue a job on the remote scheduler to mirror the change to the
 * server. Those jobs reload the task by id, so they send the stored state, and use remote_id as
 * the link, where zero means not yet created remotely. IOExceptions are caught and dropped,
 * leaving the local copy as it is, and clear only touches local data.
 */
package com.dortaria.engster.data.task;

import com.dortaria.engster.db.common.DBTable;
import com.dortaria.engster.managers.UserManager;
import com.dortaria.engster.model.Task;
import com.dortaria.engster.sheduler.Schedulers;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Singleton scope means every injection shares one instance.
 */
@Singleton
public class TasksRepository implements TasksDataSource {

    private UserManager mUserManager;
    private TasksLocalDataSource mLocalDataSource;
    private TasksRemoteDataSource mRemoteDataSource;

    @Inject
    public TasksRepository(UserManager userManager,
                           TasksLocalDataSource localDataSource,
                           TasksRemoteDataSource remoteDataSource) {

        this.mUserManager = userManager;
        this.mLocalDataSource = localDataSource;
        this.mRemoteDataSource = remoteDataSource;
    }

    @Override
    public Task getById(int id) {
        return mLocalDataSource.getById(id);
    }

    @Override
    public Task getNotCompletedByLessonId(int lessonId) {
        return mLocalDataSource.getNotCompletedByLessonId(lessonId);
    }

    @Override
    public List<Task> getAll() {
        return mLocalDataSource.getAll();
    }

    @Override
    public List<Task> getNotCompleted() {
        return mLocalDataSource.getNotCompleted();
    }

    @Override
    public List<Task> getCompleted(Integer[] taskType) {
        return mLocalDataSource.getCompleted(taskType);
    }

    @Override
    public Task getLastTaskOfType(int taskType) {
        return mLocalDataSource.getLastTaskOfType(taskType);
    }

    @Override
    public Task getFirstActive() {
        return mLocalDataSource.getFirstActive();
    }

    @Override
    public int getCount() {
        return mLocalDataSource.getCount();
    }

    @Override
    public int getActiveCount() {
        return mLocalDataSource.getActiveCount();
    }

    @Override
    public int getNotCompletedCount(int taskType) {
        return mLocalDataSource.getNotCompletedCount(taskType);
    }

    @Override
    public int getCompletedTasksCount(final int number) {
        return mLocalDataSource.getCompletedTasksCount(number);
    }

    @Override
    public int getCompletedRepeatTasksCount() {
        return mLocalDataSource.getCompletedRepeatTasksCount();
    }

    @Override
    public void add(final Task task, boolean commit) {

        // Written locally before the auth check, so signed-out users still keep the task.
        mLocalDataSource.add(task, commit);

        if( ! mUserManager.isAuthorized()){
            return;
        }

        // The job runs later and looks the row up by task.getId(), so that id must identify the
        // stored row by then.
        Schedulers.remote().execute(new Runnable() {
            @Override
            public void run() {
                Task localTask = mLocalDataSource.getById(task.getId());
                // Only tasks still without a remote id are created on the server, so a repeated
                // job for an already linked task does nothing.
                if(localTask != null && localTask.getRemoteId() == 0) {

                    try {
                        Task remoteTask = mRemoteDataSource.addTask(localTask);
                        if (remoteTask != null) {

                            localTask.setRemoteId(remoteTask.getRemoteId());
                            // Only remote_id is written back, so other columns changed in the
                            // meantime are kept; going to the local source directly means no
                            // further remote edit is scheduled.
                            mLocalDataSource.edit(localTask, new String[]{"remote_id"}, true);
                        }
                    } catch (IOException e) {
                    }
                }
            }
        });
    }

    @Override
    public void edit(final Task task, String[] columns, boolean commit) {

        // The local update happens first, whether or not the user is authorized.
        mLocalDataSource.edit(task, columns, commit);

        if( ! mUserManager.isAuthorized()){
            return;
        }

        Schedulers.remote().execute(new Runnable() {
            @Override
            public void run() {
                Task localTask = mLocalDataSource.getById(task.getId());
                // Edits are pushed only for tasks already created remotely; a task whose add job
                // has not yet stored its remote id is skipped, and this edit is not queued again.
                if(localTask != null && localTask.getRemoteId() != 0) {

                    try {
                        // The whole stored task is sent, not just the listed columns, and the
                        // reply is ignored.
                        mRemoteDataSource.editTask(localTask);
                    } catch (IOException e) {

                    }
                }
            }
        });
    }

    @Override
    public void clear() {
        // Only local rows are removed; nothing is sent to the server.
        mLocalDataSource.clear();
    }

    public void addOnChangeListener(DBTable.OnChangeListener listner){
        mLocalDataSource.addOnChangeListener(listner);
    }

    public void removeOnChangeListener(DBTable.OnChangeListener listner) {
        mLocalDataSource.removeOnChangeListener(listner);
    }

    public void notifyDataChanged() {
        mLocalDataSource.notifyDataChanged();
    }
}
