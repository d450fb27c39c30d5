/* Stand-in for the analytics SDK, which no registry serves: the called members only, doing nothing. */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
