/*
 * Reads a numeric JSON token as a Boolean: only the integer 1 gives true, and every other number,
 * such as 0 or 2, gives false.
 */
package com.dortaria.engster.model.deserializer;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;

public class BooleanDeserializer extends JsonDeserializer<Boolean>{
    @Override
    public Boolean deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException, JsonProcessingException {
        int value = jp.getIntValue();
        return value == 1;
    }
}
