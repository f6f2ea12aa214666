package com.zalrerex.sdk.model.converter;

import org.json.JSONObject;

/**
 * Turns a response JSON object into the type the caller wants.
 */
public interface DataConverter<T> {
    T convert(JSONObject originData);
}
