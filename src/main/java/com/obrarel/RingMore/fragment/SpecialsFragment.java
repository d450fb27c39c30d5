/*
 * Shows a paged list of specials with a back button in its title bar. requestPage fetches five
 * specials per page on a new thread, SpecialsHandler fills items and adapter from the results, and
 * SpecialsScrollListener raises page when the last row is reached. page and hasMore are shared by
 * all three: the listener advances page and clears hasMore, and the handler sets hasMore from the
 * size of each reply. The arguments must carry the title under home_more_title.
 */
package com.obrarel.RingMore.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrarel.RingMore.R;
import com.obrarel.RingMore.adapter.SimpleItemAdapter;
import com.obrarel.RingMore.net.ApiRequestTask;
import com.obrarel.RingMore.view.AutoLoadingListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 专题列表Fragment
 *
 */
public final class SpecialsFragment extends BaseFragment implements View.OnClickListener {

	/**
	 * 主页面上列表
	 */
	AutoLoadingListView listView;
	
	private RelativeLayout emptyView;

	
	private ImageButton backButton;
	private ImageButton menuButton;
	
	/**
	 * 页面的View层级视图
	 */
	private View rootView;
	
	/**
	 * 列表元素的集合
	 */
	List items=new ArrayList();
	
	/**
	 * 列表的适配器
	 */
	SimpleItemAdapter adapter;
	FragmentActivity activity;

	/**
	 * 加载中页面元素
	 */
	LinearLayout loadingView;
	
	/**
	 * 加载中动画
	 */
	AnimationDrawable loadingAnimation;
	
	/**
	 * 是否已发起首次请求
	 */
	private boolean loaded = false;
	
	/**
	 * Zero-based page index, which requestPage turns into a row offset of page * 5.
	 */
	int page = 0;
	
	/**
	 * Cleared when a page is requested and set again by the handler once a full page arrives, so a
	 * scroll cannot request the same next page twice.
	 */
	boolean hasMore = true;
	
	private String title;
	private TextView titleView;

	
	/**
	 * 处理网络访问响应的事件Message
	 * 包括显示loading、隐藏loading、显示数据、刷新列表
	 */
	Handler handler = new SpecialsHandler(this);

	
	@Override
	protected final void bindViews() {

		// rootView must already be assigned in onActivityCreated() before views can be looked up here.
		this.listView = (AutoLoadingListView) this.rootView.findViewById(R.id.list);
		this.emptyView = (RelativeLayout) this.rootView.findViewById(R.id.layout_empty);
		

		this.titleView = (TextView) this.rootView.findViewById(R.id.textview_title);
		this.backButton = (ImageButton) this.rootView.findViewById(R.id.btn_left);
		this.menuButton = (ImageButton) this.rootView.findViewById(R.id.btn_right);
	}

	@Override
	protected final void initData() {
		//列表不显示分隔线
		this.listView.setDivider(null);
		//列表分隔线为20px高
		this.listView.setDividerHeight(20);
		
		//返回按钮点击事件
		this.backButton.setOnClickListener(this);

		this.backButton.setVisibility(View.VISIBLE);
		this.menuButton.setVisibility(View.GONE);
		
		//设置title栏的文本
		this.titleView.setText(title);
		
		//初始化网络数据
		if (super.isNetworkAvailable()) {
			this.emptyView.setVisibility(View.GONE);
			// loaded guards the first request, so a repeated initData call does not fetch page 0
			// again and duplicate items.
			if (!this.loaded) {
				requestPage();
				this.loaded = true;
			}
		} else {
			this.emptyView.setVisibility(View.VISIBLE);
			// The list's empty view is attached only when nothing has been loaded, so items
			// already shown are not hidden by it.
			if ((this.items != null) && (this.items.size() == 0)) {
				this.listView.setEmptyView(this.emptyView);
			}
		}
	}

	@Override
	protected final void initListeners() {

		this.listView.setOnItemClickListener(new SpecialsItemClickListener(this));
		this.listView.setOnScrollListener(new SpecialsScrollListener(this));
	}

	@Override
	protected final void initAnimation() {

		//加载中、空布局设置
		this.loadingView = (LinearLayout) this.rootView.findViewById(R.id.layout_loading);
		ImageView loadingImage = (ImageView) this.rootView.findViewById(R.id.loading_image);
		loadingImage.setBackgroundResource(R.anim.loading_rotate_image);
		// The cast requires loading_rotate_image to give an AnimationDrawable background;
		// SpecialsHandler starts and stops it later.
		this.loadingAnimation = ((AnimationDrawable) loadingImage.getBackground());
	}

	/**
	 * 创建页面视图
	 */
	@Override
	public final View onCreateView(LayoutInflater layoutInflater,
			ViewGroup container, Bundle savedInstanceState) {

		return layoutInflater.inflate(R.layout.specials_home, container,
				false);
	}

	/**
	 * 取出所关联的activity、根视图和传入的标题
	 */
	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {

		// 取出所关联的activity
		this.activity = getActivity();
		// 取出layout页面元素
		this.rootView = getView();
		// 取出传递过来的参数
		Bundle bundle = getArguments();
		// activity, rootView and title are assigned before super.onActivityCreated is called, so anything it
		// triggers sees them.
		this.title = bundle.getString("home_more_title");
		super.onActivityCreated(savedInstanceState);
	}

	
	/**
	 * 请求一页专题数据，每页5条
	 */
	final void requestPage()
	{
		// Example: page 2 asks for offset 10 and size 5, which covers rows 10 to 14.
		String url = "http://ringtones.example/ring/api/specials?offset=" + this.page * 5 + "&size=5";
		ApiRequestTask task = new ApiRequestTask(url, this.handler);
		// The task is given handler, whose SpecialsHandler applies its messages on the thread that
		// created this fragment.
		new Thread(task).start();
	}

	


	@Override
	public final void onClick(View v) {
		android.support.v4.app.FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
		switch(v.getId()){
		
		case R.id.btn_left:
			// Back removes this fragment without adding the transaction to the back stack.
			fragmentTransaction.remove(this);
			fragmentTransaction.commit();
			break;
		default:
			break;
		}
		
	}


}
