/*
 * Shows one category's rings in a two-page ViewPager, with newest on page 0 and hottest on page 1,
 * switched by swiping or by the two tab buttons. The title and id arrive as arguments. loadPage
 * requests 100 rings at a time on a worker thread and reports to the fragment's handler. Only the
 * newest list is requested at start, guarded by newestLoaded. The package-visible counters and
 * flags are shared with the listener and handler classes built around this fragment. An
 * update-action receiver lives from onActivityCreated to onDestroy.
 */
package com.obrarel.RingMore.fragment;

import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrarel.RingMore.R;
import com.obrarel.RingMore.adapter.PagerItemAdapter;
import com.obrarel.RingMore.adapter.SelectionListAdapter;
import com.obrarel.RingMore.common.MyApp;
import com.obrarel.RingMore.listener.OnDetailLoadedListener;
import com.obrarel.RingMore.model.RingBean;
import com.obrarel.RingMore.net.ApiRequestTask;
import com.obrarel.RingMore.view.AutoLoadingListView;

import java.util.ArrayList;
import java.util.List;

public class CategoryItemFragment extends BaseFragment
  implements View.OnClickListener, OnDetailLoadedListener
{
  FragmentActivity activity;
  /**
   * Holds the two inflated page views in pager order, where index 0 is newest and index 1 is
   * hottest.
   */
  List pageViews;
  List newestItems = new ArrayList();
  List hottestItems = new ArrayList();
  /**
   * One page counter per category id 1 to 7 for the newest order; loadPage multiplies the chosen
   * one by 100 to get the offset.
   */
  int newestPage = 0;
  int newestOffset = 0;
  int newestOffsetTwo = 0;
  int newestOffsetThree = 0;
  int newestOffsetFour = 0;
  int newestOffsetFive = 0;
  int newestOffsetSix = 0;
  /**
   * The same counters, for the hottest order.
   */
  int hottestPage = 0;
  int hottestOffset = 0;
  int hottestOffsetTwo = 0;
  int hottestOffsetThree = 0;
  int hottestOffsetFour = 0;
  int hottestOffsetFive = 0;
  int hottestOffsetSix = 0;
  /**
   * initData points this at the newest page's empty-state layout, and points emptyLayout at the
   * hottest page's.
   */
  RelativeLayout headerLayout;
  RelativeLayout emptyLayout;
  AutoLoadingListView newestListView;
  AutoLoadingListView hottestListView;
  LinearLayout tabNewestLayout;
  LinearLayout tabHottestLayout;
  LinearLayout loadingLayout;
  AnimationDrawable loadingAnimation;
  SelectionListAdapter newestAdapter;
  SelectionListAdapter hottestAdapter;
  Button newestTabButton;
  Button hottestTabButton;
  ImageView tabArrowImage;
  private RelativeLayout footerLayout;
  private PagerItemAdapter pagerAdapter;
  private ImageButton backButton;
  private ImageButton refreshButton;
  ViewPager viewPager;
  private View rootView;
  View emptyPageView = null;
  private View newestPageView = null;

  private View hottestPageView = null;
  private TextView titleView;
  private LayoutInflater inflater;
  private String categoryTitle = "";
  /**
   * Starts at 1 and is replaced by the cate_id argument; it picks both the request path and the
   * counter that loadPage reads.
   */
  int categoryId = 1;
  int currentTab = 0;
  boolean newestLoaded = false;
  boolean hottestLoaded = false;
  int newestSelectedRow = -1;
  int hottestSelectedRow = -1;
  boolean newestHasMore = true;
  boolean hottestHasMore = true;
  private ActionUpdateReceiver updateReceiver;
  final Handler handler = new CategoryItemHandler(this);

  /**
   * Starts playback of the loaded ring, then records it as played through the app-wide data
   * manager.
   */
  @Override
  public void onDetailLoaded(RingBean ring)
  {
    playRing(ring);
    MyApp.dataManager.savePlayRing(ring);
  }

  @Override
  public void onClick(View view)
  {
    // A transaction is begun on every click but committed only for the back button. Removing this
    // fragment uncovers the category list that was added beneath it.
    android.support.v4.app.FragmentTransaction transaction = this.getFragmentManager().beginTransaction();
    switch (view.getId())
    {
      case R.id.header_back_button:
        transaction.remove(this);
        transaction.commit();
        break;
      default:
        break;
    }
  }

  /**
   * Requests 100 rings of one category; order 0 asks for newest, and any other value adds
   * order_by=1 for hottest. For example, cateId 3 with newestOffsetTwo at 2 gives offset 200. Ids
   * outside 1 to 7 fall back to the first counter. Counters are only read here, never advanced.
   */
  void loadPage(int cateId, int order)
  {
    int i;
    if (order == 0)
    {
      i = this.newestPage * 100;
      switch(cateId)
      {
        case 1:
          i = this.newestPage * 100;
          break;
        case 2:
          i = this.newestOffset * 100;
          break;
        case 3:
          i = this.newestOffsetTwo * 100;
          break;
        case 4:
          i = this.newestOffsetThree * 100;
          break;
        case 5:
          i = this.newestOffsetFour * 100;
          break;
        case 6:
          i = this.newestOffsetFive * 100;
          break;
        case 7:
          i = this.newestOffsetSix * 100;
          break;
      }
      // The return stops the hottest request below from also firing.
      new Thread(new ApiRequestTask("http://www.ringtones.example/ring/api/" + cateId + "?offset=" + i + "&size=100", this.handler)).start();
      return;
    }
    int j = this.hottestPage * 100;
    switch(cateId)
    {
      case 1:
        j = this.hottestPage * 100;
        break;
      case 2:
        j = this.hottestOffset * 100;
        break;
      case 3:
        j = this.hottestOffsetTwo * 100;
        break;
      case 4:
        j = this.hottestOffsetThree * 100;
        break;
      case 5:
        j = this.hottestOffsetFour * 100;
        break;
      case 6:
        j = this.hottestOffsetFive * 100;
        break;
      case 7:
        j = this.hottestOffsetSix * 100;
        break;
    }
    new Thread(new ApiRequestTask("http://www.ringtones.example/ring/api/" + cateId + "?order_by=1&offset=" + j + "&size=100", this.handler)).start();
  }

  // Highlights the tab button of the given page and moves the arrow to it
  static void updateTabButtons(CategoryItemFragment fragment, int index)
  {
    // Index 0 selects the newest tab and the first arrow image, and index 1 selects the hottest
    // tab and the second. Any other index leaves the tabs unchanged.
    switch (index)
    {
      case 0:
        fragment.newestTabButton.setBackgroundResource(R.drawable.tab_button_selected);
        fragment.hottestTabButton.setBackgroundResource(R.drawable.tab_button_normal);
        fragment.newestTabButton.setTextColor(fragment.getResources().getColor(android.R.color.white));
        fragment.hottestTabButton.setTextColor(fragment.getResources().getColor(R.color.tab_text_normal));
        fragment.tabArrowImage.setImageResource(R.drawable.tab_arrow_first);
        break;
      case 1:
        fragment.newestTabButton.setBackgroundResource(R.drawable.tab_button_normal);
        fragment.hottestTabButton.setBackgroundResource(R.drawable.tab_button_selected);
        fragment.newestTabButton.setTextColor(fragment.getResources().getColor(R.color.tab_text_normal));
        fragment.hottestTabButton.setTextColor(fragment.getResources().getColor(android.R.color.white));
        fragment.tabArrowImage.setImageResource(R.drawable.tab_arrow_second);
        break;
      default:
        break;
    }
  }

  @Override
  protected final void bindViews()
  {
    // Only the header, tab and pager views come from rootView here. The list views live inside the
    // pager pages and are found in initData once those pages exist.
    this.viewPager = ((ViewPager)this.rootView.findViewById(R.id.list_pager));
    this.newestTabButton = ((Button)this.rootView.findViewById(R.id.tab_first));
    this.hottestTabButton = ((Button)this.rootView.findViewById(R.id.tab_second));
    this.tabArrowImage = ((ImageView)this.rootView.findViewById(R.id.tab_arrow));
    this.backButton = ((ImageButton)this.rootView.findViewById(R.id.header_back_button));
    this.refreshButton = ((ImageButton)this.rootView.findViewById(R.id.header_refresh_button));
    this.titleView = ((TextView)this.rootView.findViewById(R.id.header_text));
    this.tabNewestLayout = ((LinearLayout)this.rootView.findViewById(R.id.newest_selection_tab));
    this.tabHottestLayout = ((LinearLayout)this.rootView.findViewById(R.id.hottest_selection_tab));
  }

  @Override
  protected final void initAnimation()
  {
    this.loadingLayout = ((LinearLayout)this.rootView.findViewById(R.id.category_selection_loading_layout));
    ImageView loadingImage = (ImageView)this.rootView.findViewById(R.id.loading_image_header);
    loadingImage.setBackgroundResource(R.anim.loading_animation);
    this.loadingAnimation = ((AnimationDrawable)loadingImage.getBackground());
  }

  @Override
  protected final void initData()
  {
    this.refreshButton.setVisibility(View.GONE);
    this.backButton.setVisibility(View.VISIBLE);
    this.titleView.setText(this.categoryTitle);
    this.pageViews = new ArrayList();
    this.inflater = this.activity.getLayoutInflater();
    // Both pages inflate the same layout with no parent, so each lookup below must go through a
    // specific page view to reach that page's widgets.
    this.newestPageView = this.inflater.inflate(R.layout.list_page_view, null);
    this.hottestPageView = this.inflater.inflate(R.layout.list_page_view, null);
    this.pageViews.add(this.newestPageView);
    this.pageViews.add(this.hottestPageView);
    // The list order fixes which swipe position is newest and which is hottest.
    this.pagerAdapter = new PagerItemAdapter(this.pageViews);
    this.viewPager.setAdapter(this.pagerAdapter);
    this.headerLayout = ((RelativeLayout)this.newestPageView.findViewById(R.id.category_empty_layout));
    this.emptyLayout = ((RelativeLayout)this.hottestPageView.findViewById(R.id.category_empty_layout));
    this.newestListView = ((AutoLoadingListView)this.newestPageView.findViewById(R.id.page_list_view));
    // When online, only the newest list is fetched. newestLoaded stops a second request if
    // initData runs again.
    if (isNetworkAvailable())
    {
      this.headerLayout.setVisibility(View.GONE);
      if (!this.newestLoaded)
      {
        loadPage(this.categoryId, 0);
        this.newestLoaded = true;
      }
    }
    else
    {
      this.headerLayout.setVisibility(View.VISIBLE);
      // When offline, the empty layout becomes the newest list's empty view only when that list
      // has no items; newestItems starts empty, so on a first start it is attached.
      if ((this.newestItems != null) && (this.newestItems.size() == 0))
        this.newestListView.setEmptyView(this.headerLayout);
    }
    this.footerLayout = ((RelativeLayout)this.hottestPageView.findViewById(R.id.page_list_footer));
    this.hottestListView = ((AutoLoadingListView)this.hottestPageView.findViewById(R.id.page_list_view));
  }

  @Override
  protected final void initListeners()
  {
    // Newest rows get click and scroll listeners, while the hottest list only gets a paging scroll
    // listener.
    this.backButton.setOnClickListener(this);
    this.newestListView.setOnItemClickListener(new CategoryItemClickListener(this));
    this.newestListView.setOnScrollListener(new CategoryItemScrollListener(this));
    this.hottestListView.setOnScrollListener(new CategoryItemPagingListener(this));
    this.viewPager.setOnPageChangeListener(new CategoryPageChangeListener(this));
    this.newestTabButton.setOnClickListener(new CategoryFirstTabClickListener(this));
    this.hottestTabButton.setOnClickListener(new CategorySecondTabClickListener(this));
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    return inflater.inflate(R.layout.category_selection_fragment, container, false);
  }

  @Override
  public final void onActivityCreated(Bundle savedInstanceState)
  {
    this.activity = getActivity();
    // activity and rootView are set before the superclass call because initData and the bind
    // methods read them.
    this.rootView = getView();
    // getArguments() is dereferenced directly, so arguments are required. cate_id falls back to 1
    // when the key is absent.
    Bundle arguments = getArguments();
    this.categoryTitle = arguments.getString("cate_title");
    this.categoryId = arguments.getInt("cate_id", 1);
    // Registered here on activity and unregistered in onDestroy() on the same activity.
    this.updateReceiver = new ActionUpdateReceiver(this);
    IntentFilter filter = new IntentFilter();
    filter.addAction("com.obrarel.RingMore.action_update");
    this.activity.registerReceiver(this.updateReceiver, filter);
    super.onActivityCreated(savedInstanceState);
  }

  @Override
  public final void onDestroy()
  {
    // The null check covers a destroy that happens before onActivityCreated registered the
    // receiver.
    if (this.updateReceiver != null)
      this.activity.unregisterReceiver(this.updateReceiver);
    super.onDestroy();
  }
}
