/*
 * Lets Gson read and write org.json JSONObject values as flat maps of string values. read turns
 * one JSON object into a JSONObject, and write emits each key with its value as a string.
 */
package com.zalrerex.sdk.module;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.util.Iterator;

import org.json.JSONObject;

public class RawJsonAdapter extends TypeAdapter<JSONObject> {

    @Override
    public JSONObject read(JsonReader in) throws IOException {
        try {
            JsonToken token = in.peek();
            if (token == JsonToken.BEGIN_OBJECT) {
                JSONObject result = new JSONObject();
                in.beginObject();
                while (in.hasNext()) {
                    try {
                        String tagName = in.nextName();
                        // Values are read as strings, so a number 3 is stored as "3". An entry
                        // whose value is not a string or number is skipped and not put.
                        JsonToken valueToken = in.peek();
                        if (valueToken != JsonToken.STRING && valueToken != JsonToken.NUMBER) {
                            in.skipValue();
                            continue;
                        }
                        String value = in.nextString();
                        result.put(tagName, value);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                in.endObject();
                return result;
            } else if (token == JsonToken.BEGIN_ARRAY) {
                // arrays are skipped and read as null
                in.skipValue();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public void write(JsonWriter writer, JSONObject json) throws IOException {
        writer.beginObject();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            String value = json.optString(key);
            writer.name(key).value(value);
        }
        writer.endObject();
    }
}
