/*
 * Sends form-encoded HTTP requests and returns the response body as UTF-8 text. get and post both
 * turn the params map into a query string with encode and hand it to request, which sends the URL
 * through resolve, opens the connection and reads the body. GET appends the query to the URL; POST
 * writes it as the request body. Any status outside 2xx becomes an IOException.
 */
package com.lordarex.libcomm.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * GET and POST over HttpURLConnection. The one server setting lives here: when the system
 * property {@code alihb.server} is set (e.g. http://127.0.0.1:8080), it replaces the scheme, host
 * and port of every request; unset, URLs go out as written.
 */
public class HttpUtils {

    public static final String SERVER_PROPERTY = "alihb.server";

    public static String get(String url, Map<String, String> params) throws IOException {
        String query = encode(params);
        if (query.length() > 0) {
            // Joins with "&" when the URL already has a query: "a?x=1" plus "y=2" gives
            // "a?x=1&y=2". An empty or null map leaves the URL unchanged.
            url += (url.indexOf('?') < 0 ? "?" : "&") + query;
        }
        return request(url, "GET", null);
    }

    public static String post(String url, Map<String, String> params) throws IOException {
        // An empty map still sends a POST, with an empty body, because encode returns "" rather
        // than null.
        return request(url, "POST", encode(params));
    }

    /** The URL with scheme, host and port replaced by the server setting, when it is set. */
    public static String resolve(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.length() == 0) {
            return url;
        }
        int schemeEnd = url.indexOf("://");
        // A URL without a scheme is returned unchanged.
        if (schemeEnd < 0) {
            return url;
        }
        int pathStart = url.indexOf('/', schemeEnd + 3);
        String path = pathStart < 0 ? "/" : url.substring(pathStart);
        // A trailing slash on the server is dropped, so exactly one slash comes before the path.
        return (server.endsWith("/") ? server.substring(0, server.length() - 1) : server) + path;
    }

    private static String request(String url, String method, String body) throws IOException {
        // The connection goes to the resolved URL, while the error message below names the URL as
        // passed in.
        HttpURLConnection conn = (HttpURLConnection) new URL(resolve(url)).openConnection();
        // Connecting may take up to 10 s and each read up to 15 s before a SocketTimeoutException,
        // which is an IOException.
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(15000);
        conn.setRequestMethod(method);
        try {
            if (body != null) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                OutputStream out = conn.getOutputStream();
                out.write(body.getBytes("UTF-8"));
                out.close();
            }
            int code = conn.getResponseCode();
            // Integer division keeps only the status class, so 200 and 204 pass while 301, 404 and
            // 500 throw.
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            in.close();
            return bytes.toString("UTF-8");
        } finally {
            // disconnect runs in finally, so the connection is released after error statuses and
            // failed writes as well.
            conn.disconnect();
        }
    }

    /**
     * Keys and values are URL-encoded in UTF-8, with a space becoming "+", and joined in the map's
     * iteration order.
     */
    private static String encode(Map<String, String> params) throws IOException {
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(e.getValue(), "UTF-8"));
            }
        }
        return sb.toString();
    }
}
