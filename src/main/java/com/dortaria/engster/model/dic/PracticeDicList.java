/*
 * Fixes TypedList's element type to PracticeToDic and adds no members.
 */
package com.dortaria.engster.model.dic;

import com.dortaria.engster.model.PracticeToDic;
import com.dortaria.engster.model.TypedList;

public class PracticeDicList extends TypedList<PracticeToDic> {
}
