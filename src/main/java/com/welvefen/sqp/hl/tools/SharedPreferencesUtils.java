package com.welvefen.sqp.hl.tools;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地保存: one preferences file ("data", the one the screens use), typed by the value given.
 */
public class SharedPreferencesUtils {
    private static final String FILE_NAME = "data";

    public static void setParam(Context context, String key, Object object) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Everything else, Double included, is stored as its toString(). So setParam(k, 1.5)
            // stores "1.5", and getParam(k, 0.0) then returns 0.0. A null value removes the key.
            editor.putString(key, object == null ? null : object.toString());
        }
        // apply() writes to disk later, but reads through the same preferences see the new value
        // at once.
        editor.apply();
    }

    /**
     * Reads key with the getter of defaultObject's type; a String default gives a String back.
     */
    public static Object getParam(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        try {
            if (defaultObject instanceof Integer) {
                return sp.getInt(key, (Integer) defaultObject);
            } else if (defaultObject instanceof Boolean) {
                return sp.getBoolean(key, (Boolean) defaultObject);
            } else if (defaultObject instanceof Float) {
                return sp.getFloat(key, (Float) defaultObject);
            } else if (defaultObject instanceof Long) {
                return sp.getLong(key, (Long) defaultObject);
            }
            // A default of any other type fails this cast and comes back unchanged. With a null
            // default, an absent key gives null.
            String value = sp.getString(key, (String) defaultObject);
            return value == null ? defaultObject : value;
        } catch (ClassCastException e) {
            // Stored under another type (e.g. RegisterActivity's own edits of "data").
            return defaultObject;
        }
    }
}
