/*
 * Lets Dagger build and inject BaseAuthPresenter. attach looks up the six constructor dependencies
 * and the MvpBasePresenter members binding by their string keys. get then calls the constructor
 * with those six values in its parameter order and runs member injection. attach has to run before
 * get or getDependencies, because the binding fields start out null.
 */
package com.dortaria.engster.mvp.presenter;

import com.dortaria.engster.api.ApiService;
import com.dortaria.engster.data.card.CardsRepository;
import com.dortaria.engster.data.task.TasksRepository;
import com.dortaria.engster.job.common.JobManager;
import com.dortaria.engster.managers.AchievementsManager;
import com.dortaria.engster.managers.UserManager;
import com.dortaria.engster.mvp.common.MvpBasePresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A Dagger Injector for com.dortaria.engster.mvp.presenter.BaseAuthPresenter.
 */
public final class BaseAuthPresenter$$InjectAdapter extends Binding<BaseAuthPresenter>
        implements Provider<BaseAuthPresenter>, MembersInjector<BaseAuthPresenter> {
    private Binding<UserManager>                     userManager;
    private Binding<AchievementsManager>             achievementsManager;
    private Binding<TasksRepository>                 tasksRepository;
    private Binding<CardsRepository>                 cardsRepository;
    private Binding<ApiService>                      apiService;
    private Binding<JobManager>                      jobManager;
    private Binding<MvpBasePresenter>                supertype;

    public BaseAuthPresenter$$InjectAdapter() {
        // The false flag marks this binding as not a singleton, so every get call builds a new
        // presenter. The two keys are the class name, used for provision, and the
        // members/-prefixed name, used for injection.
        super("com.dortaria.engster.mvp.presenter.BaseAuthPresenter", "members/com.dortaria.engster.mvp.presenter.BaseAuthPresenter", false, BaseAuthPresenter.class);
    }

    /**
     * Used internally to link bindings/providers together.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        // The keys are fully qualified class names. If any of these types is renamed or moved, the
        // matching string here must change too, or the lookup will no longer match the type.
        userManager = (Binding<UserManager>) linker.requestBinding("com.dortaria.engster.managers.UserManager", BaseAuthPresenter.class, getClass().getClassLoader());
        achievementsManager = (Binding<AchievementsManager>) linker.requestBinding("com.dortaria.engster.managers.AchievementsManager", BaseAuthPresenter.class, getClass().getClassLoader());
        tasksRepository = (Binding<TasksRepository>) linker.requestBinding("com.dortaria.engster.data.task.TasksRepository", BaseAuthPresenter.class, getClass().getClassLoader());
        cardsRepository = (Binding<CardsRepository>) linker.requestBinding("com.dortaria.engster.data.card.CardsRepository", BaseAuthPresenter.class, getClass().getClassLoader());
        apiService = (Binding<ApiService>) linker.requestBinding("com.dortaria.engster.api.ApiService", BaseAuthPresenter.class, getClass().getClassLoader());
        jobManager = (Binding<JobManager>) linker.requestBinding("com.dortaria.engster.job.common.JobManager", BaseAuthPresenter.class, getClass().getClassLoader());
        // The supertype is requested by its members key with mustHaveInjections false and library
        // true, so it still links when the base class has no injected fields.
        supertype = (Binding<MvpBasePresenter>) linker.requestBinding("members/com.dortaria.engster.mvp.common.MvpBasePresenter", BaseAuthPresenter.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Collects the bindings this adapter depends on.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        getBindings.add(userManager);
        getBindings.add(achievementsManager);
        getBindings.add(tasksRepository);
        getBindings.add(cardsRepository);
        getBindings.add(apiService);
        getBindings.add(jobManager);
        // Only the supertype goes into the members set, because the presenter's own dependencies
        // arrive solely through its constructor.
        injectMembersBindings.add(supertype);
    }

    /**
     * Inject the supertype members into the given presenter instance.
     */
    @Override
    public void injectMembers(BaseAuthPresenter object) {
        supertype.injectMembers(object);
    }

    @Override
    public BaseAuthPresenter get() {
        // The argument order must match the @Inject constructor: user manager, achievements,
        // tasks, cards, API service, then job manager.
        BaseAuthPresenter result = new BaseAuthPresenter(userManager.get(), achievementsManager.get(), tasksRepository.get(), cardsRepository.get(), apiService.get(), jobManager.get());
        injectMembers(result);
        return result;
    }
}
