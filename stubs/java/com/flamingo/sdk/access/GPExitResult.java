// Stand-in for the Guopan SDK, a sign-in and billing service: a result code.
package com.flamingo.sdk.access;

public class GPExitResult {
    public int mResultCode;

    public GPExitResult(int code) {
        mResultCode = code;
    }
}
