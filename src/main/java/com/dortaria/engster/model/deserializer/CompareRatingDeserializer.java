/*
 * Reads a JSON object whose field names are integers into a HashMap from that integer to an
 * integer value, so {"3": 10, "7": 4} becomes {3=10, 7=4}.
 */
package com.dortaria.engster.model.deserializer;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;

public class CompareRatingDeserializer extends JsonDeserializer<HashMap<Integer, Integer>> {

    @Override
    public HashMap<Integer, Integer> deserialize(JsonParser jp, DeserializationContext deserializationContext) throws IOException, JsonProcessingException {

        final ObjectMapper mapper = (ObjectMapper) jp.getCodec();

        // The whole object is buffered as a tree first so its field names can be walked.
        final JsonNode node = mapper.readTree(jp);

        HashMap<Integer, Integer> map = new HashMap<>();

        Iterator<String> iterator = node.fieldNames();
        String key;
        Integer value;
        while (iterator.hasNext()) {
            key = iterator.next();
            // Each value is re-serialized to text and parsed again as an Integer. A field name
            // that is not a decimal integer makes Integer.parseInt throw NumberFormatException.
            value =  mapper.readValue(node.get(key).toString(), Integer.class);
            map.put(Integer.parseInt(key), value);
        }


        return map;
    }
}
