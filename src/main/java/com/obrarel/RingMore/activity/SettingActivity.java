/*
 * Runs the settings screen: it shows the cache folder size and the version name, toggles push
 * delivery through a stored flag and JPushInterface, asks in a popup before clearing the cache,
 * compares AppConfig.updateInfo with the installed version, and opens the about and feedback
 * screens. onCreate both starts and binds ApkDownloadService through serviceConnection;
 * startApkDownload hands work to apkDownloader only once that binder is set, and onDestroy
 * unbinds. Popup buttons are served by separate listener classes that receive this activity.
 */
package com.obrarel.RingMore.activity;

import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.obrarel.RingMore.R;
import com.obrarel.RingMore.common.BaseActivity;
import com.obrarel.RingMore.common.MyApp;
import com.obrarel.RingMore.config.AppConfig;
import com.obrarel.RingMore.model.CommendBean;
import com.obrarel.RingMore.service.play.ApkDownloadBinder;
import com.obrarel.RingMore.service.play.ApkDownloadService;
import com.obrarel.RingMore.util.CommonUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 应用设置页面
 * 
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {
	private TextView cacheSizeText; // 缓存大小文字
	private TextView versionText; // 版本信息文字
	private ImageButton backButton; // 返回按钮
	private TextView titleText; // 标题文字
	private RelativeLayout updateLayout; // 检测更新区域
	private RelativeLayout feedbackLayout; // 反馈区域
	private RelativeLayout aboutLayout; // 关于区域
	private RelativeLayout pushLayout; // 消息推送区域
	private RelativeLayout cacheLayout; // 清空缓存区域
	// 消息推送开关图标
	private ImageView pushSwitchIcon;
	/**
	 * Holds the cache-clearing popup; a new window replaces it on each tap of the cache row.
	 */
	PopupWindow popupWindow;
	private RelativeLayout popupProgressLayout;
	private TextView popupTitleText;
	private TextView popupMessageText;
	private Button cacheConfirmButton;
	private Button cacheCancelButton;

	// 应用下载服务
	ApkDownloadBinder apkDownloader;
	/**
	 * Built with the activity and never reassigned here, so onDestroy always has a connection to
	 * unbind.
	 */
	private ServiceConnection serviceConnection = new SettingServiceConnection(
			this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.setting_layout);

		// Every lookup must come before updateCacheSize and the listener setup below, which use
		// these views.
		backButton = (ImageButton) findViewById(R.id.back_button);
		titleText = (TextView) findViewById(R.id.title_text);
		feedbackLayout = (RelativeLayout) findViewById(R.id.setting_feedback_layout);
		aboutLayout = (RelativeLayout) findViewById(R.id.setting_about_layout);
		pushLayout = (RelativeLayout) findViewById(R.id.setting_message_push_layout);
		pushSwitchIcon = (ImageView) findViewById(R.id.setting_message_push_image);
		cacheSizeText = (TextView) findViewById(R.id.setting_cache_size_text);
		versionText = (TextView) findViewById(R.id.setting_version_text);
		updateLayout = (RelativeLayout) findViewById(R.id.setting_update_layout);
		cacheLayout = (RelativeLayout) findViewById(R.id.setting_cache_layout);

		// 更新缓存大小信息
		updateCacheSize();

		// 更新版本信息
		versionText.setText(getVersionName());

		titleText.setText(R.string.setting_string);
		backButton.setVisibility(View.VISIBLE);

		// 设置消息推送开关的初始状态
		if (MyApp.dataManager.isPushEnabled()) {
			// The icon follows the stored flag, which onClick keeps in step with JPush.
			pushSwitchIcon.setImageResource(R.drawable.setting_on);
		} else {
			pushSwitchIcon.setImageResource(R.drawable.setting_off);
		}

		// 绑定事件
		backButton.setOnClickListener(this);
		feedbackLayout.setOnClickListener(this);
		aboutLayout.setOnClickListener(this);
		pushLayout.setOnClickListener(this);
		updateLayout.setOnClickListener(this);
		cacheLayout.setOnClickListener(this);

		// Starting the service as well as binding it keeps it alive after onDestroy unbinds;
		// BIND_AUTO_CREATE creates it if needed, and the binder arrives through serviceConnection.
		Intent intent = new Intent(this, ApkDownloadService.class);
		startService(intent);
		bindService(intent, serviceConnection, BIND_AUTO_CREATE);
	}

	/**
	 * 更新缓存大小信息
	 */
	final void updateCacheSize() {
		// Reads a fixed external-storage path; if the folder is missing, the size text keeps
		// whatever the layout set.
		File cacheFolder = new File("/sdcard/obrarel/rings/cache/");
		if (cacheFolder.exists()) {
			float cacheFileSize = 0; // mb
			try {
				// The size is printed with two decimals and an M suffix, so 3.456 becomes 3.46M;
				// any exception leaves the text unchanged.
				cacheFileSize = CommonUtils.getFolderSize(cacheFolder);
				DecimalFormat decimalFormat = new DecimalFormat("0.00");
				String sizeStr = decimalFormat.format(cacheFileSize);
				cacheSizeText.setText(sizeStr + "M");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 启动下载服务并开始下载安装包
	 */
	static void startApkDownload(SettingActivity activity, CommendBean apkInfo) {
		// The service is always started, but the download begins only once apkDownloader is non-null;
		// before that the request is dropped.
		activity.startService(new Intent(activity, ApkDownloadService.class));
		if (activity.apkDownloader != null) {
			activity.apkDownloader.enqueueApk(apkInfo);
		}
	}

	/**
	 * 删除目录下的文件（不含子目录）
	 */
	static void deleteCacheFiles(File folder) {
		// Only plain files directly inside folder are removed; subfolders and their contents stay,
		// and a failed delete is ignored.
		if (folder.exists()) {
			// folder must be a readable directory, because listFiles returns null for a plain file
			// or on an I/O error.
			File[] files = folder.listFiles();
			for (int i = 0; i < files.length; i++) {
				if (!files[i].isDirectory()) {
					files[i].delete();
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		// One Intent is created on every click, but only the about and feedback cases fill and use
		// it.
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.back_button:
			// Same close animation as the back key in onKeyDown, applied right after finish as the
			// platform requires.
			finish();
			overridePendingTransition(R.anim.anim_enter,
					R.anim.anim_c_exit_to_right);
			break;
		case R.id.setting_message_push_layout:
			// Flips the stored flag, the icon and the JPush state together, so the next onCreate
			// shows the matching icon.
			if (MyApp.dataManager.isPushEnabled()) {
				MyApp.dataManager.setPushEnabled(false);
				pushSwitchIcon.setImageResource(R.drawable.setting_off);
				JPushInterface.stopPush(getApplicationContext());
			} else {
				MyApp.dataManager.setPushEnabled(true);
				pushSwitchIcon.setImageResource(R.drawable.setting_on);
				JPushInterface.resumePush(getApplicationContext());
			}
			break;
		case R.id.setting_cache_layout:
			// The popup reuses loading_layout full screen on a transparent background with the
			// spinner hidden; cancel gets DismissDialogClickListener and confirm gets
			// ClearCacheClickListener with this folder.
			File cacheFolder = new File("/sdcard/obrarel/rings/cache/");
			View popupView = LayoutInflater.from(SettingActivity.this).inflate(
					R.layout.loading_layout, null);
			popupWindow = new PopupWindow(popupView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			popupWindow.setWindowLayoutMode(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			popupWindow.showAtLocation(getWindow().getDecorView(),
					Gravity.CENTER, 0, 0);
			// These flags are set after showAtLocation, so the update() call below is what applies
			// them to the visible window.
			popupWindow.setFocusable(true);
			popupWindow.setTouchable(true);
			popupWindow.setOutsideTouchable(true);
			popupWindow.update();
			popupProgressLayout = (RelativeLayout) popupView
					.findViewById(R.id.loading_progress_layout);
			popupTitleText = (TextView) popupView
					.findViewById(R.id.loading_title_text);
			popupMessageText = (TextView) popupView
					.findViewById(R.id.loading_message_text);
			cacheConfirmButton = (Button) popupView
					.findViewById(R.id.loading_confirm_button);
			cacheCancelButton = (Button) popupView
					.findViewById(R.id.loading_cancel_button);
			popupTitleText.setText(R.string.tip_string);
			cacheCancelButton.setOnClickListener(new DismissDialogClickListener(
					this));
			popupProgressLayout.setVisibility(View.GONE);
			popupMessageText.setText(R.string.cache_empty_string);
			cacheConfirmButton.setOnClickListener(new ClearCacheClickListener(
					this, cacheFolder));
			break;
		case R.id.setting_update_layout:
			if (isNetworkAvailable()) {
				// The check is plain string inequality, not ordering: a remote "1.2.0" against an
				// installed "1.2" still prompts.
				String currentVersion = getVersionName();
				// The prompt appears only when the remote name differs from the installed version
				// name and getUpgrade() equals "yes". A null updateInfo counts as up to date.
				if (AppConfig.updateInfo != null
						&& !AppConfig.updateInfo.getVersion().equals(
								currentVersion)
						&& AppConfig.updateInfo.getUpgrade().equals("yes")) {

					View update = LayoutInflater.from(SettingActivity.this)
							.inflate(R.layout.loading_layout, null);
					// A local window, distinct from popupWindow; both of its button listeners are
					// given this window.
					final PopupWindow updateWindow = new PopupWindow(update, LayoutParams.MATCH_PARENT,
							LayoutParams.MATCH_PARENT);
					((RelativeLayout) update
							.findViewById(R.id.loading_progress_layout))
							.setVisibility(View.GONE);
					TextView messageTextView = (TextView) update
							.findViewById(R.id.loading_message_text);
					Button confirmButton = (Button) update
							.findViewById(R.id.loading_confirm_button);
					confirmButton.setText(R.string.update_string);
					Button cancelButton = (Button) update
							.findViewById(R.id.loading_cancel_button);
					messageTextView.setText(R.string.need_to_update_string);
					cancelButton
							.setOnClickListener(new DismissPopupClickListener(
									this, updateWindow));
					confirmButton
							.setOnClickListener(new SharePopupClickListener(
									this, updateWindow));
					updateWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
					updateWindow.setFocusable(true);
					updateWindow.setTouchable(true);
					updateWindow.setOutsideTouchable(true);
					updateWindow.showAtLocation(getWindow().getDecorView(),
							Gravity.CENTER, 0, 0);
					updateWindow.update();
				} else {
					Toast toast = Toast.makeText(this,
							getString(R.string.already_update_string),
							Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				}
			} else {
				// Without a network the update check is skipped and only this toast appears.
				showToast("网络连接错误");
			}

			break;
		case R.id.setting_about_layout:
			// About and feedback open with the slide-in pair; their close listeners play
			// anim_enter with anim_c_exit_to_right.
			intent.setClass(this, AboutActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.slide_right_in, R.anim.alpha_out);
			break;
		case R.id.setting_feedback_layout:
			intent.setClass(this, FeedbackActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.slide_right_in, R.anim.alpha_out);
			break;
		}

	}

	@Override
	protected void onDestroy() {
		// Unbinding releases the connection only; because the service was also started, it keeps
		// running.
		if (serviceConnection != null) {
			this.unbindService(serviceConnection);
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back-key event closes the screen; auto-repeat events return false without
		// closing.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			finish();
			overridePendingTransition(R.anim.anim_enter,
					R.anim.anim_c_exit_to_right);
			return true;
		}
		return false;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Umeng session tracking for this page relies on onPause and onResume being reported in
		// pairs.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
