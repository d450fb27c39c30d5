/*
 * Covers the mine tab. Favourites stored through CollectDao show a count and a ring list, and the
 * delete broadcast asks for confirmation in a popup before removing a ring. The ring-type popup
 * launches the system ringtone picker, whose result becomes the default sound, and the edit screen
 * removes the selected rings. Popups are read as the application's latest popup window, and the
 * main looper is idled after each click that posts work.
 */
package com.obrarel.RingMore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.obrarel.RingMore.activity.RingEditActivity;
import com.obrarel.RingMore.dao.CollectDao;
import com.obrarel.RingMore.fragment.RingListFragment;
import com.obrarel.RingMore.model.CollectBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MineTest {

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	static PopupWindow popup() {
		return shadowOf(app()).getLatestPopupWindow();
	}

	@Test
	public void collectedRingShowsInFavouritesAndIsRemovedAfterConfirm() throws Exception {
		new CollectDao(app()).insert("晴天", "1", "qingtian.mp3", "", "30", "9001");
		MainFragmentActivity main = TestServer.tab(3);
		assertEquals("1首", ((TextView) main.findViewById(R.id.mine_set_my_favour_count)).getText().toString());
		main.findViewById(R.id.mine_set_my_favour_relativelayout1).performClick();
		idle();
		ListView list = (ListView) main.findViewById(R.id.ringCateList);
		assertEquals(1, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("晴天", ((TextView) row.findViewById(R.id.tvItemName)).getText().toString());

		// The play bar's delete sends this broadcast for the current ring.
		Intent delete = new Intent("com.obrarel.RingMore.action_delete");
		delete.putExtra("ringName", "晴天").putExtra("ringId", "9001").putExtra("ringFile", "qingtian.mp3");
		app().sendBroadcast(delete);
		idle();
		// The broadcast alone deletes nothing: it shows this confirmation, and only btn_sure
		// removes the ring from both the list and the database.
		PopupWindow confirm = popup();
		assertTrue(confirm.isShowing());
		confirm.getContentView().findViewById(R.id.btn_sure).performClick();
		idle();
		assertFalse(confirm.isShowing());
		assertEquals(0, list.getAdapter().getCount());
		assertTrue(new CollectDao(app()).queryAll().isEmpty());

		// Back on the list closes it (the tab's container is the one the back key looks in).
		assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.item_myrings) instanceof RingListFragment);
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle();
		assertFalse(main.getSupportFragmentManager().findFragmentById(R.id.item_myrings) instanceof RingListFragment);
	}

	@Test
	public void ringTypePopupOpensPickerAndItsResultSetsTheDefault() throws Exception {
		MainFragmentActivity main = TestServer.tab(3);
		main.findViewById(R.id.set_ring_relativelayout1).performClick();
		idle();
		View pop = popup().getContentView();
		((RadioButton) pop.findViewById(R.id.radioButton2_ringtype)).setChecked(true);
		pop.findViewById(R.id.btn_ok).performClick();
		Intent picker = shadowOf(main).getNextStartedActivity();
		assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.getAction());
		assertEquals(RingtoneManager.TYPE_NOTIFICATION, picker.getIntExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, -1));

		Uri picked = Uri.parse("content://media/internal/audio/media/7");
		// Returns the picked URI through the activity-result path. The activity must store it as
		// the default notification sound and toast its success.
		shadowOf(main).receiveResult(picker, Activity.RESULT_OK,
				new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, picked));
		assertEquals(picked, RingtoneManager.getActualDefaultRingtoneUri(main, RingtoneManager.TYPE_NOTIFICATION));
		assertEquals("短信铃声设置成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void ringEditRemovesTwoSelectedRings() throws Exception {
		CollectDao dao = new CollectDao(app());
		dao.insert("一", "1", "a.mp3", "", "30", "1");
		dao.insert("二", "1", "b.mp3", "", "30", "2");
		dao.insert("三", "1", "c.mp3", "", "30", "3");
		Intent start = new Intent(app(), RingEditActivity.class).putExtra("home_title", "我的收藏");
		RingEditActivity edit = Robolectric.buildActivity(RingEditActivity.class, start).setup().get();
		ListView list = (ListView) edit.findViewById(R.id.lv_song);
		// Rows 0 and 2 are selected, so only the middle ring should be left.
		list.performItemClick(null, 0, 0);
		list.performItemClick(null, 2, 2);
		edit.findViewById(R.id.btn_delete).performClick();
		// Nothing is removed until the popup's confirm button is clicked.
		popup().getContentView().findViewById(R.id.btn_confirm1).performClick();
		idle();

		List<CollectBean> left = dao.queryAll();
		assertEquals(1, left.size());
		assertEquals("二", left.get(0).getName());
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("移除成功", ShadowToast.getTextOfLatestToast());
		// The last broadcast sent after removal must carry the collect-delete action.
		assertEquals("com.obrarel.RingMore.action_collect_delete",
				shadowOf(app()).getBroadcastIntents().get(shadowOf(app()).getBroadcastIntents().size() - 1).getAction());
	}
}
