/*
 * Fixes TypedList's element type to Practice and adds no members.
 */
package com.dortaria.engster.model.dic;

import com.dortaria.engster.model.Practice;
import com.dortaria.engster.model.TypedList;

public class PracticesList extends TypedList<Practice> {
}
