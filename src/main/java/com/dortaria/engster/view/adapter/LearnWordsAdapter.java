/*
 * Shows a list of words to learn, each row holding the word, its translation and either a learn
 * button or an already-learned label. onCreateViewHolder inflates a row, and the ViewHolder
 * constructor binds its views through ButterKnife. onBindViewHolder then fills the row from the
 * parent adapter's getItem. Clicking the learn button passes the row's Word, kept in the button
 * tag, to dispatchOnLearnClicked.
 */
package com.dortaria.engster.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortaria.engster.R;
import com.dortaria.engster.model.Word;

public class LearnWordsAdapter extends AbsLearnWordsAdapter<LearnWordsAdapter.ViewHolder> {
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(inflater.inflate(R.layout.list_item_learn_word, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.word_title) TextView mTitle;
        @BindView(R.id.word_subtitle) TextView mSubtitle;
        @BindView(R.id.learn_btn) TextView mLearnBtn;
        @BindView(R.id.already_learn) TextView mAlreadyLearnView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int index) {
            Word word = getItem(index);
            mTitle.setText(word.getWord());
            mSubtitle.setText(word.getTranslation());
            // The tag carries the Word to onLearnBtnClick, so a recycled row reports the word it
            // was last bound to.
            mLearnBtn.setTag(word);
            // A word already being learned gets a disabled, invisible button and a visible label,
            // and any other word gets the reverse, so exactly one of the two shows. INVISIBLE
            // rather than GONE keeps the row's layout the same in both states.
            mLearnBtn.setEnabled(!word.isLearning());
            mLearnBtn.setVisibility(word.isLearning() ? View.INVISIBLE : View.VISIBLE);
            mAlreadyLearnView.setVisibility(word.isLearning() ? View.VISIBLE : View.INVISIBLE);
        }

        @OnClick(R.id.learn_btn)
        public void onLearnBtnClick(View view) {
            Word word = (Word) view.getTag();
            dispatchOnLearnClicked(word);
        }
    }
}
