/*
 * Wraps the app's default SharedPreferences with typed getters and setters; each setter writes
 * with apply().
 */
package com.zendetor.mbitvideo.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PrefsManager {

    private String emptyValue = "";
    private SharedPreferences pref;



    public PrefsManager(Context context) {
        pref = PreferenceManager.getDefaultSharedPreferences(context);
    }


    /**
     * Returns emptyValue when the key is absent; a stored value of another type makes
     * SharedPreferences throw ClassCastException.
     */
    public String getString(String key) {
        return pref.getString(key, emptyValue);
    }

    public void putString2(String key, String value) {
        // apply() updates memory at once and writes to disk in the background, so a following get
        // sees the new value.
        pref.edit().putString(key, value).apply();
    }


    public  boolean getBoolean(String key, boolean defValue) {
        return pref.getBoolean(key, defValue);
    }


    public int getInt(String key, int defValue) {
        return pref.getInt(key, defValue);
    }

    public void putInt2(String key, int value) {
        pref.edit().putInt(key, value).apply();
    }

    public  void putBoolean2(String key, boolean value) {
        pref.edit().putBoolean(key, value).apply();
    }

}
