// Stand-in for the Guopan SDK, a sign-in and billing service: hands out the SDK object.
package com.flamingo.sdk.access;

import android.app.Activity;

public class GPApiFactory {

    public static void getGPApiForMarshmellow(Activity activity, Callback callback) {
        callback.onCallBack(new GPApi());
    }
}
