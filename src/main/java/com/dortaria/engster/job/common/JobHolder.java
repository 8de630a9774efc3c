/*
 * Pairs a Job with its database row id, which JobDbHelper sets on insert and deletes by.
 */
package com.dortaria.engster.job.common;

import java.io.Serializable;

public class JobHolder implements Serializable{

	private long mId;

	private Job mJob;

	public JobHolder() {
	}

	public JobHolder(Job job) {
		mJob = job;
	}

	public void setId(long id) {
		mId = id;
	}

	public long getId() {
		return mId;
	}

	public void setJob(Job job) {
		mJob = job;
	}

	public Job getJob() {
		return mJob;
	}
}
