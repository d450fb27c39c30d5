/* Stand-in for the share SDK, which no registry serves: the called members only. */
package com.umeng.socialize.controller;

public class UMWXHandler {
    public static String WX_APPID;
    public static String CONTENT_URL;
    public static String WX_CONTENT_TITLE;
    public static String WXCIRCLE_CONTENT_TITLE;

    public UMWXHandler setToCircle(boolean toCircle) {
        return this;
    }
}
