package com.lordarex.libmars.comm;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lordarex.libcomm.error.RequestError;
import com.lordarex.libcomm.task.TaskResult;
import com.lordarex.libcomm.utils.GsonUtils;
import com.lordarex.libmars.comm.request.MTHttpGetParams;

/**
 * Parses the server's answer {"code":0,"msg":"...","servertime":ms,"data":...}: code 0 gives a
 * TaskResult holding data as a Data, any other code a RequestError with that code and message.
 * servertime sets MTHttpGetParams.diffServerTime.
 */
public class ResultParser<Data> {

    public static final int ERROR_PARSE = -1;

    private final Class<Data> cls;

    public ResultParser(Class<Data> cls) {
        this.cls = cls;
    }

    protected TaskResult parse(String resultString) {
        JsonObject root;
        try {
            root = JsonParser.parseString(resultString).getAsJsonObject();
        } catch (RuntimeException e) {
            return new RequestError(ERROR_PARSE, "无法解析服务器返回的数据");
        }
        if (root.has("servertime")) {
            MTHttpGetParams.diffServerTime = root.get("servertime").getAsLong() - System.currentTimeMillis();
        }
        int code = root.has("code") ? root.get("code").getAsInt() : ERROR_PARSE;
        if (code != 0) {
            JsonElement msg = root.get("msg");
            return new RequestError(code, msg == null || msg.isJsonNull() ? "" : msg.getAsString());
        }
        JsonElement data = root.get("data");
        return new TaskResult(data == null || data.isJsonNull() ? null : GsonUtils.getInstance().fromJson(data, cls));
    }

    /** Parses a raw answer; public entry for the request tasks. */
    public TaskResult parseResult(String resultString) {
        return parse(resultString);
    }
}
