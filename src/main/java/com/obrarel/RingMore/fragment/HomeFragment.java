/*
 * Runs the home screen: three pages (latest, hot and rank) in a ViewPager, each holding an
 * AutoLoadingListView with its own empty view, tabs whose look follows the selected page, and a
 * banner of specials above the latest list. loadList builds a paged API URL from a page's offset
 * and runs ApiRequestTask on a new thread, with results delivered to dataHandler. The per-page
 * offsets, loaded flags, item lists and selection fields are package-visible, and static helpers
 * take the fragment as an argument so listener and handler classes can change its state.
 * onActivityCreated registers an update receiver and starts and binds ApkDownloadService, and
 * onDestroy releases both.
 */
package com.obrarel.RingMore.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrarel.RingMore.R;
import com.obrarel.RingMore.adapter.PagerItemAdapter;
import com.obrarel.RingMore.adapter.PositionedListAdapter;
import com.obrarel.RingMore.common.MyApp;
import com.obrarel.RingMore.config.AppConfig;
import com.obrarel.RingMore.listener.OnDetailLoadedListener;
import com.obrarel.RingMore.model.CommendBean;
import com.obrarel.RingMore.model.RingBean;
import com.obrarel.RingMore.model.SpecialBean;
import com.obrarel.RingMore.net.ApiRequestTask;
import com.obrarel.RingMore.service.play.ApkDownloadBinder;
import com.obrarel.RingMore.service.play.ApkDownloadService;
import com.obrarel.RingMore.util.DimensionUtils;
import com.obrarel.RingMore.util.ScaledBitmapTask;
import com.obrarel.RingMore.view.AutoLoadingListView;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements
		View.OnClickListener, OnDetailLoadedListener {

	/**
	 * Sets the rank page's loaded flag; initData reads the latest page's flag the same way so it
	 * requests the first page only once.
	 */
	static void markRankLoaded(HomeFragment fragment) {
		fragment.rankLoaded = true;
	}

	/**
	 * openType 0 opens SpecialFragment for the special at position, passing its name, full image
	 * URL and numeric id; openType 1 opens SpecialsFragment with only a title. Both fragments are
	 * added over R.id.item_rings rather than replacing it.
	 */
	private void openBannerItem(int openType, int position) {
		SpecialBean item;
		// A tile past the end of a short list shows the default image and opens nothing.
		List specials = AppConfig.specials;
		if (specials == null)
			return;
		if (specials.size() <= position)
			return;
		item = (SpecialBean) specials.get(position);
		String imageUrl = AppConfig.imageBaseUrl + item.getImageOriginal();
		// The special id must be a decimal string, or NumberFormatException is thrown before any
		// transaction is committed; this runs for openType 1 too, even though that case does not
		// use the id.
		int specialId = Integer.parseInt(item.getSpecialId());
		android.support.v4.app.FragmentTransaction transaction = getFragmentManager().beginTransaction();
		Bundle args = new Bundle();
		switch (openType) {
		case 0:
			SpecialFragment specialFragment = new SpecialFragment();
			args.putInt("isMore", 0);
			args.putString("home_title", item.getSpecialName());
			args.putString("home_url", imageUrl);
			args.putInt("home_title_id", specialId);
			specialFragment.setArguments(args);// 附加参数
			transaction.add(R.id.item_rings, specialFragment);
			break;
		case 1:
			SpecialsFragment specialsFragment = new SpecialsFragment();
			args.putString("home_more_title", "往期专题精选");
			specialsFragment.setArguments(args);// 附加参数
			transaction.add(R.id.item_rings, specialsFragment);
			break;
		}
		// Putting the transaction on the back stack lets the back key remove the added fragment
		// and show the home screen again.
		transaction.addToBackStack(null);
		transaction.commit();
	}

	/**
	 * The image cache is keyed by the full thumbnail URL. On a hit the bitmap is set at once; on a
	 * miss ScaledBitmapTask loads it and CachedBitmapCallback receives the view and that same URL.
	 * A null or empty list leaves the view unchanged, while a position past the end shows the
	 * default image; with 3 specials, position 3 gets special_default_small.
	 */
	private void loadBannerImage(int position, ImageView target) {
		List specials = AppConfig.specials;
		if (specials == null)
			return;
		if (specials.size() == 0)
			return;
		if (specials.size() > position) {
			SpecialBean item = (SpecialBean) specials.get(position);
			String imageUrl = AppConfig.imageBaseUrl + item.getImageThumbnail();
			Bitmap bitmap = (Bitmap) AppConfig.imageCache.get(imageUrl);
			if (bitmap != null) {
				target.setImageBitmap(bitmap);
			} else {
				new ScaledBitmapTask(new CachedBitmapCallback(this, target, imageUrl), this.activity)
						.execute(new String[] { imageUrl });
			}
		} else {
			target.setImageResource(R.drawable.special_default_small);
		}

	}

	/**
	 * Uses the same bounds rules as loadBannerImage: a null or empty list leaves the text
	 * unchanged, and a position past the end gets the fixed fallback title.
	 */
	private static void setBannerTitle(int position, TextView target) {
		List specials = AppConfig.specials;
		if (specials == null)
			return;
		if (specials.size() == 0)
			return;
		if (specials.size() > position) {
			SpecialBean special = (SpecialBean) specials.get(position);
			target.setText(special.getSpecialName());
		} else {
			target.setText("精选专题");
		}
	}

	/**
	 * Static so that classes outside the fragment can queue an apk using the fragment's activity
	 * and binder.
	 */
	static void startApkDownload(HomeFragment fragment, CommendBean apk) {
		Intent intent = new Intent(fragment.activity, ApkDownloadService.class);
		fragment.activity.startService(intent);
		// The service is started first so the download outlives this fragment. Until the
		// connection delivers apkDownloader, the apk is not handed over.
		if (fragment.apkDownloader != null) {
			fragment.apkDownloader.enqueueApk(apk);
		}
	}

	private View rootView;
	private PagerItemAdapter pagerAdapter;
	ViewPager pager;
	Button tabLatest;
	Button tabHot;
	Button tabRank;
	ImageView tabIconLeft;
	ImageView tabIconRight;
	LinearLayout sectionLayout1;
	LinearLayout sectionLayout2;
	LinearLayout loadingLayout;
	AnimationDrawable loadingAnimation;
	private RelativeLayout topicImageLayout1;
	private RelativeLayout topicImageLayout2;
	private RelativeLayout topicImageLayout3;
	private RelativeLayout topicImageLayout4;
	private RelativeLayout topicLayout1;
	private RelativeLayout topicLayout2;
	private RelativeLayout topicLayout3;
	private RelativeLayout topicLayout4;
	private TextView titleView;
	private ImageButton backButton;
	private ImageButton menuButton;
	FragmentActivity activity;
	/**
	 * Null until the service connection supplies it; startApkDownload checks it before use.
	 */
	ApkDownloadBinder apkDownloader;
	private List pageViews;
	private LayoutInflater inflater;
	private View latestPage = null;
	private View hotPage = null;
	private View rankPage = null;

	AutoLoadingListView latestList;
	PositionedListAdapter latestAdapter;
	AutoLoadingListView hotList;
	PositionedListAdapter hotAdapter;
	AutoLoadingListView rankList;
	PositionedListAdapter rankAdapter;
	RelativeLayout latestEmptyView;
	RelativeLayout hotEmptyView;
	RelativeLayout rankEmptyView;

	/**
	 * Page indexes, not item counts; loadList multiplies each by the page size of 100.
	 */
	int latestOffset = 0;
	int hotOffset = 0;
	int rankOffset = 0;
	boolean latestLoaded = false;
	boolean hotLoaded = false;
	boolean rankLoaded = false;
	int currentPage = 0;
	List latestItems = new ArrayList();
	List hotItems = new ArrayList();
	List rankItems = new ArrayList();
	/**
	 * Start true, before any response has arrived for the page.
	 */
	boolean latestHasMore = true;
	boolean hotHasMore = true;
	boolean rankHasMore = true;
	int latestSelectedRow = -1;
	int hotSelectedRow = -1;
	int rankSelectedRow = -1;
	/**
	 * A single handler receives the responses for all three lists.
	 */
	Handler dataHandler = new HomeMessageHandler(this);

	/**
	 * pageType 0, 1 and 2 select the latest, hot and rank endpoints. For example, latestOffset 2
	 * gives offset=200&size=100, which requests items 200 to 299. Each call starts its own thread,
	 * so responses can arrive in any order.
	 */
	private void loadList(int pageType) {
		String url = "";
		switch (pageType) {
		case 0:
			url = "http://ring.example/ring/api/latest_updated?offset=" + 
					latestOffset * 100 + "&size=100";
			break;
		case 1:
			url = "http://ring.example/ring/api/hot_downloaded?offset=" + 
					hotOffset * 100 + "&size=100";
			break;
		case 2:
			url = "http://ring.example/ring/api/rank?offset=" + 
					rankOffset * 100 + "&size=100";
			break;
		}
		new Thread(new ApiRequestTask(url, dataHandler)).start();
	}

	static void requestList(HomeFragment fragment, int pageType) {
		fragment.loadList(pageType);
	}

	// 切换选中的标签样式
	static void selectTab(HomeFragment fragment, int index) {
		// The checked tab gets the checked background and white text, and the other two get the
		// normal style. The left divider is lit for tabs 0 and 2, and the right one for tab 1. Any
		// other index leaves the tabs unchanged.
		switch (index) {
		case 0:
			fragment.tabLatest.setBackgroundResource(R.drawable.btn_tab_checked);
			fragment.tabHot.setBackgroundResource(R.drawable.btn_tab_normal);
			fragment.tabRank.setBackgroundResource(R.drawable.btn_tab_normal);
			fragment.tabLatest.setTextColor(fragment.getResources().getColor(android.R.color.white));
			fragment.tabHot.setTextColor(fragment.getResources().getColor(R.color.tab_text_normal));
			fragment.tabRank.setTextColor(fragment.getResources().getColor(R.color.tab_text_normal));
			fragment.tabIconLeft.setImageResource(R.drawable.home_tab_divider_on);
			fragment.tabIconRight.setImageResource(R.drawable.home_tab_divider_off);
			break;
		case 1:
			fragment.tabLatest.setBackgroundResource(R.drawable.btn_tab_normal);
			fragment.tabHot.setBackgroundResource(R.drawable.btn_tab_checked);
			fragment.tabRank.setBackgroundResource(R.drawable.btn_tab_normal);
			fragment.tabLatest.setTextColor(fragment.getResources().getColor(R.color.tab_text_normal));
			fragment.tabHot.setTextColor(fragment.getResources().getColor(android.R.color.white));
			fragment.tabRank.setTextColor(fragment.getResources().getColor(R.color.tab_text_normal));
			fragment.tabIconLeft.setImageResource(R.drawable.home_tab_divider_off);
			fragment.tabIconRight.setImageResource(R.drawable.home_tab_divider_on);
			break;
		case 2:
			fragment.tabLatest.setBackgroundResource(R.drawable.btn_tab_normal);
			fragment.tabHot.setBackgroundResource(R.drawable.btn_tab_normal);
			fragment.tabRank.setBackgroundResource(R.drawable.btn_tab_checked);
			fragment.tabLatest.setTextColor(fragment.getResources().getColor(R.color.tab_text_normal));
			fragment.tabHot.setTextColor(fragment.getResources().getColor(R.color.tab_text_normal));
			fragment.tabRank.setTextColor(fragment.getResources().getColor(android.R.color.white));
			fragment.tabIconLeft.setImageResource(R.drawable.home_tab_divider_on);
			fragment.tabIconRight.setImageResource(R.drawable.home_tab_divider_off);
			break;
		default:
			break;
		}
	}

	static void markLatestLoaded(HomeFragment fragment) {
		fragment.latestLoaded = true;
	}

	static void markHotLoaded(HomeFragment fragment) {
		fragment.hotLoaded = true;
	}

	@Override
	protected final void bindViews() {
		pager = (ViewPager) rootView.findViewById(R.id.home_page);
		tabLatest = (Button) rootView.findViewById(R.id.home_section0);
		tabHot = (Button) rootView.findViewById(R.id.home_section1);
		tabRank = (Button) rootView.findViewById(R.id.home_section2);
		tabIconLeft = (ImageView) rootView.findViewById(R.id.home_tab_icon_left);
		tabIconRight = (ImageView) rootView.findViewById(R.id.home_tab_icon_right);
		backButton = (ImageButton) rootView.findViewById(R.id.title_back);
		menuButton = (ImageButton) rootView.findViewById(R.id.title_menu);
		titleView = (TextView) rootView.findViewById(R.id.title_content);
		sectionLayout1 = (LinearLayout) rootView.findViewById(R.id.section_layout1);
		sectionLayout2 = (LinearLayout) rootView.findViewById(R.id.section_layout2);
	}

	@Override
	protected final void initData() {
		titleView.setText(R.string.tab_home);
		backButton.setVisibility(View.GONE);
		menuButton.setVisibility(View.GONE);
		this.pageViews = new ArrayList();
		this.inflater = this.activity.getLayoutInflater();
		this.latestPage = this.inflater.inflate(R.layout.page_home_list, null);
		this.hotPage = this.inflater.inflate(R.layout.page_home_list, null);
		this.rankPage = this.inflater.inflate(R.layout.page_home_list, null);
		this.pageViews.add(this.latestPage);
		this.pageViews.add(this.hotPage);
		this.pageViews.add(this.rankPage);
		this.pagerAdapter = new PagerItemAdapter(this.pageViews);
		this.pager.setAdapter(this.pagerAdapter);
		this.latestList = (AutoLoadingListView) this.latestPage.findViewById(R.id.list);
		this.latestEmptyView = ((RelativeLayout) this.latestPage.findViewById(R.id.empty_layout));
		hotEmptyView = ((RelativeLayout) this.hotPage.findViewById(R.id.empty_layout));
		rankEmptyView = ((RelativeLayout) this.rankPage.findViewById(R.id.empty_layout));
		
		// 添加banner
		List specials = AppConfig.specials;
		int rowWidth;
		// The banner is built only when specials exist, so the topic fields stay null otherwise
		// and onClick can only receive banner ids after this branch has run.
		if (specials != null && specials.size() != 0) {
			View headerView = View.inflate(activity, R.layout.home_banner, null);
			ImageView bannerTopic1 = (ImageView) headerView.findViewById(R.id.banner_topic1);
			ImageView bannerTopic2 = (ImageView) headerView.findViewById(R.id.banner_topic2);
			ImageView bannerTopic3 = (ImageView) headerView.findViewById(R.id.banner_topic3);
			ImageView bannerTopic4 = (ImageView) headerView.findViewById(R.id.banner_topic4);
			ImageView bannerBg = (ImageView) headerView.findViewById(R.id.banner_bg);
			TextView topicTitle1 = (TextView) headerView.findViewById(R.id.banner_topic_title1);
			TextView topicTitle2 = (TextView) headerView.findViewById(R.id.banner_topic_title2);
			TextView topicTitle3 = (TextView) headerView.findViewById(R.id.banner_topic_title3);
			setBannerTitle(0, topicTitle1);
			setBannerTitle(1, topicTitle2);
			setBannerTitle(2, topicTitle3);
			topicLayout1 = (RelativeLayout) headerView.findViewById(R.id.banner_action_topic1);
			topicLayout2 = (RelativeLayout) headerView.findViewById(R.id.banner_action_topic2);
			topicLayout3 = (RelativeLayout) headerView.findViewById(R.id.banner_action_topic3);
			topicLayout4 = (RelativeLayout) headerView.findViewById(R.id.banner_action_topic4);
			topicImageLayout1 = (RelativeLayout) headerView.findViewById(R.id.banner_action_topic_image1);
			topicImageLayout2 = (RelativeLayout) headerView.findViewById(R.id.banner_action_topic_image2);
			topicImageLayout3 = (RelativeLayout) headerView.findViewById(R.id.banner_action_topic_image3);
			topicImageLayout4 = (RelativeLayout) headerView.findViewById(R.id.banner_action_topic_image4);
			this.topicLayout1.setOnClickListener(this);
			this.topicLayout2.setOnClickListener(this);
			this.topicLayout3.setOnClickListener(this);
			this.topicLayout4.setOnClickListener(this);
			int layoutWidth = AppConfig.screenWidth;
			int margin = DimensionUtils.dipToPx(this.activity, 5.0F);
			// Two tiles per row with three margins: one on each side and one between them. For
			// example, a 720 px screen with 5 dip equal to 10 px gives rowWidth 690, so each tile
			// is 345 by 172 (690 / 4 = 172.5, truncated).
			rowWidth = layoutWidth - 3 * margin;
			topicImageLayout1.setLayoutParams(new RelativeLayout.LayoutParams(rowWidth / 2, rowWidth / 4));
			topicImageLayout2.setLayoutParams(new RelativeLayout.LayoutParams(rowWidth / 2, rowWidth / 4));
			topicImageLayout3.setLayoutParams(new RelativeLayout.LayoutParams(rowWidth / 2, rowWidth / 4));
			topicImageLayout4.setLayoutParams(new RelativeLayout.LayoutParams(rowWidth / 2, rowWidth / 4));
			
			loadBannerImage(0, bannerTopic1);
			loadBannerImage(1, bannerTopic2);
			loadBannerImage(2, bannerTopic3);
			if (specials != null) {
				if (specials.size() != 0) {
					// The fourth tile shows the fourth special only when there are exactly four;
					// otherwise it reuses the first special's image. onClick makes this tile open
					// the list of specials instead of one special.
					if (specials.size() == 4) {
						loadBannerImage(3, bannerTopic4);
					} else {
						loadBannerImage(0, bannerTopic4);
					}
					// The background bitmap is cached under AppConfig.bannerBackgroundUrl, and the same
					// value is passed to ScaledBitmapTask as its source.
					Bitmap bitmap = (Bitmap) AppConfig.imageCache.get(AppConfig.bannerBackgroundUrl);
					if (bitmap != null) {
						bannerBg.setImageBitmap(bitmap);
					} else {
						new ScaledBitmapTask(new BitmapCallback(this, bannerBg), activity)
						.execute(new String[]{AppConfig.bannerBackgroundUrl});
					}
				}
			}
		
			// As a list header, the banner takes the list's first position, so item positions
			// reported on this list include it.
			this.latestList.addHeaderView(headerView);
		}
		
		hotList = (AutoLoadingListView) hotPage.findViewById(R.id.list);
		rankList = (AutoLoadingListView) rankPage.findViewById(R.id.list);

		// When offline, the empty view is attached to the list only while it has no items, so rows
		// that have already loaded stay visible.
		if (isNetworkAvailable()) {
			latestEmptyView.setVisibility(View.GONE);
			if (!latestLoaded) {
				loadList(0);
				latestLoaded = true;
			}
		} else {
			latestEmptyView.setVisibility(View.VISIBLE);
			if (latestItems != null && latestItems.size() == 0) {
				latestList.setEmptyView(latestEmptyView);
			}
		}
	}

	@Override
	protected final void initListeners() {
		this.latestList.setOnItemClickListener(new LatestListItemClickListener(this));
		this.pager.setOnPageChangeListener(new HomeTabPageChangeListener(this));
		this.tabLatest.setOnClickListener(new HomeTab0Listener(this));
		this.tabHot.setOnClickListener(new HomeTab1Listener(this));
		this.tabRank.setOnClickListener(new HomeTab2Listener(this));
		latestList.setOnScrollListener(new LatestListScrollListener(this));
		hotList.setOnScrollListener(new HotListScrollListener(this));
		rankList.setOnScrollListener(new RankListScrollListener(this));
	}

	@Override
	protected final void initAnimation() {
		// The loading image's background must be an AnimationDrawable, or the cast throws
		// ClassCastException.
		this.loadingLayout = ((LinearLayout) this.rootView.findViewById(R.id.home_loading));
		ImageView imgView = (ImageView) this.rootView.findViewById(R.id.imgLoading);
		imgView.setBackgroundResource(R.anim.loading);
		loadingAnimation = ((AnimationDrawable) imgView.getBackground());
	}

	private ServiceConnection serviceConnection = new PlayServiceConnection(
			this);
	private HomeUpdateReceiver updateReceiver;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_home, container, false);
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		// activity and rootView are assigned first because bindViews, initData and initAnimation
		// read them.
		this.activity = getActivity();
		this.rootView = getView();
		updateReceiver = new HomeUpdateReceiver(this);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.obrarel.RingMore.action_update");
		// This receiver is registered once per onActivityCreated() and unregistered in onDestroy(). The two calls must
		// stay paired.
		activity.registerReceiver(updateReceiver, intentFilter);
		Intent intent = new Intent(this.activity, ApkDownloadService.class);
		// Starting the service before binding keeps it running after onDestroy() unbinds.
		this.activity.startService(intent);
		// Binding with BIND_AUTO_CREATE hands the connection the service's binder, which supplies
		// apkDownloader once it is connected.
		this.activity.bindService(intent, serviceConnection,
				Context.BIND_AUTO_CREATE);
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public final void onDetailLoaded(RingBean detailBean) {
		playRing(detailBean);
		MyApp.dataManager.savePlayRing(detailBean);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.banner_action_topic1:
			openBannerItem(0, 0);
			break;
		case R.id.banner_action_topic2:
			openBannerItem(0, 1);
			break;
		case R.id.banner_action_topic3:
			openBannerItem(0, 2);
			break;
		case R.id.banner_action_topic4:
			// The list view needs no particular special, but openBannerItem still checks the
			// position against the list. Passing 3 only when there are exactly four, and 0
			// otherwise, keeps that index inside the list.
			if (AppConfig.specials != null && AppConfig.specials.size() != 0) {
				if (AppConfig.specials.size() == 4) {
					openBannerItem(1, 3);
				} else {
					openBannerItem(1, 0);
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	public final void onDestroy() {
		// The receiver and service connection taken in onActivityCreated() are released before the super call.
		if (updateReceiver != null)
			activity.unregisterReceiver(updateReceiver);
		if (this.serviceConnection != null)
			this.activity.unbindService(this.serviceConnection);
		super.onDestroy();
	}

	/**
	 * Shows a full-window confirmation popup with its loading area hidden. Cancel and OK get
	 * listeners that hold the popup, so each can dismiss it.
	 */
	public final void showPopup() {
		View popupView = LayoutInflater.from(activity).inflate(R.layout.popup_showing,
				null);
		// The popup covers the whole window.
		final PopupWindow popup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		RelativeLayout popupLoadingLayout = (RelativeLayout) popupView.findViewById(R.id.loading_layout);
		popupLoadingLayout.setVisibility(View.GONE);
		TextView alertView = (TextView) popupView.findViewById(R.id.message_content);
		Button okButton = (Button) popupView.findViewById(R.id.ok);
		okButton.setText(R.string.showing_alert_ok);
		Button cancelButton = (Button) popupView.findViewById(R.id.cancel);
		alertView.setText(R.string.showing_alert);
		cancelButton.setOnClickListener(new PopupDismissClickListener(this, popup));
		okButton.setOnClickListener(new PopupShareClickListener(this, popup));
		// 设置PopupWindow背景!
		popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		popup.setFocusable(true);// 可以获取焦点。
		popup.setTouchable(true);// 是否可以触摸。
		popup.setOutsideTouchable(true);// 点击PopupWindow之外的地方，PopupWindow会不会消失。
		// The decor view is used as the anchor because showAtLocation needs a view that is
		// attached to the window, and Gravity.CENTER with zero offsets centres the popup.
		popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0,
				0);
		popup.update();
	}

}
