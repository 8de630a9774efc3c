/*
 * Shows the outcome of a Babylon game and lets the player replay, open ratings or expand the list
 * of words not guessed. The result arrives in the arguments as a Parcels-wrapped BabylonResult
 * written by createBundle. onViewCreated unwraps it, injects mPresenter through an object graph
 * extended with BabylonResultModule, sets up the list and hands the presenter to the base class.
 * Button and list clicks go straight to the presenter. The presenter calls back through the
 * BabylonResultView methods to fill the screen, toggle the list or leave for another activity.
 */
package com.dortaria.engster.view.fragment.result;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.h6ah4i.android.widget.advrecyclerview.animator.GeneralItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.animator.RefactoredDefaultItemAnimator;
import com.dortaria.engster.R;
import com.dortaria.engster.di.module.BabylonResultModule;
import com.dortaria.engster.model.BabylonResult;
import com.dortaria.engster.model.Word;
import com.dortaria.engster.mvp.common.MvpNavigationFragment;
import com.dortaria.engster.mvp.presenter.BabylonResultPresenter;
import com.dortaria.engster.mvp.view.BabylonResultView;
import com.dortaria.engster.view.activity.BabylonActivity;
import com.dortaria.engster.view.activity.BabylonRatingActivity;
import com.dortaria.engster.view.adapter.AbsLearnWordsAdapter;
import com.dortaria.engster.view.adapter.LearnWordsAdapter;
import com.dortaria.engster.view.widget.DividerItemDecoration;
import com.dortaria.engster.view.widget.ExpandableIndicator;

import javax.inject.Inject;

import org.parceler.Parcels;

public class FragmentBabylonResult extends MvpNavigationFragment implements BabylonResultView, AbsLearnWordsAdapter.OnLearnWordClickListener {

	/**
	 * Argument key shared by createBundle and onViewCreated.
	 */
	private static final String EXTRA_RESULT = "babylon_result";

	@Inject
	BabylonResultPresenter mPresenter;

	private LearnWordsAdapter mAdapter;

	@BindView(R.id.guessed_words_count)
	TextView mGuessedWordsCountView;

	@BindView(R.id.score_view)
	TextView mScoreView;

	@BindView(R.id.recycler_view)
	RecyclerView mRecyclerView;

	@BindView(R.id.not_guessed_btn)
	View mNotGuessedBtn;

	@BindView(R.id.exp_indicator)
	ExpandableIndicator mExpandableIndicator;

	@BindView(R.id.bottom_layout)
	View mBottomLayout;

	@BindView(R.id.achieved_points_view)
	TextView mAchievedPointsView;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_babylon_result, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		injectViews(view);

		// Throws if the fragment was given no arguments; they are expected to come from
		// createBundle.
		BabylonResult result = Parcels.unwrap(getArguments().getParcelable(EXTRA_RESULT));
		// Injection happens here rather than in onCreate, so mPresenter stays null until this line
		// and must not be used in earlier callbacks.
		getObjectGraph()
				.plus(new BabylonResultModule(result))
				.inject(this);

		GeneralItemAnimator animator = new RefactoredDefaultItemAnimator();
		// Turning off change animations keeps rows from cross-fading when their content updates.
		animator.setSupportsChangeAnimations(false);

		mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		mRecyclerView.setHasFixedSize(false);
		mRecyclerView.setItemAnimator(animator);
		mRecyclerView.setAdapter(mAdapter = new LearnWordsAdapter());
		mRecyclerView.addItemDecoration(new DividerItemDecoration(
				ContextCompat.getDrawable(getContext(), R.drawable.divider_list)));
		mRecyclerView.setNestedScrollingEnabled(false);

		// Word clicks in the list reach onLearnWordClick, which forwards them to the presenter.
		mAdapter.setOnLearnWordClickListener(this);

		// Must follow inject, or the base class would receive a null presenter.
		setPresenter(mPresenter);

		if (getToolbar() != null){
			getToolbar().setVisibility(View.GONE);
		}

	}

	@Override
	protected String getTitle() {
		return getString(R.string.app_name);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public int getNavItemId() {
		return -1;
	}

	@OnClick(R.id.play_again_btn)
	public void onPlayAgainClick(View v){
		mPresenter.onPlayAgainClick();
	}

	@OnClick(R.id.not_guessed_btn)
	public void onWordsClick(View v){
		mPresenter.onNotGuessedWordsClick();
	}

	@OnClick(R.id.ratings_btn)
	public void onRatingsClick(View v) {
		mPresenter.onRatingsClick();
	}

	@Override
	public void onLearnWordClick(Word word) {
		mPresenter.onLearnClick(word);
	}

	@Override
	public void startNewGame() {
		startActivity(new Intent(getContext(), BabylonActivity.class));
		// Pops the top entry of the fragment back stack once the new activity is requested;
		// showRatings does the same.
		getFragmentManager().popBackStack();
	}

	@Override
	public void showRatings() {
		startActivity(new Intent(getContext(), BabylonRatingActivity.class));
		getFragmentManager().popBackStack();
	}

	@Override
	public void toggleNotGuessedWords() {
		// Each call flips the button's selected state and shows the list only when selected.
		// Starting unselected, the first call expands the list and the second hides it again.
		boolean selected = !mNotGuessedBtn.isSelected();
		mNotGuessedBtn.setSelected(selected);
		mExpandableIndicator.setExpandedState(selected, true);
		mRecyclerView.setVisibility(selected ? View.VISIBLE : View.GONE);
	}

	@Override
	public void showError(String message) {
		Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void setBabylonResult(BabylonResult result) {
		int wordScoredPoints = result.getScoredPoints();
		int wordAchievedPoints = result.getAchievedPoints();
		// Words guessed are those used minus those missed: with 10 used and 3 not guessed, the
		// count is 7.
		int guessedWorldsCount = result.getUsedWords().size() - result.getNotGuessed().size();


		// The count is passed twice, once to pick the plural form and once as the format argument.
		String guessedWordsCountText = getResources().getQuantityString(R.plurals.words,
				guessedWorldsCount, guessedWorldsCount);

		String wordScoredPointsText = getResources().getQuantityString(R.plurals.scoredPoints,
				wordScoredPoints, wordScoredPoints);

		String wordAchievedPointsText = getResources().getQuantityString(R.plurals.achievedPoints,
				wordAchievedPoints, wordAchievedPoints);

		mGuessedWordsCountView.setText(getString(R.string.guessed_words_count, guessedWordsCountText));
		mAchievedPointsView.setText(getString(R.string.babylon_achieved_points_text,
				wordScoredPointsText, wordAchievedPointsText));

		mScoreView.setText(getResources().getQuantityString(R.plurals.scoredPoints,
				wordScoredPoints, wordScoredPoints));

		// Only the missed words go into the list, and toggleNotGuessedWords shows or hides its
		// rows.
		mAdapter.setData(result.getNotGuessed());
	}

	public static Bundle createBundle(BabylonResult result) {
		Bundle args = new Bundle();
		args.putParcelable(EXTRA_RESULT, Parcels.wrap(result));
		return args;
	}
}
