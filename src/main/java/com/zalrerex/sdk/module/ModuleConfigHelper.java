/*
 * Answers whether a named module in a server JSON config is enabled, and returns the module's JSON
 * object or its config object. Each kind of answer is cached per key in its own map. Top-level
 * keys are read directly from the config. Keys listed in parentModMap are resolved as
 * parent.config.suffix, and for enable checks the parent must first be enabled. A module object
 * counts as enabled when it exists and its enable is 1 or absent. The enable cache can be forced
 * with setModuleEnable and cleared, but nothing removes entries from the two object caches.
 */
package com.zalrerex.sdk.module;

import android.text.TextUtils;

import java.util.HashMap;

import org.json.JSONObject;

public class ModuleConfigHelper {
    /**
     * These keys are public and non-final, and the static block below reads them once. Reassigning
     * a key later does not update parentModMap.
     */
    public static String KEY_MOD_TEXT_LIVE = "mod_text_live";
    public static String KEY_MOD_TEXT_LIVE_CHAT = "mod_text_live_chat";
    public static String KEY_MOD_TEXT_LIVE_QA = "mod_text_live_qa";
    public static String KEY_MOD_TEXT_PLAYBACK = "mod_playbackinfo_playback";
    public static String KEY_MOD_TEXT_PLAYBACK_CHAT = "mod_playbackinfo_playback_chat";
    public static String KEY_MOD_TEXT_PLAYBACK_QA = "mod_playbackinfo_playback_qa";
    public static String KEY_MOD_VISITORINFO = "mod_visitorinfo_live";
    public static String KEY_MOD_VISITORINFO_COUNT = "mod_visitorinfo_live_visitorCount";
    public static String KEY_MOD_SCORE = "mod_score";
    public static String KEY_MOD_SCORE_VISIBLE = "mod_score_visible";
    public static String KEY_MOD_LIVE_INFO_LIVE = "mod_liveinfo_live";
    public static String KEY_MOD_LIVE_INFO_LIVE_TIME = "mod_liveinfo_live_liveTime";
    public static String KEY_MOD_LIVE_INFO_LIVE_TITLE = "mod_liveinfo_live_title";
    public static String KEY_MOD_AFTERCLASS_LIVE = "mod_afterclass_live";
    public static String KEY_MOD_AFTERCLASS_LIVE_CHAT = "mod_afterclass_live_chat";
    public static String KEY_MOD_BEFORECLASS_LIVE = "mod_beforeclass_live";
    public static String KEY_MOD_BEFORECLASS_LIVE_CHAT = "mod_beforeclass_live_chat";
    public static String KEY_MOD_DOCUMENT_DOWNLOAD_LIVE = "mod_document_download_live";
    public static String KEY_MOD_ZHUBO_ACTION_LIVE = "mod_zhuboaction_live";
    public static String KEY_MOD_ZHUBO_ACTION_LIVE_CUP = "mod_zhuboaction_live_cup";
    public static String KEY_MOD_ZHUBO_ACTION_LIVE_VOTE = "mod_zhuboaction_live_vote";
    public static String KEY_REPORT = "mod_report";
    /**
     * 防盗水印
     */
    public static String KEY_MOD_THEFTPROOF = "mod_theftproof_live";
    public static String KEY_MOD_THEFTPROOF_USERNAME = "mod_theftproof_live_userName";
    public static String KEY_MOD_THEFTPROOF_FIXEDVALUE = "mod_theftproof_live_fixedValue";
    public static String KEY_MOD_THEFTPROOF_PLAYBACK = "mod_theftproof_playback";
    public static String KEY_MOD_THEFTPROOF_PLAYBACK_USERNAME = "mod_theftproof_playback_userName";
    public static String KEY_MOD_THEFTPROOF_PLAYBACK_FIXEDVALUE = "mod_theftproof_playback_fixedValue";
    /**
     * 防作弊水印
     */
    public static String KEY_PREVENT_CHEAT = "mod_prevent_cheat";

    public static String KEY_LEVEL_LABEL = "mod_level_label";//互动等级
    public static String KEY_USER_LEVEL_LABEL = "mod_level_label_user";//用户等级
    /**
     * Caches enable answers, both for requested keys and for parents resolved along the way.
     */
    private HashMap<String, Boolean> moduleEnableCache;
    /**
     * Caches getModuleObject results, including null for keys missing from the config.
     */
    private HashMap<String, JSONObject> moduleObjectCache;
    /**
     * For child keys, the parent's config object is cached under the parent key rather than the
     * child key.
     */
    private HashMap<String, JSONObject> moduleConfigObjectCache;
    private JSONObject configJO;
    /**
     * Maps each child key to its parent. The child's name inside the parent's config is the child
     * key with the parent key and an underscore removed, e.g. mod_text_live_chat under
     * mod_text_live becomes chat.
     */
    public static HashMap<String, String> parentModMap = new HashMap<>();

