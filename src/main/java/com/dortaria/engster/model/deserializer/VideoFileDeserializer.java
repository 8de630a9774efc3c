/*
 * Reads a VideoFileList envelope and returns only the first VideoFile whose conn value equals 8,
 * scanning the data list in order.
 */
package com.dortaria.engster.model.deserializer;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dortaria.engster.model.VideoFile;
import com.dortaria.engster.model.dic.VideoFileList;

import java.io.IOException;

public class VideoFileDeserializer extends JsonDeserializer<VideoFile> {

    @Override
    public VideoFile deserialize(JsonParser oc, DeserializationContext ctxt) throws IOException, JsonProcessingException {

        ObjectMapper mapper = (ObjectMapper) oc.getCodec();

        VideoFileList list = mapper.readValue(oc, VideoFileList.class);
        // A null envelope or a null data list yields null instead of throwing.
        if(list == null || list.getData() == null)return null;


        for (VideoFile file : list.getData()) {
            if (file.getConn() == 8) {
                return file;
            }
        }
        // When no file matches, the field is also left null, so users of the model must handle an
        // absent file.
        return null;

    }
}
