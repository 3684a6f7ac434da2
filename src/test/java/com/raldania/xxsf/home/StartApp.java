package com.raldania.xxsf.home;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.raldania.xxsf.home.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import platform.PlatformServer;

/**
 * The README's start (mvn test -Dtest=StartApp): the platform server stand-in on stubs/platform.json,
 * then MainActivity as the launcher starts it; prints the app's log and the pages the web view loads.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        PlatformServer server = PlatformServer.start(18080, "stubs/platform.json");
        try {
            Context app = RuntimeEnvironment.getApplication();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch).create();
            System.out.println("web view loads: " + shadowOf(controller.get().getX5WebView()).getLastLoadedUrl());
            controller.start().resume();
            System.out.println("web view loads: " + shadowOf(controller.get().getX5WebView()).getLastLoadedUrl());
        } finally {
            server.stop();
        }
    }
}
