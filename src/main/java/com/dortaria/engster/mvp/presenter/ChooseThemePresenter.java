/*
 * Presents the themes to choose from. onResume loads them with GetThemesUseCase and listens to
 * WordThemesRepository so any change reloads the list, and onPause stops listening. Choosing a
 * theme opens either the download screen or the block creation screen, depending on
 * isNeedDownload, and the theme id is passed in both cases. The user manager is used only to route
 * the unlock click to subscribe or auth.
 */
package com.dortaria.engster.mvp.presenter;

import com.dortaria.engster.data.word.WordThemesRepository;
import com.dortaria.engster.db.common.DBTable;
import com.dortaria.engster.interactor.GetThemesUseCase;
import com.dortaria.engster.interactor.UseCase;
import com.dortaria.engster.interactor.UseCaseHandler;
import com.dortaria.engster.managers.UserManager;
import com.dortaria.engster.model.Theme;
import com.dortaria.engster.mvp.common.MvpBasePresenter;
import com.dortaria.engster.mvp.view.ChooseThemeView;

import java.util.List;

import javax.inject.Inject;

public class ChooseThemePresenter extends MvpBasePresenter<ChooseThemeView> implements DBTable.OnChangeListener {

    private UserManager mUserManager;
    private UseCaseHandler mUseCaseHandler;
    private GetThemesUseCase mGetThemesUseCase;
    private WordThemesRepository mThemesRepository;

    @Inject
    public ChooseThemePresenter(UserManager userManager, UseCaseHandler useCaseHandler, GetThemesUseCase getThemesUseCase, WordThemesRepository wordThemesRepository) {
        mUserManager = userManager;
        mUseCaseHandler = useCaseHandler;
        mGetThemesUseCase = getThemesUseCase;
        mThemesRepository = wordThemesRepository;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadThemes();
        mThemesRepository.addOnChangeListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        mThemesRepository.removeOnChangeListener(this);
    }

    @Override
    public void onChange(DBTable table) {
        // The changed table is not inspected; every change reloads all themes.
        loadThemes();
    }

    public void onAddOwnClick() {
        getView().showAddOwnView();
    }

    public void onThemeClick(Theme theme) {
        // Requires a non-null theme, since isNeedDownload is called on it directly.
        if (theme.isNeedDownload()) {
            getView().showDownloadThemeView(theme.getId());
        } else {
            getView().showCreateBlockView(theme.getId());
        }
    }

    public void onUnlockClick() {
        if (mUserManager.isAuthorized()) {
            getView().showSubscribeView();
        } else {
            getView().showAuthView();
        }
    }

    private void loadThemes() {
        // No empty state is handled here: a null or empty result goes straight to setContent, and
        // errors fall back to the adapter's default onError.
        mUseCaseHandler.execute(mGetThemesUseCase, null, new UseCase.CallbackAdapter<List<Theme>>() {
            @Override
            public void onResult(List<Theme> themes) {
                if (isViewAttached()) {
                    getView().setContent(themes);
                }
            }
        });
    }
}
