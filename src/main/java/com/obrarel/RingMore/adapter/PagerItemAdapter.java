package com.obrarel.RingMore.adapter;

import android.support.v4.view.ViewPager;
import android.support.v4.view.v;
import android.view.View;

import java.util.List;

/**
 * Serves a fixed list of page views. Both adding and removing look pages up by position, so the
 * list order must not change while pages are attached.
 */
public final class PagerItemAdapter extends v {
   public List pages;

   public PagerItemAdapter(List pages) {
      this.pages = pages;
   }

   public final int a() {
      return this.pages.size();
   }

   public final Object a(View container, int position) {
      ((ViewPager)container).addView((View)this.pages.get(position), 0);
      return this.pages.get(position);
   }

   public final boolean a(View view, Object object) {
      // True only for identity, because the key returned when adding is the view itself.
      return view == object;
   }

   public final void b(View container, int position) {
      ((ViewPager)container).removeView((View)this.pages.get(position));
   }
}
