/*
 * Lesson-test result screen built on FragmentResult. It reads the VideoLesson from its arguments,
 * sets a completion title naming the lesson and reports the finished test to AchievementsManager.
 */
package com.dortaria.engster.view.fragment.result;

import android.os.Bundle;
import android.view.View;

import com.dortaria.engster.R;
import com.dortaria.engster.managers.AchievementsManager;
import com.dortaria.engster.managers.analytics.GAManager;
import com.dortaria.engster.model.Task;
import com.dortaria.engster.model.VideoLesson;

import javax.inject.Inject;

import org.parceler.Parcels;

public class FragmentLessonResult extends FragmentResult {

	private static final String EXTRA_LESSON = "lesson";

	@Inject
	AchievementsManager mAchievementsManager;

	VideoLesson mVideoLesson;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read in onCreate so it is set before onViewCreated uses its title.
		mVideoLesson = Parcels.unwrap(getArguments().getParcelable(EXTRA_LESSON));

		//track screen
		GAManager.getInstance().trackScreen(R.string.ga_screen_lesson_test_result);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setCompleteTitle(getString(R.string.lesson_complete_title, mVideoLesson.getTitle()));
		// Runs on each onViewCreated call, with the lesson unwrapped in onCreate.
		mAchievementsManager.onLessonTestComplete(mVideoLesson);
	}

	public static Bundle createBundle(VideoLesson lesson, int result, int points) {
		Bundle args = new Bundle();
		args.putParcelable(EXTRA_LESSON, Parcels.wrap(lesson));
		// The int entries use plain string keys, so any reader has to use the same names.
		args.putInt("id", lesson.getId());
		// result type of a video lesson test
		args.putInt("type", Task.TYPE_VIDEO_LESSON);
		args.putInt("result", result);
		args.putInt("points", points);
		return args;
	}
}
