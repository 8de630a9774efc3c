/*
 * Writes a list of Word objects as a JSON array of their ids only, so words with ids 5 and 9
 * become [5, 9], and a null list is written as [].
 */
package com.dortaria.engster.model.deserializer;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.dortaria.engster.model.Word;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class WordIdsSerializer extends JsonSerializer<List<Word>>{
    @Override
    public void serialize(List<Word> list, JsonGenerator gen, SerializerProvider serializers) throws IOException, JsonProcessingException {

        ObjectMapper oc = (ObjectMapper) gen.getCodec();

        List<Integer> ids = new ArrayList<>();

        if(list != null) {
            for (Word item : list) {
                ids.add(item.getId());
            }
        }

        // Writing through the generator's ObjectMapper emits the id array inline as the field's
        // value.
        oc.writeValue(gen, ids);
    }
}
