package com.obrarel.RingMore;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.obrarel.RingMore.service.play.ApkDownloadService;
import com.obrarel.RingMore.service.play.DownloadService;

import hostproviders.ContactsProvider;
import hostproviders.MediaProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import ringapi.RingApiServer;

/**
 * Starts the stand-in ring API once for the test JVM and points HttpURLConnection at it as a
 * proxy, so the app's own host names reach it unchanged. start() adds what a phone provides.
 */
public final class TestServer {
	private static RingApiServer server;
	private static final Map<Class<?>, ServiceController<?>> running = new HashMap<>();
	private static int startId;

	public static synchronized RingApiServer get() {
		if (server == null) {
			server = RingApiServer.start(0);
			System.setProperty("http.proxyHost", "127.0.0.1");
			System.setProperty("http.proxyPort", String.valueOf(server.port()));
		}
		return server;
	}

	/** get() plus the phone's part: the bound services run and hand out their binders, the host's media and contacts providers, media info for MediaPlayer. */
	public static RingApiServer start() {
		Application app = RuntimeEnvironment.getApplication();
		running.clear();
		for (Class<? extends Service> service : List.of(ApkDownloadService.class, DownloadService.class)) {
			ServiceController<? extends Service> controller = Robolectric.buildService(service).create();
			running.put(service, controller);
			shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, service),
					new ComponentName(app, service), controller.get().onBind(null));
		}
		Robolectric.buildContentProvider(MediaProvider.class).create("media");
		Robolectric.buildContentProvider(ContactsProvider.class).create("com.android.contacts");
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		return get();
	}

	/** Runs the services the app started, as the phone does: a running one gets the start command again. */
	public static void runStartedServices() throws ClassNotFoundException {
		Application app = RuntimeEnvironment.getApplication();
		for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null;) {
			Class<? extends Service> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
			if (!running.containsKey(type)) {
				running.put(type, Robolectric.buildService(type, intent).create());
			}
			running.get(type).startCommand(0, ++startId);
		}
	}

	/** The main screen as the launcher opens it, switched to the tab at index (0 rings … 4 the fifth). */
	static MainFragmentActivity tab(int index) {
		start().clearRecords();
		MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
		((ViewGroup) main.findViewById(R.id.indicator)).getChildAt(index).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return main;
	}

	/** The activity started next, by the given one or anything else, waiting for it as waitFor does; null if none. */
	static Intent nextStarted(Activity activity) throws InterruptedException {
		Intent[] next = new Intent[1];
		waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
		return next[0];
	}

	/** Idles the main looper until the condition holds (checked once a round), for about 5 s at most. */
	public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 100; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return true;
			}
			Thread.sleep(50);
		}
		return false;
	}
}
