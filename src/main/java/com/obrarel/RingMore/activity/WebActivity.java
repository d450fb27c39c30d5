/*
 * Shows the address passed in the "path" extra in a WebView with JavaScript, zoom and geolocation
 * turned on, with four buttons for history back, reload, forward and stop. Downloads, page loads
 * and JavaScript dialogs go to WebDownloadListener, WebPageClient and WebDialogChromeClient, each
 * given this activity.
 */
package com.obrarel.RingMore.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import com.obrarel.RingMore.R;

/**
 * 网页显示Activity
 * 
 */
public class WebActivity extends Activity implements View.OnClickListener {
	WebView webView;
	Button backButton, forwardButton, reloadButton, stopButton;
	ProgressBar progressBar;
	private String url; // 地址

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.setContentView(R.layout.web_layout);
		super.onCreate(savedInstanceState);
		// The address must arrive in the "path" extra; it is loaded once, at the end of onCreate.
		url = getIntent().getStringExtra("path"); // 获取传入地址
		webView = (WebView) findViewById(R.id.ringtone_webview);
		backButton = (Button) findViewById(R.id.home_button);
		reloadButton = (Button) findViewById(R.id.refresh_button);
		// backButton is bound to home_button and forwardButton to delete_button; onClick compares
		// these ids, so these pairings decide what each button does.
		forwardButton = (Button) findViewById(R.id.delete_button);
		stopButton = (Button) findViewById(R.id.stop_button);
		progressBar = (ProgressBar) findViewById(R.id.web_seekbar);
		backButton.setOnClickListener(this);
		reloadButton.setOnClickListener(this);
		forwardButton.setOnClickListener(this);
		stopButton.setOnClickListener(this);

		// 关闭密码存储
		webView.getSettings().setSavePassword(false);
		// 开启支持缩放
		webView.getSettings().setSupportZoom(true);
		// 开启JS支持
		webView.getSettings().setJavaScriptEnabled(true);
		// 添加显示缩放控制条
		if (Build.VERSION.SDK_INT != Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
			// Built-in zoom controls stay off only on API 15, ICE_CREAM_SANDWICH_MR1; every other
			// level gets them.
			webView.getSettings().setBuiltInZoomControls(true);
		} else {
			webView.getSettings().setBuiltInZoomControls(false);
		}
		// 开启JS窗口自动打开支持
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		// 开启定位支持
		webView.getSettings().setGeolocationEnabled(true);
		// 添加下载监听器
		webView.setDownloadListener(new WebDownloadListener(this));
		// 设置页面载入监听
		webView.setWebViewClient(new WebPageClient(this));
		// 设置网页弹窗的监听
		webView.setWebChromeClient(new WebDialogChromeClient(this));
		// 加载网页
		webView.loadUrl(url);
	}

	@Override
	public void onClick(View v) {
		// Back and forward check history first, so at either end of the history a tap does
		// nothing.
		if (v.getId() == backButton.getId()) {
			if (webView.canGoBack())
				webView.goBack();
		} else if (v.getId() == reloadButton.getId()) {
			webView.reload();
		} else if (v.getId() == forwardButton.getId()) {
			if (webView.canGoForward())
				webView.goForward();
		} else if (v.getId() == stopButton.getId()) {
			webView.stopLoading();
		}
	}

	@Override
	protected void onDestroy() {
		webView.destroy();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back walks the WebView history and closes the activity only once no earlier page
		// remains.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			// 如果webview可以返回上一页则返回上一页
			if (webView.canGoBack())
				webView.goBack();
			else
				finish();
			return true;
		}
		return false;
	}
}
