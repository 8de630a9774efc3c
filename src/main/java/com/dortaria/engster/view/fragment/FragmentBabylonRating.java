/*
 * Rating list variant that builds its loader from an optional only-friends flag and answers false
 * to the inherited showPrizes hook.
 */
package com.dortaria.engster.view.fragment;

import android.os.Bundle;

import androidx.loader.content.Loader;

import com.dortaria.engster.interactor.loader.BabylonRatingLoader;
import com.dortaria.engster.model.RatingList;

public class FragmentBabylonRating extends FragmentRatings {

    @Override
    public Loader<RatingList> onCreateLoader(int id, Bundle args) {
        // Null arguments and a missing extra_only_friends key both yield false for the loader.
        boolean onlyFriends = args != null && args.getBoolean("extra_only_friends");
        return new BabylonRatingLoader(getContext(), onlyFriends);
    }

    @Override
    protected boolean showPrizes() {
        return false;
    }
}
