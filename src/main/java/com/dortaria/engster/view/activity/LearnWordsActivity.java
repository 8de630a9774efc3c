/*
 * Shows the words of one lesson in a RecyclerView and passes a word's learn tap to
 * LearnWordsPresenter. The lesson id travels in the intent made by createIntent. onCreate builds
 * the list, attaches the presenter and asks it to load, and the presenter hands the words back
 * through showWords.
 */
package com.dortaria.engster.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortaria.engster.R;
import com.dortaria.engster.model.Word;
import com.dortaria.engster.mvp.common.MvpActivity;
import com.dortaria.engster.mvp.presenter.LearnWordsPresenter;
import com.dortaria.engster.mvp.view.LearnWordsView;
import com.dortaria.engster.view.adapter.AbsLearnWordsAdapter;
import com.dortaria.engster.view.adapter.LearnWordsAdapter;

import java.util.List;

/**
 * Words of one video lesson; "learn" adds a word to the cards.
 */
public class LearnWordsActivity extends MvpActivity implements LearnWordsView, AbsLearnWordsAdapter.OnLearnWordClickListener {

    private static final String EXTRA_LESSON_ID = "lesson_id";

    private LearnWordsPresenter mPresenter;
    private LearnWordsAdapter mAdapter;

    public static Intent createIntent(Context context, int lessonId) {
        Intent intent = new Intent(context, LearnWordsActivity.class);
        intent.putExtra(EXTRA_LESSON_ID, lessonId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learn_words);
        setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.title_learn_words);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is set before loadWords runs, so a showWords call made from loading finds it
        // in place.
        recyclerView.setAdapter(mAdapter = new LearnWordsAdapter());
        // Taps come back to onLearnWordClick, which forwards the word unchanged.
        mAdapter.setOnLearnWordClickListener(this);

        // A missing extra gives lesson id 0.
        setPresenter(mPresenter = new LearnWordsPresenter(getIntent().getIntExtra(EXTRA_LESSON_ID, 0)));
        mPresenter.loadWords();
    }

    @Override
    public void showWords(List<Word> words) {
        mAdapter.setData(words);
    }

    @Override
    public void onLearnWordClick(Word word) {
        mPresenter.onLearnWordClick(word);
    }
}
