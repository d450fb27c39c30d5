/* Stand-in for the share SDK, which no registry serves: the called members only. */
package com.umeng.socialize.controller;

import android.content.Context;

public class UMServiceFactory {
    public static UMSocialService getUMSocialService(String descriptor, RequestType type) {
        return new UMSocialService();
    }

    public static UMWXHandler getUMWXHandler(Context context) {
        return new UMWXHandler();
    }
}
