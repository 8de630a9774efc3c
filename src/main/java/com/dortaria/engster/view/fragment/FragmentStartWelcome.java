/*
 * Shows a welcome screen with the host's toolbar hidden, and its start button opens the tasks
 * navigation item. The button handler is wired by injectViews. Both the toolbar lookup and the
 * click handler cast the host activity to MainActivity, so the fragment only works inside that
 * activity.
 */
package com.dortaria.engster.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.dortaria.engster.R;
import com.dortaria.engster.view.activity.MainActivity;

public class FragmentStartWelcome extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_start_welcome, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        injectViews(view);

        // Runs on every view creation; nothing in this class shows the toolbar again.
        getToolbar().setVisibility(View.GONE);
    }


    /**
     * Called by the bound click listener; it asks the host to switch to the R.id.nav_tasks item.
     */
    public void onStartClick(View view) {
        ((MainActivity) getActivity()).showNavigationFragment(R.id.nav_tasks);
    }

    private Toolbar getToolbar() {
        return ((MainActivity) getActivity()).getToolbar();
    }
}
