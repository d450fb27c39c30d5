/*
 * Album screen. Its arguments give the header image URL, the title and the album id, plus a static
 * mode flag that makes the back button pop one extra back-stack entry. During base setup,
 * bindViews adds a header sized to the screen that loads the album image. initData, when online
 * and not yet loaded, requests the album's rings on a background thread whose result goes to
 * SpecialHandler. A receiver for the shared update action is registered in onActivityCreated and
 * unregistered in onDestroy.
 */
package com.obrarel.RingMore.fragment;

import android.content.IntentFilter;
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrarel.RingMore.R;
import com.obrarel.RingMore.adapter.PositionedListAdapter;
import com.obrarel.RingMore.common.MyApp;
import com.obrarel.RingMore.config.AppConfig;
import com.obrarel.RingMore.listener.OnDetailLoadedListener;
import com.obrarel.RingMore.model.RingBean;
import com.obrarel.RingMore.net.ApiRequestTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页推荐区域的铃声分组的专辑的Fragment
 */
public final class SpecialFragment extends BaseFragment implements View.OnClickListener, OnDetailLoadedListener {

    // 列表
    ListView listView;
    // 适配器
    PositionedListAdapter adapter;
    // 铃声列表
    List items = new ArrayList();
    // 当前列表中选中的条目
    int currentPosition = -1;

    // 无网络的布局
    private RelativeLayout emptyLayout;
    // 返回按钮
    private ImageButton backButton;
    // 取消按钮
    private ImageButton cancelButton;
    // 标题
    private TextView titleText;
    // 顶部布局
    LinearLayout topPanel;
    // 底部布局
    LinearLayout bottomPanel;
    // 等待加载的图标布局
    LinearLayout loadingLayout;
    // 等待加载的动画列表
    AnimationDrawable loadingAnimation;

    // 异步任务的Handler
    Handler handler = new SpecialHandler(this);
    // 是否更多的判断，1表示更多，0表示不是
    public static int mode = 0;
    /**
     * The album image URL from the home_url argument. It also becomes the tag of the header image
     * view.
     */
    private String url;
    private String title;
    /**
     * The album id from the home_title_id argument, defaulting to 1; it selects which album is
     * requested.
     */
    private int titleId;
    /**
     * Set once the request has started, so a second initData on the same instance makes no second
     * request.
     */
    private boolean loaded = false;
    // 更新后改变状态的广播接收器
    private SpecialUpdateReceiver updateReceiver;
    // 专辑图片加载器
    private com.obrarel.RingMore.image.AlbumImageLoader imageLoader;
    /**
     * Sized to the screen in bindViews, and given this fragment as its click listener in
     * initListeners.
     */
    private RelativeLayout headerLayout;

    private View rootView;
    FragmentActivity activity;

    /**
     * 绑定视图
     */
    @Override
    protected final void bindViews() {

        listView = (ListView) rootView.findViewById(R.id.ring_list);
        emptyLayout = (RelativeLayout) rootView.findViewById(R.id.linearlayout_null);
        titleText = (TextView) rootView.findViewById(R.id.tv_top_panel_title);
        backButton = (ImageButton) rootView.findViewById(R.id.btn_back);
        cancelButton = (ImageButton) rootView.findViewById(R.id.btn_finish);
        topPanel = (LinearLayout)rootView.findViewById(R.id.linearlayout_top_panel);
        bottomPanel = (LinearLayout)rootView.findViewById(R.id.linearlayout_bottom_panel);

        // activity is already set here, because onActivityCreated assigns it before the super call runs bindViews.
        View view = View.inflate(activity, R.layout.layout_home_group_header, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_header_layout);
        headerLayout = (RelativeLayout) view.findViewById(R.id.relativelayout_header);
        // The header is AppConfig.screenWidth pixels wide and half that high, using integer
        // division; 720 gives 720x360.
        headerLayout.setLayoutParams(new RelativeLayout.LayoutParams(AppConfig.screenWidth, (AppConfig.screenWidth / 2)));

        // The image view is tagged with url and shows the placeholder icon until the loader's
        // callback runs.
        imageView.setTag(url);
        // The loader is created lazily, once per instance.
        if (null == imageLoader) {
            imageLoader = new com.obrarel.RingMore.image.AlbumImageLoader();
        }
        imageView.setImageResource(R.drawable.loading_album_icon);
        if (null != imageLoader) {
            imageLoader.loadImage(url, imageView, activity, new SpecialImageLoadCallback(this, imageView));
        }
        // On ListView before API 19, header views must be added before setAdapter, so the header
        // is added here during setup.
        listView.addHeaderView(view);
    }

