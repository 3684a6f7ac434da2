// Stand-in for the fivegame SDK.
package com.fivegame.fgsdk.module.user.impl;

import com.fivegame.fgsdk.module.user.bean.RetRecord;

public interface UserListener {
    void beforeAuth();
    void doAuth();
    void afterAuth(RetRecord retRecord);
}
