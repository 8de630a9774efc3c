/*
 * Shows the theme list of the cards screen and forwards user actions to ChooseThemePresenter,
 * which answers through the ChooseThemeView methods here. onViewCreated binds the list, injects
 * the presenter and adapter, and gives the adapter a title header and three click listeners. Only
 * then does it hand the presenter to the base class. setContent fills the adapter, and the show
 * methods open other activities. A theme download is started for a result, and on success block
 * creation opens for the theme the download reports.
 */
package com.dortaria.engster.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortaria.engster.R;
import com.dortaria.engster.model.Theme;
import com.dortaria.engster.mvp.common.MvpFragment;
import com.dortaria.engster.mvp.presenter.ChooseThemePresenter;
import com.dortaria.engster.mvp.view.ChooseThemeView;
import com.dortaria.engster.view.activity.AuthActivity;
import com.dortaria.engster.view.activity.DownloadThemeActivity;
import com.dortaria.engster.view.activity.SubscribeActivity;
import com.dortaria.engster.view.activity.TranslateWordActivity;
import com.dortaria.engster.view.activity.task.CreateBlockActivity;
import com.dortaria.engster.view.adapter.ChooseThemesAdapter;
import com.dortaria.engster.view.adapter.OnItemClickListener;
import com.dortaria.engster.view.adapter.ThemesAdapter;
import com.dortaria.engster.view.utils.OnUnlockClickListener;
import com.dortaria.engster.view.widget.DividerItemDecoration;

import java.util.List;

import javax.inject.Inject;

public class FragmentChooseTheme extends MvpFragment implements ChooseThemeView, OnItemClickListener<Theme>, OnUnlockClickListener, ChooseThemesAdapter.OnSearchClickListener {

    /**
     * Request code that lets onActivityResult recognise the result coming back from the download
     * screen.
     */
    private static final int REQUEST_DOWNLOAD_THEME = 1;

    RecyclerView mRecyclerView;

    @Inject ChooseThemePresenter mPresenter;
    @Inject ChooseThemesAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_choose_theme, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound first, then dependencies; both must happen before the adapter and list
        // are used below, since mAdapter and mRecyclerView are null until then.
        injectViews(view);
        injectDependencies(this);

        mAdapter.addHeader(new ThemesAdapter.TitleHeader(getString(R.string.tab_dictionary_title)));
        mAdapter.setOnItemClickListener(this);
        mAdapter.setSearchClickListener(this);
        // The fragment receives item, search and unlock clicks itself and passes each one to the
        // presenter.
        mAdapter.setOnUnlockClickListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.divider_list)));
        mRecyclerView.setAdapter(mAdapter);

        // Called last, after the adapter and list are wired, so any setContent call it leads to
        // writes into a configured adapter.
        setPresenter(mPresenter);
    }

    @Override
    public void setContent(List<Theme> themes) {
        // The search footer is added only for a non-empty list. Null or empty input still reaches
        // setData, but no footer is added.
        if(themes != null && themes.size() > 0) {
            mAdapter.addFooter(new ChooseThemesAdapter.SearchFooter());
        }
        mAdapter.setData(themes);
    }

    @Override
    public void showAddOwnView() {
        startActivity(TranslateWordActivity.createIntent(getContext()));
    }

    @Override
    public void showCreateBlockView(int theme) {
        startActivity(CreateBlockActivity.createIntent(getContext(), theme));
    }

    @Override
    public void showDownloadThemeView(int theme) {
        // Started for a result, so the user moves on to block creation once the download reports
        // success.
        startActivityForResult(DownloadThemeActivity.createIntent(getContext(), theme), REQUEST_DOWNLOAD_THEME);
    }

    @Override
    public void showAuthView() {
        startActivity(new Intent(getContext(), AuthActivity.class));
    }

    @Override
    public void showSubscribeView() {
        startActivity(new Intent(getContext(), SubscribeActivity.class));
    }

    @Override
    public void onSearchClick() {
        mPresenter.onAddOwnClick();
    }

    @Override
    public void onItemClick(Theme item) {
        mPresenter.onThemeClick(item);
    }

    @Override
    public void onUnlockClick() {
        mPresenter.onUnlockClick();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_DOWNLOAD_THEME && resultCode == Activity.RESULT_OK) {
            // The theme comes from the "theme" extra, and -1 is passed on when that extra is
            // missing. For example, a download that returns theme 7 opens block creation for theme
            // 7.
            showCreateBlockView(data.getIntExtra("theme", -1));
        }
    }
}
