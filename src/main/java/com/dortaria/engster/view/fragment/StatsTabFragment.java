/*
 * Lets a stats tab build its header view for a given parent.
 */
package com.dortaria.engster.view.fragment;

import android.view.View;
import android.view.ViewGroup;

public interface StatsTabFragment {
    View onCreateHeaderView(ViewGroup parent);
}
