/*
 * Writes a Long date value as a JSON string produced by DateUtils.format, so the field appears as
 * text rather than a number and DateDeserializer can read it back.
 */
package com.dortaria.engster.model.deserializer;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.dortaria.engster.utils.DateUtils;

import java.io.IOException;

public class DateSerializer extends JsonSerializer<Long>{
    @Override
    public void serialize(Long value, JsonGenerator gen, SerializerProvider serializers) throws IOException, JsonProcessingException {
        gen.writeString(DateUtils.format(value));
    }
}
