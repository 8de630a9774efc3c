/*
 * Contract for the card theme list: the presenter supplies themes, toggles the empty view, and
 * sends the user to auth, subscribe or add-cards screens.
 */
package com.dortaria.engster.mvp.view;

import com.dortaria.engster.model.Theme;
import com.dortaria.engster.mvp.common.MvpView;

import java.util.List;

public interface CardsView extends MvpView {
    void setContent(List<Theme> content);
    void setShowEmptyView(boolean show);
    void showAuthView();
    void showSubscribeView();
    void showAddCardsView();
}
