/*
 * Builds the card-loading use case and the presenter for one Theme passed to the constructor. The
 * use case receives only the theme's id. The presenter receives the whole Theme plus that use
 * case, which the graph obtains from this module's own provider method.
 */
package com.dortaria.engster.di.module;

import com.dortaria.engster.data.card.CardsRepository;
import com.dortaria.engster.data.task.TasksRepository;
import com.dortaria.engster.interactor.GetThemeCardsUseCase;
import com.dortaria.engster.interactor.UseCaseHandler;
import com.dortaria.engster.model.Theme;
import com.dortaria.engster.mvp.presenter.ThemeCardsPresenter;
import com.dortaria.engster.view.activity.ThemeCardsActivity;

import dagger.Module;
import dagger.Provides;

/**
 * Module that provides ThemeCards use case and presenter
 * Requires {@link Theme}
 * Requires {@link com.dortaria.engster.data.card.CardsRepository},
 * {@link com.dortaria.engster.data.task.TasksRepository},
 * {@link com.dortaria.engster.interactor.UseCaseHandler}
 *
 */
@Module(addsTo = AppModule.class,
        injects = {
                ThemeCardsActivity.class
        },
        library = true
)
public class ThemeCardsModule {

    // Read on each provider call. A null theme would throw a NullPointerException at getId() in
    // provideGetThemesCardsUseCase, while provideThemeCardsPresenter would pass it on unchanged.
    private Theme mTheme;

    public ThemeCardsModule(Theme theme) {
        mTheme = theme;
    }

    @Provides
    public GetThemeCardsUseCase provideGetThemesCardsUseCase(CardsRepository cardsRepository,
                                                             TasksRepository tasksRepository) {
        // The id is read at the moment the use case is built, so only the id reaches the use case
        // and not the rest of the Theme object.
        return new GetThemeCardsUseCase(mTheme.getId(), cardsRepository, tasksRepository);
    }

    @Provides
    public ThemeCardsPresenter provideThemeCardsPresenter(UseCaseHandler useCaseHandler,
                                                          GetThemeCardsUseCase useCase) {
        // The useCase parameter is filled by provideGetThemesCardsUseCase above, so each presenter
        // and its use case work from the same mTheme.
        return new ThemeCardsPresenter(mTheme, useCaseHandler, useCase);
    }

}
