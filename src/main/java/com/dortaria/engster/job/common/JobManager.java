/*
 * Runs jobs on Schedulers.remote() with a store-first lifecycle: each job is saved before it runs,
 * and its row is deleted only when execute returns true, so unfinished jobs remain for
 * executePendingJobs to retry. Dependencies are injected into every job through App just before it
 * runs, including jobs rebuilt from the database.
 */
package com.dortaria.engster.job.common;

import android.content.Context;

import com.dortaria.engster.App;
import com.dortaria.engster.sheduler.Schedulers;
import com.dortaria.engster.utils.L;

import java.util.List;

public class JobManager {

	private Context mContext;
	private JobDbHelper mJobDbHelper;

	public JobManager(Context context) {
		mContext = context;
		mJobDbHelper = new JobDbHelper(context);
	}

	public void execute(final Job job){
		Schedulers.remote().execute(new Runnable() {
			@Override
			public void run() {
				JobHolder jobHolder = new JobHolder(job);
				// The insert comes before inject and execute, so a run that ends abruptly still
				// leaves the job stored for a later retry.
				mJobDbHelper.insert(jobHolder);

				App.get(mContext).inject(job);

				if(job.execute()){
					mJobDbHelper.remove(jobHolder);
				}
			}
		});
	}

	public void executePendingJobs(){
		Schedulers.remote().execute(new Runnable() {
			@Override
			public void run() {
				List<JobHolder> jobs = mJobDbHelper.getJobs();
				for (JobHolder job : jobs) {
					Job baseJob = job.getJob();
					if (baseJob != null) {
						App.get(mContext).inject(baseJob);
						if (baseJob.execute()) {
							mJobDbHelper.remove(job);
						}
					}else {
						L.e("job is failed to deserialize");
					}
				}
			}
		});
	}

	public void clear(){
		mJobDbHelper.clear();
	}
}
