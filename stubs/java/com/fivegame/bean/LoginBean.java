// Stand-in for the fivegame SDK: the sign-in data sent to the platform.
package com.fivegame.bean;

public class LoginBean {
    private String openid;
    private String nickname;

    public String getOpenid() { return openid; }
    public void setOpenid(String openid) { this.openid = openid; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
}
