/*
 * Wraps one private SharedPreferences file, named after the app package, with a single shared
 * editor for typed saves, generic reads and JSON-encoded lists. The constructor registers the
 * newest instance as the static singleton, so getPrefsHelper returns null until one is
 * constructed, and each later construction replaces it. Every write method commits synchronously.
 */
package com.privarix.adminapp;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;

import com.google.gson.Gson;

import java.util.List;

public class PrefsHelper {

    private static PrefsHelper instance;
    private final SharedPreferences sharedPreferences;
    private final SharedPreferences.Editor editor;

    public static PrefsHelper getPrefsHelper() {
        return instance;
    }

    public PrefsHelper(Context context) {
        instance = this;
        sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    public void delete(String prefName) {
        if (sharedPreferences.contains(prefName)) {
            editor.remove(prefName).commit();
        }
    }

    /**
     * Deletes the key first, so a null value leaves it removed and a value of a different type
     * replaces the old entry. Enums are stored by toString, so they read back as Strings.
     */
    public void savePref(String key, Object value) {
        delete(key);
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Location) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof String) {
            editor.putString(key, ((String) value));
        } else if (value instanceof Enum) {
            editor.putString(key, value.toString());
        } else if (value != null) {
            throw new RuntimeException("Attempting to save non-primitive preference");
        }
        editor.commit();
    }
    /**
     * Lists are stored as Gson JSON text under the key; for example, a list of 1 and 2 becomes the
     * string "[1,2]".
     */
    public <T> void setList(String key, List<T> list) {
        Gson gson = new Gson();
        String json = gson.toJson(list);

        set(key, json);
    }

    public void set(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

    public void storeCoordinates(String prefName, Float value) {
        editor.putFloat(prefName, value).commit();
    }

    public float getCoordinates(String prefName) {
        return sharedPreferences.getFloat(prefName, 0f);
    }

    /**
     * Reads through getAll's map of every entry. The cast is unchecked, so a mismatched type fails
     * only where the caller uses the result, and a missing key gives null.
     */
    @SuppressWarnings("unchecked")
    public <T>T getPref(final String prefName) {
        return (T) sharedPreferences.getAll().get(prefName);
    }


    /**
     * The default is returned only when the key is absent or maps to null.
     */
    @SuppressWarnings("unchecked")
    public <T> T getPref(final String prefName, final T defaultPrefValue) {
        final T prefValue = (T) sharedPreferences.getAll().get(prefName);
        return prefValue != null ? prefValue : defaultPrefValue;
    }

    public boolean isPrefExists(String prefName) {
        return sharedPreferences.contains(prefName);
    }

    public void clearAllPref() {
        editor.clear();
        editor.commit();
    }


}
