/*
 * Pulls only the integer "id" field out of a nested JSON object, so {"id": 42, "name": "x"} yields
 * 42 and every other field is ignored.
 */
package com.dortaria.engster.model.deserializer;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

public class UserIdDeserializer extends JsonDeserializer<Integer>{
    @Override
    public Integer deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException, JsonProcessingException {

        final ObjectMapper mapper = (ObjectMapper) jp.getCodec();

        final JsonNode node = mapper.readTree(jp);

        // asInt gives 0 when the id is present but cannot be converted to a number.
        return node.get("id").asInt();
    }
}
