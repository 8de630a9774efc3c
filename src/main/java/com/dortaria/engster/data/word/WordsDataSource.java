/*
 * Contract for word storage. It covers queries by theme, id, search text and game selection, bulk
 * and single writes, and per-theme updates of the known mark and actuality.
 */
package com.dortaria.engster.data.word;

import com.dortaria.engster.model.Word;

import java.util.List;

public interface WordsDataSource {

    List<Word> getNotLearning(int theme);

    List<Word> getAlreadyKnown(int theme);

    List<Word> getWords(Integer[] ids);

    List<Word> searchEqualsWord(String word);

    List<Word> searchContainsWord(String word, int limit);

    List<Word> getByTheme(int id);

    List<Word> getBabylonWords(List<Word> exclude);

    void clearAlreadyKnowMark(int theme);

    void updateActuality(int theme, int actuality);

    int getCount();

    void put(List<Word> words);

    void add(Word word);

    void update(Word word, boolean local);

    void remove(Word word);
}
