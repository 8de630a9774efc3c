/*
 * Presents the list of card themes. Each resume loads themes through GetCardThemesUseCase on the
 * UseCaseHandler and registers with WordThemesRepository, so any table change reloads the list
 * until onPause unregisters. Results reach the view only while it is attached, and a null or empty
 * list turns on the empty view. Clicks open other screens through the view, or, for a theme,
 * navigate via Navigator using the view's context as an Activity.
 */
package com.dortaria.engster.mvp.presenter;

import android.app.Activity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dortaria.engster.data.word.WordThemesRepository;
import com.dortaria.engster.db.common.DBTable;
import com.dortaria.engster.interactor.GetCardThemesUseCase;
import com.dortaria.engster.interactor.UseCase;
import com.dortaria.engster.interactor.UseCaseHandler;
import com.dortaria.engster.managers.Navigator;
import com.dortaria.engster.managers.UserManager;
import com.dortaria.engster.model.Theme;
import com.dortaria.engster.mvp.common.MvpBasePresenter;
import com.dortaria.engster.mvp.view.CardsView;

import java.util.List;

import javax.inject.Inject;

public class CardsPresenter extends MvpBasePresenter<CardsView> implements DBTable.OnChangeListener {

    private UserManager mUserManager;
    private UseCaseHandler mUseCaseHandler;
    private GetCardThemesUseCase mGetCardThemesUseCase;
    private WordThemesRepository mThemesRepository;

    @Inject
    public CardsPresenter(UserManager userManager, UseCaseHandler useCaseHandler, GetCardThemesUseCase getCardThemesUseCase, WordThemesRepository wordThemesRepository) {
        mUserManager = userManager;
        mUseCaseHandler = useCaseHandler;
        mGetCardThemesUseCase = getCardThemesUseCase;
        mThemesRepository = wordThemesRepository;
    }

    @Override
    public void onCreate(CardsView view) {
        super.onCreate(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadCards();
        // This pairs with the removal in onPause. Without that removal the repository would keep
        // reloading through this presenter after the screen leaves the foreground.
        mThemesRepository.addOnChangeListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        mThemesRepository.removeOnChangeListener(this);
    }

    @Override
    public void onChange(DBTable table) {
        // Any table change triggers a full reload, and the table argument is ignored.
        loadCards();
    }

    public void onAddCardsClick() {
        getView().showAddCardsView();
    }

    public void onUnlockClick() {
        // Users who are not authorized are sent to the auth screen, and only authorized users
        // reach the subscribe screen.
        if (mUserManager.isAuthorized()) {
            getView().showSubscribeView();
        } else {
            getView().showAuthView();
        }
    }

    public void onItemClick(Theme theme) {
        if (theme == null) {
            // A null theme is reported to Crashlytics as a non-fatal Throwable, and the click is
            // then ignored.
            FirebaseCrashlytics.getInstance().recordException(new Throwable("Theme is null"));
            return;
        }
        // The cast requires the view's context to be an Activity; any other context throws
        // ClassCastException.
        Navigator.navigateToThemeCardsActivity((Activity) getView().getContext(), theme);
    }

    private void loadCards() {
        // Any previous empty state is cleared before the new result arrives, and onResult sets it
        // again.
        getView().setShowEmptyView(false);
        mUseCaseHandler.execute(mGetCardThemesUseCase, null, new UseCase.CallbackAdapter<List<Theme>>() {
            @Override
            public void onResult(List<Theme> themes) {
                if (isViewAttached()) {
                    // For example, null or a list of 0 themes shows the empty view, while 3 themes
                    // hide it. setContent receives the list either way, including null.
                    getView().setShowEmptyView(themes == null || themes.size() == 0);
                    getView().setContent(themes);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // The adapter's default error handling runs first, then the failure is reported
                // wrapped with a message. The view is not updated, so the empty view stays hidden.
                super.onError(throwable);
                FirebaseCrashlytics.getInstance().recordException(new RuntimeException("Error loading themes", throwable));
            }
        });
    }
}
