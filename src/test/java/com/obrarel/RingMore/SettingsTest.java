/*
 * Exercises the settings, feedback and about screens. settings() runs TestServer.start() before
 * building SettingActivity, so every test that uses it has the services, providers and API server
 * in place. The cache tests write files into the ring cache folder and check that the screen
 * measures and empties them. The update and feedback tests read the server's records, changing its
 * reported version only for a while and clearing its records first where counts matter.
 */
package com.obrarel.RingMore;

import static com.obrarel.RingMore.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.obrarel.RingMore.activity.AboutActivity;
import com.obrarel.RingMore.activity.FeedbackActivity;
import com.obrarel.RingMore.activity.SettingActivity;
import com.obrarel.RingMore.common.MyApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import ringapi.RingApiServer;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	static SettingActivity settings() {
		TestServer.start();
		// Built after start(), so the bound services and providers exist when the activity's setup
		// runs.
		return Robolectric.buildActivity(SettingActivity.class).setup().get();
	}

	@Test
	public void pushSwitchPersistsAndStopsAndResumesPush() {
		SettingActivity activity = settings();
		// Each click flips push. Turning it off stores false and calls stopPush, which the push
		// class records in its static stopped flag; the second click stores true and resumes push.
		activity.findViewById(R.id.setting_message_push_layout).performClick();
		assertFalse(MyApp.dataManager.isPushEnabled());
		assertTrue(JPushInterface.stopped);
		activity.findViewById(R.id.setting_message_push_layout).performClick();
		assertTrue(MyApp.dataManager.isPushEnabled());
		assertFalse(JPushInterface.stopped);
	}

	@Test
	public void clearCacheEmptiesFolderAfterConfirm() throws Exception {
		File cached = new File("/sdcard/obrarel/rings/cache/old1.mp3");
		cached.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(cached)) {
			out.write(new byte[300000]);
		}
		SettingActivity activity = settings();
		TextView size = (TextView) activity.findViewById(R.id.setting_cache_size_text);
		// The cache row only opens a popup; nothing is deleted until its confirm button is
		// clicked.
		activity.findViewById(R.id.setting_cache_layout).performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		popup.getContentView().findViewById(R.id.loading_confirm_button).performClick();
		assertFalse(cached.exists());
		// After confirming, the file is gone, the size label reads 0.00M and the popup is closed.
		assertEquals("0.00M", size.getText().toString());
		assertFalse(popup.isShowing());
	}

	@Test
	public void cacheSizeCountsFilesInSubfolders() throws Exception {
		File nested = new File("/sdcard/obrarel/rings/cache/old/ring.mp3");
		nested.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(nested)) {
			// 1048576 is 1024 × 1024, which the label is expected to show as 1.00M, so the one
			// nested file alone must make up the total.
			out.write(new byte[1048576]);
		}
		// Only top-level entries of the cache folder are deleted, so files left by other tests
		// don't add to the total.
		for (File file : nested.getParentFile().getParentFile().listFiles()) {
			file.delete(); // what other tests left; the folder "old" stays, not being empty
		}
		try {
			TextView size = (TextView) settings().findViewById(R.id.setting_cache_size_text);
			assertEquals("1.00M", size.getText().toString());
		} finally {
			// Removing the file and then its folder, even after a failure, leaves the cache folder
			// empty for later tests.
			nested.delete();
			nested.getParentFile().delete();
		}
	}

	@Test
	public void updateCheckPromptsAndDownloadsWhenNewerAndToastsWhenSame() throws Exception {
		RingApiServer server = TestServer.get();
		// A launch first lets the splash screen's version request finish before settings opens.
		// The server answers 1.1 here, newer than the app's 1.0 shown on the about screen, so the
		// check prompts for an update.
		TestServer.nextStarted(Robolectric.buildActivity(SplashActivity.class).setup().get());
		SettingActivity activity = settings();
		activity.findViewById(R.id.setting_update_layout).performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertEquals(activity.getString(R.string.need_to_update_string),
				((TextView) popup.getContentView().findViewById(R.id.loading_message_text)).getText().toString());
		File apk = new File("/sdcard/obrarel/rings/tmg/RingMore-1.1.apk");
		// Deleting the apk first means a nonzero length afterwards can only come from this
		// download.
		apk.delete();
		popup.getContentView().findViewById(R.id.loading_confirm_button).performClick();
		// The finished download starts the installer; wait for it, so the next launch's main screen is
		// the next activity started.
		assertEquals(Intent.ACTION_VIEW, TestServer.nextStarted(activity).getAction());
		assertTrue(apk.length() > 0);
		// With the server reporting 1.0, equal to the app's own version, the next check reports
		// the app as up to date. The finally block puts back 1.1 for other tests.
		server.setVersion("1.0", "yes");
		try {
			// Another launch fetches the changed version before the update row is clicked again.
			TestServer.nextStarted(Robolectric.buildActivity(SplashActivity.class).setup().get());
			activity.findViewById(R.id.setting_update_layout).performClick();
			assertEquals(activity.getString(R.string.already_update_string), ShadowToast.getTextOfLatestToast());
		} finally {
			server.setVersion("1.1", "yes");
		}
	}

	@Test
	public void feedbackPostsTextAndBlankTextPostsNothing() throws Exception {
		RingApiServer server = TestServer.get();
		// Clearing records makes the single post counted below cover both submits, so the blank
		// one must have posted nothing.
		server.clearRecords();
		FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
		EditText content = (EditText) activity.findViewById(R.id.feedback_content);
		// Text made only of spaces counts as blank: it gets the feedback toast and is not sent.
		content.setText("   ");
		activity.findViewById(R.id.feedback_submit).performClick();
		assertEquals(activity.getString(R.string.feedback_toast), ShadowToast.getTextOfLatestToast());
		content.setText("很好用");
		((EditText) activity.findViewById(R.id.feedback_contact)).setText("qq123");
		activity.findViewById(R.id.feedback_submit).performClick();
		// The success toast is waited for, because it comes only after the post returns.
		assertTrue(waitFor(() -> activity.getString(R.string.submit_successful).equals(ShadowToast.getTextOfLatestToast())));
		assertEquals(1, server.posts().size());
		// The post body holds the content form-encoded as UTF-8, so it is matched against
		// URLEncoder's output for the same text.
		assertTrue(server.posts().get(0).contains("content=" + java.net.URLEncoder.encode("很好用", "UTF-8")));
		assertTrue(server.posts().get(0).contains("contact=qq123"));
	}

	@Test
	public void aboutBackButtonCloses() {
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
		assertEquals("1.0", ((TextView) about.findViewById(R.id.about_version)).getText().toString());
		about.findViewById(R.id.action_back).performClick();
		assertTrue(about.isFinishing());
	}
}
