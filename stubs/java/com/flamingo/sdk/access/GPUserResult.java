// Stand-in for the Guopan SDK, a sign-in and billing service: a result code.
package com.flamingo.sdk.access;

public class GPUserResult {
    public int mErrCode;

    public GPUserResult(int code) {
        mErrCode = code;
    }
}
