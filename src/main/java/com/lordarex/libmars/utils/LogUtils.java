package com.lordarex.libmars.utils;

import android.util.Log;

/**
 * Writes to the Android log; the tag is a String or the class of the object given.
 */
public class LogUtils {

    public static void log(Object tag, String message) {
        Log.d(tagOf(tag), message);
    }

    public static void e(Object tag, String message) {
        Log.e(tagOf(tag), message);
    }

    private static String tagOf(Object tag) {
        return tag instanceof String ? (String) tag : tag.getClass().getSimpleName();
    }
}
