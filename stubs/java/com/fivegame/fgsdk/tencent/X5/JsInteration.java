// Stand-in for the fivegame SDK: the page's "android" bridge,
// which hands the page's calls to the activity on its UI thread.
package com.fivegame.fgsdk.tencent.X5;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.fivegame.fgsdk.ui.FGMainActivity;

public class JsInteration {
    private final FGMainActivity activity;

    public JsInteration(Context context) {
        activity = (FGMainActivity) context;
    }

    @JavascriptInterface
    public String uploadUserInfo(String jsonData) {
        return "";
    }

    @JavascriptInterface
    public String upgradeRoleInfo(String jsonData) {
        return "";
    }

    @JavascriptInterface
    public void pay(final String data) {
        activity.runOnUiThread(() -> activity.pay(data));
    }

    @JavascriptInterface
    public void showLogin(final String data) {
        activity.runOnUiThread(() -> activity.showLogin(data));
    }
}
