/*
 * Wraps three ApiService calls: fetching all tasks, creating one and editing one. Each blocks the
 * calling thread via execute(), turns a non-success response into null and lets network failures
 * surface as IOException, so callers must handle both.
 */
package com.dortaria.engster.data.task;

import com.dortaria.engster.api.ApiService;
import com.dortaria.engster.api.body.CreateTaskBody;
import com.dortaria.engster.api.body.EditTaskBody;
import com.dortaria.engster.api.response.TaskResponse;
import com.dortaria.engster.api.response.TasksResponse;
import com.dortaria.engster.model.Task;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import retrofit.Response;

public class TasksRemoteDataSource {

    private ApiService mApiService;

    @Inject
    public TasksRemoteDataSource(ApiService apiService) {
        this.mApiService = apiService;
    }

    public List<Task> getTasks() throws IOException {
        Response<TasksResponse> response = mApiService.getTasks().execute();

        if (!response.isSuccess()) {
            return null;
        }

        return response.body().getData();

    }

    public Task addTask(Task task) throws IOException {
        // The task in the reply carries the remote id that TasksRepository copies into the local
        // row.
        Response<TaskResponse> response = mApiService.createTask(new CreateTaskBody(task)).execute();

        if (!response.isSuccess()) {
            return null;
        }

        return response.body().getData();
    }

    public Task editTask(Task task) throws IOException {
        Response<TaskResponse> response = mApiService.editTask(new EditTaskBody(task)).execute();

        if (!response.isSuccess()) {
            return null;
        }

        return response.body().getData();
    }
}
