package com.dorlaza.spartans11.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's default SharedPreferences store, kept apart from the "prefs" file that holds the
 * session.
 */
public class PreferenceHelper {

    private final SharedPreferences sharedPreferences;

    private PreferenceHelper(Context context) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    /**
     * A new wrapper each time; the framework keeps one store per file, so all wrappers share it.
     */
    public static PreferenceHelper getInstance(Context context) {
        return new PreferenceHelper(context);
    }

    public String getString(String key, String defValue) {
        return sharedPreferences.getString(key, defValue);
    }

    public SharedPreferences.Editor edit() {
        return sharedPreferences.edit();
    }
}
