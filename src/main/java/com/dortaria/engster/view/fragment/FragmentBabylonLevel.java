package com.dortaria.engster.view.fragment;

import com.dortaria.engster.model.Word;

import java.util.List;

/** Babylon tower level created from a level number and the already used words. */
public class FragmentBabylonLevel extends FragmentBabylonLevelComposite {
    /**
     * The level and used words go in the arguments, which survive fragment recreation.
     */
    public static FragmentBabylonLevel create(int level, List<Word> words) {
        FragmentBabylonLevel fragment = new FragmentBabylonLevel();
        fragment.setArguments(bundle(level, words));
        return fragment;
    }
}
