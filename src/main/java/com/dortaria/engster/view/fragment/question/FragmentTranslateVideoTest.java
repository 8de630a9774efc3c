/*
 * The video test question, with the help text hidden after the parent has filled in the views.
 */
package com.dortaria.engster.view.fragment.question;

import android.os.Bundle;
import android.view.View;

public class FragmentTranslateVideoTest extends FragmentVideoTest {
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		mHelpView.setVisibility(View.GONE);
	}
}
