/*
 * Shows the practice themes and keeps them current while the screen is in the foreground. onResume
 * loads the data and registers for repository change events, and onPause unregisters, so reloads
 * through onChange only happen between those two calls. Each load goes through the use case
 * handler, and the result is shown only if a view is still attached. After each load, the view
 * either expands the first theme with unfinished practices or collapses everything. The unlock
 * action chooses between the subscribe and auth screens based on the user's login state.
 */
package com.dortaria.engster.mvp.presenter;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dortaria.engster.R;
import com.dortaria.engster.data.practice.PracticesRepository;
import com.dortaria.engster.db.common.DBTable;
import com.dortaria.engster.interactor.GetPracticesUseCase;
import com.dortaria.engster.interactor.UseCase;
import com.dortaria.engster.interactor.UseCaseHandler;
import com.dortaria.engster.managers.UserManager;
import com.dortaria.engster.managers.analytics.GAManager;
import com.dortaria.engster.model.Practice;
import com.dortaria.engster.model.misc.PracticesContainer;
import com.dortaria.engster.mvp.common.MvpBasePresenter;
import com.dortaria.engster.mvp.view.PracticesView;
import com.dortaria.engster.utils.ExerciseUtils;
import com.dortaria.engster.utils.OrderedHashMap;

import java.util.List;

import javax.inject.Inject;

public class PracticesPresenter extends MvpBasePresenter<PracticesView> implements DBTable.OnChangeListener {

    private UserManager mUserManager;
    private UseCaseHandler mUseCaseHandler;
    private GetPracticesUseCase mGetPracticesUseCase;
    private PracticesRepository mPracticesRepository;

    @Inject
    public PracticesPresenter(UserManager userManager,
                              UseCaseHandler useCaseHandler,
                              GetPracticesUseCase getPracticesUseCase,
                              PracticesRepository practicesRepository) {
        mUserManager = userManager;
        mUseCaseHandler = useCaseHandler;
        mGetPracticesUseCase = getPracticesUseCase;
        mPracticesRepository = practicesRepository;
    }

    @Override
    public void onCreate(PracticesView view) {
        super.onCreate(view);

        // The screen is tracked once per creation, not on every resume.
        GAManager.getInstance().trackScreen(R.string.ga_screen_practices);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Loading on every resume refreshes data that may have changed while the listener was
        // removed during pause.
        loadPractices();

        mPracticesRepository.addOnChangeListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Removing the listener here pairs with the registration in onResume, so the repository
        // does not call back into a paused presenter.
        mPracticesRepository.removeOnChangeListener(this);
    }

    @Override
    public void onChange(DBTable table) {
        loadPractices();
    }

    /**
     * This reads getView without a check, so it must only be called while a view is attached.
     */
    public void onUnlockClick() {
        if (mUserManager.isAuthorized()) {
            getView().showSubscribeView();
        } else {
            getView().showAuthView();
        }
    }

    private void loadPractices() {
        // null is passed as the request value, so the use case runs without input.
        mUseCaseHandler.execute(this.mGetPracticesUseCase, null, new UseCase.CallbackAdapter<PracticesContainer>() {

            @Override
            public void onResult(PracticesContainer result) {
                if (isViewAttached()) {
                    getView().setContent(result.getThemes());

                    // The theme order in the map decides which group is opened. For example, if
                    // theme 0 is fully done and theme 1 is not, group 1 is expanded.
                    int groupToExpand = findGroupToExpand(result.getThemes());
                    if (groupToExpand != -1) {
                        getView().expandGroup(groupToExpand);
                    } else {
                        getView().collapseAll();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // The default handling in CallbackAdapter runs first, and the failure is then also
                // reported to Crashlytics, wrapped with a message that gives it context.
                super.onError(e);
                FirebaseCrashlytics.getInstance().recordException(new RuntimeException("Error loading practices", e));
            }
        });
    }

    /**
     * Walks the ordered themes by index and returns the first one whose practices fail
     * ExerciseUtils.allRichGoal. It returns -1 when the map is empty or every theme passes, which
     * makes the caller collapse all groups.
     */
    private int findGroupToExpand(OrderedHashMap<?, List<Practice>> content) {
        for (int i = 0; i < content.size(); i++) {
            List<Practice> practices = content.getEntry(i).getValue();

            if (!ExerciseUtils.allRichGoal(practices)) {
                return i;
            }
        }

        return -1;
    }
}
