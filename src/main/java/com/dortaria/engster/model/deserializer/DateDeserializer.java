/*
 * Converts a JSON date string to a Long by handing the token's text to DateUtils.parse. It is the
 * inverse of DateSerializer, which writes DateUtils.format output as a string.
 */
package com.dortaria.engster.model.deserializer;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.dortaria.engster.utils.DateUtils;

import java.io.IOException;

public class DateDeserializer extends JsonDeserializer<Long> {
    @Override
    public Long deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException, JsonProcessingException {
        String str = jp.getValueAsString();
        return DateUtils.parse(str);
    }
}
