// Stand-in for the fivegame SDK: JSON POSTs to the platform server over HttpURLConnection, on the calling thread.
package com.fivegame.fgsdk.module.net;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HttpConnectionUtil {

    public interface Callback {
        void onCallback(JSONObject obj);
    }

    private String host;
    private JSONObject params = new JSONObject();

    public HttpConnectionUtil setHost(String url) {
        host = url;
        return this;
    }

    public HttpConnectionUtil setParams(JSONObject params) {
        this.params = params;
        return this;
    }

    /** the reply's body, or null when the request fails */
    public String post() {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(host).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(params.toString().getBytes(StandardCharsets.UTF_8));
            }
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                in.transferTo(body);
                return body.toString(StandardCharsets.UTF_8.name());
            }
        } catch (IOException e) {
            return null;
        }
    }

    /** posts and hands the parsed reply, or null, to the callback */
    public void syncPost(Callback callback) {
        String ret = post();
        JSONObject obj = null;
        try {
            obj = ret == null ? null : new JSONObject(ret);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callback.onCallback(obj);
    }
}
