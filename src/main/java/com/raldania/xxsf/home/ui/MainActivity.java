/*
 * Hosts the game in a web view and connects it to a platform SDK (IGPApi) and to FGSDKApi. On
 * create, the SDK object arrives asynchronously and is initialised, and a successful init starts
 * the SDK login. The returned uid and token are verified by the server, and then FGSDKApi login
 * and an open-service check lead to loading the game page with an api token. Payments enter
 * through pay, which fetches a server order for otherPay; otherPay needs the cached role in
 * gpsdkPlayerInfo and loads it first when it is absent. Wherever an errno is checked, 1001 is the
 * success value.
 */
package com.raldania.xxsf.home.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.fivegame.bean.LoginBean;
import com.fivegame.bean.TPLoginBean;
import com.fivegame.fgsdk.api.FGSDKApi;
import com.fivegame.fgsdk.module.e.eLogin;
import com.fivegame.fgsdk.module.e.ePay;
import com.fivegame.fgsdk.module.gamerole.LoadRoleListener;
import com.fivegame.fgsdk.module.net.HttpConnectionUtil;
import com.fivegame.fgsdk.module.openservice.OpenServiceListener;
import com.fivegame.fgsdk.module.pay.impl.PayListener;
import com.fivegame.fgsdk.module.user.bean.RetRecord;
import com.fivegame.fgsdk.module.user.impl.UserListener;
import com.fivegame.fgsdk.ui.FGMainActivity;
import com.fivegame.fgsdk.utils.LibMD5Utils;
import com.fivegame.fgsdk.utils.LibSysUtils;
import com.flamingo.sdk.access.Callback;
import com.flamingo.sdk.access.GPApiFactory;
import com.flamingo.sdk.access.GPExitResult;
import com.flamingo.sdk.access.GPPayResult;
import com.flamingo.sdk.access.GPSDKGamePayment;
import com.flamingo.sdk.access.GPSDKInitResult;
import com.flamingo.sdk.access.GPSDKPlayerInfo;
import com.flamingo.sdk.access.GPUploadPlayerInfoResult;
import com.flamingo.sdk.access.GPUserResult;
import com.flamingo.sdk.access.IGPApi;
import com.flamingo.sdk.access.IGPExitObsv;
import com.flamingo.sdk.access.IGPPayObsv;
import com.flamingo.sdk.access.IGPSDKInitObsv;
import com.flamingo.sdk.access.IGPSDKInnerEventObserver;
import com.flamingo.sdk.access.IGPUploadPlayerInfoObsv;
import com.flamingo.sdk.access.IGPUserObsv;
import com.raldania.xxsf.guopan.R;
import com.raldania.xxsf.home.jsbridge.JsBridge;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends FGMainActivity {
    /**
     * Null until the factory callback in onOtherCreate assigns it, so login, payment, upload and
     * exit calls all need that callback to have run first.
     */
    private IGPApi mIGPApi;
    private String fg_loginId;
    public static final String TAG  = "XXSF-GUOPAN";

    @Override
    protected FGMainActivity.LoginMode getLoginMode() {
        return FGMainActivity.LoginMode.OTHER;
    }

    /**
     * Login result: on code 0 the SDK uid and token go to checkToken for server verification; a
     * failure only logs, and nothing retries here.
     */
    private IGPUserObsv mUserObsv = new IGPUserObsv() {
        @Override
        public void onFinish(GPUserResult result) {
            switch (result.mErrCode) {
                case 0:
                    writeLog("登录回调:登录成功");
                    writeLog("可通过getLoginUin获取用户唯一uid");
                    writeLog("可通过getLoginToken获取用户的令牌");
                    checkToken(mIGPApi.getLoginUin(), mIGPApi.getLoginToken());
                    break;
                case 1:
                    writeLog("登录回调:登录失败");
                    break;
                default:
                    break;
            }
        }
    };

    //初始化回调
    private IGPSDKInitObsv mInitObsv = new IGPSDKInitObsv() {
        @Override
        public void onInitFinish(GPSDKInitResult result) {
            Log.i(TAG, "GPSDKInitResult mInitErrCode: " + result.mInitErrCode);
            Log.i(TAG, "loginToken" + mIGPApi.getLoginToken());
            switch (result.mInitErrCode) {
                case 0:
                    writeLog("初始化回调:初始化成功");
                    // Login starts only after init succeeds; the network, config and
                    // update-required codes only log and leave the user logged out.
                    otherLogin();
                    break;
                case 1:
                    writeLog("初始化回调:初始化网络错误");
                    break;
                case 2:
                    writeLog("初始化回调:初始化配置错误");
                    break;
                case 3:
                    writeLog("初始化回调:游戏需要更新");
                    break;
                default:
                    break;
            }
        }
    };

    private IGPUploadPlayerInfoObsv mGPUploadPlayerInfoObsv = new IGPUploadPlayerInfoObsv() {

        @Override
        public void onUploadFinish(final GPUploadPlayerInfoResult gpUploadPlayerInfoResult) {
            // The result is handled on the UI thread; code 0 counts as success and any other code
            // as failure.
            MainActivity.this.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    if (gpUploadPlayerInfoResult.mResultCode == 0) {
                        writeLog("上报数据回调:成功");
                    } else {
                        writeLog("上报数据回调:失败");
                    }
                }
            });

        }
    };

    private IGPPayObsv mPayObsv = new IGPPayObsv() {

        @Override
        public void onPayFinish(GPPayResult result) {
            // A null result is dropped here, so showPayResult never receives null.
            if (result == null) {
                return;
            }
            showPayResult(result);
        }
    };


    private IGPExitObsv mExitObsv = new IGPExitObsv() {
        @Override
        public void onExitFinish(GPExitResult result) {
            // Codes 6 and 7 only log; code 1 brings the home screen forward and then ends the
            // process.
            switch (result.mResultCode) {
                case 6:
                    writeLog("退出回调:调用退出弹框失败");
                    break;
                case 7:
                    writeLog("退出回调:调用关闭退出弹框");
                    break;
                case 1:
                    writeLog("退出回调:调用退出游戏，请执行退出逻辑");
                    Toast.makeText(MainActivity.this, "GPSDKExitResultCodeExitGame", Toast.LENGTH_SHORT).show();
                    // The home intent is started before System.exit(0), so the launcher is in
                    // front when the process ends.
                    Intent home = new Intent(Intent.ACTION_MAIN);
                    home.addCategory(Intent.CATEGORY_HOME);
                    home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(home);
                    System.exit(0);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onOtherCreate(Bundle savedInstanceState) {
        // The SDK object is delivered through this callback, so everything that needs it, initSdk
        // included, runs inside it.
        GPApiFactory.getGPApiForMarshmellow(this, new Callback() {
            @Override
            public void onCallBack(IGPApi api) {
                mIGPApi = api;
                mIGPApi.setLogOpen(false);
                mIGPApi.onCreate(MainActivity.this);
                mIGPApi.setSDKInnerEventObserver(new IGPSDKInnerEventObserver() {

                    @Override
                    public void onSdkLogout() {
                        // After an SDK-side logout the user is logged in again with the same
                        // observer, which repeats the token check and platform login.
                        writeLog("sdk登出回调:登录成功");

                        mIGPApi.login(getApplication(), mUserObsv);
                    }

                    @Override
                    public void onSdkSwitchAccount() {
                    }
                });
                mIGPApi.initSdk(MainActivity.this, "YOUR_GP_APP_ID", "YOUR_GP_APP_KEY", mInitObsv);


            }
        });
    }

    /**
     * Status messages go only to logcat under TAG.
     */
    private void writeLog(String msg) {
        Log.i(TAG, msg);
    }

    @Override
    protected void executeOtherLogin() {
    }

    @Override
    protected int getBackgroundImageId() {
        return R.drawable.start;
    }

    @Override
    protected TPLoginBean getTPLoginBean() {
        // No third-party login bean is supplied, and afterInitView does not read its argument.
        return null;
    }

    @Override
    protected void afterInitView(TPLoginBean tpbinfo) {
        super.setShowStartDialog(true);
        // Page scripts reach JsBridge under the name android.
        getX5WebView().addJavascriptInterface(new JsBridge(this), "android");
    }

    /**
     * Cached role info shared by the upload, role-creation and payment paths; otherPay treats null
     * as "load first". Each load replaces it with a new object.
     */
    private GPSDKPlayerInfo gpsdkPlayerInfo;

    /**
     * Loads the role for userId, caches it and reports it; a non-null orderObj is a payment
     * waiting on this load. Unlike the public overload, it does not check errno and sets the VIP
     * level to "0".
     */
    private void uploadUserInfo(String userId, final JSONObject orderObj){
        FGSDKApi.loadGameUserInfo(userId, null, new LoadRoleListener() {
            @Override
            public void loadSuccess(JSONObject data) {
                // The outer object is replaced by its data member. If either is missing, nothing
                // is cached and a waiting payment is not started, and loadFailed does the same.
                if(data != null && (data = data.optJSONObject("data")) != null){
                    gpsdkPlayerInfo = new GPSDKPlayerInfo();
                    gpsdkPlayerInfo.mType = 100;
                    gpsdkPlayerInfo.mGameLevel = data.optString("level");
                    gpsdkPlayerInfo.mPlayerId = data.optString("roleId");
                    gpsdkPlayerInfo.mPlayerNickName = data.optString("roleName");
                    gpsdkPlayerInfo.mServerId = data.optString("serverId");
                    gpsdkPlayerInfo.mServerName = data.optString("serverName");
                    gpsdkPlayerInfo.mBalance = 0;
                    gpsdkPlayerInfo.mGameVipLevel= "0";
                    gpsdkPlayerInfo.mPartyName = data.optString("partyName");
                    writeLog("上报的信息为:" + gpsdkPlayerInfo.mGameLevel + ";" + gpsdkPlayerInfo.mPlayerId + ";"
                            + gpsdkPlayerInfo.mPlayerNickName + ";" + gpsdkPlayerInfo.mServerId + ";"
                            + gpsdkPlayerInfo.mServerName);

                    mIGPApi.uploadPlayerInfo(gpsdkPlayerInfo, mGPUploadPlayerInfoObsv);

                    // gpsdkPlayerInfo is already set at this point, so this otherPay call goes
                    // straight to buy instead of returning to uploadUserInfo.
                    if(orderObj != null)
                        otherPay(orderObj);
                }
            }

            @Override
            public void loadFailed(JSONObject data) {
            }
        });
    }

    /**
     * Builds a one-item payment request from the server order. order_no serves as both serial
     * number and item id, and mReserved gets a time-stamped value that differs on each call.
     */
    private void otherPay(JSONObject orderObj)
    {
        String goodsname = orderObj.optString("goodsname");
        String goodsdesc = orderObj.optString("goodsdesc");
        // money arrives as a string; for example "6.00" becomes 6.0f.
        float money = Float.valueOf(orderObj.optString("money"));
        String order_no = orderObj.optString("order_no");

        // 添加购买物品
        GPSDKGamePayment paySystem = new GPSDKGamePayment();
        paySystem.mItemName = goodsname;
        paySystem.mPaymentDes = goodsdesc;
        paySystem.mItemPrice = money;
        paySystem.mItemCount = 1;
        paySystem.mCurrentActivity = MainActivity.this;
        paySystem.mSerialNumber = order_no;
        paySystem.mItemId = order_no;
        paySystem.mReserved = "reserved_string_" + System.currentTimeMillis();
        // 没有角色信息时先加载角色信息，加载完成后再发起支付
        if(gpsdkPlayerInfo == null)
        {
            uploadUserInfo(orderObj.optString("uid"), orderObj);
            return;
        }

        // The cached role fields tie the payment to the loaded role and server.
        paySystem.mPlayerId = gpsdkPlayerInfo.mPlayerId;
        paySystem.mPlayerNickName = gpsdkPlayerInfo.mPlayerNickName;
        paySystem.mServerId = gpsdkPlayerInfo.mServerId;
        paySystem.mServerName = gpsdkPlayerInfo.mServerName;
        paySystem.mRate = 100;

        Log.e(TAG, paySystem.mReserved);
        // The outcome goes to mPayObsv and from there to showPayResult.
        mIGPApi.buy(paySystem, mPayObsv);
    }

    /**
     * Parses role JSON given as a string and reports it with createPlayerInfo; blank input returns
     * early.
     */
    public void createRoleInfo(String data)
    {
        if(LibSysUtils.isEmpty(data))
            return;
        try {
            // Parsing happens before gpsdkPlayerInfo is replaced, so malformed JSON leaves the
            // previous role in place and the exception is only printed.
            JSONObject info = new JSONObject(data);
            gpsdkPlayerInfo = new GPSDKPlayerInfo();
            gpsdkPlayerInfo.mType = 100;
            gpsdkPlayerInfo.mGameLevel = info.optString("level");
            gpsdkPlayerInfo.mPlayerId = info.optString("roleId");
            gpsdkPlayerInfo.mPlayerNickName = info.optString("roleName");
            gpsdkPlayerInfo.mServerId = info.optString("serverId");
            gpsdkPlayerInfo.mServerName = info.optString("serverName");
            gpsdkPlayerInfo.mBalance = 0;
            gpsdkPlayerInfo.mGameVipLevel= info.optString("vip");
            gpsdkPlayerInfo.mPartyName = info.optString("partyName");
            writeLog("上报的信息为:" + gpsdkPlayerInfo.mGameLevel + ";" + gpsdkPlayerInfo.mPlayerId + ";"
                    + gpsdkPlayerInfo.mPlayerNickName + ";" + gpsdkPlayerInfo.mServerId + ";"
                    + gpsdkPlayerInfo.mServerName);

            mIGPApi.createPlayerInfo(gpsdkPlayerInfo, mGPUploadPlayerInfoObsv);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected String getGameUrl() {
        // Clearing mHomeUrl makes entrySuccess in doPlatformLogin fetch the host URL through
        // getHostUrl.
        mHomeUrl = null;
        return null;
    }

    @Override
    protected void onOtherResume() {
        // Forwards the lifecycle to the page's onResume function; onOtherPause does the same with
        // onPause.
        getX5WebView().loadUrl("javascript:onResume()");
    }

    @Override
    protected void onOtherPause() {
        getX5WebView().loadUrl("javascript:onPause()");
    }

    @Override
    protected void onOtherStart() {

    }

    @Override
    protected void onOtherStop() {

    }

    @Override
    protected void onOtherDestroy() {

    }

    @Override
    protected boolean onOtherKeyDown(int keyCode, KeyEvent event) {
        // HOME only notifies the page. BACK on key-down opens the SDK exit flow and returns true
        // to consume the key; other keys return false.
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            getX5WebView().loadUrl("javascript:SDKAPPUSE.onPause()");
        }

        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
             otherOnExit();
             return true;
        }
        return false;
    }

    @Override
    protected boolean onOtherKeyUp(int keyCode, KeyEvent event) {
        return false;
    }

    private void startCheckPermission() {

    }

    @Override
    protected void onOtherRestart() {

    }

    @Override
    protected void onOtherActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    protected void onOtherNewIntent(Intent intent) {

    }

    @Override
    protected void onOtherBackPressed() {

    }

    void show(String msg) {
        // A one-button dialog whose button just dismisses it.
        FGSDKApi.showSimpleButtonDialog(msg, "关闭", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                FGSDKApi.dialogDismiss();
            }
        });
    }

    /**
     * Maps SDK pay codes to a log line and a dialog. Only 0 and 7 report a completed purchase, and
     * unknown codes show the raw result text.
     */
    void showPayResult(GPPayResult result) {
        switch (result.mErrCode) {
            case 0:
                writeLog("支付回调:购买成功");
                show("支付成功，道具正在发放中..." );
                break;

            case 1000:
                writeLog("支付回调:其他错误");
                show("其他错误");
                break;

            case 6:
                writeLog("支付回调:后台正在轮循购买");
                show("后台正在轮循购买");
                break;

            case 8:
                writeLog("支付回调:后台购买超时");
                show("后台购买超时");
                break;

            case -2:
                writeLog("支付回调:参数错误");
                show("参数错误");
                break;

            case 4:
                writeLog("支付回调:用户取消");
                show("用户取消");
                break;

            case 3:
                writeLog("支付回调:该订单已经完成");
                show("该订单已经完成");
                break;

            case -1:
                writeLog("支付回调:无登陆");
                show("无登陆");
                break;

            case 9:
                writeLog("支付回调:登录态失效");
                show("登录态失效");
                break;

            case 5:
                writeLog("支付回调:服务器错误");
                show("服务器错误");
                break;

            case 1:
                writeLog("支付回调:用户被限制");
                show("用户被限制");
                break;

            case 2:
                writeLog("支付回调:余额不足");
                show("余额不足");
                break;
            case 7:
                writeLog("支付回调:后台购买成功");
                show("后台购买成功");
                break;

            default:
                writeLog("支付回调:未知错误 " + result.toString());
                // buy fail
                show("fail "  + result.toString());
                break;
        }
    }

    /**
     * Asks the server for the game host and builds the page URL from it. Returns null when the
     * reply is empty, when errno is not 1001, or when the JSON fails. The result ends in code={1},
     * and doPlatformLogin passes it to LibSysUtils.FormatString with api_token.
     */
    public String getHostUrl()
    {
        String url = FGSDKApi.getConfig("API_URL") + "/api/appsdk/gethosturl";
        HttpConnectionUtil util = new HttpConnectionUtil();

        try {
            JSONObject obj = new JSONObject();
            obj.put("sdkappid", FGSDKApi.getConfig("SDK_APP_ID"));
            // post returns the reply body as its result, so this call waits for the server before
            // going on.
            String ret = util.setHost(url).setParams(obj).post();
            if(ret != null && !"".equals(ret)) {
                JSONObject retObj = new JSONObject(ret);
                if(retObj.optInt("errno") == 1001) {
                    return retObj.optJSONObject("data").optString("hosturl") + "/index_5wxv2.html?code={1}";
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void showLogin(String data)
    {


    }

    /**
     * Payment entry taking JSON with order_no. A blank payload or a missing order_no shows a toast
     * and stops. For example, {"order_no":"A1"} asks the server for order A1.
     */
    @Override
    public void pay(String data)
    {
        if(LibSysUtils.isEmpty(data)) {
            Toast.makeText(MainActivity.this, "支付参数异常，请联系客服", Toast.LENGTH_LONG).show();
            return;
        }

        String order_no = null;
        try {
            JSONObject json = new JSONObject(data);
            // If parsing fails, order_no stays null and the check below stops the call.
            order_no = json.optString("order_no");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if(LibSysUtils.isEmpty(order_no)) {
            Toast.makeText(MainActivity.this, "支付参数异常，请联系客服", Toast.LENGTH_LONG).show();
            return;
        }

        // Both listeners pass a 1001 order record to otherPay. Only the second shows the server's
        // message for other results, and it posts that toast to the UI thread.
        FGSDKApi.getFGOrder(order_no, ePay.GUOPANPAY, new PayListener() {
            @Override
            public void onPay(RetRecord retRecord) {
                if(retRecord != null && retRecord.getErrno() == 1001) {
                    otherPay(retRecord.getData());
                }
            }

            @Override
            public void onCancel() {

            }
        }, new PayListener() {
            @Override
            public void onPay(RetRecord retRecord) {
                if(retRecord != null && retRecord.getErrno() == 1001) {
                    otherPay(retRecord.getData());
                } else if(retRecord != null) {
                    final String message = retRecord.getMessage();
                    MainActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(MainActivity.this, message, Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }

            @Override
            public void onCancel() {
            }
        }, null);
    }

    /**
     * Asks the server to verify the SDK uid and token. On errno 1001, the SDK uid and account name
     * become the LoginBean for doPlatformLogin; a null or any other reply ends the login with no
     * message.
     */
    private void checkToken(final String loginId, String loginToken)
    {
        JSONObject params = new JSONObject();
        try {
            String key = FGSDKApi.getConfig("FG_APP_KEY");
            params.put("token", loginToken);
            params.put("game_uin", loginId);
            params.put("sdkappid", FGSDKApi.getConfig("SDK_APP_ID"));
            params.put("appid", "YOUR_GP_APP_ID");
            // The signature covers every field put above plus the app key. sign is added only
            // afterwards, so it is not part of its own input.
            String sign = LibMD5Utils.buildSignStr(params) + "&key=" + key;
            sign =  LibMD5Utils.getMD5(sign);
            params.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpConnectionUtil util = new HttpConnectionUtil();
        util.setHost(FGSDKApi.getConfig("API_URL") + "/api/appsdk/gpverify").setParams(params).syncPost(new HttpConnectionUtil.Callback() {
            @Override
            public void onCallback(final JSONObject obj) {
                if (obj != null) {
                    int errno = obj.optInt("errno");
                    if (errno == 1001) {
                        LoginBean info = new LoginBean();
                        info.setOpenid(mIGPApi.getLoginUin());
                        info.setNickname(mIGPApi.getAccountName());
                        doPlatformLogin(eLogin.GUOPAN, info);
                    }
                }
            }
        });
    }

    /**
     * When FGSDKApi login returns 1001, api_token is kept for the open-service check, and that
     * check's success loads the game page with it.
     */
    private void doPlatformLogin(eLogin type, LoginBean loginBean)
    {
        FGSDKApi.login(type, loginBean, new UserListener() {
            @Override
            public void beforeAuth() {

            }

            @Override
            public void doAuth() {

            }

            @Override
            public void afterAuth(RetRecord retRecord) {
                if(retRecord != null && retRecord.getErrno() == 1001) {
                    JSONObject data = retRecord.getData();
                    final String api_token = data.optString("api_token");

                    OpenServiceListener listener = new OpenServiceListener() {
                        @Override
                        public void entrySuccess(JSONObject data) {
                            // The host URL is fetched once and then reused from mHomeUrl; the web
                            // view is driven on the UI thread, so loading goes through
                            // runOnUiThread.
                            if(mHomeUrl == null)
                                mHomeUrl = getHostUrl();

                            MainActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    String url = LibSysUtils.FormatString(mHomeUrl, api_token);
                                    getX5WebView().loadUrl(url);
                                }
                            });
                        }
                    };

                    FGSDKApi.checkOpenService(eLogin.GUOPAN, listener);
                }
            }
        });
    }

    /**
     * Starts SDK login; it runs after init succeeds, and its result goes to mUserObsv.
     */
    public void otherLogin() {
        mIGPApi.login(getApplication(), mUserObsv);
    }

    private void platformLoginSuccess(final String loginId)
    {
        fg_loginId = loginId;
        uploadUserInfo(loginId, null);
    }

    /**
     * Public overload with no waiting payment. It needs errno 1001 and a data member before it
     * caches and uploads the role, and null params or a failed load change nothing.
     */
    @Override
    public void uploadUserInfo(JSONObject params)
    {
        if(params != null) {
            FGSDKApi.loadGameUserInfo(params.optString("uid"), null, new LoadRoleListener() {
                @Override
                public void loadSuccess(JSONObject object) {
                    if(object != null) {
                        int errno = object.optInt("errno");
                        if(errno == 1001) {
                            JSONObject data = object.optJSONObject("data");
                            if(data != null) {
                                gpsdkPlayerInfo = new GPSDKPlayerInfo();
                                gpsdkPlayerInfo.mType = 100;
                                gpsdkPlayerInfo.mGameLevel = data.optString("level");
                                gpsdkPlayerInfo.mPlayerId = data.optString("roleId");
                                gpsdkPlayerInfo.mPlayerNickName = data.optString("roleName");
                                gpsdkPlayerInfo.mServerId = data.optString("serverId");
                                gpsdkPlayerInfo.mServerName = data.optString("serverName");
                                gpsdkPlayerInfo.mBalance = 0;
                                gpsdkPlayerInfo.mGameVipLevel= data.optString("vip");
                                gpsdkPlayerInfo.mPartyName = data.optString("partyName");
                                writeLog("上报的信息为:" + gpsdkPlayerInfo.mGameLevel + ";" + gpsdkPlayerInfo.mPlayerId + ";"
                                        + gpsdkPlayerInfo.mPlayerNickName + ";" + gpsdkPlayerInfo.mServerId + ";"
                                        + gpsdkPlayerInfo.mServerName);

                                mIGPApi.uploadPlayerInfo(gpsdkPlayerInfo, mGPUploadPlayerInfoObsv);
                            }
                        }
                    }
                }

                @Override
                public void loadFailed(JSONObject object) {

                }
            });
        }
    }

    /**
     * Opens the SDK exit flow; mExitObsv decides whether the app really quits.
     */
    private void otherOnExit()
    {
        mIGPApi.exit(mExitObsv);
    }
}
