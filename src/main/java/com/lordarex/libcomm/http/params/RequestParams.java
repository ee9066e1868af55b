package com.lordarex.libcomm.http.params;

import com.lordarex.libcomm.http.params.annotation.RequestParam;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A request: its endpoint and the values of its @RequestParam fields.
 */
public abstract class RequestParams {

    /** The endpoint path, appended to getBaseUrl(). */
    public abstract String getRequestMethod();

    public String getBaseUrl() {
        return "";
    }

    public String getRequestUrl() {
        return getBaseUrl() + getRequestMethod();
    }

    /** The non-null @RequestParam fields of this class and its superclasses, by field name. */
    public Map<String, String> getParams() {
        Map<String, String> params = new LinkedHashMap<String, String>();
        for (Class<?> c = getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!field.isAnnotationPresent(RequestParam.class)) {
                    continue;
                }
                field.setAccessible(true);
                try {
                    Object value = field.get(this);
                    if (value != null && !params.containsKey(field.getName())) {
                        params.put(field.getName(), String.valueOf(value));
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return params;
    }
}
