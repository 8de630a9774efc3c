/*
 * Loads every word theme and fills in per-theme statistics before returning the list. For each
 * theme it asks the words repository for a word count and the downloadable words, and the cards
 * repository for a card count, so one call makes three repository queries per theme.
 */
package com.dortaria.engster.interactor;

import android.os.Bundle;

import com.dortaria.engster.data.card.CardsRepository;
import com.dortaria.engster.data.word.WordThemesRepository;
import com.dortaria.engster.data.word.WordsRepository;
import com.dortaria.engster.model.Theme;

import java.util.List;

import javax.inject.Inject;

public class GetThemesUseCase implements UseCase<List<Theme> >{
    private CardsRepository mCardsRepository;
    private WordsRepository mWordsRepository;
    private WordThemesRepository mThemesRepository;

    @Inject
    public GetThemesUseCase(CardsRepository cardsRepository, WordsRepository wordsRepository, WordThemesRepository themesRepository) {
        this.mCardsRepository = cardsRepository;
        this.mWordsRepository = wordsRepository;
        this.mThemesRepository = themesRepository;
    }
    @Override
    public List<Theme> execute(Bundle args) {
        List<Theme> themes = mThemesRepository.getAll();

        for (Theme t:themes){
            t.setWordsCount(mWordsRepository.getCount(t.getId()));
            t.setCardsCount(mCardsRepository.getCount(t.getId()));
            // A theme needs download when at least one of its words is reported downloadable; an
            // empty list gives false.
            t.setNeedDownload(mWordsRepository.getDownloadable(t.getId()).size() != 0);
        }
        // The list from the themes repository is returned, changed in place; the args bundle is
        // ignored.
        return themes;
    }
}
