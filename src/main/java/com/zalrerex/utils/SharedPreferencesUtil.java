/*
 * Static wrappers that read and write SharedPreferences, where pKey or name picks the preference
 * file and pTag or key picks the entry. getInt stores the application context in a weak reference,
 * and saveInt and clear use that stored context, so they do nothing until getInt has run with a
 * non-null context, or after the context has been collected. The other methods take a context on
 * each call. saveInt, clear and savaString write with commit, which waits for the write; the
 * others use apply. A string list is stored as one JSON array string under a key equal to its file
 * name.
 */
package com.zalrerex.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class SharedPreferencesUtil {

    private static WeakReference<Context> mcontextWeak;

    public static int getInt(Context pcontext, String pKey, String pTag) {
        if (pcontext == null) {
            // A null context gives 0, while a missing entry gives 1, so the two cases can be told
            // apart.
            return 0;
        }
        // Keeps the application context rather than the caller's context, weakly, for later
        // saveInt and clear calls.
        mcontextWeak = new WeakReference<Context>(pcontext.getApplicationContext());
        SharedPreferences preferences = pcontext.getSharedPreferences(pKey, Context.MODE_PRIVATE);
        return preferences.getInt(pTag, 1);
    }

    public static void saveInt(String pKey, String pTag, int pValue) {
        if (mcontextWeak != null && mcontextWeak.get() != null) {
            SharedPreferences preferences = mcontextWeak.get().getSharedPreferences(pKey, Context.MODE_PRIVATE);
            preferences.edit().putInt(pTag, pValue).commit();
        }
    }

    /**
     * 删除某个key的所有缓存
     */
    public static void clear(String pKey) {
        if (mcontextWeak != null && mcontextWeak.get() != null) {
            SharedPreferences preferences = mcontextWeak.get().getSharedPreferences(pKey, Context.MODE_PRIVATE);
            preferences.edit().clear().commit();
        }
    }

    public static String getString(Context pContext, String pKey, String pTag) {
        SharedPreferences preferences = pContext.getSharedPreferences(pKey, Context.MODE_PRIVATE);
        // A missing entry reads as an empty string.
        return preferences.getString(pTag, "");
    }

    public static void saveString(Context context, String name, String key, String value) {
        SharedPreferences preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        preferences.edit().putString(key, value).apply();
    }

    /**
     * False when the key is absent.
     */
    public static boolean getBoolean(Context context, String name, String key) {
        SharedPreferences preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        return preferences.getBoolean(key, false);
    }

    public static void saveBoolean(Context context, String name, String key, boolean value) {
        SharedPreferences preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        preferences.edit().putBoolean(key, value).apply();
    }

    public static void savaString(Context pContext, String pKey, String pTag, String pStrValue) {
        SharedPreferences preferences = pContext.getSharedPreferences(pKey, Context.MODE_PRIVATE);
        preferences.edit().putString(pTag, pStrValue).commit();
    }

    public static void saveStringList(Context context, String preferenceName, List<String> stringList) {
        SharedPreferences preferences = context.getSharedPreferences(
                preferenceName, 0);
        JSONArray jsonArray = new JSONArray();
        for (String value : stringList) {
            jsonArray.put(value);
        }
        SharedPreferences.Editor editor = preferences.edit();
        // The entry key equals the file name: saveStringList(ctx, "history", [a, b]) stores
        // ["a","b"] under "history" in the file "history".
        editor.putString(preferenceName, jsonArray.toString());
        editor.apply();
    }

    public static List<String> getStringList(Context context, String preferenceName) {
        SharedPreferences preferences = context.getSharedPreferences(
                preferenceName, 0);
        List<String> stringList = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(preferences.getString(
                    preferenceName, "[]"));
            int count = jsonArray.length();
            for (int i = 0; i < count; i++) {
                stringList.add(jsonArray.getString(i));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return stringList;
    }
}
