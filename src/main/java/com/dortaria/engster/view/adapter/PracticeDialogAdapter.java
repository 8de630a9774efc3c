/*
 * Feeds a PracticeScrollView with a practice laid out as a dialogue. Position 0 is a summary view
 * holding the practice description, and each later position is a Phrase from the base items,
 * shifted by one. Each phrase view picks its layout and avatar by whether the phrase is the user's
 * own, and reports companion phrases to OnPhaseCreateListener as they are built. This adapter is
 * the shared click listener: tapping the text toggles it between phrase and translation, and
 * tapping the sound button passes the phrase's sound to OnSoundClickListener.
 */
package com.dortaria.engster.view.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.dortaria.engster.R;
import com.dortaria.engster.model.Phrase;
import com.dortaria.engster.model.Practice;
import com.dortaria.engster.model.User;
import com.dortaria.engster.view.widget.PracticeScrollView;

public class PracticeDialogAdapter extends PracticeScrollView.Adapter<Phrase> implements View.OnClickListener{
    private Practice mPractice;
    private OnPhaseCreateListener mOnPhaseCreateListener;
    private User mUser;
    private OnSoundClickListener mOnSoundClickListener;

    public PracticeDialogAdapter(Practice practice, User user){
        mPractice = practice;
        mUser = user;
    }

    public void setOnPhaseCreateListener(OnPhaseCreateListener onPhaseCreateListener){
        mOnPhaseCreateListener = onPhaseCreateListener;
    }

    public void setOnSoundClickListener(OnSoundClickListener onSoundClickListener){
        mOnSoundClickListener = onSoundClickListener;
    }

    @Override
    protected Phrase getItemAt(int index) {
        // The summary takes position 0, so adapter index 3 maps to base item 2. onCreateView
        // returns before calling this for position 0.
        return super.getItemAt(index - 1);
    }

    @Override
    protected int getItemsCount() {
        // Adds one slot for the summary, so three phrases give a count of four.
        return super.getItemsCount() + 1;
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup parent, int position) {
        if(position == 0){
            TextView summary = (TextView) inflater.inflate(R.layout.layout_practice_summary, parent, false);
            summary.setText(mPractice.getDescription());
            return summary;
        }

        Phrase phrase = getItemAt(position);

        // When isMy is true this picks the own-phrase layout and the user's profile avatar, or
        // null when there is no user. Otherwise it picks the companion image of the practice.
        int layout = phrase.isMy() ? R.layout.list_item_practice_phrase_my : R.layout.list_item_practice_phrase;

        View view = inflater.inflate(layout, parent, false);
        TextView textView = (TextView) view.findViewById(R.id.text);
        ImageView avatarView = (ImageView) view.findViewById(R.id.avatar);
        View soundBtn = view.findViewById(R.id.sound_btn);

        int avatarSize = parent.getContext().getResources().getDimensionPixelSize(R.dimen.practice_avatar_size);
        String avatarUrl = phrase.isMy() ? (mUser != null ? mUser.getProfile().getAvatar() : null) : mPractice.getCompanionImageLocal();
        if (TextUtils.isEmpty(avatarUrl)) {
            avatarView.setImageResource(R.drawable.placeholder_avatar);
        } else {
            Picasso.with(avatarView.getContext())
                    .load(avatarUrl)
                    .placeholder(R.drawable.placeholder_avatar)
                    .error(R.drawable.placeholder_avatar)
                    .resize(avatarSize, avatarSize)
                    .centerCrop()
                    .into(avatarView);

        }

        // Only companion phrases are reported, once each time their view is created.
        if(!phrase.isMy() && mOnPhaseCreateListener != null){
            mOnPhaseCreateListener.onPhraseCreated(phrase);
        }

        // The sound button is optional in the layouts, which is why it is null-checked while the
        // text view is not.
        if(soundBtn != null) {
            soundBtn.setTag(phrase);
            soundBtn.setOnClickListener(this);
        }

        // The tags carry the Phrase so onClick can serve both kinds of view without a position
        // lookup.
        textView.setTag(phrase);
        textView.setOnClickListener(this);
        textView.setLayerType(1, null);
        textView.setText(phrase.getPhrase());
        return view;
    }

    @Override
    public void onClick(View v) {
        Phrase phrase = (Phrase) v.getTag();
        switch (v.getId()){
            case R.id.sound_btn:
                if (mOnSoundClickListener != null) {
                    mOnSoundClickListener.onSoundClick(phrase.getSound());
                }
                break;
            case R.id.text:
                TextView textView = (TextView) v;
                // If the shown text equals the phrase, the translation replaces it, otherwise the
                // phrase comes back. For example, one tap on a shown phrase gives its translation
                // and a second tap gives the phrase again.
                textView.setText(textView.getText().toString().equals(phrase.getPhrase()) ? phrase.getPhraseTranslation() : phrase.getPhrase());
                break;
        }
    }

    public interface OnPhaseCreateListener {
        void onPhraseCreated(Phrase phrase);
    }

    public interface OnSoundClickListener {
        void onSoundClick(String file);
    }
}
