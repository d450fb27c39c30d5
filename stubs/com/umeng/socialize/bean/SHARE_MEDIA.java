/* Stand-in for the share SDK, which no registry serves: the called members only. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    SINA, QZONE, TENCENT
}
