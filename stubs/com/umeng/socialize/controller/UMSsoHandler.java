/* Stand-in for the share SDK, which no registry serves: the called members only. */
package com.umeng.socialize.controller;

import android.content.Intent;

public interface UMSsoHandler {
    void authorizeCallBack(int requestCode, int resultCode, Intent data);
}
