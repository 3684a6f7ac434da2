// Stand-in for the fivegame SDK: a platform server answer (errno, data, message).
package com.fivegame.fgsdk.module.user.bean;

import org.json.JSONObject;

public class RetRecord {
    private final int errno;
    private final JSONObject data;
    private final String message;

    public RetRecord(JSONObject answer) {
        errno = answer.optInt("errno");
        data = answer.optJSONObject("data");
        message = answer.optString("message");
    }

    public int getErrno() { return errno; }
    public JSONObject getData() { return data; }
    public String getMessage() { return message; }
}
