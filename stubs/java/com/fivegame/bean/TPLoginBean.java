// Stand-in for the fivegame SDK: a third party's sign-in data.
package com.fivegame.bean;

public class TPLoginBean {
}
