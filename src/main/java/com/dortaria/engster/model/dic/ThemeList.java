/*
 * Fixes TypedList's element type to Theme and adds no members.
 */
package com.dortaria.engster.model.dic;

import com.dortaria.engster.model.Theme;
import com.dortaria.engster.model.TypedList;

public class ThemeList extends TypedList<Theme> {
}
