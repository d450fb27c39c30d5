/*
 * Builds WebActivity with a path extra and drives it through the shadow WebView, which records the
 * loaded URL and counts reload and back calls without rendering anything. The activity's
 * WebViewClient and WebChromeClient are taken from the shadow and fed a link, a tel: link and a
 * script alert. The back key is pressed with canGoBack set each way, to show when the screen
 * closes.
 */
package com.obrarel.RingMore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obrarel.RingMore.activity.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebTest {

	@Test
	public void loadsItsPathWalksBackAndSendsPhoneLinksOut() {
		String page = "http://www.ringsite.example/apps/weather.html";
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("path", page);
		WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
		WebView view = (WebView) web.findViewById(R.id.ringtone_webview);
		ShadowWebView shadow = shadowOf(view);
		assertEquals(page, shadow.getLastLoadedUrl());

		// A link loads in the view; the reload and back buttons act on it.
		WebViewClient client = shadow.getWebViewClient();
		// Returning true means the client handled the link itself by loading it into the same
		// view.
		assertTrue(client.shouldOverrideUrlLoading(view, "http://www.ringsite.example/b.html"));
		assertEquals("http://www.ringsite.example/b.html", shadow.getLastLoadedUrl());
		web.findViewById(R.id.refresh_button).performClick();
		assertEquals(1, shadow.getReloadInvocations());
		// The shadow now reports history to go back to, and the home button's press counts one
		// goBack.
		shadow.setCanGoBack(true);
		web.findViewById(R.id.home_button).performClick();
		assertEquals(1, shadow.getGoBackInvocations());

		// Phone links leave the app.
		assertTrue(client.shouldOverrideUrlLoading(view, "tel:10086"));
		// The tel: link is not loaded in the view; it starts a dial intent carrying the same URI.
		Intent dial = shadowOf(web).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:10086", dial.getDataString());

		// A script's alert shows as a dialog.
		assertTrue(shadow.getWebChromeClient().onJsAlert(view, page, "你好", null));
		assertEquals("你好", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		// The back key walks the history first and closes the screen at its first page.
		web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// The count rises from 1 to 2 because the home button already counted one, and the screen
		// stays open.
		assertEquals(2, shadow.getGoBackInvocations());
		assertFalse(web.isFinishing());
		shadow.setCanGoBack(false);
		web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(web.isFinishing());
	}
}
