/*
 * Applies request results to SpecialsFragment on the main thread. Message 192 shows loading only
 * for page 0, so later pages load under the list. Messages 0 and 256 hide loading, and 0 also
 * redraws and drops the list footer. Message 128 parses a page of specials, appends it to the
 * shared items list and sets hasMore from its size.
 */
package com.obrarel.RingMore.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.obrarel.RingMore.adapter.SimpleItemAdapter;
import com.obrarel.RingMore.model.SpecialBean;
import com.obrarel.RingMore.model.SpecialHeader;
import com.obrarel.RingMore.model.SpecialHome;
import com.obrarel.RingMore.parser.ResponseParser;

import java.util.List;

/**
 * 专题列表的事件处理器
 *
 */
final class SpecialsHandler extends Handler {

	final SpecialsFragment fragment;
	
	SpecialsHandler(SpecialsFragment specialsFragment) {

		this.fragment=specialsFragment;
	}

	/**
	 * 处理网络访问响应的事件Message
	 * 包括显示loading、隐藏loading、显示数据、刷新列表
	 */
	@Override
	public final void handleMessage(Message msg) {
		
		switch (msg.what) {
		// 首页加载时显示loading
		case 192:
			if (this.fragment.page == 0) {
				this.fragment.loadingView.setVisibility(View.VISIBLE);
				this.fragment.loadingAnimation.start();
			}
			break;
		// 隐藏loading并刷新列表
		case 0:
			this.fragment.loadingView.setVisibility(View.GONE);
			this.fragment.loadingAnimation.stop();
			if (this.fragment.adapter != null) {
				this.fragment.adapter.notifyDataSetChanged();
			}
			if (this.fragment.listView != null
					&& this.fragment.adapter != null) {
				this.fragment.listView.removeFooter();
			}
			break;
		// 显示数据
		case 128:
			try {
				this.fragment.loadingView.setVisibility(View.GONE);
				this.fragment.loadingAnimation.stop();
				
				String jsonStr = (String) msg.obj;
				SpecialHeader header = new ResponseParser(
						this.fragment.activity).parseSpecials(jsonStr);
				// A non-"0" error leaves items, adapter and hasMore untouched, so hasMore stays
				// false after a scroll-triggered request and no further page is requested.
				if (!header.getError().equals("0")) {
					return;
				}
				SpecialHome home = header.getSpecialHome();
				List<SpecialBean> specials = home.getSpecials();
				// hasMore is set true before the size checks below, so only a full page of five
				// leaves further loading enabled. Example: 5 specials keep it true, while 3 or 0
				// clear it and remove the footer.
				this.fragment.hasMore = true;
				// The first non-empty batch builds the SimpleItemAdapter over the fragment's own
				// items list, so later appends only need a notify.
				if (this.fragment.items.size() > 0) {
					this.fragment.items.addAll(specials);
					this.fragment.adapter.notifyDataSetChanged();
				} else {
					this.fragment.items.addAll(specials);
					//列表适配器
					this.fragment.adapter = new SimpleItemAdapter(
							this.fragment.items, this.fragment.activity);
					this.fragment.listView.setAdapter(this.fragment.adapter);
				}
				//加载的子元素为0时
				if (specials.size() == 0) {
					//移除底部布局
					if (this.fragment.listView != null
							&& this.fragment.adapter != null) {
						this.fragment.listView.removeFooter();
					}
					this.fragment.hasMore = false;
					return;
				}
				//加载的对象小于5时
				if (specials.size() < 5) {
					//移除底部布局
					if (this.fragment.listView != null
							&& this.fragment.adapter != null) {
						this.fragment.listView.removeFooter();
					}
					this.fragment.hasMore = false;
					return;
				}
			} catch (Exception e) {
				this.fragment.handler.sendEmptyMessage(0);
				e.printStackTrace();
			}
			break;
		// 隐藏loading
		case 256:
			
			this.fragment.loadingView.setVisibility(View.GONE); 
			this.fragment.loadingAnimation.stop(); 
			break;
			
		default:
			break;
		}
	}
}
