/*
 * Shows one word as a card: the word, its transcription, translation, example and image. Its
 * buttons play the sound, open WordInfoActivity, or hand the word to the host through
 * Callback.onLearnClick. The word travels in the arguments bundle: create wraps it with Parceler
 * and onViewCreated unwraps it. onAttach requires the host to implement Callback. Tapping the
 * example switches between the Russian and English examples.
 */
package com.dortaria.engster.view.fragment.question;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.dortaria.engster.R;
import com.dortaria.engster.model.Word;
import com.dortaria.engster.utils.SoundPlayer;
import com.dortaria.engster.utils.ViewUtils;
import com.dortaria.engster.view.activity.WordInfoActivity;
import com.dortaria.engster.view.fragment.BaseFragment;

import org.parceler.Parcels;

public class FragmentCreateBlockWord extends BaseFragment {
    private static final String EXTRA_WORD = "word";

    TextView mEnWordView;
    TextView mTranscriptionView;
    TextView mRuWordView;
    TextView mExampleView;
    ImageView mWordImageView;
    View mSoundBtn;
    View mInfoBtn;
    Word mWord;
    Callback mCallback;

    /**
     * Use this instead of the constructor: it puts the word into the arguments, which Android
     * restores when it recreates the fragment.
     */
    public static FragmentCreateBlockWord create(Word word) {
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_WORD, Parcels.wrap(word));

        FragmentCreateBlockWord fragment = new FragmentCreateBlockWord();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A host without Callback fails at attach time rather than at the first learn tap.
        if (context instanceof Callback) {
            mCallback = (Callback) context;
        } else {
            throw new IllegalStateException("Parent must implement " + Callback.class.getName());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_create_block_word, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // The word is unwrapped after binding so that updateWordView finds its views already set.
        mWord = Parcels.unwrap(getArguments().getParcelable(EXTRA_WORD));

        updateWordView(mWord);

    }

    public void onSoundBtnClick(View view) {
        // Uses the shared SoundPlayer, unlike FragmentCardQuestion, which owns its own player. The
        // button is disabled when the word has no sound.
        SoundPlayer.getSharedInstance().playSound(getContext(), mWord.getSoundLocal());
    }

    public void onInfoBtnClick(View view) {
        getActivity().startActivity(WordInfoActivity.createIntent(getContext(), mWord));
    }

    public void onAddToPlanClick(View view) {
        mCallback.onLearnClick(mWord);
    }

    public void onExampleClick(View view) {
        // When the tag stored under word_example equals the Russian example the English one is
        // shown, otherwise the Russian one, so taps alternate.
        if (mExampleView.getTag(R.id.word_example).equals(mWord.getRuExample()))
            ViewUtils.setExampleText(mExampleView, mWord.getEnExample());
        else
            ViewUtils.setExampleText(mExampleView, mWord.getRuExample());

    }

    private void updateWordView(Word word) {
        mWord = word;
        mEnWordView.setText(word.getWord());
        mTranscriptionView.setText(word.getTranscription());
        mRuWordView.setText(word.getTranslation());
        mExampleView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // The sound button is enabled only when a local sound exists, and the info button only
        // when a full example exists.
        mSoundBtn.setEnabled(!TextUtils.isEmpty(mWord.getSoundLocal()));
        mInfoBtn.setEnabled(!TextUtils.isEmpty(mWord.getFullExample()));

        ViewUtils.setExampleText(mExampleView, word.getRuExample());

        // imageUrl stays null unless the local image path is non-empty; the same test then chooses
        // between loading it and the placeholder.
        String imageUrl = null;

        if (!TextUtils.isEmpty(mWord.getImageLocal())) {
            imageUrl = mWord.getImageLocal();
        }

        if (!TextUtils.isEmpty(mWord.getImageLocal())) {
            // noPlaceholder leaves the view unchanged while loading, and a failed load shows the
            // placeholder image.
            Picasso.with(getContext())
                    .load(imageUrl)
                    .noPlaceholder()
                    .error(R.drawable.placeholder_image)
                    .into(mWordImageView);
        } else {
            mWordImageView.setImageResource(R.drawable.placeholder_image);
        }
    }

    /**
     * The host must implement this to receive the word when the learn button is tapped.
     */
    public interface Callback {
        void onLearnClick(Word word);
    }
}
