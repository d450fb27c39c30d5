/* Stand-in for the share SDK, which no registry serves: the called members only. */
package com.umeng.socialize.bean;

import android.content.Context;

import com.umeng.socialize.controller.UMSsoHandler;
import com.umeng.socialize.controller.UMWXHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The platforms a share offers; there is no Sina sign-in here, so no SSO handler. */
public class SocializeConfig {
    public final List<Object> platforms = new ArrayList<Object>();

    public void setPlatforms(SHARE_MEDIA... media) {
        platforms.addAll(Arrays.asList(media));
    }

    public void supportWXPlatform(Context context) {
        platforms.add("WEIXIN");
    }

    public void supportWXPlatform(Context context, UMWXHandler handler) {
        platforms.add(handler.toCircle ? "WEIXIN_CIRCLE" : "WEIXIN");
    }

    public UMSsoHandler getSinaSsoHandler() {
        return null;
    }
}
