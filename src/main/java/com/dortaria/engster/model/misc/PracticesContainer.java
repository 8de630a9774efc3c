/*
 * Holds a map from each practice theme to its list of practices. The getter returns the same
 * reference the constructor received, so changes made through either side are shared.
 */
package com.dortaria.engster.model.misc;

import com.dortaria.engster.model.Practice;
import com.dortaria.engster.model.PracticeTheme;
import com.dortaria.engster.utils.OrderedHashMap;

import java.util.List;

public class PracticesContainer {
    private OrderedHashMap<PracticeTheme, List<Practice>> mThemes;

    public PracticesContainer(OrderedHashMap<PracticeTheme, List<Practice>> themes) {
        mThemes = themes;
    }

    public OrderedHashMap<PracticeTheme, List<Practice>> getThemes() {
        return mThemes;
    }
}
