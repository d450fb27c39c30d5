package com.obrarel.RingMore;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.obrarel.RingMore.common.MyApp;
import com.obrarel.RingMore.config.AppConfig;
import com.obrarel.RingMore.dao.CollectDao;
import com.obrarel.RingMore.service.play.ApkDownloadService;
import com.obrarel.RingMore.service.play.DownloadService;
import com.obrarel.RingMore.service.play.MusicService;
import com.umeng.socialize.controller.UMSocialService;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Play, download, collect and share, driven from the home tab's latest list and its play bars. */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {
	private MainFragmentActivity activity;
	private String ringId;

	@Before
	public void playFirstRow() throws Exception {
		TestServer.get();
		Application app = RuntimeEnvironment.getApplication();
		// the phone's part: media info for what MediaPlayer is given, and the running services
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		bindable(app, DownloadService.class);
		bindable(app, ApkDownloadService.class);
		activity = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
		Robolectric.buildService(MusicService.class).create().startCommand(0, 1);
		ListView list = (ListView) activity.findViewById(R.id.list);
		for (int i = 0; i < 40; i++) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50); }
		System.out.println("DBG req=" + TestServer.get().requests() + " adapter=" + list.getAdapter() + " n=" + (list.getAdapter() == null ? -1 : list.getAdapter().getCount()) + " home=" + MainFragmentActivity.fragments[0]);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 2);
		list.performItemClick(list.getChildAt(1), 1, 1);
		ringId = MyApp.dataManager.getRingId();
		for (int i = 0; i < 20; i++) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50); }
		System.out.println("DBG ring=" + ringId + " player=" + MusicService.player + " started=" + shadowOf(app).peekNextStartedService()
			+ " src=" + (MusicService.player == null ? null : shadowOf(MusicService.player).getDataSource())
			+ " state=" + (MusicService.player == null ? null : shadowOf(MusicService.player).getState()));
		View row = list.getChildAt(1);
		System.out.println("DBG rows=" + list.getChildCount() + " row=" + row + " anim=" + (row == null ? null : ((ViewGroup) ((ViewGroup) row).getChildAt(0)).findViewById(R.id.llDetailLoading).getAnimation()));
		waitFor(() -> MusicService.player != null && MusicService.player.isPlaying());
	}

	private static void bindable(Application app, Class<?> service) {
		android.app.Service s = (android.app.Service) Robolectric.buildService((Class) service).create().get();
		shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, service),
				new ComponentName(app, service), s.onBind(null));
	}

	private static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(50);
		}
		assertTrue(condition.getAsBoolean());
	}

	@Test
	public void tapPlaysRowUrlAndBarPauses() throws Exception {
		assertEquals(DataSource.toDataSource(AppConfig.ringBaseUrl + "/ring/files/" + ringId + ".wav"),
				shadowOf(MusicService.player).getDataSource());
		activity.findViewById(R.id.playIcon).performClick();
		waitFor(() -> !MusicService.player.isPlaying());
	}

	@Test
	public void playingRingIsDownloadedToCache() throws Exception {
		File dir = new File("/sdcard/obrarel/rings/cache/");
		waitFor(() -> dir.list((d, name) -> name.endsWith(ringId + ".wav")).length == 1);
	}

	@Test
	public void collectAddsAndRemovesRow() throws Exception {
		CollectDao dao = new CollectDao(activity);
		View collect = activity.findViewById(R.id.collect_button);
		collect.performClick();
		assertEquals(1, dao.queryByRingId(ringId).size());
		collect.performClick();
		assertEquals(0, dao.queryByRingId(ringId).size());
	}

	@Test
	public void shareHandsRingLink() throws Exception {
		activity.findViewById(R.id.share_button).performClick();
		assertTrue(UMSocialService.lastOpened.shareContent.endsWith(AppConfig.songBaseUrl + ringId + ".html"));
	}
}
