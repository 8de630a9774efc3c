/*
 * Fixes TypedList's element type to VideoLessonTheme and adds no members.
 */
package com.dortaria.engster.model.dic;

import com.dortaria.engster.model.TypedList;
import com.dortaria.engster.model.VideoLessonTheme;

public class VideoLessonThemeList extends TypedList<VideoLessonTheme>{
}
