/*
 * Feeds a ViewPager from a prebuilt list of page views, attaching a page when the pager asks for
 * it and detaching it when the pager destroys it.
 */
package com.obrarel.RingMore.adapter;

import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.view.View;

import java.util.List;

public final class PagerItemAdapter extends PagerAdapter {
   public List pages;

   public PagerItemAdapter(List pages) {
      this.pages = pages;
   }

   public final int getCount() {
      return this.pages.size();
   }

   public final Object instantiateItem(View container, int position) {
      ((ViewPager)container).addView((View)this.pages.get(position), 0);
      // The page view itself is the key object, which is why isViewFromObject compares by
      // identity.
      return this.pages.get(position);
   }

   public final boolean isViewFromObject(View view, Object object) {
      return view == object;
   }

   public final void destroyItem(View container, int position, Object object) {
      ((ViewPager)container).removeView((View)this.pages.get(position));
   }
}
