/*
 * Reads a JSON integer and falls back to 0 whenever getIntValue throws, for example on a text
 * token or on a number too large for an int.
 */
package com.dortaria.engster.model.deserializer;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;

public class IntDeserializer extends JsonDeserializer<Integer> {
    @Override
    public Integer deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException, JsonProcessingException {
        try {
            return jp.getIntValue();
        }catch (Exception e){
            return 0;
        }
    }
}
