package com.dortaria.engster.connectivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dortaria.engster.App;
import com.dortaria.engster.job.common.JobManager;
import com.dortaria.engster.utils.Utils;

import javax.inject.Inject;

/**
 * Runs the queued result jobs when the connection comes back.
 */
public class NetworkConnectivityReceiver extends BroadcastReceiver {

    @Inject
    JobManager mJobManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The sticky broadcast delivered on registration is the current state, not a change.
        if (!isInitialStickyBroadcast() && Utils.isConnected(context)) {
            App.get(context).inject(this);
            mJobManager.executePendingJobs();
        }
    }
}
