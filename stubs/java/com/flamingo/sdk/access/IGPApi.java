// Stand-in for the Guopan SDK, a sign-in and billing service: the SDK object.
package com.flamingo.sdk.access;

import android.app.Activity;
import android.content.Context;

public interface IGPApi {
    void setLogOpen(boolean open);
    void onCreate(Activity activity);
    void setSDKInnerEventObserver(IGPSDKInnerEventObserver observer);
    void initSdk(Activity activity, String appId, String appKey, IGPSDKInitObsv obsv);
    void login(Context context, IGPUserObsv obsv);
    String getLoginUin();
    String getLoginToken();
    String getAccountName();
    void createPlayerInfo(GPSDKPlayerInfo info, IGPUploadPlayerInfoObsv obsv);
    void uploadPlayerInfo(GPSDKPlayerInfo info, IGPUploadPlayerInfoObsv obsv);
    void buy(GPSDKGamePayment payment, IGPPayObsv obsv);
    void exit(IGPExitObsv obsv);
}
