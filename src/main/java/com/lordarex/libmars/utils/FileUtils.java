/*
 * Small file helpers: creating directories, checking that a path exists, and reading or replacing
 * whole UTF-8 text files in the app's private storage.
 */
package com.lordarex.libmars.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    public static void mkdirs(String path) throws IOException {
        File dir = new File(path);
        // An existing directory is accepted as it is; a plain file at the path, or a failed
        // mkdirs, throws.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create directory " + path);
        }
    }

    public static boolean exists(String path) {
        return new File(path).exists();
    }

    /**
     * Reads the app's private file name as UTF-8 text.
     */
    public static String readFile(Context context, String name) throws IOException {
        InputStream in = context.openFileInput(name);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // Reads 8 KB at a time until end of stream, holding the whole file in memory.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            // The stream closes even when a read fails; a missing file throws
            // FileNotFoundException from openFileInput, before the try begins.
            in.close();
        }
    }

    /**
     * Replaces the app's private file name with text in UTF-8.
     */
    public static void writeFile(Context context, String name, String text) throws IOException {
        // MODE_PRIVATE truncates any existing file, so its old content is replaced rather than
        // appended to.
        OutputStream out = context.openFileOutput(name, Context.MODE_PRIVATE);
        try {
            out.write(text.getBytes("UTF-8"));
        } finally {
            out.close();
        }
    }
}
