/*
 * Turns a JSON array of objects, each carrying a "key" string, into a list of Achievement values.
 * It reads the array through the nested AchievementKey holder and resolves each key with
 * Achievement.valueByKey.
 */
package com.dortaria.engster.model.deserializer;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dortaria.engster.model.Achievement;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AchievementsDeserializer extends JsonDeserializer<List<Achievement>>{


    @Override
    public List<Achievement> deserialize(JsonParser jp, DeserializationContext deserializationContext) throws IOException, JsonProcessingException {

        ObjectMapper oc = (ObjectMapper) jp.getCodec();
        List<AchievementKey> list = oc.readValue(jp, new TypeReference<List<AchievementKey>>() {});

        // A JSON null yields a null list rather than an empty one.
        if(list == null) return null;

        List<Achievement> res = new ArrayList<>(list.size());
        Achievement a;
        for (AchievementKey key : list) {
            a = Achievement.valueByKey(key.key);
            // Keys that resolve to null are dropped, so the result can be shorter than the input:
            // keys ["a","unknown","b"], where only "unknown" has no match, give a two-element
            // list.
            if(a != null) res.add(a);
        }

        return res;
    }

    public static class AchievementKey{
        private String key;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }
    }
}
