// Stand-in for the Guopan SDK, a sign-in and billing service.
package com.flamingo.sdk.access;

public interface IGPPayObsv {
    void onPayFinish(GPPayResult result);
}
