/*
 * Exercises the home tab from a cold start: the splash activity stores the featured specials in
 * AppConfig.specials, then the main activity shows a pager whose latest list carries a banner
 * header. Tests page that list by scrolling to its end, check that the banner's images are cached,
 * and follow banner tiles into a special or into the past-specials screen, which also pages.
 * Sub-screens land in the item_rings container and are read after idling the looper.
 */
package com.obrarel.RingMore;

import static com.obrarel.RingMore.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.obrarel.RingMore.common.MyApp;
import com.obrarel.RingMore.config.AppConfig;
import com.obrarel.RingMore.fragment.SpecialFragment;
import com.obrarel.RingMore.fragment.SpecialsFragment;
import com.obrarel.RingMore.model.RingBean;
import com.obrarel.RingMore.model.SpecialBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import ringapi.RingApiServer;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	/**
	 * Set by latestList and used by subScreen, so latestList must run first in each test.
	 */
	MainFragmentActivity main;

	/** The start: the splash stores the featured specials, then the main screen opens on the home tab. */
	ListView latestList() throws Exception {
		// Cleared so the wait below can only be met by this run's four specials.
		AppConfig.specials.clear();
		Robolectric.buildActivity(SplashActivity.class).setup().get();
		assertTrue(waitFor(() -> AppConfig.specials.size() == 4));
		main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
		ViewPager pager = (ViewPager) main.findViewById(R.id.home_page);
		// The first list in the pager with exactly one header view, the banner, is taken as the
		// latest list.
		for (int i = 0; i < pager.getChildCount(); i++) {
			ListView list = (ListView) pager.getChildAt(i).findViewById(R.id.list);
			if (list.getHeaderViewsCount() == 1) {
				return list;
			}
		}
		throw new AssertionError("no banner list");
	}

	static void scrollToEnd(ListView list) throws Exception {
		// Selecting the last row does not report a scroll-state change, so the private listener is
		// read by reflection and told the scroll went idle, which is the signal the paging tests
		// rely on.
		list.setSelection(list.getCount() - 1);
		shadowOf(Looper.getMainLooper()).idle();
		Field f = AbsListView.class.getDeclaredField("mOnScrollListener");
		f.setAccessible(true);
		((AbsListView.OnScrollListener) f.get(list)).onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
	}

	Fragment subScreen() {
		shadowOf(Looper.getMainLooper()).idle();
		return main.getSupportFragmentManager().findFragmentById(R.id.item_rings);
	}

	@Test
	public void latestListPagesAHundredAtATimeAndStopsAfterTheShortPage() throws Exception {
		RingApiServer server = TestServer.start();
		server.clearRecords();
		ListView list = latestList();
		// rows = the list less the banner header and the loading footer
		assertTrue(waitFor(() -> list.getAdapter() != null && list.getCount() - 1 - list.getFooterViewsCount() == 100));
		assertTrue(server.requests().contains("http://ring.example/ring/api/latest_updated?offset=0&size=100"));
		scrollToEnd(list);
		// The second page adds 20 rows, 100 + 20 = 120, so it is shorter than the page size of
		// 100.
		assertTrue(waitFor(() -> list.getCount() - 1 - list.getFooterViewsCount() == 120));
		assertTrue(server.requests().contains("http://ring.example/ring/api/latest_updated?offset=100&size=100"));
		// the second page was short: the end of the list asks for no third
		scrollToEnd(list);
		// There is no condition to wait for when no request should come, so a fixed pause gives
		// any third request time to arrive.
		Thread.sleep(300);
		assertFalse(server.requests().stream().anyMatch(r -> r.contains("offset=200")));
	}

	@Test
	public void bannerTileOpensItsSpecialsRings() throws Exception {
		TestServer.start();
		// Emptied so that the wait below proves both images were fetched and stored during this
		// run.
		AppConfig.imageCache.clear();
		ListView list = latestList();
		assertTrue(waitFor(() -> list.getAdapter() != null));
		// the banner's background and tile images are kept for its next showing
		String tile = AppConfig.imageBaseUrl + ((SpecialBean) AppConfig.specials.get(0)).getImageThumbnail();
		assertTrue(waitFor(() -> AppConfig.imageCache.containsKey(AppConfig.bannerBackgroundUrl) && AppConfig.imageCache.containsKey(tile)));
		list.getAdapter().getView(0, null, list).findViewById(R.id.banner_action_topic1).performClick();
		Fragment special = subScreen();
		assertTrue(special instanceof SpecialFragment);
		assertEquals("午夜电音", ((TextView) special.getView().findViewById(R.id.tv_top_panel_title)).getText().toString());
		ListView rings = (ListView) special.getView().findViewById(R.id.ring_list);
		assertTrue(waitFor(() -> rings.getAdapter() != null && rings.getAdapter().getCount() == 5));
		String ids = "";
		// Row 0 is left out; the loop reads the ring ids of rows 1 to 4 of the five.
		for (int i = 1; i < 5; i++) {
			ids += ((RingBean) rings.getAdapter().getItem(i)).getRingId() + " ";
		}
		assertEquals("1001 1002 1005 1030 ", ids);
	}

	@Test
	public void headerRowAndATileWithoutASpecialOpenNothing() throws Exception {
		TestServer.start();
		ListView list = latestList();
		assertTrue(waitFor(() -> list.getAdapter() != null));
		View header = list.getAdapter().getView(0, null, list);
		// Clicking the banner row as a list item must not select a ring, so the data manager's
		// ring id keeps its initial value.
		list.performItemClick(header, 0, 0);
		assertEquals("default", MyApp.dataManager.getRingId());
		// as from a server that features two specials: the third tile has none to open
		AppConfig.specials.subList(2, 4).clear();
		header.findViewById(R.id.banner_action_topic3).performClick();
		assertFalse(subScreen() instanceof SpecialFragment);
	}

	@Test
	public void pastSpecialsAddASecondPageOnScrollAndOpenASpecial() throws Exception {
		RingApiServer server = TestServer.start();
		ListView list = latestList();
		assertTrue(waitFor(() -> list.getAdapter() != null));
		list.getAdapter().getView(0, null, list).findViewById(R.id.banner_action_topic4).performClick();
		Fragment specials = subScreen();
		assertTrue(specials instanceof SpecialsFragment);
		ListView grid = (ListView) specials.getView().findViewById(R.id.list);
		// Six rows are the first page's five specials plus the loading footer, as the next
		// request's offset=5 shows.
		assertTrue(waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 6));
		scrollToEnd(grid);
		// the second page brings the other two specials and, being short, drops the footer
		assertTrue(waitFor(() -> grid.getAdapter().getCount() == 7));
		assertTrue(server.requests().contains("http://ringtones.example/ring/api/specials?offset=5&size=5"));
		// Position 6 is the last of the seven specials once the footer is gone.
		grid.performItemClick(grid, 6, 6);
		Fragment special = subScreen();
		assertTrue(special instanceof SpecialFragment);
		assertNotNull(special.getView());
		assertEquals("雨天心情", ((TextView) special.getView().findViewById(R.id.tv_top_panel_title)).getText().toString());
	}
}
