/*
 * Builds a list of RatingItem from a JSON object keyed by position numbers. Each field value is
 * parsed as a RatingItem, and its position is set from the field name. Items appear in the order
 * the fields are read from the tree.
 */
package com.dortaria.engster.model.deserializer;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dortaria.engster.model.RatingItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RatingDeserializer extends JsonDeserializer<List<RatingItem>> {
    @Override
    public List<RatingItem> deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException, JsonProcessingException {

        final ObjectMapper mapper = (ObjectMapper) jp.getCodec();

        final JsonNode node = mapper.readTree(jp);

        List<RatingItem> list = new ArrayList<>();
        RatingItem item;
        Iterator fieldNames = node.fieldNames();
        String key;
        while (fieldNames.hasNext()){
            key = (String) fieldNames.next();

            item = mapper.readValue(node.get(key).toString(), RatingItem.class);
            // The key wins over any position carried inside the item's own JSON, so for {"2":
            // {...}} the item gets position 2. A non-numeric key throws NumberFormatException.
            item.setPosition(Integer.parseInt(key));
            list.add(item);
        }

        return list;
    }
}
