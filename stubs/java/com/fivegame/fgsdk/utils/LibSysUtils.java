// Stand-in for the fivegame SDK: string helpers.
package com.fivegame.fgsdk.utils;

public class LibSysUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /** puts args[0] in place of {1}, args[1] in place of {2}, ... */
    public static String FormatString(String format, Object... args) {
        for (int i = 0; i < args.length; i++) {
            format = format.replace("{" + (i + 1) + "}", String.valueOf(args[i]));
        }
        return format;
    }
}
