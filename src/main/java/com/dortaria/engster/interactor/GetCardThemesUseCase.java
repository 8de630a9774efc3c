/*
 * Builds the theme list for the cards screen, with word and learned counts per theme. Themes from
 * the repository are copied into a new list, and a synthetic theme with id 0 goes to the front
 * when cards exist under id 0. Every hidden theme is removed and its counts are added to that
 * synthetic theme. The synthetic theme is then inserted if it is not already present.
 */
package com.dortaria.engster.interactor;

import android.os.Bundle;

import com.dortaria.engster.App;
import com.dortaria.engster.R;
import com.dortaria.engster.data.card.CardsRepository;
import com.dortaria.engster.data.word.WordThemesRepository;
import com.dortaria.engster.model.Theme;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class GetCardThemesUseCase implements UseCase<List<Theme>> {

    private CardsRepository mCardsRepository;
    private WordThemesRepository mThemesRepository;

    @Inject
    public GetCardThemesUseCase(CardsRepository cardsRepository, WordThemesRepository themesRepository) {
        mCardsRepository = cardsRepository;
        mThemesRepository = themesRepository;
    }

    @Override
    public List<Theme> execute(Bundle args) {
        // Copying into an ArrayList lets the loop remove entries and insert at index 0 without
        // altering the list object the repository returned.
        List<Theme> themes = new ArrayList<>(mThemesRepository.getAdded());

        int freeCardsCount = mCardsRepository.getCount(0);
        // The id 0 matches the getCount(0) query above, so this theme stands for cards under theme
        // 0.
        Theme custom = new Theme(0, App.get().getString(R.string.added_own), null);
        if (freeCardsCount > 0) {
            // Inserting at index 0 makes the loop visit this theme first, so its own counts are
            // set from the repository before hidden themes add to them.
            addThemeIfNotExist(themes, custom);
        }

        // hidden themes are merged into the custom theme, which is added after iterating
        boolean hasHidden = false;
        Iterator<Theme> iterator = themes.iterator();
        while (iterator.hasNext()) {
            Theme theme = iterator.next();
            theme.setWordsCount(mCardsRepository.getCount(theme.getId()));
            theme.setCardsLearnedCount(mCardsRepository.getLearnedCount(theme.getId()));

            if (theme.isHidden()) {
                // Removing through the iterator avoids a ConcurrentModificationException. Example:
                // if custom holds 5 words and 2 learned, a hidden theme with 10 and 4 lifts it to
                // 15 and 6.
                iterator.remove();
                custom.setWordsCount(custom.getWordsCount() + theme.getWordsCount());
                custom.setCardsLearnedCount(custom.getCardsLearnedCount() + theme.getCardsLearnedCount());
                hasHidden = true;
            }
        }
        if (hasHidden) {
            addThemeIfNotExist(themes, custom);
        }

        return themes;
    }

    private void addThemeIfNotExist(List<Theme> themes, Theme theme) {
        // contains relies on Theme equality, so the second call adds nothing when the custom theme
        // was inserted earlier.
        if (themes.contains(theme)) {
            return;
        }
        themes.add(0, theme);
    }
}
