package com.lordarex.libmars.utils;

import android.content.Context;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.InstanceCreator;
import com.lordarex.libcomm.utils.GsonUtils;

import java.lang.reflect.Type;

/**
 * Values in the app's default preferences. A bean is kept as JSON under its class name, so one
 * object of each class is stored.
 */
public class PreferenceUtils {

    public static void putBoolean(Context context, String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defaultValue);
    }

    public static void saveObject(Context context, Object object) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(object.getClass().getName(), GsonUtils.getInstance().toJson(object)).apply();
    }

    /**
     * Fills object with the stored one of its class; false when none is stored.
     */
    public static boolean loadObject(Context context, final Object object) {
        String json = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(object.getClass().getName(), null);
        if (json == null) {
            return false;
        }
        Gson gson = GsonUtils.getInstance().newBuilder()
                .registerTypeAdapter(object.getClass(), new InstanceCreator<Object>() {
                    @Override
                    public Object createInstance(Type type) {
                        return object;
                    }
                }).create();
        gson.fromJson(json, object.getClass());
        return true;
    }
}
