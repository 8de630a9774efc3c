/*
 * Provides a presenter for one Babylon result by combining the result given to the constructor
 * with six services taken from the application graph. The module is added onto a graph built from
 * AppModule, which must supply those services, and FragmentBabylonResult is its only injection
 * target.
 */
package com.dortaria.engster.di.module;

import com.squareup.otto.Bus;
import com.dortaria.engster.data.card.CardsRepository;
import com.dortaria.engster.interactor.UseCaseHandler;
import com.dortaria.engster.job.common.JobManager;
import com.dortaria.engster.managers.AchievementsManager;
import com.dortaria.engster.managers.UserManager;
import com.dortaria.engster.model.BabylonResult;
import com.dortaria.engster.mvp.presenter.BabylonResultPresenter;
import com.dortaria.engster.view.fragment.result.FragmentBabylonResult;

import dagger.Module;
import dagger.Provides;

@Module(addsTo = AppModule.class, library = true, injects = {
        FragmentBabylonResult.class
})
public class BabylonResultModule {

    // Stored once from the constructor and passed to every presenter this module builds; it is not
    // checked for null.
    private BabylonResult mBabylonResult;

    public BabylonResultModule(BabylonResult mBabylonResult) {
        this.mBabylonResult = mBabylonResult;
    }

    @Provides
    public BabylonResultPresenter provideBabylonResultPresenter(CardsRepository cardsRepository,
                                                                JobManager jobManager,
                                                                UserManager userManager,
                                                                Bus bus,
                                                                AchievementsManager achievementsManager,
                                                                UseCaseHandler useCaseHandler){
        // The constructor order differs from the parameter order: the result goes first and
        // cardsRepository moves from first place to fifth, after bus. When editing either list,
        // keep the arguments matched by type.
        return new BabylonResultPresenter(mBabylonResult, jobManager, userManager, bus,
                cardsRepository, achievementsManager, useCaseHandler);
    }

}
