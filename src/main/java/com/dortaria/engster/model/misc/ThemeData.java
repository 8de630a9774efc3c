/*
 * Public holder for two word lists; either list is null until it is assigned.
 */
package com.dortaria.engster.model.misc;

import com.dortaria.engster.model.Word;

import java.util.List;

public class ThemeData {
    public List<Word> words;
    public List<Word> alreadyKnowWords;
}
