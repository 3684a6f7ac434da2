// Stand-in for the fivegame SDK: sign-in types.
package com.fivegame.fgsdk.module.e;

public enum eLogin {
    GUOPAN
}
