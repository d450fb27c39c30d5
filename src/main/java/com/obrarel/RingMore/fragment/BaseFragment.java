/*
 * Abstract base for the app's screens. onActivityCreated caches the host activity and records the
 * display size, also writing the width to AppConfig.screenWidth. It then calls the four abstract
 * hooks in a fixed order: bindViews, initData, initListeners, initAnimation. A subclass that needs
 * its own fields in those hooks must set them before calling super.onActivityCreated.
 * isNetworkAvailable, playRing and showToast read the cached activity, so they work only after
 * that point. The static helpers build a sharing controller for a ring and send the update
 * broadcast that list receivers use to reset their selection.
 */
package com.obrarel.RingMore.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.obrarel.RingMore.R;
import com.obrarel.RingMore.common.MyApp;
import com.obrarel.RingMore.config.AppConfig;
import com.obrarel.RingMore.model.RingBean;
import com.obrarel.RingMore.service.play.MusicService;
import com.obrarel.RingMore.util.CommonUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.UMSsoHandler;
import com.umeng.socialize.controller.UMWXHandler;
import com.umeng.socialize.media.UMImage;

import java.io.File;

/**
 * 各个界面Fragment的基类
 */
public abstract class BaseFragment extends Fragment {
    // 对话框
    private ProgressDialog progressDialog = null;
    // 分享接口
    public UMSocialService shareService;
    // 当前Activity
    private FragmentActivity activity;
    // 当前屏幕宽度
    private int screenWidth;
    // 当前屏幕高度
    private int screenHeight;

    /**
     * 分享铃声
     * 
     * @param context 当前上下文
     * @param ringId 铃声ID
     * @param ringName 要分享到朋友圈的内容
     */
    public static UMSocialService shareRing(Context context, String ringId, String ringName) {
        // 设置分享内容
        UMSocialService controller = UMServiceFactory.getUMSocialService("Weixin", RequestType.SOCIAL);
        // The shared text ends with the ring page address, built as songBaseUrl plus the ring id
        // plus ".html". The same address is set as CONTENT_URL further down.
        controller.setShareContent("我在@示例应用 里发现了一个很棒的铃声，你们听听看：" + AppConfig.songBaseUrl + ringId + ".html");
        // 设置分享图片
        BitmapDrawable drawable = (BitmapDrawable) context.getResources().getDrawable(R.drawable.login_qq);
        // The share image is the bitmap of the login_qq drawable. The cast holds only while that
        // resource is a bitmap drawable; any other drawable type throws ClassCastException here.
        controller.setShareMedia(new UMImage(context, drawable.getBitmap()));
        //设置平台
        controller.getConfig().setPlatforms(SHARE_MEDIA.SINA, SHARE_MEDIA.QZONE, SHARE_MEDIA.TENCENT);
        // 支持微信好友分享
        UMWXHandler.WX_APPID = "YOUR_WX_APP_ID";
        controller.getConfig().supportWXPlatform(context);
        // 支持微信朋友圈分享
        UMWXHandler wxHandler = UMServiceFactory.getUMWXHandler(context).setToCircle(true);
        // Support is registered a second time, now with a handler switched to circle mode, so this
        // controller has both the plain and the circle target configured.
        controller.getConfig().supportWXPlatform(context, wxHandler);
        // 分别设定最终在朋友圈和微信好友的链接地址
        UMWXHandler.CONTENT_URL = AppConfig.songBaseUrl + ringId + ".html";
        UMWXHandler.WX_CONTENT_TITLE = ringName;
        UMWXHandler.WXCIRCLE_CONTENT_TITLE = ringName;
        // The caller gets the configured controller back. onActivityResult forwards SSO callbacks
        // only if the caller stores it in shareService.
        return controller;
    }

    /**
     * 发送广播，更改上次的选中状态
     * 
     * @param context 当前上下文
     */
    public static void sendUpdateBroadcast(Context context) {

        // The receivers in this package match on this action string. HomeUpdateReceiver checks
        // only the action, so the "type" extra plays no part in its decision.
        Intent intent = new Intent("com.obrarel.RingMore.action_update");
        intent.putExtra("type", "update");
        context.sendBroadcast(intent);
    }

