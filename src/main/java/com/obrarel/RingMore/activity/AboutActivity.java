/*
 * Shows the about screen: the version name from getVersionName, plus two rows whose taps open
 * fixed web pages through openUrl. The back button, the back key and the slide-to-finish layout
 * (through AboutCloseListener) each close the screen; the first two also apply the fade/hold
 * transition. onPause and onResume forward to MobclickAgent so the analytics session follows the
 * activity's visibility.
 */
package com.obrarel.RingMore.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obrarel.RingMore.R;
import com.obrarel.RingMore.common.BaseActivity;
import com.obrarel.RingMore.view.SildingFinishLayout;
import com.umeng.analytics.MobclickAgent;

public class AboutActivity extends BaseActivity implements
		View.OnClickListener {

	private ImageButton backButton;
	private TextView titleView;
	private LinearLayout weiboLayout;
	private LinearLayout websiteLayout;
	private TextView versionView;
	private SildingFinishLayout mSildingFinishLayout;

	/**
	 * Builds an implicit VIEW intent for the parsed URL, so whichever installed app handles that
	 * scheme opens it; startActivity throws ActivityNotFoundException when no app can.
	 */
	private void openUrl(String url) {
		Intent intent = new Intent();
		intent.setAction("android.intent.action.VIEW");
		Uri uri = Uri.parse(url);
		intent.setData(uri);
		this.startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.action_back:
			finish();
			// Must come right after finish() to replace the default closing transition: the
			// revealed screen enters with fade while this one leaves with hold.
			overridePendingTransition(R.anim.fade, R.anim.hold);
			break;
		case R.id.about_weibo:
			openUrl("http://weibo.cn/example");
			break;
		case R.id.about_website:
			openUrl("http://ringtones.example/");
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Views are bound here, before super.onCreate runs at the end of the method.
		setContentView(R.layout.activity_about);
		backButton = (ImageButton) findViewById(R.id.action_back);
		titleView = (TextView) findViewById(R.id.action_bar_title);
		weiboLayout = (LinearLayout) findViewById(R.id.about_weibo);
		websiteLayout = (LinearLayout) findViewById(R.id.about_website);
		versionView = (TextView) findViewById(R.id.about_version);

		mSildingFinishLayout = (SildingFinishLayout) findViewById(R.id.sliding_finish_layout);
		mSildingFinishLayout.setContentView(mSildingFinishLayout);

		titleView.setText(R.string.about);
		backButton.setVisibility(View.VISIBLE);
		versionView.setText(getVersionName());

		backButton.setOnClickListener(this);
		weiboLayout.setOnClickListener(this);
		websiteLayout.setOnClickListener(this);

		mSildingFinishLayout
				.setFinishListener(new AboutCloseListener(this));
		super.onCreate(savedInstanceState);
	}

	/**
	 * Consumes only the first back-key event (repeat count 0), closing with the same transition as
	 * the back button; any other key, and repeats from a held back key, return false without
	 * calling super.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			finish();
			overridePendingTransition(R.anim.fade, R.anim.hold);
			ret = true;
		}
		return ret;
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
