/*
 * Drives the set-ring screen and the contact picker, with the API server, bound download services
 * and host media and contacts providers that TestServer.start() puts in place before each test.
 * setRing builds SetRingActivity from a play bar's extras. The first two tests tick its boxes and
 * then read the system defaults, the media row, the ring record and the broadcast. selectContact
 * writes a real file, waits until the media provider has indexed it, and follows the contact row
 * into SelectContactActivity. contact and ringtoneOf write contacts and read them back through the
 * resolver, so the picker's results can be checked.
 */
package com.obrarel.RingMore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.widget.ListView;

import com.obrarel.RingMore.activity.SelectContactActivity;
import com.obrarel.RingMore.activity.SetRingActivity;
import com.obrarel.RingMore.dao.ContentDao;
import com.obrarel.RingMore.dao.RingDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class SetRingTest {
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * The app's own resolver, so queries here reach the providers that start() registers under the
	 * media and com.android.contacts authorities.
	 */
	private final ContentResolver resolver = app.getContentResolver();

	@Before
	public void phone() {
		// start() clears its map of running services and builds and binds the download services
		// afresh, so no test sees service state left by an earlier one.
		TestServer.start();
	}

	// The extras the play bars' set-ring button puts.
	private SetRingActivity setRing(String path) {
		// ring_id "7" is the key by which RingDao and ContentDao are queried later; the other
		// extras copy what a play bar's set-ring button sends.
		Intent intent = new Intent(app, SetRingActivity.class).putExtra("path", path).putExtra("fileName", "Bell")
				.putExtra("cate_id", "3").putExtra("ring_file", "http://ring.example/r/7.mp3")
				.putExtra("ring_downloaded", "12").putExtra("ring_id", "7");
		// setup() takes the activity through create, start and resume and makes it visible, so its
		// views exist and their listeners are set before the tests click them.
		return Robolectric.buildActivity(SetRingActivity.class, intent).setup().get();
	}

	@Test
	public void confirmDisabledUntilABoxIsChecked() {
		SetRingActivity activity = setRing("/sdcard/obrarel/rings/cache/Bell7.mp3");
		// The confirm button starts unclickable. One click on the alarm row makes it clickable and
		// a second click makes it unclickable again, so clickability follows whether any box is
		// ticked.
		assertFalse(activity.findViewById(R.id.reget_ok).isClickable());
		activity.findViewById(R.id.layout_alarm).performClick();
		assertTrue(activity.findViewById(R.id.reget_ok).isClickable());
		activity.findViewById(R.id.layout_alarm).performClick();
		assertFalse(activity.findViewById(R.id.reget_ok).isClickable());
	}

	@Test
	public void twoBoxesSetBothDefaultsAndRecordTheRing() {
		String path = "/sdcard/obrarel/rings/cache/Bell7.mp3";
		SetRingActivity activity = setRing(path);
		activity.findViewById(R.id.layout_ringtone).performClick();
		activity.findViewById(R.id.layout_notification).performClick();
		// The checks below run without idling the main looper, so confirm must have done its work
		// by the time performClick returns.
		activity.findViewById(R.id.reget_ok).performClick();
		Uri ringtone = RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE);
		// Both ticked types get the same media URI, and the unticked alarm has no default at all
		// (null).
		assertEquals(ringtone, RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_NOTIFICATION));
		assertNull(RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_ALARM));
		// The default URI points into the media provider. Its row holds the file path in _data,
		// and is_notification is 1 because the notification box was ticked.
		Cursor row = resolver.query(ringtone, new String[] { "_data", "is_notification" }, null, null, null);
		assertTrue(row.moveToFirst());
		assertEquals(path, row.getString(0));
		assertEquals(1, row.getInt(1));
		// Setting two types still stores exactly one RingDao record for ring id 7.
		assertEquals(1, new RingDao(app).queryByRingId("7").size());
		// The first broadcast the application sent in this test is the set-ring update action.
		assertEquals("com.obrarel.RingMore.action_setring_update", shadowOf(app).getBroadcastIntents().get(0).getAction());
		assertTrue(activity.isFinishing());
	}

	// From SetRingActivity's contact row, for a downloaded ring the scanner has indexed.
	private SelectContactActivity selectContact() throws Exception {
		final File file = new File("/sdcard/obrarel/rings/cache/Bell7.mp3");
		file.getParentFile().mkdirs();
		new FileOutputStream(file).close();
		file.deleteOnExit();
		final SetRingActivity setRing = setRing(file.getPath());
		// Polls the media provider's external audio table, idling the main looper between checks
		// every 50 ms, until a row for this path appears.
		TestServer.waitFor(() -> resolver.query(Uri.parse("content://media/external/audio/media"), null, "_data = ?",
				new String[] { file.getPath() }, null).getCount() > 0);
		setRing.findViewById(R.id.rington_contact).performClick();
		// The contact row starts the picker with the file's path under pathStr, and that same
		// intent then builds SelectContactActivity.
		Intent next = shadowOf(setRing).getNextStartedActivity();
		assertEquals(file.getPath(), next.getStringExtra("pathStr"));
		final SelectContactActivity activity = Robolectric.buildActivity(SelectContactActivity.class, next).setup().get();
		// The list is waited for rather than read at once, because the picker fills it after setup
		// returns.
		TestServer.waitFor(() -> ((ListView) activity.findViewById(R.id.select_list)).getChildCount() > 0);
		return activity;
	}

	/**
	 * Inserts a contact with display_name, parses its id from the last segment of the returned
	 * URI, then adds a phone row tied to it through contact_id. The id is returned so ringtoneOf
	 * can read that contact back.
	 */
	private long contact(String name, String number) {
		ContentValues values = new ContentValues();
		values.put("display_name", name);
		long id = Long.parseLong(resolver.insert(ContactsContract.Contacts.CONTENT_URI, values).getLastPathSegment());
		values = new ContentValues();
		values.put("contact_id", id);
		values.put("data1", number);
		resolver.insert(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, values);
		return id;
	}

	/**
	 * Reads custom_ringtone for the contact with this id. null means no ringtone was set for that
	 * contact.
	 */
	private String ringtoneOf(long id) {
		Cursor cursor = resolver.query(ContactsContract.Contacts.CONTENT_URI, new String[] { "custom_ringtone" },
				"_id = " + id, null, null);
		cursor.moveToFirst();
		return cursor.getString(0);
	}

	@Test
	public void twoChosenContactsGetTheCustomRingtone() throws Exception {
		long zhang = contact("张三", "13800000001");
		long anna = contact("Anna", "13800000002");
		long li = contact("李四", "13800000003");
		SelectContactActivity activity = selectContact();
		ListView list = (ListView) activity.findViewById(R.id.select_list);
		shadowOf(list).performItemClick(1); // sorted by pinyin: Anna, 李四, 张三
		// Idling between the clicks lets the first selection's queued work finish before the
		// second click.
		shadowOf(Looper.getMainLooper()).idle();
		// Position 2 is 张三, so the chosen contacts are 李四 and 张三, and Anna at position 0 stays
		// unchosen.
		shadowOf(list).performItemClick(2);
		activity.findViewById(R.id.select_contact_ok).performClick();
		String ring = ringtoneOf(li);
		// If the prefix check fails, the URI itself is the failure message.
		assertTrue(ring, ring.startsWith("content://media/external/audio/media/"));
		assertEquals(ring, ringtoneOf(zhang));
		assertNull(ringtoneOf(anna));
		// Two contacts set at once still give a single ContentDao record for ring id 7.
		assertEquals(1, new ContentDao(app).queryByRingId("7").size());
		// The toast names the ring by the fileName extra, Bell.
		assertEquals("铃声“Bell”已被设置为联系人铃声", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void contactPickerListsContactsWithoutAMediaProvider() throws Exception {
		// Registering null under the media authority leaves no media provider at all. The picker
		// is built straight from an intent, and the one contact already has a custom_ringtone
		// under the internal audio table.
		ShadowContentResolver.registerProviderInternal("media", null);
		long zhang = contact("张三", "13800000001");
		ContentValues ring = new ContentValues();
		ring.put("custom_ringtone", "content://media/internal/audio/media/5");
		resolver.update(ContactsContract.Contacts.CONTENT_URI, ring, "_id = " + zhang, null);
		Intent intent = new Intent(app, SelectContactActivity.class).putExtra("pathStr", "/sdcard/obrarel/rings/cache/Bell7.mp3");
		SelectContactActivity select = Robolectric.buildActivity(SelectContactActivity.class, intent).setup().get();
		ListView list = (ListView) select.findViewById(R.id.select_list);
		// waitFor returns false once its 100 rounds run out, so this fails if the list never
		// reaches exactly one child.
		assertTrue(TestServer.waitFor(() -> list.getChildCount() == 1));
	}

	@Test
	public void noContactChosenGivesItsToast() throws Exception {
		contact("张三", "13800000001");
		SelectContactActivity activity = selectContact();
		// With no item clicked, confirm shows the no-contact toast and still finishes the picker.
		activity.findViewById(R.id.select_contact_ok).performClick();
		assertEquals("没有选择联系人", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
	}
}
