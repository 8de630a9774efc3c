/*
 * Fetches the Babylon rating in place of the dated general rating by overriding the two call
 * factories that RatingLoader.loadInBackground chooses between.
 */
package com.dortaria.engster.interactor.loader;

import android.content.Context;

import com.dortaria.engster.api.response.RatingResponse;

import retrofit.Call;

public class BabylonRatingLoader extends RatingLoader {

  public BabylonRatingLoader(Context context, boolean friends) {
    super(context, friends, 0);
  }

  @Override
  protected Call<RatingResponse> onCreateCall() {
    return mApiService.getBabylonRating(0);
  }

  @Override
  protected Call<RatingResponse> onCreateFriendsCall(String join) {
    // join is the comma-separated phone list built by the base class, or null when no contact
    // yields a usable number.
    return mApiService.getBabylonFriendsRating(join);
  }
}
