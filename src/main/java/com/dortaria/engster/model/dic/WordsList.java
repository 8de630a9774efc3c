/*
 * Fixes TypedList's element type to Word and adds no members.
 */
package com.dortaria.engster.model.dic;

import com.dortaria.engster.model.TypedList;
import com.dortaria.engster.model.Word;

public class WordsList extends TypedList<Word>{
}
