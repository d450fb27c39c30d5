/*
 * Drives the category and search tabs of the main activity against the test server, checking what
 * their lists show and which URLs were requested. Opening a category replaces the category list in
 * its container with a two-page item screen whose second tab requests the order_by=1 list; back
 * restores the category list. A search, whether typed, picked from the hot keywords or repeated
 * from the results screen, shows a results fragment whose list is reloaded for each query. The
 * static helpers read the fragment a container holds, collect ring names from a list and reach the
 * list inside a pager page.
 */
package com.obrarel.RingMore;

import static com.obrarel.RingMore.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.obrarel.RingMore.TestServer.tab;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.obrarel.RingMore.adapter.PagerItemAdapter;
import com.obrarel.RingMore.fragment.CategoryFragment;
import com.obrarel.RingMore.fragment.CategoryItemFragment;
import com.obrarel.RingMore.fragment.SearchItemFragment;
import com.obrarel.RingMore.model.RingBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import ringapi.RingApiServer;

@RunWith(RobolectricTestRunner.class)
public class CategorySearchTest {

	/**
	 * Clicks replace the fragment in a container, so tests read it again after each transaction
	 * has run.
	 */
	static Fragment top(MainFragmentActivity main, int container) {
		return main.getSupportFragmentManager().findFragmentById(container);
	}

	/** Names of the rings a list shows (its footer rows left out). */
	static List<String> rings(ListView list) {
		List<String> names = new ArrayList<>();
		// Rows that are not RingBean, such as footers, are skipped by type; a list with no adapter
		// yields an empty result rather than failing.
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; adapter != null && i < adapter.getCount(); i++)
			if (adapter.getItem(i) instanceof RingBean) names.add(((RingBean) adapter.getItem(i)).getRingName());
		return names;
	}

	/** The page list of the category screen's pager page 0 (newest) or 1 (hottest). */
	static ListView page(Fragment item, int index) {
		// Reads the pager adapter's pages field directly, so each page must be a view that holds a
		// page_list_view.
		PagerItemAdapter pages = (PagerItemAdapter) ((ViewPager) item.getView().findViewById(R.id.list_pager)).getAdapter();
		return (ListView) ((View) pages.pages.get(index)).findViewById(R.id.page_list_view);
	}

	@Test
	public void openedCategoryListsItsNewestRingsThenTheHottestOrder() throws Exception {
		RingApiServer server = TestServer.get();
		MainFragmentActivity main = tab(1);
		ListView categories = (ListView) top(main, R.id.item_category).getView().findViewById(R.id.category_list_view);
		// The category list fills from a background request, so the test waits for all six
		// categories before clicking one.
		assertTrue(waitFor(() -> categories.getAdapter() != null && categories.getAdapter().getCount() == 6));
		categories.performItemClick(null, 0, 0);
		// Idling the main looper runs the pending fragment transaction, so the item screen is on
		// top before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		Fragment item = top(main, R.id.item_category);
		assertTrue(item instanceof CategoryItemFragment);
		assertEquals("DJ舞曲", ((TextView) item.getView().findViewById(R.id.header_text)).getText().toString());
		assertTrue(waitFor(() -> rings(page(item, 0)).size() == 6));
		assertEquals("星光舞步", rings(page(item, 0)).get(0));
		// The newest page asks for the first hundred rings of category 1, starting at offset 0.
		assertTrue(server.requests().contains("http://www.ringtones.example/ring/api/1?offset=0&size=100"));

		item.getView().findViewById(R.id.tab_second).performClick();
		assertTrue(waitFor(() -> rings(page(item, 1)).size() == 6));
		// The hottest page's request differs from the newest one only by order_by=1.
		assertTrue(server.requests().contains("http://www.ringtones.example/ring/api/1?order_by=1&offset=0&size=100"));
		assertEquals("霓虹之夜", rings(page(item, 1)).get(0));

		// Back closes the category screen and leaves the category list.
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(top(main, R.id.item_category) instanceof CategoryFragment);
	}

	@Test
	public void typedKeywordListsTheServersMatches() throws Exception {
		MainFragmentActivity main = tab(2);
		EditText edit = (EditText) top(main, R.id.item_search).getView().findViewById(R.id.et_search_title);
		edit.setText("星");
		// Sends the keyboard's search action as though the key had been pressed.
		edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		shadowOf(Looper.getMainLooper()).idle();
		Fragment results = top(main, R.id.item_search);
		assertTrue(results instanceof SearchItemFragment);
		ListView list = (ListView) results.getView().findViewById(R.id.lv_search_result_list);
		assertTrue(waitFor(() -> rings(list).size() == 5));
		assertTrue(rings(list).contains("星光舞步"));
		// The typed search asks for up to 200 results from offset 0.
		assertTrue(TestServer.get().requests().contains("http://www.ringapp.example/ring/api/search?q=%E6%98%9F&offset=0&size=200"));
	}

	@Test
	public void tappedHotKeywordListsItsMatchesAndSearchesAgainFromResults() throws Exception {
		MainFragmentActivity main = tab(2);
		ListView keywords = (ListView) top(main, R.id.item_search).getView().findViewById(R.id.lv_search_result);
		assertTrue(waitFor(() -> keywords.getAdapter() != null && keywords.getAdapter().getCount() == 6));
		keywords.performItemClick(null, 0, 0);
		shadowOf(Looper.getMainLooper()).idle();
		Fragment results = top(main, R.id.item_search);
		ListView list = (ListView) results.getView().findViewById(R.id.lv_search_result_list);
		assertTrue(waitFor(() -> rings(list).size() == 6));
		assertEquals("夜", ((EditText) results.getView().findViewById(R.id.et_search_title)).getText().toString());

		// Searching again from the results screen replaces the list.
		((EditText) results.getView().findViewById(R.id.et_search_title)).setText("勇者");
		results.getView().findViewById(R.id.btn_search_title).performClick();
		assertTrue(waitFor(() -> rings(list).size() == 1));
		assertEquals("勇者出发", rings(list).get(0));

		// A search that finds nothing empties the list, without the parse-error toast.
		((EditText) results.getView().findViewById(R.id.et_search_title)).setText("无此铃声");
		results.getView().findViewById(R.id.btn_search_title).performClick();
		// An empty result has no row to wait for. The test waits for the request itself, then
		// idles the looper several times so the reply is handled before the list is checked.
		assertTrue(waitFor(() -> TestServer.get().requests().stream().anyMatch(r -> r.contains("q=%E6%97%A0"))));
		for (int i = 0; i < 10; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		assertEquals(0, rings(list).size());
		// An empty answer must not be reported with the parse-error toast.
		assertFalse("数据解析错误".equals(ShadowToast.getTextOfLatestToast()));

		// Its back button closes it.
		View back = results.getView().findViewById(R.id.btn_back);
		back.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(!(top(main, R.id.item_search) instanceof SearchItemFragment));
	}
}
