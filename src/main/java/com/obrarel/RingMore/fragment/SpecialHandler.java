/*
 * Drives SpecialFragment's loading view and ring list from main-thread messages. Message 192 shows
 * loading, 256 hides it, and 0 hides it and redraws the current adapter. Message 128 parses a JSON
 * ring list, stores the response's file base URI in the static AppConfig.ringBaseUrl and adds the
 * rings to the list.
 */
package com.obrarel.RingMore.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.obrarel.RingMore.adapter.PositionedListAdapter;
import com.obrarel.RingMore.config.AppConfig;
import com.obrarel.RingMore.model.RingHome;
import com.obrarel.RingMore.model.RingHomeHeader;
import com.obrarel.RingMore.parser.ResponseParser;

final class SpecialHandler extends Handler {

	/**
	 * 外部类
	 */
	final SpecialFragment fragment;
	
	SpecialHandler(SpecialFragment specialFragment) {

		this.fragment=specialFragment;
	}

	/**
	 * 处理网络访问响应的事件Message
	 * 包括显示loading、隐藏loading、显示数据、刷新列表
	 */
	@Override
	public final void handleMessage(Message msg) {
		
		switch (msg.what) {
		//显示loading布局
		case 192:
			this.fragment.loadingLayout.setVisibility(View.VISIBLE);
			this.fragment.loadingAnimation.start();
			break;
		//隐藏loading并刷新列表
		case 0:
			this.fragment.loadingLayout.setVisibility(View.GONE);
			this.fragment.loadingAnimation.stop();
			if (this.fragment.adapter != null) {
				this.fragment.adapter.setSelectedPosition(0);
				this.fragment.adapter.notifyDataSetChanged();
			}
			break;
		//显示列表
		case 128:
			try {
				// 隐藏加载中页面
				this.fragment.loadingLayout.setVisibility(View.GONE);
				this.fragment.loadingAnimation.stop();
				String jsonStr = (String) msg.obj;
				ResponseParser parser = new ResponseParser(this.fragment.activity);
				RingHomeHeader header = parser.parseRingList(jsonStr);
				// A response whose error field is anything but "0" is dropped silently once the
				// loading view is gone.
				if (header.getError().equals("0")) {
					RingHome home = header.getRingHome();
					AppConfig.ringBaseUrl = home.getFileBaseUri();
					if (home.getRings() != null) {
						// The first batch that reaches an empty items list builds a
						// PositionedListAdapter over that shared list, and later batches append
						// and only notify. Example: 10 rings, then 10 more, give one adapter over
						// 20 items.
						if (fragment.items.size() > 0) {
							fragment.items.addAll(home.getRings());
							fragment.adapter.setSelectedPosition(0);
							fragment.adapter.notifyDataSetChanged();
						} else {
							fragment.items.addAll(home.getRings());
							fragment.adapter = new PositionedListAdapter(fragment.items, fragment.activity, fragment);
							fragment.listView.setAdapter(fragment.adapter);
						}
					}
				}
			} catch (Exception e) {
				// Any exception, such as bad JSON or a null header, becomes message 0, so loading
				// still ends.
				fragment.handler.sendEmptyMessage(0);
				e.printStackTrace();
			}
			break;
		//隐藏loading
		case 256:
			// 隐藏加载中页面
			this.fragment.loadingLayout.setVisibility(View.GONE);
			this.fragment.loadingAnimation.stop();
			break;
		// 缺省时,不处理
		default:
			break;
		}
	}
}
