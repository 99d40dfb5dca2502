/*
 * Static wrapper over the app's default SharedPreferences, with typed getters and setters for
 * string, int, long, boolean and float values. The preferences object is created from
 * BaseApplication on first use. Every setter reuses one shared Editor and commits synchronously.
 */
package com.alneza.anchor.network.download;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.zt.commonlib.base.BaseApplication;

/**
 * SharedPreferences
 */
public class Preferences {

    /**
     * Assigned once, inside the double-checked lock in getInstance.
     */
    private static SharedPreferences preferences;
    /**
     * Created by the first getEditor call and reused afterwards, so every setter writes through
     * this one editor.
     */
    private static SharedPreferences.Editor edit;

    private Preferences(){}

    public static SharedPreferences.Editor getEditor() {
        if (edit==null){
            edit = getInstance().edit();
        }
        return edit;
    }

    public static float getFloat(String key, float defValue) {
        return getInstance().getFloat(key,defValue);
    }

    private static SharedPreferences getInstance() {
        if (preferences == null) {
            synchronized (Preferences.class) {
                if (preferences==null){
                    preferences = PreferenceManager.getDefaultSharedPreferences(BaseApplication.getInstance());
                }
            }
        }
        return preferences;
    }

    public static String getValue(String key, String bean){
        return getInstance().getString(key,bean);
    }

    public static void setFloat(String key, float bean) {
        // commit() writes to disk before it returns, so the caller waits for the write; its
        // boolean result is discarded.
        getEditor().putFloat(key, bean).commit();
    }

    public static void setValue(String key, String bean){
        getEditor().putString(key,bean).commit();
    }

    /**
     * The default's type picks the overload: getValue(key, 0) reads an int and getValue(key, 0L)
     * reads a long.
     */
    public static int getValue(String key, int bean){
        return getInstance().getInt(key,bean);
    }

    public static void setValue(String key, int bean){
        getEditor().putInt(key, bean).commit();
    }

    public static boolean getValue(String key, boolean bean){
        return getInstance().getBoolean(key,bean);
    }

    public static void setValue(String key, boolean bean){
        getEditor().putBoolean(key, bean).commit();
    }

    public static long getValue(String key, long bean){
        return getInstance().getLong(key,bean);
    }

    public static void setValue(String key, long bean){
        getEditor().putLong(key, bean).commit();
    }
}
