/*
 * Writes a list of Achievement values as a JSON array of their ordinal integers, so the first and
 * third constants become [0, 2], and a null list is written as []. This is a different shape from
 * the key objects that AchievementsDeserializer reads.
 */
package com.dortaria.engster.model.deserializer;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.dortaria.engster.model.Achievement;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AchievementsSerializer extends JsonSerializer<List<Achievement>>{
    @Override
    public void serialize(List<Achievement> list, JsonGenerator gen, SerializerProvider serializers) throws IOException, JsonProcessingException {

        ObjectMapper oc = (ObjectMapper) gen.getCodec();

        List<Integer> ids = new ArrayList<>();

        if(list != null) {
            for (Achievement a : list) {
                ids.add(a.ordinal());
            }
        }

        oc.writeValue(gen, ids);
    }
}
