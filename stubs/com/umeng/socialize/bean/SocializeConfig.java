/* Stand-in for the share SDK, which no registry serves: the called members only. */
package com.umeng.socialize.bean;

import android.content.Context;

import com.umeng.socialize.controller.UMSsoHandler;
import com.umeng.socialize.controller.UMWXHandler;

/** The platforms a share offers; there is no Sina sign-in here, so no SSO handler. */
public class SocializeConfig {
    public void setPlatforms(SHARE_MEDIA... media) {
    }

    public void supportWXPlatform(Context context) {
    }

    public void supportWXPlatform(Context context, UMWXHandler handler) {
    }

    public UMSsoHandler getSinaSsoHandler() {
        return null;
    }
}
