/*
 * Fixes TypedList's element type to LessonToDic and adds no members.
 */
package com.dortaria.engster.model.dic;

import com.dortaria.engster.model.LessonToDic;
import com.dortaria.engster.model.TypedList;

public class LessonDicList extends TypedList<LessonToDic> {
}
