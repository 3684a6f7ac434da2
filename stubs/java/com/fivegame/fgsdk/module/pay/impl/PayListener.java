// Stand-in for the fivegame SDK.
package com.fivegame.fgsdk.module.pay.impl;

import com.fivegame.fgsdk.module.user.bean.RetRecord;

public interface PayListener {
    void onPay(RetRecord retRecord);
    void onCancel();
}
