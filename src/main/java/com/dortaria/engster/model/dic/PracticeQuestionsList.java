/*
 * Fixes TypedList's element type to PracticeQuestion and adds no members.
 */
package com.dortaria.engster.model.dic;

import com.dortaria.engster.model.PracticeQuestion;
import com.dortaria.engster.model.TypedList;

public class PracticeQuestionsList extends TypedList<PracticeQuestion> {
}
