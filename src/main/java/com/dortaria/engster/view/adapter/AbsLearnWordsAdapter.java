/*
 * Base RecyclerView adapter over a flat list of words that leaves view holders to subclasses. It
 * reports stable ids from each word's id and passes learn clicks from subclasses to an optional
 * listener.
 */
package com.dortaria.engster.view.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.dortaria.engster.model.Word;

import java.util.List;

/**
 * All recycler views holding generic lists of words
 * extend this class
 */

public abstract class AbsLearnWordsAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Null until setData; getItemCount then reports 0, but getItemId and getItem expect data to be
     * set.
     */
    private List<Word> mData;
    private OnLearnWordClickListener mOnLearnWordClickListener;

    public AbsLearnWordsAdapter() {
        setHasStableIds(true);
    }

    public void setData(List<Word> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public int getItemCount() {
        return mData != null ? mData.size(): 0;
    }

    @Override
    public long getItemId(int position) {
        return mData.get(position).getId();
    }

    public Word getItem(int index) {
        return mData.get(index);
    }

    public void setOnLearnWordClickListener(OnLearnWordClickListener onLearnWordClickListener) {
        mOnLearnWordClickListener = onLearnWordClickListener;
    }

    /**
     * Does nothing when no listener is registered.
     */
    protected void dispatchOnLearnClicked(Word word) {
        if (mOnLearnWordClickListener != null) {
            mOnLearnWordClickListener.onLearnWordClick(word);
        }
    }

    /**
     * interface that dispatches 'learn word' click
     */
    public interface OnLearnWordClickListener {
        void onLearnWordClick(Word word);
    }
}
