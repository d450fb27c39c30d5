/*
 * Applies messages from the recommend fragment's loading work, dismissing the progress dialog
 * first for every message. Message 128 parses the JSON in msg.obj into recommendations and shows
 * them. Message 256 hides the loading layout and shows a load-error toast, while 3 shows the toast
 * alone.
 */
package com.obrarel.RingMore.fragment;

import android.os.Handler;
import android.os.Message;

import com.obrarel.RingMore.R;
import com.obrarel.RingMore.adapter.ListItemAdapter;
import com.obrarel.RingMore.model.CommendBean;
import com.obrarel.RingMore.model.CommendHeaderBean;
import com.obrarel.RingMore.parser.ResponseParser;

import java.util.List;

// 推荐消息处理
final class RecommendHandler extends Handler {
	final RecommendFragment fragment;

	RecommendHandler(RecommendFragment recommendFragment) {
		fragment = recommendFragment;
	}

	@Override
	public final void handleMessage(Message msg) {
		fragment.dismissProgressDialog();
		switch (msg.what) {
		case 128:
			RecommendFragment.fadeOutAndHide(fragment.loadingLayout);
			try {
				String jsonString = (String) msg.obj;
				ResponseParser parser = new ResponseParser(
						fragment.activity);
				CommendHeaderBean commendHeaderBean = parser
						.parseRecommends(jsonString);
				// A non-zero error code leaves the list view as it was, with the loading layout
				// already fading out.
				if (commendHeaderBean.getError() == 0) {
					List<CommendBean> dataBeans = commendHeaderBean
							.getCommendBeans();
					for (CommendBean dataBean : dataBeans) {
						// Entries whose name equals the ring_sort_title string are skipped, so
						// that entry never reaches recommendList.
						if (!dataBean.getName().equals(
								fragment.activity.getResources()
										.getText(R.string.ring_sort_title)
										.toString())) {
							fragment.recommendList.add(dataBean);
						}
					}
					// A new adapter is built and attached on each successful response.
					ListItemAdapter dataAdapter = new ListItemAdapter(
							fragment.recommendList, fragment.activity,
							fragment);
					fragment.listView.setAdapter(dataAdapter);
				}
			} catch (Exception e) {
				// Failures are resent as message 256, so the load-error toast is shown; the
				// progress dialog is dismissed again when that message arrives.
				fragment.handler.sendEmptyMessage(256);
				e.printStackTrace();
			}
			break;
		case 256:
			RecommendFragment.fadeOutAndHide(fragment.loadingLayout);
			fragment.showToast(fragment.getString(R.string.toast_load_error));
			break;
		case 3:
			fragment.showToast(fragment.getString(R.string.toast_load_error));
			break;

		}
	}
}
