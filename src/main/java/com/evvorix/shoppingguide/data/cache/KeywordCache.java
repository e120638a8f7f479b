package com.evvorix.shoppingguide.data.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Search keywords kept by the app. The search history is kept on the device: a JSON array of
 * strings, newest first, in the SharedPreferences file "search" under the key "keywords". The
 * last keyword taken from the clipboard is kept in memory only, for as long as the process lives.
 */
public class KeywordCache {

    private static final String PREFS_NAME = "search";
    private static final String KEY_KEYWORDS = "keywords";

    private static final Gson GSON = new Gson();

    private static String lastKeyword = "";

    private KeywordCache() {
    }

    /**
     * Returns the last keyword passed to {@link #setLastKeyword(String)}, or "" when none was.
     */
    public static String getLastKeyword() {
        return lastKeyword;
    }

    /**
     * Remembers the keyword last taken from the clipboard; null is kept as "".
     */
    public static void setLastKeyword(String keyword) {
        lastKeyword = keyword == null ? "" : keyword;
    }

    /**
     * Returns the search history, newest first; an empty list when there is none or it can't be
     * read. The list is a copy, free to change.
     */
    public static List<String> getKeywords(Context context) {
        String json = prefs(context).getString(KEY_KEYWORDS, null);
        List<String> keywords = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                keywords = GSON.fromJson(json, new TypeToken<List<String>>() {
                }.getType());
            } catch (JsonParseException e) {
                keywords = null;
            }
        }
        List<String> result = new ArrayList<>();
        if (keywords != null) {
            for (String keyword : keywords) {
                if (!TextUtils.isEmpty(keyword)) {
                    result.add(keyword);
                }
            }
        }
        return result;
    }

    /**
     * Puts the keyword, trimmed, first in the history and removes its earlier occurrences. A null
     * or blank keyword is not added.
     */
    public static void addKeyword(Context context, String keyword) {
        if (keyword == null || keyword.trim().isEmpty()) {
            return;
        }
        String trimmed = keyword.trim();
        List<String> keywords = getKeywords(context);
        keywords.removeAll(Collections.singleton(trimmed));
        keywords.add(0, trimmed);
        prefs(context).edit().putString(KEY_KEYWORDS, GSON.toJson(keywords)).apply();
    }

    /**
     * Empties the search history.
     */
    public static void clear(Context context) {
        prefs(context).edit().remove(KEY_KEYWORDS).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
