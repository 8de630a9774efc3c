/*
 * Bundles an int type, an int id and a PostTaskRatingResponse into one object; all three are set
 * in the constructor and only read afterward through getters.
 */
package com.dortaria.engster.bus;

import com.dortaria.engster.api.response.PostTaskRatingResponse;

public class LessonResultEvent {

    private int mType;
    private int mId;
    private PostTaskRatingResponse mResponse;

    public LessonResultEvent(int type, int id, PostTaskRatingResponse response){
        mType = type;
        mId = id;
        mResponse = response;
    }

    public int getId() {
        return mId;
    }

    public int getType() {
        return mType;
    }

    public PostTaskRatingResponse getResponse() {
        return mResponse;
    }
}
