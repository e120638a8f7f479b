package com.evvorix.shoppingguide.util.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * Tells whether a user is signed in: a user is signed in when a non-empty token is saved in the
 * SharedPreferences file "user" under the key "token". Sign-in itself is not part of the app, so
 * only {@link #saveToken(Context, String)} sets the token.
 */
public class LoginChecker {

    private static final String PREFS_NAME = "user";
    private static final String KEY_TOKEN = "token";

    private LoginChecker() {
    }

    /**
     * Returns true when a non-empty token is saved. A null context counts as signed out.
     */
    public static boolean isLogin(Context context) {
        return !TextUtils.isEmpty(getToken(context));
    }

    /**
     * Saves the token; null or "" removes it, which signs the user out.
     */
    public static void saveToken(Context context, String token) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (TextUtils.isEmpty(token)) {
            editor.remove(KEY_TOKEN);
        } else {
            editor.putString(KEY_TOKEN, token);
        }
        editor.apply();
    }

    /**
     * Returns the saved token, or "" when none is saved or the context is null.
     */
    public static String getToken(Context context) {
        if (context == null) {
            return "";
        }
        String token = prefs(context).getString(KEY_TOKEN, "");
        return token == null ? "" : token;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
