/*
 * Practice result screen built on FragmentResult. It reads the Practice from its arguments, shows
 * a completion title with the practice's title and reports the practice to AchievementsManager
 * once per fresh creation.
 */
package com.dortaria.engster.view.fragment.result;

import android.os.Bundle;
import android.view.View;

import com.dortaria.engster.R;
import com.dortaria.engster.managers.AchievementsManager;
import com.dortaria.engster.managers.analytics.GAManager;
import com.dortaria.engster.model.Practice;
import com.dortaria.engster.model.Task;

import javax.inject.Inject;

import org.parceler.Parcels;

public class FragmentPracticeResult extends FragmentResult {

	private static final String EXTRA_PRACTICE = "practice";

	@Inject
	AchievementsManager mAchievementsManager;

	Practice mPractice;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Unwrapped in onCreate so mPractice is ready when onViewCreated builds the title.
		mPractice = Parcels.unwrap(getArguments().getParcelable(EXTRA_PRACTICE));

		GAManager.getInstance().trackScreen(R.string.ga_screen_practice_result);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		setCompleteTitle(getString(R.string.practice_complete_title, mPractice.getTitle()));
		// Only on a fresh creation, so a restored instance does not report the practice again.
		if (savedInstanceState == null) {
			mAchievementsManager.onPracticeComplete(mPractice);
		}
	}

	/**
	 * The practice goes in Parcels-wrapped, while result and points are stored unchanged as ints.
	 */
	public static Bundle createBundle(Practice practice, int result, int points) {
		Bundle args = new Bundle();
		args.putParcelable(EXTRA_PRACTICE, Parcels.wrap(practice));
		// Uses the same keys as the lesson variant's bundle, with Task.TYPE_PRACTICE as the type.
		// The string keys must match whatever reads them.
		args.putInt("id", practice.getId());
		// result type of a practice
		args.putInt("type", Task.TYPE_PRACTICE);
		args.putInt("result", result);
		args.putInt("points", points);
		return args;
	}
}
