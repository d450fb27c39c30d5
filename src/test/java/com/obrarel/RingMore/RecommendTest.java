/*
 * Checks the recommended apps on the fifth tab. Row images are cached in AppConfig.appImageCache,
 * and a reused row keeps its new app's image. An APK entry queues a download into the tmg
 * directory that ends with a notification and an install intent, and a web entry opens its URL
 * with a view intent. The static main field is set by recommendedList so that tapRecommended can
 * return the activity.
 */
package com.obrarel.RingMore;

import static com.obrarel.RingMore.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.obrarel.RingMore.config.AppConfig;
import com.obrarel.RingMore.model.CommendBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class RecommendTest {

	static MainFragmentActivity main;

	/** Opens the fifth tab and waits for its two recommended apps. */
	static ListView recommendedList() throws InterruptedException {
		main = TestServer.tab(4);
		ListView list = (ListView) main.getSupportFragmentManager().findFragmentById(R.id.item_settings).getView()
				.findViewById(R.id.category_list);
		// Row 0 is the APK entry and row 1 the web entry, which the tests below rely on by index.
		assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2));
		return list;
	}

	/** Taps the action button of row {@code row} of the recommended list. */
	static MainFragmentActivity tapRecommended(int row) throws InterruptedException {
		ListView list = recommendedList();
		View item = list.getAdapter().getView(row, null, list);
		item.findViewById(R.id.bBannerAction).performClick();
		return main;
	}

	@Test
	public void reusedRowKeepsTheImageOfItsNewApp() throws Exception {
		ListAdapter adapter = recommendedList().getAdapter();
		String first = AppConfig.siteBaseUrl + ((CommendBean) adapter.getItem(0)).getImage();
		String second = AppConfig.siteBaseUrl + ((CommendBean) adapter.getItem(1)).getImage();
		assertTrue(waitFor(() -> AppConfig.appImageCache.containsKey(first) && AppConfig.appImageCache.containsKey(second)));
		// the first app's image loads again while its row is rebound to the second, whose image is kept
		AppConfig.appImageCache.remove(first);
		View row = adapter.getView(0, null, null);
		adapter.getView(1, row, null);
		assertTrue(waitFor(() -> AppConfig.appImageCache.containsKey(first)));
		ImageView image = (ImageView) row.findViewById(R.id.ivBannerImage);
		assertSame(AppConfig.appImageCache.get(second), ((BitmapDrawable) image.getDrawable()).getBitmap());
	}

	@Test
	public void apkItemDownloadsToTmgAndPostsDoneNotification() throws Exception {
		File apk = new File("/sdcard/obrarel/rings/tmg/ToneBox.apk");
		// Deleted first, so a non-empty file proves this run downloaded it.
		apk.delete();
		tapRecommended(0);
		assertTrue(ShadowToast.getTextOfLatestToast().endsWith("加入下载队列"));
		NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// The notification with id 1 marks the finished download; the file and the install intent
		// are checked after it.
		assertTrue(waitFor(() -> shadowOf(manager).getNotification(1) != null));
		assertTrue(apk.length() > 0);
		Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The install intent points at the downloaded file by a file URI, with the APK MIME type.
		assertEquals("file://" + apk, install.getDataString());
	}

	@Test
	public void webItemOpensItsUrl() throws Exception {
		MainFragmentActivity main = tapRecommended(1);
		Intent browse = shadowOf(main).getNextStartedActivity();
		assertNotNull(browse);
		assertEquals(Intent.ACTION_VIEW, browse.getAction());
		assertEquals("http://www.ringsite.example/apps/weather.html", browse.getDataString());
	}
}
