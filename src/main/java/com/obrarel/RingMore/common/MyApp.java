/*
 * Sets up process-wide state when the app starts. It publishes the application context, an
 * AppPrefs wrapper and the notification service through static fields, creates an empty task list,
 * and then starts JPush with debug logging off.
 */
package com.obrarel.RingMore.common;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.obrarel.RingMore.util.AppPrefs;

import java.util.ArrayList;

public class MyApp extends Application {

    public static Context appContext;
    public static AppPrefs dataManager;
    public static NotificationManager notificationManager;

    ArrayList tasks = null;

    @Override
    public void onCreate() {
        appContext = getApplicationContext();
        tasks = new ArrayList();
        dataManager = new AppPrefs(appContext);
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // JPush初始化
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        // The static fields are already filled when the superclass hook runs.
        super.onCreate();
    }
}
