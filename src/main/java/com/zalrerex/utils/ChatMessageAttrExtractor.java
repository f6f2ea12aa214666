package com.zalrerex.utils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * 尝试从chat message消息的attributes中提取json key写入返回json中
 *
 */
public class ChatMessageAttrExtractor {

    /**
     * 上一条json 的签名
     */
    private String lastAttrSignature = null;

    /**
     * 提取过的json
     */
    private JsonObject cachedJsonObject;


    /**
     * 提取chat message attributes中的key和对应的value,以json的形式返回字符串
     *
     * @param attrs 消息的attributes
     * @param keys  需要从attrs中提取的key
     * @return 提取得到的json
     */
    public String extractKeysToJsonString(JsonObject attrs, JsonArray keys) {

        // A null attrs or keys gives null, not "{}".
        if (keys == null || attrs == null) {
            return null;
        }

        String reqAttrSignature;
        JsonObject resultJsonObject;

        reqAttrSignature = attrs.toString() + keys.toString();
        resultJsonObject = new JsonObject();

        // The cache is keyed on the attrs and keys JSON text. A repeat call with the same attrs
        // and keys returns the earlier extraction.
        if (!reqAttrSignature.equals(this.lastAttrSignature) || this.cachedJsonObject == null) {
            for (JsonElement k : keys) {
                String key = k.getAsString();
                if (attrs.has(key)) {
                    resultJsonObject.add(key, attrs.get(key));
                }
            }
            this.lastAttrSignature = reqAttrSignature;
            this.cachedJsonObject = resultJsonObject;
            if (resultJsonObject.size() > 0) {
                // A non-empty result becomes the cache, so a new object is built here and filled
                // from the cache below.
                resultJsonObject = new JsonObject();
            }
        }

        if (this.cachedJsonObject != null && this.cachedJsonObject.size() > 0) {
            for (Map.Entry<String, JsonElement> kv : this.cachedJsonObject.entrySet()) {
                resultJsonObject.add(kv.getKey(), kv.getValue());
            }
        }
        return resultJsonObject.toString();
    }
}
