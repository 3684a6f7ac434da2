/*
 * Gathers the app's fixed settings in one place: SDK id and key placeholders, a token check API
 * path, the login mode, the start dialog switch, a log tag prefix, the game page URL and the
 * permission list.
 */
package com.raldania.xxsf.home.comm;

import android.Manifest;

public class Config {

    /**
     * 果盘APPID
     */
    public static final String GUOPAN_APP_ID="YOUR_GUOPAN_APP_ID";
    /**
     * 果盘APPKEY
     */
    public static final String GUOPAN_APP_KEY ="YOUR_GUOPAN_APP_KEY";
    /**
     * 果盘根据token获取用户信息的api
     */
    public static final String GUOPAN_TOKEN_API ="/api/appsdk/gpverify";

    /**
     * 登录方式
     */
    public static final int LOGIN_MODE = 1;


    /**
     * 是否显示启动界面
     */
    public static final boolean IS_SHOW_START_DIALOG = true;

    public static final String LOG_TAG = "XXSF_"; //日志Tag

    /**
     * The {1} token in the code query parameter is a placeholder left for substitution.
     */
    public static final String GAME_URL = "https://game.example/index_5wxv2.html?code={1}"; //登录地址

    public static final String[] PERMISSIONS = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};// 需要的权限
}
