/*
 * Builds presenters tied to the theme id passed in at construction, on top of a graph that already
 * includes ActivityModule.
 */
package com.dortaria.engster.di.module;

import com.dortaria.engster.interactor.DownloadThemeUseCase;
import com.dortaria.engster.mvp.presenter.DownloadThemePresenter;
import com.dortaria.engster.view.fragment.FragmentDownloadTheme;

import dagger.Module;
import dagger.Provides;

/**
 * Module that provides the DownloadTheme presenter.
 * Requires {@link com.dortaria.engster.interactor.DownloadThemeUseCase}
 */
@Module( addsTo = ActivityModule.class,
        injects = {FragmentDownloadTheme.class},
        library = true
)
public class DownloadThemeModule {

    // Every presenter built by this module gets this same id. As an int it has no null case, and
    // it is not range-checked.
    private int mThemeId;

    public DownloadThemeModule(int themeId) {
        mThemeId = themeId;
    }

    @Provides
    public DownloadThemePresenter providesDownloadThemePresenter(DownloadThemeUseCase downloadThemeUseCase) {
        return new DownloadThemePresenter(mThemeId, downloadThemeUseCase);
    }
}
