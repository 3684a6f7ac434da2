// Stand-in for the fivegame SDK: the base Activity that hosts the game page
// in a web view over a start screen and hands the lifecycle and keys to the onOther* hooks.
package com.fivegame.fgsdk.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fivegame.bean.TPLoginBean;
import com.fivegame.fgsdk.api.FGSDKApi;

import org.json.JSONObject;

public abstract class FGMainActivity extends Activity {

    protected enum LoginMode { PLATFORM, OTHER }

    protected String mHomeUrl;
    private WebView webView;
    private boolean showStartDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FGSDKApi.setActivity(this);
        FrameLayout root = new FrameLayout(this);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        root.addView(webView);
        afterInitView(getTPLoginBean());
        if (showStartDialog) {
            final ImageView start = new ImageView(this);
            start.setImageResource(getBackgroundImageId());
            start.setScaleType(ImageView.ScaleType.CENTER_CROP);
            root.addView(start);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    start.setVisibility(View.GONE);
                }
            });
        }
        setContentView(root);
        mHomeUrl = getGameUrl();
        if (mHomeUrl != null) {
            webView.loadUrl(mHomeUrl);
        }
        onOtherCreate(savedInstanceState);
        if (getLoginMode() == LoginMode.OTHER) {
            executeOtherLogin();
        }
    }

    public WebView getX5WebView() {
        return webView;
    }

    public void setShowStartDialog(boolean show) {
        showStartDialog = show;
    }

    @Override
    protected void onStart() {
        super.onStart();
        onOtherStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        onOtherResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        onOtherPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        onOtherStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        onOtherRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        onOtherDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        onOtherActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        onOtherNewIntent(intent);
    }

    @Override
    public void onBackPressed() {
        onOtherBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return onOtherKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return onOtherKeyUp(keyCode, event) || super.onKeyUp(keyCode, event);
    }

    protected abstract LoginMode getLoginMode();
    protected abstract void executeOtherLogin();
    protected abstract int getBackgroundImageId();
    protected abstract TPLoginBean getTPLoginBean();
    protected abstract void afterInitView(TPLoginBean tpbinfo);
    protected abstract String getGameUrl();
    protected abstract void onOtherCreate(Bundle savedInstanceState);
    protected abstract void onOtherStart();
    protected abstract void onOtherResume();
    protected abstract void onOtherPause();
    protected abstract void onOtherStop();
    protected abstract void onOtherRestart();
    protected abstract void onOtherDestroy();
    protected abstract void onOtherActivityResult(int requestCode, int resultCode, Intent data);
    protected abstract void onOtherNewIntent(Intent intent);
    protected abstract void onOtherBackPressed();
    protected abstract boolean onOtherKeyDown(int keyCode, KeyEvent event);
    protected abstract boolean onOtherKeyUp(int keyCode, KeyEvent event);

    /** the page's calls, handed on by JsInteration */
    public abstract void showLogin(String data);
    public abstract void pay(String data);
    public abstract void uploadUserInfo(JSONObject params);
}
