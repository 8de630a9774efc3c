/*
 * Build-word question with a picture: it inflates the image layout, turns on the success sound,
 * and shows the word's local image or a placeholder.
 */
package com.dortaria.engster.view.fragment.question;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.dortaria.engster.R;

public class FragmentBuildWordImg extends FragmentBuildWord {

    ImageView mImageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPlaySoundOnSuccess(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.fragment_build_word_img, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The parent's onViewCreated binds mImageView, so it must run before the image is set.
        super.onViewCreated(view, savedInstanceState);

        // Null or empty image paths skip Picasso and show the placeholder directly; a path that
        // fails to load gets the same placeholder through error.
        if (!TextUtils.isEmpty(getCurrentWord().getImageLocal())) {
            Picasso.with(getContext())
                    .load(getCurrentWord().getImageLocal())
                    .error(R.drawable.placeholder_image)
                    .into(mImageView);
        }
        else {
            mImageView.setImageResource(R.drawable.placeholder_image);
        }
    }
}
