// Stands in for com.base.util.UrlUtils of an outside utility library: URL comparison.
package com.base.util;

import android.net.Uri;

public class UrlUtils {

    /**
     * Same scheme and host (any case), port, path (a trailing "/" ignored) and query; the fragment
     * is ignored. A null URL matches nothing.
     */
    public static boolean isSameUrl(String url1, String url2) {
        return url1 != null && url2 != null && normalize(url1).equals(normalize(url2));
    }

    private static String normalize(String url) {
        Uri uri = Uri.parse(url.trim());
        String path = uri.getPath() == null ? "" : uri.getPath();
        if (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        return String.valueOf(uri.getScheme()).toLowerCase() + "://" + String.valueOf(uri.getHost()).toLowerCase()
                + ":" + uri.getPort() + path + "?" + uri.getQuery();
    }
}