    static {
        parentModMap.put(KEY_MOD_SCORE_VISIBLE, KEY_MOD_SCORE);
        parentModMap.put(KEY_MOD_VISITORINFO_COUNT, KEY_MOD_VISITORINFO);
        parentModMap.put(KEY_MOD_TEXT_LIVE_CHAT, KEY_MOD_TEXT_LIVE);
        parentModMap.put(KEY_MOD_TEXT_LIVE_QA, KEY_MOD_TEXT_LIVE);
        parentModMap.put(KEY_MOD_TEXT_PLAYBACK_CHAT, KEY_MOD_TEXT_PLAYBACK);
        parentModMap.put(KEY_MOD_TEXT_PLAYBACK_QA, KEY_MOD_TEXT_PLAYBACK);
        parentModMap.put(KEY_MOD_LIVE_INFO_LIVE_TIME, KEY_MOD_LIVE_INFO_LIVE);
        parentModMap.put(KEY_MOD_LIVE_INFO_LIVE_TITLE, KEY_MOD_LIVE_INFO_LIVE);
        parentModMap.put(KEY_MOD_AFTERCLASS_LIVE_CHAT, KEY_MOD_AFTERCLASS_LIVE);
        parentModMap.put(KEY_MOD_BEFORECLASS_LIVE_CHAT, KEY_MOD_BEFORECLASS_LIVE);
        parentModMap.put(KEY_MOD_ZHUBO_ACTION_LIVE_CUP, KEY_MOD_ZHUBO_ACTION_LIVE);
        parentModMap.put(KEY_MOD_ZHUBO_ACTION_LIVE_VOTE, KEY_MOD_ZHUBO_ACTION_LIVE);
        parentModMap.put(KEY_MOD_THEFTPROOF_USERNAME, KEY_MOD_THEFTPROOF);
        parentModMap.put(KEY_MOD_THEFTPROOF_FIXEDVALUE, KEY_MOD_THEFTPROOF);
        parentModMap.put(KEY_MOD_THEFTPROOF_PLAYBACK_USERNAME, KEY_MOD_THEFTPROOF_PLAYBACK);
        parentModMap.put(KEY_MOD_THEFTPROOF_PLAYBACK_FIXEDVALUE, KEY_MOD_THEFTPROOF_PLAYBACK);

        // The user level label is a child of the level label, so the child is looked up as "user"
        // inside the parent's config.
        parentModMap.put(KEY_USER_LEVEL_LABEL, KEY_LEVEL_LABEL);
    }

    /**
     * The config is stored as given and the caches start empty. With a null config, every lookup
     * returns false or null without caching.
     */
    public ModuleConfigHelper(JSONObject config) {
        this.configJO = config;
        this.moduleEnableCache = new HashMap<>();
        this.moduleObjectCache = new HashMap<>();
        this.moduleConfigObjectCache = new HashMap<>();
    }

    /**
     * module是否启用.
     *
     * @param realKey
     * @param config
     * @return
     */
    private boolean realModeEnable(String realKey, JSONObject config) {
        // Examples: in {"chat":{"enable":0}}, chat gives false; in {"chat":{}}, chat gives true
        // because a missing enable reads as -1; a missing chat object gives false; enable 2 gives
        // false.
        JSONObject obj = config.optJSONObject(realKey);
        if (obj == null) {
            return false;
        }
        int enable = obj.optInt("enable", -1);
        if (enable == -1) {
            return true;
        }
        return (enable == 1) ? true : false;
    }

    /**
     * Clears only the enable cache. Entries in the object caches are kept.
     */
    public void clearAllModuleCache() {
        // The object caches are left untouched, so getModuleObject and getModuleConfigObject keep
        // returning earlier lookups.
        moduleEnableCache.clear();
    }

    public void clearModuleCache(String key) {
        // Only this key's entry is removed; a cached parent entry stays and still gates that
        // parent's children.
        moduleEnableCache.remove(key);
    }

    public JSONObject getConfig() {
        return configJO;
    }

