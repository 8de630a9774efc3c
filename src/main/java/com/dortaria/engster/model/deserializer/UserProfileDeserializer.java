/*
 * Reads a User.Profile that may arrive either wrapped in a "data" envelope or bare, so {"data":
 * {...}} and {...} both map the inner fields onto the profile.
 */
package com.dortaria.engster.model.deserializer;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dortaria.engster.model.User;

import java.io.IOException;

public class UserProfileDeserializer extends JsonDeserializer<User.Profile> {


    @Override
    public User.Profile deserialize(JsonParser jp, DeserializationContext deserializationContext) throws IOException, JsonProcessingException {

        final ObjectMapper mapper = (ObjectMapper) jp.getCodec();

        // The tree is read once so that the presence of "data" can be checked before choosing
        // which node to bind.
        final JsonNode node = mapper.readTree(jp);

        JsonNode data = node.get("data");
        if(data != null) {
            User.Profile profile = mapper.readValue(data.toString(), User.Profile.class);
            return profile;
        }else{
            // Without a "data" field, the whole object is bound as the profile.
            User.Profile profile = mapper.readValue(node.toString(), User.Profile.class);
            return profile;
        }
    }

}
