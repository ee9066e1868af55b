package com.lordarex.libcomm.http.params;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * Request params sent over HTTP by GET (or POST where getHttpMethod says so), whose answer is
 * parsed into getResultType().
 */
public abstract class HttpParams extends RequestParams {

    private final Type resultType;

    public HttpParams() {
        this.resultType = null;
    }

    public HttpParams(TypeToken<?> typeToken) {
        this.resultType = typeToken.getType();
    }

    public Type getResultType() {
        return resultType;
    }

    public String getHttpMethod() {
        return "GET";
    }
}
