/*
 * Updates a CategoryFragment's views from messages handled on the main thread. Message 192 shows
 * the loading layout and starts its animation, 128 carries a JSON string that is parsed into the
 * category list, and 256 hides the list and shows the empty layout. Any failure while handling 128
 * is sent back through the fragment's own handler as a 256, so a bad response ends on the empty
 * page.
 */
package com.obrarel.RingMore.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.obrarel.RingMore.adapter.ItemListAdapter;
import com.obrarel.RingMore.model.CategoryHeader;
import com.obrarel.RingMore.parser.ResponseParser;

import org.json.JSONObject;

/**
 * 网络请求返回后handler处理过程,该方法用来处理一些异步任务
 *
 */
final class CategoryHandler extends Handler {

	/**
	 * 外部类
	 */
	final CategoryFragment fragment;
	
	/**
	 * 构造函数
	 */
	CategoryHandler(CategoryFragment categoryFragment) {
		// Keeps the fragment so each message can reach its views, and those views must already be
		// bound when the first message arrives.
		this.fragment=categoryFragment;
	}

	/**
	 * 根据消息类型显示加载中页面、分类列表或空页面
	 */
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);

		switch (msg.what) {
		// 显示空页面
		case 256:
			this.fragment.listView.setVisibility(View.GONE);
			this.fragment.emptyLayout.setVisibility(View.VISIBLE);
			break;
		// 显示列表
		case 128:
			try {
				//隐藏页面上加载文字,停止显示动画
				this.fragment.loadingLayout.setVisibility(View.GONE);
				this.fragment.loadingAnimation.stop();
				// For this case msg.obj must be a String; any other type throws
				// ClassCastException, which the catch turns into the empty page.
				String jsonStr = (String) msg.obj;
				ResponseParser parser = new ResponseParser(this.fragment.activity);
				//解析json串
				JSONObject jsonObj = new JSONObject(jsonStr);
				CategoryHeader categoryHeader = new CategoryHeader();
				categoryHeader.parseJson(jsonObj);
				this.fragment.dataList = categoryHeader.getCategoryBeans();
				if (this.fragment.dataList.size() <= 7) {
					ItemListAdapter adapter = new ItemListAdapter(this.fragment.dataList, this.fragment.activity);
					this.fragment.listView.setAdapter(adapter);
				} else {
					this.fragment.listView.setVisibility(View.GONE);
					this.fragment.emptyLayout.setVisibility(View.VISIBLE);
				}
			} catch (Exception e) {
				e.printStackTrace();
				this.fragment.handler.sendEmptyMessage(256);
			}
			break;
		// 显示加载中页面
		case 192:
			this.fragment.loadingLayout.setVisibility(View.VISIBLE);
			this.fragment.loadingAnimation.start();
			break;
		}
	}
}
