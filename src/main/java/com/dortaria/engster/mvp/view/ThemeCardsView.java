/*
 * Contract for a theme's card list, with a title, a language display mode, and playback state that
 * highlights the playing card.
 */
package com.dortaria.engster.mvp.view;

import com.dortaria.engster.model.Card;
import com.dortaria.engster.mvp.common.MvpView;

import java.util.List;

public interface ThemeCardsView extends MvpView {
    /**
     * Values accepted by setMode; other ints are not defined by this contract.
     */
    int MODE_RU = 0;
    int MODE_ENG = 1;

    void setContent(List<Card> content);

    void setTitle(CharSequence title);

    void setMode(int mode);

    void setPlaying(boolean playing);

    void setPlayButtonVisible(boolean visible);

    void setPlayingCard(Card card);
}
