// Stand-in for the fivegame SDK.
package com.fivegame.fgsdk.module.openservice;

import org.json.JSONObject;

public interface OpenServiceListener {
    void entrySuccess(JSONObject data);
}
