/*
 * Contract with one operation: storing a list of PracticeToDic records.
 */
package com.dortaria.engster.data.practice;

import com.dortaria.engster.model.PracticeToDic;

import java.util.List;

public interface PracticeToDicDataSource {
    void put(List<PracticeToDic> list);
}
