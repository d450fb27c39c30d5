/*
 * Shows the top list of ring categories. On start it hides the header's back and refresh buttons,
 * then either fetches the category list on a worker thread or, when offline, swaps the list for an
 * empty-state layout. Views are found through rootView, so rootView must be set before the bind
 * and init methods run. A row tap goes to CategoryClickListener, and showCategoryItem stacks a
 * CategoryItemFragment with the chosen title and id on top of this screen.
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrarel.RingMore.R;
import com.obrarel.RingMore.net.ApiRequestTask;

import java.util.List;

public class CategoryFragment extends BaseFragment
{
  FragmentActivity activity;
  AnimationDrawable loadingAnimation;
  List dataList;
  ListView listView;
  LinearLayout loadingLayout;
  RelativeLayout emptyLayout;
  Handler handler = new CategoryHandler(this);
  private ImageButton backButton;
  private ImageButton refreshButton;
  private View rootView;
  private TextView titleView;

  // Shows the ring list of the chosen category in the content container
  static void showCategoryItem(CategoryFragment fragment, String title, int cateId)
  {
    // Using add rather than replace keeps this list underneath, so removing the item fragment
    // brings the category list back. The argument keys must match what CategoryItemFragment reads
    // in onActivityCreated.
    android.support.v4.app.FragmentTransaction transaction = fragment.getFragmentManager().beginTransaction();
    CategoryItemFragment itemFragment = new CategoryItemFragment();
    Bundle arguments = new Bundle();
    arguments.putString("cate_title", title);
    arguments.putInt("cate_id", cateId);
    itemFragment.setArguments(arguments);
    transaction.add(R.id.item_category, itemFragment);
    transaction.commit();
  }

  @Override
  protected final void bindViews()
  {
    this.listView = ((ListView)this.rootView.findViewById(R.id.category_list_view));
    this.backButton = ((ImageButton)this.rootView.findViewById(R.id.header_back_button));
    this.refreshButton = ((ImageButton)this.rootView.findViewById(R.id.header_refresh_button));
    this.titleView = ((TextView)this.rootView.findViewById(R.id.header_text));
    this.emptyLayout = ((RelativeLayout)this.rootView.findViewById(R.id.category_empty_layout));
  }

  @Override
  protected final void initAnimation()
  {
    this.loadingLayout = ((LinearLayout)this.rootView.findViewById(R.id.category_loading_layout));
    ImageView loadingImage = (ImageView)this.rootView.findViewById(R.id.loading_image_header);
    loadingImage.setBackgroundResource(R.anim.loading_animation);
    this.loadingAnimation = ((AnimationDrawable)loadingImage.getBackground());
  }

  @Override
  protected final void initData()
  {
    this.titleView.setText(R.string.app_name);
    // This top screen shows neither a back nor a refresh button.
    this.backButton.setVisibility(View.GONE);
    this.refreshButton.setVisibility(View.GONE);
    if (isNetworkAvailable())
    {
      this.emptyLayout.setVisibility(View.GONE);
      this.listView.setVisibility(View.VISIBLE);
      // The request runs off the UI thread and is given this fragment's handler to report its
      // result to.
      new Thread(new ApiRequestTask("http://www.ringtones.example/ring/api/cates", this.handler)).start();
    }
    else
    {
      this.listView.setVisibility(View.GONE);
      this.emptyLayout.setVisibility(View.VISIBLE);
      // The empty view is attached only when a list exists and holds no rows; a null list leaves
      // the ListView without one.
      if ((this.dataList != null) && (this.dataList.size() == 0))
        this.listView.setEmptyView(this.emptyLayout);
    }
  }

  @Override
  protected final void initListeners()
  {
    // Row taps go to CategoryClickListener, which keeps this fragment so it can open the chosen
    // category.
    this.listView.setOnItemClickListener(new CategoryClickListener(this));
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    return inflater.inflate(R.layout.category_fragment, container, false);
  }

  @Override
  public final void onActivityCreated(Bundle savedInstanceState)
  {
    this.activity = getActivity();
    // rootView is set before the superclass call because every overridden bind and init method
    // here looks up its views through it.
    this.rootView = getView();
    super.onActivityCreated(savedInstanceState);
  }
}
