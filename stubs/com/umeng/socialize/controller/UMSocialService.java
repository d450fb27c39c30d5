/*
 * Stand-in for the share SDK, which no registry serves: the called members only. It keeps what it
 * was given, and openShare shows the content in a plain dialog in place of the SDK's share panel.
 */
package com.umeng.socialize.controller;

import android.app.Activity;
import android.app.AlertDialog;

import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.media.UMImage;

public class UMSocialService {
    public static UMSocialService lastOpened;
    public String shareContent;
    private final SocializeConfig config = new SocializeConfig();

    public void setShareContent(String content) {
        shareContent = content;
    }

    public void setShareMedia(UMImage media) {
    }

    public SocializeConfig getConfig() {
        return config;
    }

    public void openShare(Activity activity, boolean forceLogin) {
        lastOpened = this;
        new AlertDialog.Builder(activity).setMessage(shareContent).show();
    }
}
