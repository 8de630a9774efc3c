/*
 * Fixes TypedList's element type to VideoLesson and adds no members.
 */
package com.dortaria.engster.model.dic;

import com.dortaria.engster.model.TypedList;
import com.dortaria.engster.model.VideoLesson;

public class VideoLessonsList extends TypedList<VideoLesson>{
}
