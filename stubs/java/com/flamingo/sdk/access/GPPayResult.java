// Stand-in for the Guopan SDK, a sign-in and billing service: a result code.
package com.flamingo.sdk.access;

public class GPPayResult {
    public int mErrCode;

    public GPPayResult(int code) {
        mErrCode = code;
    }
}
