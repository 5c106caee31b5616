package com.obrorex.app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings: the login token and the reader's text style. One instance per
 * process, so the DI binding and getInstance share it.
 */
public class PreferencesUtility {
    private static final String PREFS_NAME = "obrorex_prefs";
    private static final String TOKEN = "token";
    private static final String TEXT_BG = "text_bg";
    private static final String TEXT_COLOR = "text_color";
    private static final String TEXT_SIZE = "text_size";

    private static PreferencesUtility sInstance;

    private final SharedPreferences mPreferences;

    private PreferencesUtility(Context context) {
        mPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized PreferencesUtility getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PreferencesUtility(context.getApplicationContext());
        }
        return sInstance;
    }

    /**
     * A null token removes the stored one (logout).
     */
    public void setToken(String token) {
        mPreferences.edit().putString(TOKEN, token).apply();
    }

    /**
     * "" when no one is logged in.
     */
    public String getToken() {
        return mPreferences.getString(TOKEN, "");
    }

    /**
     * Reader background as "#rrggbb"; defaults to the first swatch of EditBookBgDialog.
     */
    public String getTextBg() {
        return mPreferences.getString(TEXT_BG, "#fdfdfe");
    }

    public void setTextBg(String color) {
        mPreferences.edit().putString(TEXT_BG, color).apply();
    }

    /**
     * Reader text colour as "#rrggbb".
     */
    public String getTextColor() {
        return mPreferences.getString(TEXT_COLOR, "#666666");
    }

    public void setTextColor(String color) {
        mPreferences.edit().putString(TEXT_COLOR, color).apply();
    }

    /**
     * Reader text size in sp.
     */
    public int getTextSize() {
        return mPreferences.getInt(TEXT_SIZE, 14);
    }

    public void setTextSize(int size) {
        mPreferences.edit().putInt(TEXT_SIZE, size).apply();
    }
}
