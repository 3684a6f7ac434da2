// Stand-in for the Guopan SDK, a sign-in and billing service.
package com.flamingo.sdk.access;

public interface IGPSDKInitObsv {
    void onInitFinish(GPSDKInitResult result);
}
