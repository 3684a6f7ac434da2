/*
 * Exposes two JavaScript-callable methods that forward role data from the web page to the hosting
 * MainActivity. The constructor casts its Context to MainActivity, so it must be given that
 * activity or it throws ClassCastException.
 */
package com.raldania.xxsf.home.jsbridge;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.fivegame.fgsdk.tencent.X5.JsInteration;
import com.raldania.xxsf.home.ui.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class JsBridge extends JsInteration {
    private MainActivity context;
    public JsBridge(Context context) {
        super(context);
        this.context = (MainActivity) context;
    }

    /**
     * 创建角色信息
     */
    @Override
    @JavascriptInterface
    public String uploadUserInfo(String jsonData) {
        // The JSON string is passed on unparsed here, unlike the other method.
        context.createRoleInfo(jsonData);
        return "";
    }
    /**
     * 上报用户信息
     */
    @Override
    @JavascriptInterface
    public String upgradeRoleInfo(String jsonData) {
        // Malformed JSON is caught and only printed, so uploadUserInfo is skipped and the page
        // still gets an empty string.
        try {
            context.uploadUserInfo(new JSONObject(jsonData));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }
}
