/*
 * Contract for reading all practice themes and storing a list of them.
 */
package com.dortaria.engster.data.practice;

import com.dortaria.engster.model.PracticeTheme;

import java.util.List;

public interface PracticeThemesDataSource {
    List<PracticeTheme> getAll();

    void put(List<PracticeTheme> list);
}
