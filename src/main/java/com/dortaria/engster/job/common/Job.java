/*
 * Serializable unit of work; JobManager deletes its stored row once execute returns true.
 */
package com.dortaria.engster.job.common;

import java.io.Serializable;

public abstract class Job implements Serializable {

	private static final long serialVersionUID = -4030163815630468652L;

	public abstract boolean execute();
}
