/*
 * Splits a comma-separated JSON string into an array, so "cat,dog,cow" gives three answers.
 * String.split drops trailing empty pieces, and an object or array token gives null.
 */
package com.dortaria.engster.model.deserializer;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;

public class WordAnswersDeserializer extends JsonDeserializer<String[]>{
    @Override
    public String[] deserialize(JsonParser p, DeserializationContext ctxt) throws IOException, JsonProcessingException {
        String str = p.getValueAsString();
        return str == null ? null : str.split(",");
    }
}
