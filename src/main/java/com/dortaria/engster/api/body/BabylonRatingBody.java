/*
 * Holds a points total, a list of integer word ids and a hash string as a plain bean for a request
 * body; the hash can only be set through the three-argument constructor.
 */
package com.dortaria.engster.api.body;

import java.util.List;

public class BabylonRatingBody {
    private int mPoints;
    private List<Integer> mWords;
    private String mHash;

    public BabylonRatingBody(int points, List<Integer> words, String hash) {
        mPoints = points;
        mWords = words;
        mHash = hash;
    }

    public BabylonRatingBody() {
    }

    public void setPoints(int points) {
        mPoints = points;
    }

    public int getPoints() {
        return mPoints;
    }

    public void setWords(List<Integer> words) {
        mWords = words;
    }

    public List<Integer> getWords() {
        return mWords;
    }

    public String getHash() {
        return mHash;
    }
}
