/*
 * Unwraps a VideoQuestionsList envelope and returns its data list of VideoLessonQuestion directly,
 * so the surrounding model holds the questions without the wrapper object.
 */
package com.dortaria.engster.model.deserializer;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dortaria.engster.model.VideoLessonQuestion;
import com.dortaria.engster.model.dic.VideoQuestionsList;

import java.io.IOException;
import java.util.List;

public class VideoQuestionsDeserializer extends JsonDeserializer<List<VideoLessonQuestion>> {

    @Override
    public List<VideoLessonQuestion> deserialize(JsonParser oc, DeserializationContext ctxt) throws IOException, JsonProcessingException {
        final ObjectMapper mapper = (ObjectMapper) oc.getCodec();

        VideoQuestionsList list = mapper.readValue(oc, VideoQuestionsList.class);
        // A JSON null yields null; otherwise whatever getData returns, possibly null, is passed
        // through unchanged.
        return list == null ? null : list.getData();
    }
}
