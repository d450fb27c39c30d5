/*
 * Shows RingBean entries as RingItemView rows, passing each row the keyword given at construction
 * together with the shared selected position and the detail listener. The keyword is fixed for the
 * adapter's life, so a different keyword needs a new adapter. The selection can change through
 * setSelectedPosition followed by a refresh.
 */
package com.obrarel.RingMore.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obrarel.RingMore.ringitem.RingItemView;
import com.obrarel.RingMore.listener.OnDetailLoadedListener;
import com.obrarel.RingMore.model.RingBean;

import java.util.List;

public final class TitledAdapter extends BaseAdapter {
   private Context context;
   private List items;
   /**
    * Defaults to 0, so position 0 is passed as selected before setSelectedPosition is called.
    */
   private int selectedPosition = 0;
   private OnDetailLoadedListener callback;
   private String keyword;

   public TitledAdapter() {
   }

   public TitledAdapter(List items, Context context, String keyword, OnDetailLoadedListener callback) {
      this.items = items;
      this.context = context;
      this.keyword = keyword;
      this.callback = callback;
   }

   public final void setSelectedPosition(int position) {
      this.selectedPosition = position;
   }

   public final int getCount() {
      // A null list counts as empty.
      return this.items == null?0:this.items.size();
   }

   public final Object getItem(int position) {
      return this.items == null?null:this.items.get(position);
   }

   public final long getItemId(int position) {
      return (long)position;
   }

   public final View getView(int position, View convertView, ViewGroup parent) {
      RingBean item = (RingBean)this.items.get(position);
      RingItemView view;
      if(convertView != null && convertView instanceof RingItemView) {
         view = (RingItemView)convertView;
      } else {
         view = new RingItemView(this.context);
      }

      view.bind(item, this.keyword, this.selectedPosition, this.callback);
      return view;
   }
}
