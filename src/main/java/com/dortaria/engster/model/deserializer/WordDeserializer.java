/*
 * Reads a WordResponse envelope through the parser's codec and returns its data Word, so the
 * wrapper is discarded and only the word is stored on the model field.
 */
package com.dortaria.engster.model.deserializer;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.dortaria.engster.api.response.WordResponse;
import com.dortaria.engster.model.Word;

import java.io.IOException;

public class WordDeserializer extends JsonDeserializer<Word> {

    @Override
    public Word deserialize(JsonParser oc, DeserializationContext ctxt) throws IOException, JsonProcessingException {

        WordResponse res = oc.readValueAs(WordResponse.class);
        return res.getData();
    }

}
