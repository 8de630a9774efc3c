/*
 * Screen listing a theme's cards in an expandable list, with two translation-direction tabs and a
 * play button, all driven by a ThemeCardsPresenter. The Theme from the launch intent reaches the
 * presenter through ThemeCardsModule in getModules, which the injection in onCreate uses. User
 * actions (tab choice, play clicks, card expansion) go to the presenter, and the presenter pushes
 * mode, cards and play state back through the ThemeCardsView methods. The expandable item manager
 * wraps CardsAdapter and has to be released in onDestroy.
 */
package com.dortaria.engster.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.h6ah4i.android.widget.advrecyclerview.animator.GeneralItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.animator.RefactoredDefaultItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.dortaria.engster.R;
import com.dortaria.engster.di.module.ThemeCardsModule;
import com.dortaria.engster.model.Card;
import com.dortaria.engster.model.Theme;
import com.dortaria.engster.mvp.common.MvpActivity;
import com.dortaria.engster.mvp.presenter.ThemeCardsPresenter;
import com.dortaria.engster.mvp.view.ThemeCardsView;
import com.dortaria.engster.view.adapter.CardsAdapter;
import com.dortaria.engster.view.widget.SingleExpandableItemManager;

import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

public class ThemeCardsActivity extends MvpActivity implements ThemeCardsView,
        TabLayout.OnTabSelectedListener,
        RecyclerViewExpandableItemManager.OnGroupExpandListener,
        CardsAdapter.Callback {

    TabLayout mTabLayout;
    RecyclerView mRecyclerView;
    FloatingActionButton mPlayBtn;

    @Inject ThemeCardsPresenter mPresenter;

    private static final String EXTRA_THEME = "theme";

    private CardsAdapter mAdapter;
    private RecyclerViewExpandableItemManager mExpandableItemManager;


    /**
     * Theme is wrapped with Parceler so it can go in an Intent; getModules unwraps it under the
     * same key.
     */
    public static Intent createIntent(Context context, Theme theme) {
        Intent intent = new Intent(context, ThemeCardsActivity.class);
        intent.putExtra(EXTRA_THEME, Parcels.wrap(theme));
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme_cards);
        setDisplayHomeAsUpEnabled(true);
        // Injection reads getModules, which needs the launch intent carrying EXTRA_THEME.
        injectDependencies(this);
        injectViews();
        initTabs();

        mExpandableItemManager = new SingleExpandableItemManager(null, true);

        GeneralItemAnimator animator = new RefactoredDefaultItemAnimator();
        // Change animations are turned off, so items updated in place are redrawn without the
        // animator's change effect.
        animator.setSupportsChangeAnimations(false);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setItemAnimator(animator);

        mAdapter = new CardsAdapter();
        // The RecyclerView gets the wrapped adapter from the manager, not mAdapter itself, so
        // group expansion works; attachRecyclerView follows the wrapping.
        mRecyclerView.setAdapter(mExpandableItemManager.createWrappedAdapter(mAdapter));
        mExpandableItemManager.attachRecyclerView(mRecyclerView);

        mExpandableItemManager.setOnGroupExpandListener(this);
        mAdapter.setCallback(this);

        // The presenter is handed over last, after the views, tabs and adapter are ready for its
        // calls.
        setPresenter(mPresenter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing the manager frees what attachRecyclerView set up on the RecyclerView.
        mExpandableItemManager.release();
    }

    public void onPlayBtnClick() {
        mPresenter.onPlayBtnClicked();
    }

    @Override
    public void onPlayCardClick(Card card) {
        mPresenter.onPlayCardClicked(card);
    }

    @Override
    public void onShowInfoClick(Card card) {
        // The word info screen opens only when the word has a non-empty full example; otherwise
        // the click does nothing.
        if (!TextUtils.isEmpty(card.getWord().getFullExample())) {
            startActivity(WordInfoActivity.createIntent(getContext(), card.getWord()));
        }
    }

    @Override
    public void setMode(int mode) {
        mAdapter.setMode(mode);
    }

    @Override
    public void setContent(List<Card> cards) {
        mAdapter.setData(cards);
    }


    @Override
    public void setPlaying(boolean playing) {
        mPlayBtn.setSelected(playing);
    }

    @Override
    public void setPlayButtonVisible(boolean visible) {
        mPlayBtn.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onGroupExpand(int groupPosition, boolean fromUser, Object payload) {
        // Only the fromUser flag is passed on, so the presenter can tell user expansions from
        // programmatic ones.
        mPresenter.onCardExpanded(fromUser);
    }

    @Override
    public void setPlayingCard(Card card) {
        // When a card starts playing, every expanded group is collapsed; a null card clears the
        // playing card and leaves the groups as they are.
        if (card != null) mExpandableItemManager.collapseAll();
        mAdapter.setPlayingCard(card);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab position 0 is the in_russian tab and 1 the in_english tab, in the order initTabs
        // adds them.
        mPresenter.onTabSelected(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    private void initTabs() {
        TabLayout tabLayout = mTabLayout;

        TabLayout.Tab tabEnRu = tabLayout.newTab().setCustomView(R.layout.tab_view).setText(R.string.in_russian);
        tabLayout.addTab(tabEnRu);

        TabLayout.Tab tabRuEn  = tabLayout.newTab().setCustomView(R.layout.tab_view).setText(R.string.in_english);
        tabLayout.addTab(tabRuEn);

        // The listener is set after both tabs are added, so the automatic selection of the first
        // added tab is not reported to the presenter.
        mTabLayout.setOnTabSelectedListener(this);
    }

    @Override
    protected List<Object> getModules() {
        // The theme is unwrapped from the launch intent and added to the parent's module list, so
        // ThemeCardsModule can provide it while the presenter is built.
        Theme theme = Parcels.unwrap(getIntent().getParcelableExtra(EXTRA_THEME));
        List<Object> modules = super.getModules();
        modules.add(new ThemeCardsModule(theme));
        return modules;
    }

}