    public JSONObject getModuleConfigObject(String key) {
        if (configJO == null) {
            return null;
        }
        // containsKey is tested rather than the value, so a cached null is returned without
        // reading configJO again.
        if (moduleConfigObjectCache.containsKey(key)) {
            return moduleConfigObjectCache.get(key);
        }
        String parent = parentModMap.get(key);
        JSONObject result = configJO;
        if (TextUtils.isEmpty(parent)) {
            JSONObject objRe = result.optJSONObject(key);
            if (objRe == null) {
                return null;
            }
            objRe = objRe.optJSONObject("config");
            moduleConfigObjectCache.put(key, objRe);
            return objRe;
        } else {
            JSONObject pObject = result.optJSONObject(parent);
            if (pObject == null) {
                return null;
            }
            // For a child key, the whole parent config is returned rather than the child's own
            // entry. It is cached under the parent only, so every child call misses the cache and
            // reads configJO again.
            JSONObject objRe = pObject.optJSONObject("config");
            if (!moduleConfigObjectCache.containsKey(parent)) {
                moduleConfigObjectCache.put(parent, objRe);
            }
            return objRe;
        }
    }

    public boolean getModuleEnable(String key) {
        if (configJO == null) {
            return false;
        }
        if (moduleEnableCache.containsKey(key)) {
            return moduleEnableCache.get(key);
        }
        // Example: with {"mod_text_live":{"enable":1,"config":{"chat":{"enable":0}}}}, the key
        // mod_text_live_chat finds its parent enabled, strips to chat and reads 0. It returns
        // false, caching true for the parent and false for the child.
        String parent = parentModMap.get(key);
        boolean result = false;
        JSONObject config = configJO;
        if (TextUtils.isEmpty(parent)) {
            result = realModeEnable(key, config);
        } else {
            // A cached parent answer, including one forced by setModuleEnable, is used instead of
            // reading the config.
            boolean pCache = moduleEnableCache.containsKey(parent);
            boolean pResult = false;
            try {
                if (pCache) {
                    pResult = moduleEnableCache.get(parent);
                } else {
                    pResult = realModeEnable(parent, config);
                }
            } catch (Exception e) {
                // Any exception while resolving the parent gives false, and nothing is cached.
                return false;
            }
            if (!pCache) {
                moduleEnableCache.put(parent, pResult);
            }
            // A disabled parent makes each child false. Neither this false nor the one for a
            // missing parent config below is cached, so the child is checked again next time.
            if (!pResult) {
                return false;
            }
            JSONObject pObject = config.optJSONObject(parent);
            JSONObject objRe = pObject.optJSONObject("config");
            if (objRe == null) {
                return false;
            }
            // replace removes every occurrence of the parent key plus an underscore, e.g.
            // mod_level_label_user becomes user.
            String childKey = key.replace(parent + "_", "");
            result = realModeEnable(childKey, objRe);
        }
        // Only the top-level result and a fully resolved child result reach this point and are
        // cached.
        moduleEnableCache.put(key, result);
        return result;
    }

    /**
     * For a top-level key this returns and caches the key's own object. For a child key it returns
     * parent.config.childKey, which may be null.
     */
    public JSONObject getModuleObject(String key) {
        if (configJO == null) {
            return null;
        }
        if (moduleObjectCache.containsKey(key)) {
            return moduleObjectCache.get(key);
        }
        String parent = parentModMap.get(key);
        JSONObject result = configJO;
        if (TextUtils.isEmpty(parent)) {
            // A missing key caches null, so later calls return null without reading configJO.
            result = result.optJSONObject(key);
            moduleObjectCache.put(key, result);
            return result;
        } else {
            // The parent's object is cached on the first child lookup, so a later
            // getModuleObject(parent) finds it.
            if (!moduleObjectCache.containsKey(parent)) {
                moduleObjectCache.put(parent, result.optJSONObject(parent));
            }
            JSONObject pObject = result.optJSONObject(parent);
            if (pObject == null) {
                return null;
            }
            JSONObject objRe = pObject.optJSONObject("config");
            if (objRe == null) {
                return null;
            }
            String childKey = key.replace(parent + "_", "");
            // The child's own object, parent.config.childKey, is cached under the child key. The
            // early null returns above are not cached.
            objRe = objRe.optJSONObject(childKey);
            moduleObjectCache.put(key, objRe);
            return objRe;
        }
    }

    public void setModuleEnable(String key, boolean enable) {
        // The forced value is returned by getModuleEnable until cleared. Forcing a parent to false
        // hides its children, except those whose answers are already cached.
        moduleEnableCache.put(key, enable);
    }
}
