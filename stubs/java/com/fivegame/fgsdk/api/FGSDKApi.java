// Stand-in for the fivegame SDK: the app's settings, the platform server's calls and a simple dialog.
package com.fivegame.fgsdk.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import com.fivegame.bean.LoginBean;
import com.fivegame.fgsdk.module.e.ePay;
import com.fivegame.fgsdk.module.e.eLogin;
import com.fivegame.fgsdk.module.gamerole.LoadRoleListener;
import com.fivegame.fgsdk.module.net.HttpConnectionUtil;
import com.fivegame.fgsdk.module.openservice.OpenServiceListener;
import com.fivegame.fgsdk.module.pay.impl.PayListener;
import com.fivegame.fgsdk.module.user.bean.RetRecord;
import com.fivegame.fgsdk.module.user.impl.UserListener;

import org.json.JSONException;
import org.json.JSONObject;

public class FGSDKApi {
    private static Activity activity;
    private static AlertDialog dialog;

    public static void setActivity(Activity activity) {
        FGSDKApi.activity = activity;
    }

    /** a setting of the app's manifest meta-data */
    public static String getConfig(String key) {
        try {
            Bundle meta = activity.getPackageManager()
                    .getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA).metaData;
            Object value = meta == null ? null : meta.get(key);
            return value == null ? null : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static void login(eLogin type, LoginBean bean, UserListener listener) {
        listener.beforeAuth();
        listener.doAuth();
        JSONObject ret = post("/api/appsdk/login", "type", type.name(), "openid", bean.getOpenid(), "nickname", bean.getNickname());
        listener.afterAuth(ret == null ? null : new RetRecord(ret));
    }

    public static void checkOpenService(eLogin type, OpenServiceListener listener) {
        JSONObject ret = post("/api/appsdk/openservice", "type", type.name());
        if (ret != null && ret.optInt("errno") == 1001) {
            listener.entrySuccess(ret.optJSONObject("data"));
        }
    }

    /** the order to onSuccess on errno 1001, else to onFail */
    public static void getFGOrder(String orderNo, ePay type, PayListener onSuccess, PayListener onFail, JSONObject extra) {
        JSONObject ret = post("/api/appsdk/getorder", "order_no", orderNo, "type", type.name());
        RetRecord record = new RetRecord(ret == null ? new JSONObject() : ret);
        (record.getErrno() == 1001 ? onSuccess : onFail).onPay(record);
    }

    /** the server's whole answer to loadSuccess, or loadFailed when there is none */
    public static void loadGameUserInfo(String uid, JSONObject extra, LoadRoleListener listener) {
        JSONObject ret = post("/api/appsdk/roleinfo", "uid", uid);
        if (ret != null) {
            listener.loadSuccess(ret);
        } else {
            listener.loadFailed(null);
        }
    }

    public static void showSimpleButtonDialog(String msg, String buttonText, View.OnClickListener listener) {
        dialog = new AlertDialog.Builder(activity).setMessage(msg).setCancelable(false)
                .setPositiveButton(buttonText, null).show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(listener);
    }

    public static void dialogDismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private static JSONObject post(String path, String... pairs) {
        JSONObject params = new JSONObject();
        JSONObject[] ret = new JSONObject[1];
        try {
            params.put("sdkappid", getConfig("SDK_APP_ID"));
            for (int i = 0; i < pairs.length; i += 2) {
                params.put(pairs[i], pairs[i + 1]);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpConnectionUtil().setHost(getConfig("API_URL") + path).setParams(params).syncPost(obj -> ret[0] = obj);
        return ret[0];
    }
}
