/*
 * Contract for picking a theme: the presenter supplies themes and opens the download,
 * create-block, add-own, auth or subscribe screens, passing a theme id where one is needed.
 */
package com.dortaria.engster.mvp.view;

import com.dortaria.engster.model.Theme;
import com.dortaria.engster.mvp.common.MvpView;

import java.util.List;

public interface ChooseThemeView extends MvpView {
    void setContent(List<Theme> content);

    void showDownloadThemeView(int themeId);

    void showCreateBlockView(int themeId);

    void showAddOwnView();

    void showAuthView();
    void showSubscribeView();
}
