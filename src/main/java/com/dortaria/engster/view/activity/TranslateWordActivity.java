/*
 * Screen where the user types or speaks a word, sees its translations in a list and marks words to
 * learn. The activity is the view of TranslateWordPresenter. Row actions reported by
 * TranslateWordAdapter and speech results are forwarded to the presenter, which calls back
 * showLoader, showTranslation, showLearnedBar, showTaskCompleted and updateTitle to update the
 * list, the progress widgets and the slide bar. In onCreate, dependencies are injected before the
 * adapter is wired, and views are bound before the RecyclerView is configured.
 */
package com.dortaria.engster.view.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dortaria.engster.R;
import com.dortaria.engster.model.Task;
import com.dortaria.engster.model.Word;
import com.dortaria.engster.mvp.common.MvpActivity;
import com.dortaria.engster.mvp.presenter.TranslateWordPresenter;
import com.dortaria.engster.mvp.view.TranslateWordView;
import com.dortaria.engster.utils.Utils;
import com.dortaria.engster.view.adapter.TranslateWordAdapter;
import com.dortaria.engster.view.fragment.result.FragmentTaskResult;
import com.dortaria.engster.view.widget.HorizontalProgressView;
import com.dortaria.engster.view.widget.SlideBar;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TranslateWordActivity extends MvpActivity implements TranslateWordView,
        TranslateWordAdapter.OnTranslateClickListener,
        TranslateWordAdapter.OnLearnWordClickListener,
        TranslateWordAdapter.OnVoiceClickListener,
        TranslateWordAdapter.OnClearClickListener {

    /**
     * Request code that matches the speech recognizer's reply in onActivityResult.
     */
    private static final int REQUEST_RECOGNIZE = 0;

    @BindView(R.id.root_layout) View mRootView;
    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;
    @BindView(R.id.create_block_progress_view) HorizontalProgressView mProgressView;
    @BindView(R.id.word_added_bar) SlideBar mSlideBar;
    @BindView(R.id.progress_bar_layout) View mProgressBarLayout;

    @Inject TranslateWordPresenter mPresenter;
    @Inject TranslateWordAdapter mAdapter;

    public static Intent createIntent(Context context) {
        return new Intent(context, TranslateWordActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills mPresenter and mAdapter; the adapter is attached a few lines below, so injection
        // has to come first.
        injectDependencies(this);
        setContentView(R.layout.activity_translate_word);
        setDisplayHomeAsUpEnabled(true);
        // Binds the @BindView fields, which needs the content view set just above.
        injectViews();

        // configure views
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);

        // The activity serves as all four adapter listeners, so every row action ends in one of
        // the presenter calls below.
        mAdapter.setOnTranslateClickListener(this);
        mAdapter.setOnLearnWordClickListener(this);
        mAdapter.setOnVoiceClickListener(this);
        mAdapter.setOnClearClickListener(this);

        setPresenter(mPresenter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Replies to other requests, and cancelled recognitions, are ignored.
        if (requestCode == REQUEST_RECOGNIZE && resultCode == RESULT_OK) {
            Bundle extras = data.getExtras();
            ArrayList<String> strlist = extras
                    .getStringArrayList(RecognizerIntent.EXTRA_RESULTS);
            // Only the first recognized phrase is used, and an empty or missing result list does
            // nothing. The phrase goes into the search text and is translated as if it had been
            // typed, then the keyboard is hidden.
            if (strlist != null && strlist.size() > 0) {
                String s = strlist.get(0);
                mAdapter.setSearchText(s);
                mPresenter.onTranslate(s);
                Utils.hideKeyboard(this);
            }
        }
    }

    @Override
    public void onClearClick() {
        mPresenter.onClear();
    }

    @Override
    public void onTranslateClick(String text) {
        mPresenter.onTranslate(text);

    }

    @Override
    public void onLearnWordClick(Word word) {
        mPresenter.onLearnWordClick(word);
    }

    @Override
    public void onVoiceClick() {
        // The recognizer intent carries no extras, so the language and the prompt are left to the
        // recognition app.
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);

        try {
            startActivityForResult(intent, REQUEST_RECOGNIZE);
        }
        catch (ActivityNotFoundException e) {
            Toast.makeText(getContext(), R.string.error_recognition_service_unavailable, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showLoader() {
        // Passes null text and a null word list to the adapter while the loader is visible.
        mAdapter.setWords(null, null);
        mProgressBarLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoader() {
        mProgressBarLayout.setVisibility(View.GONE);
    }

    @Override
    public void showError(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLearnedBar(Word word) {
        mSlideBar.show();
    }

    @Override
    public void showTranslation(String text, List<Word> words) {
        mAdapter.setWords(text, words);
    }

    @Override
    public void clear() {
        mAdapter.clear();
    }

    @Override
    public void showTaskCompleted(Task task) {
        // The root view is disabled before the result screen is launched over this one.
        mRootView.setEnabled(false);
        startActivity(MainActivity.createIntent(getContext(), FragmentTaskResult.class.getName(),
                FragmentTaskResult.createBundle(task)));
    }

    @Override
    public void updateTitle(int completedTasks, boolean animate) {
        // The total is fixed at 10. With completedTasks 3, the text is built from n_from_m with 3
        // and 10, and the progress view fills 3 of 10 steps, animated only when animate is true.
        String text = getString(R.string.n_from_m, completedTasks, 10);
        mProgressView.setText(text);
        mProgressView.setMaxProgress(10);
        mProgressView.setProgress(completedTasks, animate);
    }
}
