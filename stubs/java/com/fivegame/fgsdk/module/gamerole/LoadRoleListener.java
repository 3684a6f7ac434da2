// Stand-in for the fivegame SDK.
package com.fivegame.fgsdk.module.gamerole;

import org.json.JSONObject;

public interface LoadRoleListener {
    void loadSuccess(JSONObject data);
    void loadFailed(JSONObject data);
}
