/*
 * Shows a recommendation list: it sets up the title bar, seeds the shared image cache with a
 * placeholder bitmap, and, when a network is available, fades in a loading view and fetches the
 * list on a background thread through a handler. Without a network, an empty view is attached to
 * the list instead. When an item reaches onListLoaded, apk items are queued on the bound apk
 * download service, and other items are opened as a URL with a view intent. onActivityCreated
 * starts and binds that service, and onDestroy unbinds it.
 */
package com.obrarel.RingMore.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrarel.RingMore.R;
import com.obrarel.RingMore.config.AppConfig;
import com.obrarel.RingMore.net.ApiRequestTask;
import com.obrarel.RingMore.listener.OnListLoadedListener;
import com.obrarel.RingMore.model.CommendBean;
import com.obrarel.RingMore.service.play.ApkDownloadBinder;
import com.obrarel.RingMore.service.play.ApkDownloadService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RecommendFragment extends BaseFragment implements OnListLoadedListener{
	ListView listView;
	RelativeLayout loadingLayout;
	private ImageButton leftButton;
	private ImageButton rightButton;
	private TextView titleText;
	private Map<String, Bitmap> imageCache;
	private RelativeLayout emptyLayout;
	FragmentActivity activity;
	/**
	 * Null until the apk service connects; onListLoaded skips queueing while it is null.
	 */
	ApkDownloadBinder apkDownloader;
	Handler handler = new RecommendHandler(this);
	/**
	 * A raw list, so entries are not type-checked.
	 */
	List recommendList = new ArrayList();
	private View rootView;

	/**
	 * 渐隐事件
	 * <p>渐隐并隐藏该元素</p>
	 *
	 * @param origin 需要隐藏的元素
	 */
	protected static void fadeOutAndHide(RelativeLayout origin) {
		// Fades from fully opaque to transparent over 500 ms. Visibility switches to GONE right
		// after the animation starts, without waiting for it to end.
		AlphaAnimation fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
		fadeOutAnimation.setDuration(500);
		origin.startAnimation(fadeOutAnimation);
		origin.setVisibility(View.GONE);
	}

	/**
	 * 绑定view
	 * <p>绑定view</p>
	 */
	@Override
	protected final void bindViews() {
		// Reads from rootView, which onActivityCreated assigns before calling
		// super.onActivityCreated.
		listView = (ListView) rootView.findViewById(R.id.category_list);
		loadingLayout = (RelativeLayout) rootView
				.findViewById(R.id.loading_layout);
		emptyLayout = (RelativeLayout) rootView
				.findViewById(R.id.load_nothing_layout);
		leftButton = (ImageButton) rootView
				.findViewById(R.id.leftButton);
		titleText = (TextView) rootView
				.findViewById(R.id.titleText);
		rightButton = (ImageButton) rootView
				.findViewById(R.id.rightButton);
	}

	/**
	 * 初始化并获取数据
	 * <p>初始化数据</p>
	 */
	@Override
	protected final void initData() {
		titleText.setText(R.string.commend_title);
		leftButton.setVisibility(View.GONE);
		rightButton.setVisibility(View.GONE);
		// Shares the AppConfig map itself rather than a copy, so the placeholder added below is
		// visible to every other user of that cache.
		imageCache = AppConfig.appImageCache;
		Bitmap firstBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.p_list);
		imageCache.put("background_non_load", firstBitmap);

		if (isNetworkAvailable()) {
			emptyLayout.setVisibility(View.GONE);
			// 渐显加载布局
			AlphaAnimation fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
			fadeInAnimation.setDuration(500);
			loadingLayout.startAnimation(fadeInAnimation);
			loadingLayout.setVisibility(View.VISIBLE);
			// Results come back through handler, which was built with this fragment, so the
			// network thread never touches views directly.
			ApiRequestTask apiTask = new ApiRequestTask("http://www.ringapp.example/ring/api/commend",
					handler);
			new Thread(apiTask).start();
		} else {
			emptyLayout.setVisibility(View.VISIBLE);
			// The empty layout is also set as the list's empty view, so the list shows it whenever
			// the list has no items.
			listView.setEmptyView(emptyLayout);
		}
	}

	/**
	 * 监听view点击事件
	 * <p>监听view点击事件</p>
	 */
	@Override
	protected final void initListeners() {

	}

	/**
	 * view动画效果
	 * <p>view动画效果</p>
	 */
	@Override
	protected final void initAnimation() {

	}

	/**
	 * <p>初始化窗体内容</p>
	 *
	 * @param  savedInstanceState 保存实例
	 */
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.category_layout, container,
				false);
	}

	/**
	 * 处理推荐项
	 * <p>apk类型交给下载服务下载，其他类型用浏览器打开链接</p>
	 *
	 * @param commendBean 推荐实体对象
	 */
	@Override
	public final void onListLoaded(CommendBean commendBean) {
		// Network availability is checked again here, because it may have changed since initData.
		if (isNetworkAvailable()) {
			// Only the exact type string apk goes to the download service. Any other type,
			// including a differently cased one, is opened with ACTION_VIEW.
			if (commendBean.getType().equals("apk")) {
				Intent downloadServiceIntent = new Intent(activity,
						ApkDownloadService.class);
				// Started before enqueueing so the download service keeps running independently of
				// the binding; if the binder is not connected yet, the item is not queued.
				activity.startService(downloadServiceIntent);
				if (apkDownloader != null) {
					apkDownloader.enqueueApk(commendBean);
				}
			} else {
				Intent browse = new Intent();
				browse.setAction(Intent.ACTION_VIEW);
				browse.setData(Uri.parse(commendBean.getUrl()));
				activity.startActivity(browse);
			}
		} else {
			showToast(getString(R.string.no_wifi_error));
		}
	}

	class RecommendServiceConnection implements ServiceConnection {

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			// Requires the bound service to return an ApkDownloadBinder; the reference is not
			// cleared on disconnect.
			apkDownloader = (ApkDownloadBinder) service;
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {

		}
	}

	/**
	 * A package-level connection built with this fragment, created at construction, before
	 * onActivityCreated binds with it.
	 */
	private ServiceConnection serviceConnection = new com.obrarel.RingMore.fragment.RecommendServiceConnection(this);

	/**
	 * 上下文初始化事件
	 * <p>上下文初始化事件</p>
	 *
	 * @param  savedInstanceState 保存实例
	 */
	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		activity = getActivity();
		rootView = getView();
		// 启动services服务
		Intent intent = new Intent(activity, ApkDownloadService.class);
		// Started and then bound, so an enqueued download can continue after this fragment
		// unbinds.
		activity.startService(intent);
		activity.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
		super.onActivityCreated(savedInstanceState);
	}

	/**
	 * 上下文销毁事件
	 * <p>上下文销毁事件</p>
	 */
	@Override
	public final void onDestroy() {
		super.onDestroy();

		// Unbinds through the activity assigned in onActivityCreated; this fragment registers no
		// receiver, so there is nothing else to release.
		activity.unbindService(serviceConnection);
	}

}
