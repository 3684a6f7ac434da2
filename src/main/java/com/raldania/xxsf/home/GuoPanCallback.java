/*
 * Holds an IGPExitObsv implementation that reacts to the result code of an exit request, using the
 * Activity passed to the constructor for its toast and launcher intent. Code 1 leaves the app and
 * kills the process, while codes 6 and 7 are only logged.
 */
package com.raldania.xxsf.home;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.flamingo.sdk.access.GPExitResult;
import com.flamingo.sdk.access.IGPExitObsv;

public class GuoPanCallback {
    private static final String TAG = "果盘回调";
    /** 退出结果回调 */
    public IGPExitObsv mExitObsv = new IGPExitObsv() {
        @Override
        public void onExitFinish(GPExitResult res) {
            // Result codes other than 1, 6 and 7 match no case and are ignored without a log line.
            switch (res.mResultCode) {
                case 1:
                    writeLog("退出回调:调用退出游戏，请执行退出逻辑");
                    Toast.makeText(mActivity, "GPSDKExitResultCodeExitGame", Toast.LENGTH_SHORT).show();
                    // Opening the home screen first means the user lands on the launcher before
                    // System.exit(0) ends the process.
                    Intent home = new Intent(Intent.ACTION_MAIN);
                    home.addCategory(Intent.CATEGORY_HOME);
                    home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mActivity.startActivity(home);
                    System.exit(0);
                    break;
                case 7:
                    writeLog("退出回调:调用关闭退出弹框");
                    break;
                case 6:
                    writeLog("退出回调:调用退出弹框失败");
                    break;
            }
        }
    };
    /**
     * The observer reads this field only when a callback arrives, so the constructor has already
     * set it.
     */
    private Activity mActivity;

    public GuoPanCallback(Activity activity) {
        mActivity = activity;
    }

    private void writeLog(String data) {
        Log.i(TAG, data);
    }

}
