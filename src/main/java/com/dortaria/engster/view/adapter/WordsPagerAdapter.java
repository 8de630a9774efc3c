package com.dortaria.engster.view.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dortaria.engster.model.Word;
import com.dortaria.engster.view.fragment.question.FragmentCreateBlockWord;

import java.util.List;

/**
 * Pages through a list of words, one FragmentCreateBlockWord per word. The list is held by
 * reference, and a null list gives zero pages.
 */
public class WordsPagerAdapter extends FragmentStatePagerAdapter {
    private List<Word> mWords;

    public WordsPagerAdapter(FragmentManager fm, List<Word> words) {
        super(fm);
        mWords = words;
    }

    /**
     * This returns the model at a page position, unlike getItem, which builds a new fragment.
     */
    public Word getItemAt(int position) {
       return mWords.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return FragmentCreateBlockWord.create(mWords.get(position));
    }

    @Override
    public int getCount() {
        return mWords != null ? mWords.size() : 0;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager drop and recreate every page on
        // notifyDataSetChanged, so changes in the shared list show up.
        return POSITION_NONE;
    }
}
