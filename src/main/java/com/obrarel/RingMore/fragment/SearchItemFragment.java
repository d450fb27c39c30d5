/*
 * Search results screen. During setup it reads the raw and encoded keywords from AppConfig, shows
 * the raw one in its edit box and, if online, starts a background search whose result goes to
 * SearchItemHandler. A receiver for the shared update action is registered before base setup and
 * unregistered in onDestroy. The back button removes this fragment, and destroying its view then
 * also removes the play bar fragments in its panels. onDetailLoaded plays a ring loaded by a
 * listener and saves it as the played ring.
 */
package com.obrarel.RingMore.fragment;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrarel.RingMore.R;
import com.obrarel.RingMore.adapter.TitledAdapter;
import com.obrarel.RingMore.common.MyApp;
import com.obrarel.RingMore.config.AppConfig;
import com.obrarel.RingMore.listener.OnDetailLoadedListener;
import com.obrarel.RingMore.model.RingBean;
import com.obrarel.RingMore.net.ApiRequestTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索相关结果的界面代码的Fragment
 */
public class SearchItemFragment extends BaseFragment implements View.OnClickListener, OnDetailLoadedListener {

    // 搜索列表
    ListView resultList;
    // 返回按钮
    private ImageButton backButton;
    // 取消按钮
    private ImageButton cancelButton;
    // 标题
    private TextView titleText;
    // 重新搜索按钮
    Button searchButton;
    // 关键字
    String keyword;
    // 编码后的搜索关键字
    private String searchWord;
    // 搜索编辑框
    EditText searchEdit;
    // 无网络的布局
    private LinearLayout emptyLayout;
    // 顶部布局
    LinearLayout topPanel;
    // 底部布局
    LinearLayout bottomPanel;

    // 内容的布局
    private RelativeLayout contentLayout;
    // 等待加载的图标布局
    LinearLayout loadingLayout;
    // 等待加载的动画列表
    AnimationDrawable loadingAnimation;

    // 适配器
    TitledAdapter adapter;
    // 铃声列表
    List items = new ArrayList();
    // 当前选中的条目
    int currentPosition = -1;

    /**
     * The inflated view, taken from getView in onActivityCreated; all view lookups go through it.
     */
    private View rootView;
    /**
     * A separate copy from BaseFragment's private field. hideKeyboard and the receiver calls use
     * it.
     */
    FragmentActivity activity;
    // 更新后改变状态的广播接收器
    private SearchItemUpdateReceiver updateReceiver;
    // 异步任务的Handler
    final Handler handler = new SearchItemHandler(this);

