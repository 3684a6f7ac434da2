/*
 * Robolectric tests that drive MainActivity against a PlatformServer started from
 * src/test/resources/platform.json before each test and stopped after it. Each test builds the
 * activity and reaches the page's "android" bridge through the shadow web view, then calls bridge
 * methods as the page would. It checks the results through GPApi.current, the latest SDK object,
 * and through loaded URLs, dialogs, toasts and log lines. Exit paths run under a temporary
 * SecurityManager that turns System.exit into an exception, so the test JVM keeps running.
 */
package com.raldania.xxsf.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.flamingo.sdk.access.GPApi;
import com.flamingo.sdk.access.GPExitResult;
import com.flamingo.sdk.access.GPSDKGamePayment;
import com.raldania.xxsf.guopan.R;
import com.raldania.xxsf.home.GuoPanCallback;
import com.raldania.xxsf.home.jsbridge.JsBridge;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

import platform.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * A new server is started before each test, so an edit to server.data, as in
     * badSignLoadsNothing, is made on that test's server.
     */
    private PlatformServer server;

    @Before
    public void startServer() throws Exception {
        server = PlatformServer.start(18080, "src/test/resources/platform.json");
    }

    @After
    public void stopServer() {
        // Stopping in @After releases the server before the next test starts another one on port
        // 18080.
        server.stop();
    }

    /**
     * This is the URL last passed to loadUrl on the web view, or null when nothing was loaded.
     * javascript: URLs count as well, and pauseResumeAndHomeKeyReachThePage relies on that.
     */
    private static String loaded(MainActivity activity) {
        return shadowOf(activity.getX5WebView()).getLastLoadedUrl();
    }

    /**
     * This is the object registered under the JavaScript name "android". Tests call its methods
     * directly in place of the page.
     */
    private static JsBridge bridge(MainActivity activity) {
        return (JsBridge) shadowOf(activity.getX5WebView()).getJavascriptInterface("android");
    }

    /**
     * A log line matches only if it is logged under MainActivity.TAG and its text equals msg
     * exactly.
     */
    private static boolean logged(String msg) {
        return ShadowLog.getLogsForTag(MainActivity.TAG).stream().anyMatch(log -> log.msg.equals(msg));
    }

    /**
     * The looper is idled after the click so that the dismissal and any posted callbacks finish
     * before the caller checks isShowing or the toasts.
     */
    private static AlertDialog dialogAfterClick(int button) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /**
     * create() alone is enough, because sign-in and the page load both happen during onCreate.
     * Child 0 of the content view is the FrameLayout root. Its child 1 is the start image laid
     * over the web view, and it exists only if afterInitView turned the start screen on.
     */
    @Test
    public void launchSignsInAndLoadsTheGamePageOverTheStartScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
        assertEquals("https://game.test/index_5wxv2.html?code=" + server.lastToken, loaded(activity));
        assertTrue(bridge(activity) != null);
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(R.drawable.start, shadowOf(((ImageView) root.getChildAt(1)).getDrawable()).getCreatedFromResId());
    }

    /**
     * With the server's "key" entry changed, sign-in is refused before any token is issued.
     */
    @Test
    public void badSignLoadsNothing() throws Exception {
        server.data.put("key", "another_key");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
        assertNull(loaded(activity));
        assertNull(server.lastToken);
    }

    /**
     * The logout event reaches the observer that the activity registered. The stub's login answers
     * within the same call, so the new token and the reload can be checked at once.
     */
    @Test
    public void sdkLogoutSignsInAgainAndReloadsThePage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
        String first = server.lastToken;
        GPApi.current.logout();
        assertNotEquals(first, server.lastToken);
        assertEquals("https://game.test/index_5wxv2.html?code=" + server.lastToken, loaded(activity));
    }

    /**
     * An empty string creates no role. In the full JSON, roleId becomes mPlayerId and roleName
     * becomes mPlayerNickName. The stub reports success only for a non-empty player id.
     */
    @Test
    public void pageCreatesARole() {
        JsBridge bridge = bridge(Robolectric.buildActivity(MainActivity.class).setup().get());
        bridge.uploadUserInfo("");
        assertNull(GPApi.current.createdRole);
        bridge.uploadUserInfo("{\"level\":\"1\",\"roleId\":\"r7\",\"roleName\":\"Bo\",\"serverId\":\"s1\",\"serverName\":\"One\",\"vip\":\"0\",\"partyName\":\"\"}");
        assertEquals("r7", GPApi.current.createdRole.mPlayerId);
        assertEquals("Bo", GPApi.current.createdRole.mPlayerNickName);
        assertTrue(logged("上报数据回调:成功"));
    }

    @Test
    public void pageReportsTheRoleOfAUid() {
        JsBridge bridge = bridge(Robolectric.buildActivity(MainActivity.class).setup().get());
        // Input that is not JSON, and uid 9999, which the server does not know, must both leave
        // uploadedRole unset.
        bridge.upgradeRoleInfo("not json");
        bridge.upgradeRoleInfo("{\"uid\":\"9999\"}");
        assertNull(GPApi.current.uploadedRole);
        bridge.upgradeRoleInfo("{\"uid\":\"1001\"}");
        assertEquals("r1001", GPApi.current.uploadedRole.mPlayerId);
        assertEquals("3", GPApi.current.uploadedRole.mGameVipLevel);
    }

    /**
     * The payment fields come from the server's order T1 and its role. The stub's default pay
     * result of 4 leads to the "user cancelled" dialog, and its positive button must close it.
     */
    @Test
    public void payLoadsTheOrderAndItsRoleThenShowsTheResult() {
        bridge(Robolectric.buildActivity(MainActivity.class).setup().get()).pay("{\"order_no\":\"T1\"}");
        GPSDKGamePayment payment = GPApi.current.payment;
        assertEquals("Gems", payment.mItemName);
        assertEquals(6.0f, payment.mItemPrice, 0f);
        assertEquals(1, payment.mItemCount);
        assertEquals("T1", payment.mSerialNumber);
        assertEquals("r1001", payment.mPlayerId);
        assertEquals("Ada", payment.mPlayerNickName);
        assertEquals(100f, payment.mRate, 0f);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("用户取消", shadowOf(dialog).getMessage().toString());
        assertFalse(dialogAfterClick(DialogInterface.BUTTON_POSITIVE).isShowing());
    }

    /**
     * Empty data is refused with a fixed toast. For T404 the toast shows the server's message.
     * payment stays null because buy is never reached.
     */
    @Test
    public void payWithoutDataOrWithARefusedOrderShowsAToast() {
        JsBridge bridge = bridge(Robolectric.buildActivity(MainActivity.class).setup().get());
        bridge.pay("");
        assertEquals("支付参数异常，请联系客服", ShadowToast.getTextOfLatestToast());
        bridge.pay("{\"order_no\":\"T404\"}");
        assertEquals("order not found", ShadowToast.getTextOfLatestToast());
        assertNull(GPApi.current.payment);
    }

    /**
     * The back key opens the SDK exit dialog, and 退出 answers with result 1. The second half calls
     * GuoPanCallback's exit observer with a plain Activity and result 1 directly, to show the
     * home-and-exit path does not depend on MainActivity.
     */
    @Test
    public void backKeyExitChoiceGoesHomeAndExits() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertExitsHome(activity, () -> dialogAfterClick(DialogInterface.BUTTON_POSITIVE));
        assertEquals("GPSDKExitResultCodeExitGame", ShadowToast.getTextOfLatestToast());
        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        assertExitsHome(other, () -> new GuoPanCallback(other).mExitObsv.onExitFinish(new GPExitResult(1)));
    }

    /**
     * Result 7 from 取消 must neither start an activity nor exit. Had it exited, no SecurityManager
     * would be in place to stop it.
     */
    @Test
    public void closingTheExitDialogOnlyLogs() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(dialogAfterClick(DialogInterface.BUTTON_NEGATIVE).isShowing());
        assertTrue(logged("退出回调:调用关闭退出弹框"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Each check follows its own step, because loaded returns only the latest URL.
     */
    @Test
    public void pauseResumeAndHomeKeyReachThePage() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        controller.pause();
        assertEquals("javascript:onPause()", loaded(activity));
        controller.resume();
        assertEquals("javascript:onResume()", loaded(activity));
        activity.onKeyDown(KeyEvent.KEYCODE_HOME, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME));
        assertEquals("javascript:SDKAPPUSE.onPause()", loaded(activity));
    }

    /**
     * The exitChoice must start a HOME intent and then call System.exit(0). checkPermission allows
     * everything else, which lets the old manager be put back, and the finally block restores it.
     */
    @SuppressWarnings("removal")
    private static void assertExitsHome(Activity activity, Runnable exitChoice) {
        SecurityManager old = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            exitChoice.run();
            // fail throws AssertionError, not SecurityException, so a choice that returns without
            // exiting escapes the catch and fails the test.
            fail("the process did not exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(old);
        }
        assertTrue(shadowOf(activity).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }
}
