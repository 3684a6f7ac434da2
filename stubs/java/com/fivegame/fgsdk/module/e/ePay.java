// Stand-in for the fivegame SDK: payment types.
package com.fivegame.fgsdk.module.e;

public enum ePay {
    GUOPANPAY
}