    /**
     * 隐藏软键盘
     */
    final void hideKeyboard() {
        // Works on whichever view holds focus. With no focused view, or no window token, nothing
        // is hidden.
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (activity.getCurrentFocus() != null && activity.getCurrentFocus().getWindowToken() != null) {
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 绑定视图
     */
    @Override
    protected final void bindViews() {

        searchEdit = (EditText) rootView.findViewById(R.id.et_search_title);
        contentLayout = (RelativeLayout) rootView.findViewById(R.id.relativelayout_content);
        emptyLayout = (LinearLayout) rootView.findViewById(R.id.linearlayout_null);
        resultList = (ListView) rootView.findViewById(R.id.lv_search_result_list);
        backButton = (ImageButton) rootView.findViewById(R.id.btn_back);
        cancelButton = (ImageButton) rootView.findViewById(R.id.btn_finish);
        backButton.setVisibility(View.VISIBLE);
        titleText = (TextView) rootView.findViewById(R.id.tv_top_panel_title);
        searchButton = (Button) rootView.findViewById(R.id.btn_search_title);
        topPanel = (LinearLayout)rootView.findViewById(R.id.linearlayout_top_panel);
        bottomPanel = (LinearLayout)rootView.findViewById(R.id.linearlayout_bottom_panel);
    }

    /**
     * 初始化数据
     */
    @Override
    protected final void initData() {

        titleText.setText(R.string.search_result);
        backButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.GONE);

        // Both values are read once, at setup. searchWord feeds the first request and keyword
        // fills the edit box.
        searchWord = AppConfig.encodedSearchKeyword;
        keyword=AppConfig.searchKeyword;
        searchEdit.setText(keyword);
        if (isNetworkAvailable()) {

            // The background is the same in both branches; only the empty layout's visibility
            // differs.
            contentLayout.setBackgroundResource(R.drawable.globle_search_bg);
            emptyLayout.setVisibility(View.GONE);
            search(searchWord);
        } else {

            contentLayout.setBackgroundResource(R.drawable.globle_search_bg);
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化监听器
     */
    @Override
    protected final void initListeners() {
        backButton.setOnClickListener(this);
        // The list, button, focus, editor and scroll listeners all receive this fragment and act
        // through its package-visible fields and search.
        resultList.setOnItemClickListener(new SearchItemListClickListener(this));
        searchButton.setOnClickListener(new SearchItemButtonClickListener(this));
        searchEdit.setOnFocusChangeListener(new SearchItemFocusListener(this));
        searchEdit.setOnEditorActionListener(new SearchItemEditorActionListener(this));
        resultList.setOnScrollListener(new SearchItemScrollListener(this));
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

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the view to the container.
        return inflater.inflate(R.layout.fragment_search_item_layout, container, false);
    }

    /**
     * 提前获取相应的对象
     */
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {

        // Registration and field setup come before super.onActivityCreated, because initData may call search,
        // which uses activity through hideKeyboard.
        activity = getActivity();
        rootView = getView();
        updateReceiver = new SearchItemUpdateReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.obrarel.RingMore.action_update");
        // This registration is paired with unregisterReceiver in onDestroy; the same action string is sent
        // by BaseFragment.sendUpdateBroadcast.
        activity.registerReceiver(updateReceiver, intentFilter);
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * 加载搜索结果列表
     *
     * @param encodedKeyword 搜索关键字
     */
    void search(String encodedKeyword) {

        hideKeyboard();
        // The keyword goes into the query unchanged, so it must already be URL-encoded. Every call
        // asks for offset 0 and size 200. For example, "a+b" gives the query
        // q=a+b&offset=0&size=200.
        String searchUrl = "http://www.ringapp.example/ring/api/search?q=" + encodedKeyword + "&" + "offset=" + 0 + "&size=" + 200;
        ApiRequestTask apiRequestTask = new ApiRequestTask(searchUrl, handler);
        // Each call starts its own thread, and the result is delivered through handler.
        new Thread(apiRequestTask).start();
    }

    /**
     * 播放并保存选中的铃声
     */
    @Override
    public final void onDetailLoaded(RingBean ring) {

        // playRing records the ring id and starts playback before the data manager saves the ring.
        playRing(ring);
        MyApp.dataManager.savePlayRing(ring);
    }

    /**
     * 控制界面点击事件
     *
     * @param v 当前控件
     */
    @Override
    public void onClick(View v) {
        android.support.v4.app.FragmentTransaction transaction = getFragmentManager().beginTransaction();
        switch (v.getId()) {
            case R.id.btn_back:

                // Removing this fragment uncovers the screen beneath. The keyboard is hidden once
                // the commit is queued, using the cached activity.
                transaction.remove(this);
                transaction.commit();
                hideKeyboard();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // removePlayBars acts only while this fragment is being removed, for example after the
        // back button's transaction.
        removePlayBars(R.id.search_play_top, R.id.search_play_bottom);
    }

    @Override
    public final void onDestroy() {
        // updateReceiver is null only if onActivityCreated never ran; in that case there is nothing to unregister.
        if (updateReceiver != null) {
            activity.unregisterReceiver(updateReceiver);
        }
        super.onDestroy();
    }
}
