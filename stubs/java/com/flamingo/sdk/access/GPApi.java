// Stand-in for the Guopan SDK, a sign-in and billing service: signs in one account, keeps
// the roles and payment it is sent, answers buy unpaid (4, user cancelled) unless setPayResult
// says otherwise, shows an exit dialog (退出: 1, 取消: 7) and can raise its logout event.
package com.flamingo.sdk.access;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import java.util.UUID;

public class GPApi implements IGPApi {
    /** the account that login signs in; a test or the start may set it */
    public static String accountName = "guopan_player";
    /** the last object handed out, for a test or the start to look at */
    public static GPApi current;

    public GPSDKPlayerInfo createdRole;
    public GPSDKPlayerInfo uploadedRole;
    public GPSDKGamePayment payment;
    private int payResult = 4;
    private Activity activity;
    private IGPSDKInnerEventObserver eventObserver;
    private String uin;
    private String token;

    GPApi() {
        current = this;
    }

    public void setPayResult(int code) {
        payResult = code;
    }

    /** the SDK's own menu logging the account out */
    public void logout() {
        token = null;
        eventObserver.onSdkLogout();
    }

    @Override
    public void setLogOpen(boolean open) {
    }

    @Override
    public void onCreate(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void setSDKInnerEventObserver(IGPSDKInnerEventObserver observer) {
        eventObserver = observer;
    }

    @Override
    public void initSdk(Activity activity, String appId, String appKey, IGPSDKInitObsv obsv) {
        boolean configured = appId != null && !appId.isEmpty() && appKey != null && !appKey.isEmpty();
        obsv.onInitFinish(new GPSDKInitResult(configured ? 0 : 2));
    }

    @Override
    public void login(Context context, IGPUserObsv obsv) {
        uin = String.valueOf(accountName.hashCode() & 0x7fffffff);
        token = UUID.randomUUID().toString();
        obsv.onFinish(new GPUserResult(0));
    }

    @Override
    public String getLoginUin() {
        return uin;
    }

    @Override
    public String getLoginToken() {
        return token;
    }

    @Override
    public String getAccountName() {
        return accountName;
    }

    @Override
    public void createPlayerInfo(GPSDKPlayerInfo info, IGPUploadPlayerInfoObsv obsv) {
        if (keep(info, obsv)) createdRole = info;
    }

    @Override
    public void uploadPlayerInfo(GPSDKPlayerInfo info, IGPUploadPlayerInfoObsv obsv) {
        if (keep(info, obsv)) uploadedRole = info;
    }

    private boolean keep(GPSDKPlayerInfo info, IGPUploadPlayerInfoObsv obsv) {
        boolean ok = info.mPlayerId != null && !info.mPlayerId.isEmpty();
        obsv.onUploadFinish(new GPUploadPlayerInfoResult(ok ? 0 : 1));
        return ok;
    }

    @Override
    public void buy(GPSDKGamePayment payment, IGPPayObsv obsv) {
        this.payment = payment;
        obsv.onPayFinish(new GPPayResult(payResult));
    }

    @Override
    public void exit(final IGPExitObsv obsv) {
        if (activity == null || activity.isFinishing()) {
            obsv.onExitFinish(new GPExitResult(6));
            return;
        }
        new AlertDialog.Builder(activity).setMessage("确定退出游戏吗？").setCancelable(false)
                .setPositiveButton("退出", (d, w) -> obsv.onExitFinish(new GPExitResult(1)))
                .setNegativeButton("取消", (d, w) -> obsv.onExitFinish(new GPExitResult(7)))
                .show();
    }
}
