/*
 * Covers launching through SplashActivity and the main screen it opens. The splash tests check
 * which API requests go out and in what order, and that main opens after them; main also opens
 * when offline or after a failed connection. nextStarted idles the main looper until an activity
 * start has been recorded. Requests reach the API server through the HTTP proxy system properties
 * set by TestServer.get(); one test points them at a closed port for a while. The main-screen
 * tests click the play icons, switch tabs through the indicator, and drive the exit and menu
 * popups through the activity's exitPopup and menuPopup fields.
 */
package com.obrarel.RingMore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.obrarel.RingMore.TestServer.nextStarted;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;

import com.obrarel.RingMore.common.MyApp;
import com.obrarel.RingMore.fragment.FragmentIndicator;
import com.obrarel.RingMore.model.RingBean;
import com.obrarel.RingMore.service.play.MusicService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.security.Permission;
import java.util.List;

import ringapi.RingApiServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launchAsksVersionAndSpecialsThenOpensMain() throws Exception {
		RingApiServer server = TestServer.get();
		// Clearing records makes requests() list only this launch's calls, in the order they were
		// made.
		server.clearRecords();
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		Intent next = nextStarted(splash);
		assertEquals(MainFragmentActivity.class.getName(), next.getComponent().getClassName());
		List<String> requests = server.requests();
		// The version request comes first, with a query string, and specials with commend=1 and
		// size=4 comes second.
		assertTrue(requests.get(0).startsWith("http://www.ringbox.example/ring/api/version?"));
		assertEquals("http://www.ringbox.example/ring/api/specials?commend=1&size=4", requests.get(1));
		assertTrue(splash.isFinishing());
		// The shortcut broadcast is counted among all the broadcasts the application sent, which
		// is why a second launch can be checked against the same count.
		long shortcuts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
				.filter(i -> "com.android.launcher.action.INSTALL_SHORTCUT".equals(i.getAction())).count();
		assertEquals(1, shortcuts);

		// The shortcut goes out once: a second launch sends no other.
		nextStarted(Robolectric.buildActivity(SplashActivity.class).setup().get());
		assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
				.filter(i -> "com.android.launcher.action.INSTALL_SHORTCUT".equals(i.getAction())).count());
	}

	@Test
	public void offlineLaunchToastsAndOpensMainAfterThePause() throws Exception {
		RingApiServer server = TestServer.get();
		server.clearRecords();
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes the device look offline. The splash shows its no-network
		// toast during setup and sends no request.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		long created = System.currentTimeMillis();
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		assertEquals("无网络可用，请检查网络连接", ShadowToast.getTextOfLatestToast());
		Intent next = nextStarted(splash);
		// Main still opens, but only after a pause of at least 2000 ms counted from before the
		// splash was created; this fits within nextStarted's roughly 5 s wait.
		assertTrue(System.currentTimeMillis() - created >= 2000);
		assertEquals(MainFragmentActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(server.requests().isEmpty());
	}

	@Test
	public void failedRequestToastsAndOpensMainAfterThePause() throws Exception {
		RingApiServer server = TestServer.get();
		int closed;
		// Binding to port 0 takes a free port. Closing the socket at once leaves nothing listening
		// there, so connections through it are refused.
		try (ServerSocket socket = new ServerSocket(0)) {
			closed = socket.getLocalPort();
		}
		// With the proxy on that port every app request fails. The finally block restores the
		// server's port so later tests reach it again.
		System.setProperty("http.proxyPort", String.valueOf(closed));
		try {
			SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
			Intent next = nextStarted(splash);
			// A refused connection shows the same toast as a timeout, and main still opens.
			assertEquals("请求超时", ShadowToast.getTextOfLatestToast());
			assertEquals(MainFragmentActivity.class.getName(), next.getComponent().getClassName());
		} finally {
			System.setProperty("http.proxyPort", String.valueOf(server.port()));
		}
	}

	@Test
	public void playIconBeforeARingOrThePlayerExistsStillAsksToPlay() throws Exception {
		TestServer.start();
		MusicService.player = null; // a new process: the music service has not made its player yet
		MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
		main.findViewById(R.id.play_icon).performClick(); // no ring saved yet
		// Three clicks across the two icons, one of them before any ring is saved, give two PLAY
		// broadcasts in all, counted over everything this test broadcast.
		MyApp.dataManager.savePlayRing(new RingBean("1001", "1", "夜店狂欢DJ", "/ring/files/1001.wav", "", "15", "", "", "", ""));
		main.findViewById(R.id.play_icon).performClick();
		main.findViewById(R.id.playIcon).performClick();
		assertEquals(2, shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
				.filter(i -> "com.obrarel.RingMore.PLAY".equals(i.getAction())).count());
	}

	@Test
	public void mainScreenSwitchesTabsAndAsksBeforeExit() throws Exception {
		TestServer.start();
		MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
		ViewGroup indicator = (ViewGroup) main.findViewById(R.id.indicator);
		// Five children, one per tab.
		assertEquals(5, indicator.getChildCount());
		indicator.getChildAt(1).performClick();
		// Idling runs the fragment work the click queued. Afterwards tab 1 is current, fragment 0
		// is hidden and fragment 1 is shown.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, FragmentIndicator.getCurrentIndex());
		assertTrue(MainFragmentActivity.fragments[0].isHidden());
		assertFalse(MainFragmentActivity.fragments[1].isHidden());

		// Back at a tab's root asks to exit; cancel closes the question.
		assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(main.exitPopup.isShowing());
		main.exitPopup.getContentView().findViewById(R.id.btnNo).performClick();
		assertFalse(main.exitPopup.isShowing());

		// The menu's Settings entry opens the settings screen.
		main.onMenuOpened(Window.FEATURE_OPTIONS_PANEL, null);
		assertTrue(main.menuPopup.isShowing());
		// A ColorDrawable of color 0 is fully transparent.
		assertEquals(0, ((ColorDrawable) main.menuPopup.getBackground()).getColor());
		main.menuPopup.getContentView().findViewById(R.id.settings).performClick();
		assertEquals("com.obrarel.RingMore.activity.SettingActivity",
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		// Choosing Settings also closes the menu popup.
		assertFalse(main.menuPopup.isShowing());

		// Confirming exit resets the ring id and finishes before the process ends.
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Set just before confirming, so that the reset to "default" can be seen.
		MyApp.dataManager.setRingId("1001");
		SecurityManager previous = System.getSecurityManager();
		// Confirming exit ends the process through System.exit. This manager allows every
		// permission but throws on exit, turning the exit into an exception the test catches. The
		// previous manager goes back in finally.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			main.exitPopup.getContentView().findViewById(R.id.btnOk).performClick();
		} catch (SecurityException expected) {
			assertNotNull(expected);
		} finally {
			System.setSecurityManager(previous);
		}
		// Both are seen after the exception, so the ring id is reset and finish is called before
		// the exit call.
		assertEquals("default", MyApp.dataManager.getRingId());
		assertTrue(main.isFinishing());
	}
}
