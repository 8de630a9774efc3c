/*
 * Declares card lookups, total and per-theme counts, learned counts, and add, edit and clear
 * operations; CardsLocalDataSource and CardsRepository both implement it, so callers can hold
 * either one behind this type.
 */
package com.dortaria.engster.data.card;

import com.dortaria.engster.model.Card;

import java.util.List;

public interface CardsDataSource {
    Card getById(int id);
    List<Card> getAll();
    List<Card> getByTheme(int themeId);
    List<Card> getFromHiddenThemes();
    List<Card> getByRemoteIds(Integer... ids);
    int getCount();
    int getCount(int themeId);
    int getLearnedCount();
    int getLearnedCount(int themeId);
    boolean isLearningWord(int wId);

    void add(Card card, boolean remote);
    void edit(Card card, String [] fields, boolean remote);
    void clear();
}
