/*
 * Fixes TypedList's element type to PracticeTheme and adds no members.
 */
package com.dortaria.engster.model.dic;

import com.dortaria.engster.model.PracticeTheme;
import com.dortaria.engster.model.TypedList;

public class PracticeThemeList extends TypedList<PracticeTheme> {
}
