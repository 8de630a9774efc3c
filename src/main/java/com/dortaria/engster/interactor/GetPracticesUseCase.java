/*
 * Groups all practices by theme. Each theme from the theme repository is queried for its practices
 * and put into an OrderedHashMap keyed by that theme, and the map is wrapped in a
 * PracticesContainer. args is never read.
 */
package com.dortaria.engster.interactor;

import android.os.Bundle;

import com.dortaria.engster.data.practice.PracticeThemesRepository;
import com.dortaria.engster.data.practice.PracticesRepository;
import com.dortaria.engster.model.Practice;
import com.dortaria.engster.model.PracticeTheme;
import com.dortaria.engster.model.misc.PracticesContainer;
import com.dortaria.engster.utils.OrderedHashMap;

import java.util.List;

import javax.inject.Inject;

public class GetPracticesUseCase implements UseCase<PracticesContainer> {

    private PracticesRepository mPracticesRepository;
    private PracticeThemesRepository mThemesRepository;

    @Inject
    public GetPracticesUseCase(PracticesRepository practicesRepository, PracticeThemesRepository themesRepository) {
        mPracticesRepository = practicesRepository;
        mThemesRepository = themesRepository;
    }

    @Override
    public PracticesContainer execute(Bundle args) {
        OrderedHashMap<PracticeTheme, List<Practice>> list = new OrderedHashMap<>();
        List<PracticeTheme> themes = mThemesRepository.getAll();
        // With no themes the container holds an empty map; each theme costs one repository query.
        for (PracticeTheme theme : themes) {
            List<Practice> practices = mPracticesRepository.getByTheme(theme.getId());
            // Themes are put into the map in the order getAll returns them.
            list.put(theme, practices);
        }
        return new PracticesContainer(list);
    }
}
