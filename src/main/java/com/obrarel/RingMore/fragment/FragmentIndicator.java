/*
 * Builds a horizontal bar of five equally wide icon tabs. A tap on a tab other than the current
 * one is reported to a TabSelector, and then the icons are swapped. The tab views and the current
 * index are static, so all indicators share them: building one resets the index to 0 and replaces
 * the tab array, and both static methods act on the most recently built bar. setCurrentIndex can
 * also be called from outside to move the highlight without notifying the listener.
 */
package com.obrarel.RingMore.fragment;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obrarel.RingMore.R;

public class FragmentIndicator extends LinearLayout
  implements View.OnClickListener
{
  private static int currentIndex = 0;
  private static View[] tabViews;
  private int initialIndex = 0;
  private TabSelector onTabChangeListener;

  private FragmentIndicator(Context context)
  {
    super(context);
    // Resets the shared index to 0 on every construction, even if another indicator already had a
    // tab chosen.
    currentIndex = this.initialIndex;
    setOrientation(LinearLayout.HORIZONTAL);
    setGravity(Gravity.CENTER);
    initTabs();
  }

  public FragmentIndicator(Context context, AttributeSet attributeSet)
  {
    super(context, attributeSet);
    currentIndex = this.initialIndex;
    setOrientation(LinearLayout.HORIZONTAL);
    setGravity(Gravity.CENTER);
    initTabs();
  }

  private static View createTab(Context context, int iconResId, String tag)
  {
    LinearLayout layout = new LinearLayout(context);
    layout.setOrientation(LinearLayout.VERTICAL);
    // Width 0 with weight 1 makes the five tabs split the bar's width equally.
    layout.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
    layout.setGravity(Gravity.CENTER);
    ImageView iconView = new ImageView(context);
    // The icon gets a string tag so setCurrentIndex can find it with findViewWithTag; the outer
    // layout gets an Integer tag in initTabs.
    iconView.setTag(tag);
    iconView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    iconView.setImageResource(iconResId);
    layout.addView(iconView);
    return layout;
  }

  private void initTabs()
  {
    String[] tags = new String[5];
    int i = 0;
    // These are the start icons: tab 0 uses the selected-style image to match currentIndex 0, and
    // the other four use their normal images.
    int resIds[] =
      { R.drawable.iconm00,R.drawable.iconm1,
            R.drawable.iconm7,R.drawable.iconm3,
            R.drawable.iconm5    };
    for(i = 0; i < 5; i++)
        tags[i] = "icon_tag_" + i;

    tabViews = new View[5];
    tabViews[0] = createTab(this.getContext(), resIds[0],tags[0]);
    // The Integer tag is the tab's position, which onClick unboxes to decide which tab was hit.
    tabViews[0].setTag(0);
    tabViews[0].setOnClickListener(this);
    addView(tabViews[0]);
    tabViews[1] = createTab(this.getContext(), resIds[1],tags[1]);
    tabViews[1].setTag(1);
    tabViews[1].setOnClickListener(this);
    this.addView(tabViews[1]);
    tabViews[2] = createTab(this.getContext(), resIds[2],tags[2]);
    tabViews[2].setTag(2);
    tabViews[2].setOnClickListener(this);
    this.addView(tabViews[2]);
    tabViews[3] = createTab(this.getContext(), resIds[3],tags[3]);
    tabViews[3].setTag(3);
    tabViews[3].setOnClickListener(this);
    this.addView(tabViews[3]);
    tabViews[4] = createTab(this.getContext(), resIds[4],tags[4]);
    tabViews[4].setTag(4);
    tabViews[4].setOnClickListener(this);
    this.addView(tabViews[4]);

  }

  public final void setOnTabChangeListener(TabSelector tabSelector)
  {
    this.onTabChangeListener = tabSelector;
  }

  @Override
  public void onClick(View view)
  {
    // Without a listener, taps are ignored and the highlight stays put; a tap on the tab that is
    // already current changes nothing.
    if (this.onTabChangeListener != null)
      switch ((Integer)view.getTag())
      {
      default:
        return;
      case 0:
        if (currentIndex != 0)
        {
          // The listener hears of the new tab before the icons swap, so during selectTab
          // getCurrentIndex still returns the old tab.
          this.onTabChangeListener.selectTab(0);
          setCurrentIndex(0);
          return;
        }
        break;
      case 1:
        if (currentIndex != 1)
        {
          this.onTabChangeListener.selectTab(1);
          setCurrentIndex(1);
          return;
        }
        break;
      case 2:
        if (currentIndex != 2)
        {
          this.onTabChangeListener.selectTab(2);
          setCurrentIndex(2);
          return;
        }
        break;
      case 3:
        if (currentIndex != 3)
        {
          this.onTabChangeListener.selectTab(3);
          setCurrentIndex(3);
          return;
        }
        break;
      case 4:
        if(currentIndex != 4){
            this.onTabChangeListener.selectTab(4);
            setCurrentIndex(4);
            return;
        }
      }
  }

  public static void setCurrentIndex(int index)
  {
    // The old tab's background is made fully transparent and its icon is reset to its normal image
    // before the new tab's icon is set.
    tabViews[currentIndex].setBackgroundColor(Color.alpha(0));
    switch (currentIndex)
    {
    case 0:
      ((ImageView)tabViews[currentIndex].findViewWithTag("icon_tag_0")).setImageResource(R.drawable.iconm0);
      break;
    case 1:
      ((ImageView)tabViews[currentIndex].findViewWithTag("icon_tag_1")).setImageResource(R.drawable.iconm1);
      break;
    case 2:
      ((ImageView)tabViews[currentIndex].findViewWithTag("icon_tag_2")).setImageResource(R.drawable.iconm7);
      break;
    case 3:
      ((ImageView)tabViews[currentIndex].findViewWithTag("icon_tag_3")).setImageResource(R.drawable.iconm3);
      break;
    case 4:
      ((ImageView)tabViews[currentIndex].findViewWithTag("icon_tag_4")).setImageResource(R.drawable.iconm5);
      break;
    }


    // Only indexes 0 to 4 get a selected icon, but the value is stored as currentIndex whatever it
    // is.
    switch (index)
    {
    default:
      break;
    case 0:
      ((ImageView)tabViews[index].findViewWithTag("icon_tag_0")).setImageResource(R.drawable.iconm00);
      break;
    case 1:
      ((ImageView)tabViews[index].findViewWithTag("icon_tag_1")).setImageResource(R.drawable.iconm01);
      break;
    case 2:
      ((ImageView)tabViews[index].findViewWithTag("icon_tag_2")).setImageResource(R.drawable.iconm8);
      break;
    case 3:
      ((ImageView)tabViews[index].findViewWithTag("icon_tag_3")).setImageResource(R.drawable.iconm4);
      break;
    case 4:
        ((ImageView)tabViews[index].findViewWithTag("icon_tag_4")).setImageResource(R.drawable.iconm6);
      break;
    }

    currentIndex = index;
  }

  public static int getCurrentIndex() {
    return currentIndex;
  }
}
