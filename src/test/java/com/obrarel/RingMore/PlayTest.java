/*
 * Plays the ring at position 1 of the home tab's latest list, then checks the play bar, the PLAY
 * broadcast, pausing for phone calls, caching of the playing ring, downloads through
 * DownloadBinder, collecting and sharing. Each test starts from a running test server, an emptied
 * ring cache directory and a fresh main activity whose started services have been run.
 * MusicService.player is the shared player that clicks, broadcasts and PhoneStateReceiver all act
 * on.
 */
package com.obrarel.RingMore;

import static com.obrarel.RingMore.TestServer.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.obrarel.RingMore.common.MyApp;
import com.obrarel.RingMore.config.AppConfig;
import com.obrarel.RingMore.dao.CollectDao;
import com.obrarel.RingMore.fragment.FragmentIndicator;
import com.obrarel.RingMore.model.RingBean;
import com.obrarel.RingMore.service.play.DownloadBinder;
import com.obrarel.RingMore.service.play.DownloadService;
import com.obrarel.RingMore.service.play.MusicService;
import com.obrarel.RingMore.util.CommonUtils;
import com.umeng.socialize.controller.UMSocialService;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.util.DataSource;

/** Play, download, collect and share, driven from the home tab's latest list and its play bars. */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {
	private MainFragmentActivity activity;
	private String ringId;

	@Before
	public void start() throws Exception {
		TestServer.start();
		// Cached files from earlier tests are deleted, so the size checks below can only be met by
		// this run's downloads.
		File[] cached = new File("/sdcard/obrarel/rings/cache/").listFiles();
		for (int i = 0; cached != null && i < cached.length; i++) {
			cached[i].delete();
		}
		activity = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
		TestServer.runStartedServices();
	}

	private void playFirstRow() throws Exception {
		// A one-element array lets the lambda hand the found list back out, since a lambda may
		// only capture effectively final locals.
		ListView[] found = new ListView[1];
		assertTrue(waitFor(() -> (found[0] = loadedList(MainFragmentActivity.fragments[0].getView())) != null));
		ListView list = found[0];
		list.performItemClick(list.getChildAt(1), 1, 1);
		// The tapped ring's id, used later to build the expected URLs and file names.
		ringId = MyApp.dataManager.getRingId();
		assertTrue(waitFor(() -> MusicService.player != null && MusicService.player.isPlaying() && AppConfig.playState == 1));
		Thread.sleep(200); // the bars' collect lookups run on their own threads
	}

	private static ListView loadedList(View view) {
		// A list counts as loaded only with more than two rows, which rules out one holding just a
		// header and a footer.
		if (view instanceof ListView && ((ListView) view).getAdapter() != null && ((ListView) view).getCount() > 2) {
			return (ListView) view;
		}
		// Searches the view tree depth first and returns the first loaded list it meets.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			ListView list = loadedList(((ViewGroup) view).getChildAt(i));
			if (list != null) {
				return list;
			}
		}
		return null;
	}

	@Test
	public void tapPlaysRowUrlAndBarPauses() throws Exception {
		playFirstRow();
		// The player's source is the ring base URL plus /ring/files/ plus the ring id plus .wav.
		assertEquals(DataSource.toDataSource(AppConfig.ringBaseUrl + "/ring/files/" + ringId + ".wav"),
				shadowOf(MusicService.player).getDataSource());
		activity.findViewById(R.id.playIcon).performClick();
		assertTrue(waitFor(() -> !MusicService.player.isPlaying()));
		// PLAY resumes a paused ring and pauses a playing one
		for (boolean playing : new boolean[] { true, false, true }) {
			activity.sendBroadcast(new Intent("com.obrarel.RingMore.PLAY"));
			assertTrue(waitFor(() -> MusicService.player.isPlaying() == playing));
		}
	}

	@Test
	public void callPausesAndIdleResumes() throws Exception {
		playFirstRow();
		TelephonyManager phone = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		// Sets the call state on the TelephonyManager shadow and sends the broadcast by hand;
		// PhoneStateReceiver reads the state from TelephonyManager, so the intent needs no extras.
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
		activity.sendBroadcast(new Intent("android.intent.action.PHONE_STATE"));
		assertTrue(waitFor(() -> !MusicService.player.isPlaying()));
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
		activity.sendBroadcast(new Intent("android.intent.action.PHONE_STATE"));
		assertTrue(waitFor(() -> MusicService.player.isPlaying()));
	}

	@Test
	public void playingRingIsDownloadedToCache() throws Exception {
		playFirstRow();
		RingBean ring = MyApp.dataManager.getPlayRing();
		// The cache file name is the ring name with punctuation stripped, followed by the ring id.
		File file = new File("/sdcard/obrarel/rings/cache/" + CommonUtils.stripPunctuation(ring.getRingName()) + ringId + ".wav");
		// Waiting for the full 44 + 8000 bytes waits until the download has finished, not merely
		// started.
		assertTrue(waitFor(() -> file.length() == 44 + 8000));
	}

	@Test
	public void downloadSkipsARingWithoutFileAndKeepsDigitsInTheName() throws Exception {
		playFirstRow();
		DownloadBinder binder = (DownloadBinder) Robolectric.buildService(DownloadService.class).create().get().onBind(null);
		// A ring with a null file path is queued first; the second ring still arriving shows the
		// queue skips it and carries on.
		binder.enqueueTrack(new RingBean("2001", "1", "无文件", null, "", "5", "", "", "", ""));
		binder.enqueueTrack(new RingBean("1031", "6", "短信提示音01", "/ring/files/1031.wav", "", "6", "", "", "", ""));
		// The digits in the ring name stay in the file name, so name and id run together.
		File file = new File("/sdcard/obrarel/rings/cache/短信提示音011031.wav");
		assertTrue(waitFor(() -> file.length() == 44 + 8000));
	}

	@Test
	public void collectAddsAndRemovesRow() throws Exception {
		playFirstRow();
		CollectDao dao = new CollectDao(activity);
		View collect = activity.findViewById(R.id.collect_button);
		collect.performClick();
		// The first click adds one row for the playing ring and the second click removes it.
		assertEquals(1, dao.queryByRingId(ringId).size());
		collect.performClick();
		assertEquals(0, dao.queryByRingId(ringId).size());
	}

	@Test
	public void shareHandsRingLink() throws Exception {
		playFirstRow();
		activity.findViewById(R.id.share_button).performClick();
		// The shared text ends with the ring's page link: songBaseUrl, then the ring id, then
		// .html.
		assertTrue(UMSocialService.lastOpened.shareContent.endsWith(AppConfig.songBaseUrl + ringId + ".html"));
	}

	@Test
	public void searchScreenWithBarsOpensAgain() throws Exception {
		View search = MainFragmentActivity.fragments[2].getView();
		FragmentIndicator.setCurrentIndex(2);
		// Done twice, so the search screen with its play bars must open again after back has
		// closed it.
		for (int i = 0; i < 2; i++) {
			((EditText) search.findViewById(R.id.et_search_title)).setText("a");
			search.findViewById(R.id.btn_search_title).performClick();
			assertTrue(waitFor(() -> activity.findViewById(R.id.search_play_top) != null));
			activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			assertTrue(waitFor(() -> activity.findViewById(R.id.search_play_top) == null));
		}
	}
}
