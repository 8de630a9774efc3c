/*
 * Wraps the app's default SharedPreferences in one lazily created, process-wide instance with
 * typed get and put methods. Each put uses apply(), which updates memory at once and writes to
 * disk in the background. Each get returns its default when the key is absent.
 */
package com.dortaria.engster.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class Prefs {

    private static Prefs sInstance;

    private SharedPreferences mPreferences;

    private Prefs(Context context){
        mPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Only the first call's context builds the instance; the double null check avoids taking the
     * lock after creation.
     */
    public static Prefs get(Context context){
        if (sInstance == null) {
            synchronized (Prefs.class) {
                if (sInstance == null) {
                    sInstance = new Prefs(context);
                }
            }
        }
        return sInstance;
    }

    public void putInt(String key, int value){
        mPreferences.edit().putInt(key, value).apply();
    }

    public int getInt(String key, int defValue){
        return mPreferences.getInt(key, defValue);
    }

    public void putLong(String key, long value){
        mPreferences.edit().putLong(key, value).apply();
    }

    public long getLong(String key, long defValue){
        return mPreferences.getLong(key, defValue);
    }

    public void putFloat(String key, float value){
        mPreferences.edit().putFloat(key, value).apply();
    }

    public float getFloat(String key, float defValue){
        return mPreferences.getFloat(key, defValue);
    }

    public void putString(String key, String value){
        mPreferences.edit().putString(key, value).apply();
    }

    public String getString(String key, String defValue){
        return mPreferences.getString(key, defValue);
    }

    public void putBoolean(String key, boolean value){
        mPreferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue){
        return mPreferences.getBoolean(key, defValue);
    }

    public void clear(){
        // Removes every key in the default preferences file, including keys written there by other
        // code.
        mPreferences.edit().clear().apply();
    }

}