    /**
     * 初始化数据
     */
    @Override
    protected final void initData() {
        backButton.setOnClickListener(this);
        backButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.GONE);

        titleText.setText(title);

        if (isNetworkAvailable()) {

            emptyLayout.setVisibility(View.GONE);
            if (!loaded) {

                String urlLink = "http://www.ringapp.example/ring/api/special?id=" + titleId;
                ApiRequestTask apiRequestTask = new ApiRequestTask(urlLink, handler);
                new Thread(apiRequestTask).start();
                loaded = true;
            }
        } else {

            emptyLayout.setVisibility(View.VISIBLE);

            // With no network and no items yet, the empty layout is made the list's empty view, so
            // the list shows it while the list is empty.
            if (items != null && items.size() == 0) {
                listView.setEmptyView(emptyLayout);
            }
        }
    }

    /**
     * 初始化监听器
     */
    @Override
    protected final void initListeners() {
        // The header click goes to onClick, as does the back button's.
        headerLayout.setOnClickListener(this);
        listView.setOnItemClickListener(new SpecialItemClickListener(this));
        listView.setOnScrollListener(new SpecialScrollListener(this));
    }

    /**
     * 初始化动画
     */
    @Override
    protected final void initAnimation() {

        loadingLayout = ((LinearLayout) rootView.findViewById(R.id.linearlayout_loading));
        ImageView imageView = (ImageView) rootView.findViewById(R.id.iv_loadicon);
        imageView.setBackgroundResource(R.anim.refresh_animation);
        loadingAnimation = (AnimationDrawable) imageView.getBackground();
    }

    /**
     * 生成View对象
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the view to the container.
        return inflater.inflate(R.layout.fragment_more_layout, container, false);
    }

    /**
     * 提前获取相应的对象
     */
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        // These must be set before the super call, since bindViews and initData use rootView, activity
        // and the argument fields.
        activity = getActivity();
        rootView = getView();
        updateReceiver = new SpecialUpdateReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.obrarel.RingMore.action_update");
        activity.registerReceiver(updateReceiver, intentFilter);

        Bundle bundle = getArguments();
        // getArguments must not be null here. A missing isMore gives 0. Because mode is static,
        // the value written by the latest instance decides the back behaviour for every instance.
        mode = bundle.getInt("isMore");
        title = bundle.getString("home_title");
        url = bundle.getString("home_url");
        titleId = bundle.getInt("home_title_id", 1);
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * 播放并保存选中的铃声
     */
    @Override
    public final void onDetailLoaded(RingBean ring) {
        // playRing records the ring id and starts playback, then the data manager saves the ring.
        playRing(ring);
        MyApp.dataManager.savePlayRing(ring);
    }

    /**
     * 控制界面点击事件
     */
    @Override
    public final void onClick(View v) {

        android.support.v4.app.FragmentTransaction transaction = getFragmentManager().beginTransaction();
        switch (v.getId()) {
            case R.id.btn_back:

                // The removal is only queued here and is committed after the optional extra
                // popBackStack call.
                transaction.remove(this);
                // mode is reset to 0 after the extra popBackStack() call, so later back presses skip it
                // until arguments set it to 1 again.
                if (mode == 1) {
                    getFragmentManager().popBackStack();
                    mode = 0;
                }
                transaction.commit();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // removePlayBars acts only while this fragment is being removed, for example after the
        // back button's transaction.
        removePlayBars(R.id.special_play_top, R.id.special_play_bottom);
    }

    @Override
    public final void onDestroy() {
        // The receiver registered in onActivityCreated is released here; it is null only if that never ran.
        if (updateReceiver != null) {
            activity.unregisterReceiver(updateReceiver);
        }
        super.onDestroy();
    }
}
