/*
 * Base fragment for top-level screens hosted in MainActivity, whose casts fail under any other
 * activity: on view creation it lets subclasses set up tabs, by default clearing and hiding the
 * shared tab bar, and shows the toolbar, and on each resume it sets the activity title from
 * getTitle.
 */
package com.dortaria.engster.view.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.tabs.TabLayout;
import com.dortaria.engster.view.activity.MainActivity;

public abstract class FragmentNavigation extends BaseFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onSetupTabs();
        Toolbar toolbar = getToolbar();
        if(toolbar != null){
            toolbar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        String title = getTitle();
        getActivity().setTitle(title);
    }

    protected abstract String getTitle();
    abstract public int getNavItemId();

    protected void onSetupTabs(){
        setTabEnabled(false);
    }

    protected TabLayout getTabLayout(){
        return ((MainActivity) getActivity()).getTabLayout();
    }

    protected Toolbar getToolbar(){
        return ((MainActivity) getActivity()).getToolbar();
    }

    /**
     * Tabs are removed whether enabling or disabling, so a subclass enabling tabs must add its own
     * afterwards; nothing happens if the activity has no tab bar.
     */
    protected void setTabEnabled(boolean enabled){
        TabLayout layout = getTabLayout();
        if(layout != null){
            layout.removeAllTabs();
            layout.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }


}
