/*
 * Turns a list of CommendBean entries into BannerItemView rows and passes the list listener given
 * at construction to each row on bind, so row-level events reach the same callback. Rows are
 * recycled when the offered view is already a BannerItemView.
 */
package com.obrarel.RingMore.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obrarel.RingMore.ringitem.BannerItemView;
import com.obrarel.RingMore.listener.OnListLoadedListener;
import com.obrarel.RingMore.model.CommendBean;

import java.util.List;

public final class ListItemAdapter extends BaseAdapter {
   private Context context;
   private List items;
   private OnListLoadedListener callback;

   public ListItemAdapter() {
   }

   public ListItemAdapter(List items, Context context, OnListLoadedListener callback) {
      this.items = items;
      this.context = context;
      this.callback = callback;
   }

   public final int getCount() {
      // A null list counts as empty, and getItem likewise returns null in that case.
      return this.items == null?0:this.items.size();
   }

   public final Object getItem(int position) {
      return this.items == null?null:this.items.get(position);
   }

   public final long getItemId(int position) {
      return (long)position;
   }

   public final View getView(int position, View convertView, ViewGroup parent) {
      // The cast requires every list entry to be a CommendBean.
      CommendBean item = (CommendBean)this.items.get(position);
      BannerItemView view;
      if(convertView != null && convertView instanceof BannerItemView) {
         view = (BannerItemView)convertView;
      } else {
         view = new BannerItemView(this.context);
      }

      view.bind(item, this.callback);
      return view;
   }
}
