/*
 * Search screen. Once the activity exists it binds its views, and with a network connection it
 * starts a background request for the keyword list, whose result goes to SearchHandler; without
 * one it shows the empty layout. The listeners for list taps, the search button, focus and editor
 * actions all receive this fragment. Their shared step is showSearchResult, which stores the
 * keyword in AppConfig, adds a SearchItemFragment into the item_search container and hides the
 * keyboard. The activity and root view are captured before base setup, since every hook reads
 * them.
 */
package com.obrarel.RingMore.fragment;

import android.content.Context;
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
import com.obrarel.RingMore.config.AppConfig;
import com.obrarel.RingMore.net.ApiRequestTask;

import java.net.URLEncoder;
import java.util.List;

/**
 * 搜索功能的界面代码的Fragment
 */
public class SearchFragment extends BaseFragment {

    // 搜索相关的关键字列表
    List keywords;

    // 列表
    ListView listView;
    // 搜索编辑框
    EditText searchEdit;
    // 搜索按钮
    Button searchButton;
    // 无网络的布局
    private LinearLayout emptyLayout;
    // 顶部搜索栏的布局
    private RelativeLayout searchLayout;
    // 返回按钮
    private ImageButton backButton;
    // 取消按钮
    private ImageButton cancelButton;
    // 标题
    private TextView titleText;
    // 等待加载的图标布局
    LinearLayout loadingLayout;
    // 等待加载的动画列表
    AnimationDrawable loadingAnimation;

    /**
     * The fragment's own view, taken from getView in onActivityCreated. Every lookup in the hooks
     * goes through it.
     */
    private View rootView;
    /**
     * A separate copy from BaseFragment's private field. It is set in onActivityCreated and used
     * by showSearchResult for keyboard handling.
     */
    FragmentActivity activity;

    // 异步任务的Handler
    final Handler handler = new SearchHandler(this);

    /**
     * 保存搜索关键字，打开搜索结果界面并隐藏软键盘
     *
     * @param keyword 搜索关键字
     */
    void showSearchResult(String keyword) {
        android.support.v4.app.FragmentTransaction transaction = getFragmentManager().beginTransaction();
        // encodedSearchKeyword gets the URL-encoded form, which SearchItemFragment puts into its query
        // string as is. searchKeyword gets the raw text for its edit box. For example, "a b" is
        // stored as "a+b".
        AppConfig.encodedSearchKeyword = URLEncoder.encode(keyword);
        AppConfig.searchKeyword = keyword;
        // The results screen is added on top rather than replacing this one, so this screen stays
        // underneath. SearchItemFragment reads both AppConfig fields in its initData, so they are
        // set before the commit.
        transaction.add(R.id.item_search, new SearchItemFragment());
        transaction.commit();
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when some view has focus and that view has a window token;
        // otherwise nothing happens.
        if (activity.getCurrentFocus() != null && activity.getCurrentFocus().getWindowToken() != null) {
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 绑定视图
     */
    @Override
    protected final void bindViews() {
        // rootView must already be set; onActivityCreated assigns it before the base class calls this method.
        listView = (ListView) rootView.findViewById(R.id.lv_search_result);
        searchEdit = (EditText) rootView.findViewById(R.id.et_search_title);
        searchButton = (Button) rootView.findViewById(R.id.btn_search_title);
        emptyLayout = (LinearLayout) rootView.findViewById(R.id.linearlayout_null);
        searchLayout = (RelativeLayout) rootView.findViewById(R.id.relativelayout_top_panel_search);
        backButton = (ImageButton) rootView.findViewById(R.id.btn_back);
        titleText = (TextView) rootView.findViewById(R.id.tv_top_panel_title);
        cancelButton = (ImageButton) rootView.findViewById(R.id.btn_finish);
    }

    /**
     * 初始化数据
     */
    @Override
    protected final void initData() {
        titleText.setText(R.string.search_classification);
        backButton.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);

        if (isNetworkAvailable()) {

            searchLayout.setBackgroundResource(R.drawable.global_bg_top);
            listView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            // The keyword request runs on a new thread, with handler passed in to receive its
            // result. The list stays visible while the request is pending.
            ApiRequestTask apiRequestTask = new ApiRequestTask("http://www.ringapp.example/ring/api/keywords", handler);
            new Thread(apiRequestTask).start();
        } else {

            // Offline, the list is hidden and the empty layout is shown instead, and no request is
            // made.
            searchLayout.setBackgroundResource(R.drawable.globle_search_bg);
            listView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化监听器
     */
    @Override
    protected final void initListeners() {
        // Each listener gets this fragment and works through its package-visible fields and
        // showSearchResult.
        listView.setOnItemClickListener(new SearchResultClickListener(this));
        searchButton.setOnClickListener(new SearchButtonClickListener(this));
        searchEdit.setOnFocusChangeListener(new SearchFocusListener(this));
        searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
    }

    /**
     * 初始化动画
     */
    @Override
    protected final void initAnimation() {

        loadingLayout = ((LinearLayout) rootView.findViewById(R.id.linearlayout_loading));
        ImageView imageView = (ImageView) rootView.findViewById(R.id.iv_loadicon);
        imageView.setBackgroundResource(R.anim.refresh_animation);
        // The drawable is read back from the background just set. It is only prepared here and
        // left unstarted.
        loadingAnimation = (AnimationDrawable) imageView.getBackground();
    }

    /**
     * 生成View对象
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_search_layout, container, false);
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * 提前获取相应的对象
     */
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        // These must be set before super.onActivityCreated, because BaseFragment then calls bindViews and
        // initData, which read rootView and activity.
        activity = getActivity();
        rootView = getView();
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The back button stays hidden on this screen, so it is hidden again after each super call
        // in onResume and onPause.
        backButton.setVisibility(View.GONE);
    }

    @Override
    public final void onPause() {
        super.onPause();
        backButton.setVisibility(View.GONE);
    }
}