    /**
     * 绑定各个视图控件
     */
    protected abstract void bindViews();

    /**
     * 初始化当前界面的数据
     */
    protected abstract void initData();

    /**
     * 初始化当前界面的监听器
     */
    protected abstract void initListeners();

    /**
     * 初始化当前界面的动画
     */
    protected abstract void initAnimation();

    /**
     * 判断网络是否可用,true：可用，false：不可用
     */
    public final boolean isNetworkAvailable() {

        // This reads the activity field that onActivityCreated assigns; calling it before
        // onActivityCreated has run throws NullPointerException.
        ConnectivityManager connectivityManager = (ConnectivityManager) activity
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network. The next check
        // treats that the same as a network that is present but not connected.
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetInfo == null || !activeNetInfo.isConnected()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 退出显示的载入对话框
     */
    public final void dismissProgressDialog() {

        // Does nothing when progressDialog is null or the dialog is already hidden, so it can be
        // called repeatedly.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * 生成View对象
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Returns the support Fragment default. Each subclass shown here overrides this to inflate
        // its own layout.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * 处理新浪微博SSO授权的回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (shareService != null) {
            UMSsoHandler ssoHandler = shareService.getConfig().getSinaSsoHandler();
            // Only a result carrying this fixed request code reaches the Sina SSO handler. Other
            // results stop at super, and nothing is forwarded while shareService is unassigned or
            // has no such handler.
            if (ssoHandler != null && requestCode == 64132) {
                ssoHandler.authorizeCallBack(requestCode, resultCode, data);
            }
        }
    }

    /**
     * 开始播放铃声
     */
    public final void playRing(RingBean ring) {
        Intent intent = new Intent();

        String ext = CommonUtils.getFileExtension(ring.getRingFile());
        String path = "/sdcard/obrarel/rings/cache/" + CommonUtils.stripPunctuation(ring.getRingName()) + ring.getRingId() + "." + ext;
        // A cached local file is preferred when it exists on disk. Its path combines the
        // punctuation-stripped ring name, the ring id and the extension of ringFile. Otherwise the
        // remote address ringBaseUrl plus ringFile is played.
        String url = new File(path).exists() ? path : AppConfig.ringBaseUrl + ring.getRingFile();

        intent.putExtra("url", url);
        intent.setAction("com.obrarel.RingMore.JUMP");
        // The current ring id is recorded in the shared data manager before playback is requested.
        // The service is then started, and the url travels in a separate JUMP broadcast rather
        // than as a service extra.
        MyApp.dataManager.setRingId(ring.getRingId());
        activity.startService(new Intent(activity, MusicService.class));
        activity.sendBroadcast(intent);
    }

    /**
     * The play bars in a sub-screen's panels are <fragment> tags of its layout. The support library
     * keeps them after the screen goes, so a removed screen takes them along for the next to inflate.
     */
    protected final void removePlayBars(int topId, int bottomId) {
        // Acts only while this fragment itself is being removed; other teardowns keep the bars.
        // Both ids must resolve to existing fragments, because their lookups are passed straight
        // to remove.
        if (isRemoving()) {
            getFragmentManager().beginTransaction().remove(getFragmentManager().findFragmentById(topId))
                    .remove(getFragmentManager().findFragmentById(bottomId)).commit();
        }
    }

    /**
     * 弹出消息提示框
     * 
     * @param message 内容信息
     */
    public final void showToast(String message) {

        // Uses the cached activity as the context, so it needs onActivityCreated to have run
        // first.
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {

        super.onHiddenChanged(hidden);
    }

    /**
     * 获取相应的对象并初始化界面
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        // Cached before the hooks run, because the helper methods and the subclass hooks read this
        // field.
        activity = getActivity();
        /* 获得屏幕宽高 */
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        // Also published globally; SpecialFragment reads AppConfig.screenWidth to size its album
        // header.
        AppConfig.screenWidth = screenWidth;
        screenHeight = dm.heightPixels;
        // Views are bound before initData and initListeners touch them, and animations are set up
        // last.
        bindViews();
        initData();
        initListeners();
        initAnimation();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }
}
