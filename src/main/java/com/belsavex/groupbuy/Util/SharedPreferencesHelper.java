package com.belsavex.groupbuy.Util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One SharedPreferences file. put stores a value by its type; getSharedPreference reads it back
 * typed like the default value (a String default gives a String, a Boolean default a Boolean ...).
 */
public class SharedPreferencesHelper {

    private final SharedPreferences sharedPreferences;

    public SharedPreferencesHelper(Context context, String fileName) {
        sharedPreferences = context.getApplicationContext()
                .getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    /**
     * Stores String, Integer, Boolean, Float and Long as themselves and anything else as its text.
     * A null value removes the key, so a later read gives the default.
     */
    public void put(String key, Object object) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (object == null) {
            editor.remove(key);
        } else if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Types such as Double are stored as their text, so read them back with a String
            // default.
            editor.putString(key, object.toString());
        }
        // apply updates the in-memory copy at once; every helper on the same file shares it.
        editor.apply();
    }

    /**
     * The stored value typed like defaultObject. A value stored under another type is converted
     * (for a String default, its text) instead of failing.
     */
    @SuppressWarnings("unchecked")
    public <T> T getSharedPreference(String key, T defaultObject) {
        return (T) read(key, defaultObject);
    }

    private Object read(String key, Object defaultObject) {
        // getAll is read instead of the typed getters, which would throw ClassCastException for a
        // value stored under another type.
        Object value = sharedPreferences.getAll().get(key);
        if (value == null) {
            return defaultObject;
        }
        // A null default carries no type, so the stored value is returned as it was stored.
        if (defaultObject == null || defaultObject.getClass().isInstance(value)) {
            return value;
        }
        // For example, an Integer 5 read with a Long default gives Long 5. The text "abc" read
        // with an Integer default fails to parse and gives the default. Boolean.valueOf gives
        // false for any text but "true" in any case, so it never falls back.
        String text = value.toString();
        try {
            if (defaultObject instanceof String) {
                return text;
            } else if (defaultObject instanceof Integer) {
                return Integer.valueOf(text);
            } else if (defaultObject instanceof Boolean) {
                return Boolean.valueOf(text);
            } else if (defaultObject instanceof Float) {
                return Float.valueOf(text);
            } else if (defaultObject instanceof Long) {
                return Long.valueOf(text);
            }
        } catch (NumberFormatException e) {
            return defaultObject;
        }
        // Reached only for a default outside these five types; the stored value is returned
        // unchanged.
        return value;
    }
}
