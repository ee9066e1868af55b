/*
 * Holds one Gson, built when the class loads and shared by all callers, reading and writing dates
 * in the yyyy-MM-dd HH:mm:ss pattern.
 */
package com.lordarex.libcomm.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GsonUtils {

    private static final Gson GSON = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();

    public static Gson getInstance() {
        return GSON;
    }
}
