/*
 * Reads and writes a chat entity's attr object for Gson. read sends ctagid and audit to the attr's
 * setters and keeps every other key as a raw JSON tree in extraFields. write emits ctagid and
 * audit first and then those extras, so unknown keys survive a read and write round trip. PROXY is
 * Gson's built-in JsonElement adapter, which copies any JSON value unchanged.
 */
package com.zalrerex.sdk.model.gson;

import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.zalrerex.sdk.module.ChatEntity;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ChatAttrTypeAdapter extends TypeAdapter<ChatEntity.Attr> {
    private static final TypeAdapter<JsonElement> PROXY = TypeAdapters.JSON_ELEMENT;

    public ChatAttrTypeAdapter() {
    }

    @Override
    public void write(JsonWriter out, ChatEntity.Attr value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.beginObject();
            out.name("ctagid");
            out.value(value.getCtagid());
            out.name("audit");
            out.value(value.getAudit());
            // Because read routes ctagid and audit to setters, the extras it produces never repeat
            // those two names.
            if (value.getExtraFields() != null) {
                for (Map.Entry<String, JsonElement> entry : value.getExtraFields().entrySet()) {
                    out.name(entry.getKey());
                    PROXY.write(out, entry.getValue());
                }
            }
            out.endObject();
        }
    }

    @Override
    public ChatEntity.Attr read(JsonReader in) throws IOException {
        // an empty attr may arrive as an array
        if (in.peek() == JsonToken.BEGIN_ARRAY) {
            // skipValue consumes the whole array including its items, so any array, empty or not,
            // reads as null.
            in.skipValue();
            return null;
        }

        ChatEntity.Attr attr = new ChatEntity.Attr();
        Map<String, JsonElement> extraFields = new HashMap<>();

        in.beginObject();
        try {
            while (in.hasNext()) {
                String name = in.nextName();
                switch (name) {
                    case "ctagid":
                        // A value that is not an integer throws here, and the catch wraps it in a
                        // JsonSyntaxException. A repeated key keeps its last value.
                        attr.setCtagid(in.nextInt());
                        break;
                    case "audit":
                        attr.setAudit(in.nextInt());
                        break;
                    default:
                        extraFields.put(name, PROXY.read(in));
                }
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
            throw new JsonSyntaxException(ignored);
        }
        in.endObject();
        attr.setExtraFields(extraFields);
        return attr;
    }
}
