/*
 * Application subclass that adds nothing beyond a private no-argument constructor.
 */
package com.obrarel.RingMore.application;

import android.app.Application;

public class BaseApplication extends Application {
    private BaseApplication() {
    }
}
