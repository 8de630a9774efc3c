/*
 * Contract for loading themes, either all of them or only the added ones, and for storing a list
 * of themes.
 */
package com.dortaria.engster.data.word;

import com.dortaria.engster.model.Theme;

import java.util.List;

public interface WordThemesDataSource {

    List<Theme> getAll();

    List<Theme> getAdded();

    void put(List<Theme> themes);
}
