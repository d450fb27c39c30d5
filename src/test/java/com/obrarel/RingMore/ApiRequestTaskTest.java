/*
 * Runs ApiRequestTask on a background thread against the test server and checks the handler
 * messages it posts. The first message has what 192; the second has 128 with the response text on
 * success, or 256 on failure. Successful bodies are parsed with ResponseParser to check that a
 * category page and a keyword search return the expected rings.
 */
package com.obrarel.RingMore;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.obrarel.RingMore.model.RingBean;
import com.obrarel.RingMore.model.RingHomeHeader;
import com.obrarel.RingMore.net.ApiRequestTask;
import com.obrarel.RingMore.parser.ResponseParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ApiRequestTaskTest {

	private static List<Message> fetch(String url) throws Exception {
		final List<Message> messages = new ArrayList<Message>();
		Handler handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				// Message.obtain takes a copy because the looper recycles the original message
				// after handleMessage returns.
				messages.add(Message.obtain(msg));
			}
		};
		Thread thread = new Thread(new ApiRequestTask(url, handler));
		thread.start();
		// The join waits up to ten seconds for the task. Idling the main looper then delivers the
		// messages it posted, since they are only handled on that looper.
		thread.join(10000);
		shadowOf(Looper.getMainLooper()).idle();
		return messages;
	}

	private static List<RingBean> rings(Message message) throws Exception {
		RingHomeHeader header = new ResponseParser(RuntimeEnvironment.getApplication())
				.parseRingList((String) message.obj);
		assertEquals("0", header.getError());
		return header.getRingHome().getRings();
	}

	@Test
	public void categoryPageAndSearchComeFromTheCatalogue() throws Exception {
		TestServer.get();
		List<Message> page = fetch("http://www.ringtones.example/ring/api/2?offset=1&size=3");
		assertEquals(192, page.get(0).what);
		assertEquals(128, page.get(1).what);
		List<RingBean> cate = rings(page.get(1));
		assertEquals(3, cate.size());
		for (RingBean ring : cate) {
			assertEquals("2", ring.getCateId());
		}

		// The percent-encoded keyword matches exactly one catalogue ring.
		List<Message> search = fetch("http://www.ringapp.example/ring/api/search?q=%E5%BD%A9%E8%99%B9");
		List<RingBean> found = rings(search.get(1));
		assertEquals(1, found.size());
		assertEquals("雨后彩虹", found.get(0).getRingName());
	}

	@Test
	public void failureSends256() throws Exception {
		TestServer.get();
		List<Message> missing = fetch("http://www.ringtones.example/ring/api/no/such/path");
		assertEquals(192, missing.get(0).what);
		assertEquals(256, missing.get(1).what);
	}
}
