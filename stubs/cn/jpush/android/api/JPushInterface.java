/*
 * Stand-in for the push SDK, which no registry serves: the called members only. It keeps whether
 * push is stopped so that the settings switch can be seen; it receives no pushes.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static boolean stopped;

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
        stopped = false;
    }

    public static void stopPush(Context context) {
        stopped = true;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }
}
