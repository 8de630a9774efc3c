/*
 * Hosts a two-tab screen whose tabs swap a child fragment inside fragment_container: position 0
 * shows FragmentChooseTheme and position 1 shows FragmentMyCards. Tab clicks and the first call in
 * onViewCreated both go through showTabFragment, which keeps the selected tab and the shown
 * fragment in step. A loader started in onActivityCreated counts cards, and its result relabels
 * the second tab.
 */
package com.dortaria.engster.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.google.android.material.tabs.TabLayout;
import com.dortaria.engster.R;
import com.dortaria.engster.interactor.loader.CardsCountLoader;
import com.dortaria.engster.mvp.common.MvpFragment;
import com.dortaria.engster.view.dialog.TutorialDialog;

public class FragmentCards extends FragmentNavigation implements TabLayout.OnTabSelectedListener, LoaderManager.LoaderCallbacks<Integer> {

    /**
     * Tab positions. They match the order in which onSetupTabs adds the tabs, so reordering the
     * addTab calls means changing these too.
     */
    public static final int TAB_ADD_CARD = 0;
    public static final int TAB_MY_CARDS = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cards, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        injectDependencies(this);
        injectViews(view);

        // Runs only on a fresh start. After recreation the child fragment manager restores the
        // child that was showing, and replacing it here would throw that instance away.
        if(savedInstanceState == null) {
            showTabFragment(TAB_ADD_CARD);
        }
        TutorialDialog.showIfNeeded(this.getActivity(), "cards_tutorial", null);
    }

    @Override
    protected void onSetupTabs() {
        setTabEnabled(true);
        getTabLayout().addTab(getTabLayout().newTab().setCustomView(R.layout.tab_view).setText(R.string.tab_dictionary));
        getTabLayout().addTab(getTabLayout().newTab().setCustomView(R.layout.tab_view).setText(R.string.tab_my_words));
        // The fragment itself is the listener, so every tab selection is routed to
        // showTabFragment.
        getTabLayout().setOnTabSelectedListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Uses loader id 0; initLoader reuses an existing loader with that id on recreation
        // instead of starting a new count.
        getLoaderManager().initLoader(0, null, this);
    }

    @Override
    protected String getTitle() {
        return getString(R.string.title_cards);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        showTabFragment(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public Loader<Integer> onCreateLoader(int id, Bundle args) {
        return new CardsCountLoader(getContext());
    }

    @Override
    public void onLoadFinished(Loader<Integer> loader, Integer data) {
        TabLayout.Tab tab = getTabLayout().getTabAt(TAB_MY_CARDS);
        if(tab != null) {
            // A positive count uses the counting label, so a count of 12 gives tab_my_words_count
            // formatted with 12. A count of 0 restores the plain label.
            tab.setText(data > 0 ? getString(R.string.tab_my_words_count, data) : getString(R.string.tab_my_words));
        }
    }

    @Override
    public void onLoaderReset(Loader<Integer> loader) {
    }

    public void showTabFragment(int position) {
        if(!isFragmentAlive()) {
            return;
        }
        TabLayout.Tab tab = getTabLayout().getTabAt(position);
        // When the tab is not yet selected, select() fires onTabSelected, which calls this method
        // again. By then the tab is selected, so the nested call skips this branch and cannot
        // loop.
        if(tab != null && !tab.isSelected()) {
            tab.select();
        }

        MvpFragment fragment = null;
        // A position other than the two constants leaves fragment null, and no transaction is
        // made.
        switch (position) {
            case TAB_ADD_CARD:
                fragment = new FragmentChooseTheme();
                break;
            case TAB_MY_CARDS:
                fragment = new FragmentMyCards();
                break;
        }

        if(fragment != null) {
            getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
        }
    }

    @Override
    public int getNavItemId() {
        return R.id.nav_cards;
    }
}
