/*
 * Fixes TypedList's element type to VideoLessonQuestion and adds no members.
 */
package com.dortaria.engster.model.dic;

import com.dortaria.engster.model.TypedList;
import com.dortaria.engster.model.VideoLessonQuestion;

public class VideoQuestionsList extends TypedList<VideoLessonQuestion>{
}
