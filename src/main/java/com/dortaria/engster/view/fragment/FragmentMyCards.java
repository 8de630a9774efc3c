/*
 * Fragment listing themes in a RecyclerView through the injected ThemesAdapter, with an
 * empty-state view and an add-cards button. Taps on items, on the unlock control and on the add
 * button are forwarded to the presenter, which answers through setContent, setShowEmptyView and
 * the show methods that open the auth or subscribe screens or switch the parent fragment's tab.
 */
package com.dortaria.engster.view.fragment;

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
import com.dortaria.engster.mvp.presenter.CardsPresenter;
import com.dortaria.engster.mvp.view.CardsView;
import com.dortaria.engster.view.activity.AuthActivity;
import com.dortaria.engster.view.activity.SubscribeActivity;
import com.dortaria.engster.view.adapter.OnItemClickListener;
import com.dortaria.engster.view.adapter.ThemesAdapter;
import com.dortaria.engster.view.utils.OnUnlockClickListener;
import com.dortaria.engster.view.widget.DividerItemDecoration;

import java.util.List;

import javax.inject.Inject;

public class FragmentMyCards extends MvpFragment implements CardsView,
        OnItemClickListener<Theme>, OnUnlockClickListener {
    View mEmptyView;
    RecyclerView mRecyclerView;

    @Inject
    CardsPresenter mPresenter;
    @Inject
    ThemesAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_cards, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound and dependencies injected before the adapter lines below, which need a
        // non-null mAdapter, and setPresenter comes last so the presenter meets a fully configured
        // list.
        injectViews(view);
        injectDependencies(this);

        // Premium locking is off for this list, and this fragment listens for the adapter's item
        // and unlock clicks.
        mAdapter.setLockPremium(false);
        mAdapter.addHeader(new ThemesAdapter.TitleHeader(getString(R.string.tab_my_words_title)));
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnUnlockClickListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration divider = new DividerItemDecoration(
                ContextCompat.getDrawable(getContext(), R.drawable.divider_list)
        );
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setAdapter(mAdapter);

        setPresenter(mPresenter);
    }

    public void onAddCardsClick(){
        mPresenter.onAddCardsClick();
    }

    @Override
    public void onItemClick(Theme theme) {
        mPresenter.onItemClick(theme);
    }

    @Override
    public void onUnlockClick() {
        mPresenter.onUnlockClick();
    }

    @Override
    public void setContent(List<Theme> themes) {
        mAdapter.setData(themes);
    }

    @Override
    public void setShowEmptyView(boolean show) {
        mEmptyView.setVisibility(show ? View.VISIBLE : View.GONE);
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
    public void showAddCardsView() {
        // Assumes the fragment is a child of FragmentCards: the cast fails for any other parent,
        // and a top-level fragment has no parent at all. Index 0 selects the parent's first tab.
        FragmentCards fragment = (FragmentCards) getParentFragment();
        fragment.showTabFragment(0);
    }
}
