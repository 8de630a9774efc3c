/*
 * Fixes TypedList's element type to VideoFile and adds no members.
 */
package com.dortaria.engster.model.dic;

import com.dortaria.engster.model.TypedList;
import com.dortaria.engster.model.VideoFile;

public class VideoFileList extends TypedList<VideoFile> {
}
