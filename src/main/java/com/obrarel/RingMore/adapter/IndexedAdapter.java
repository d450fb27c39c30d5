/*
 * Backs a list of CollectBean entries with ExtendedItemView rows, reusing a recycled row when the
 * list offers one of that type. Each row is bound with the three pinned file names given at
 * construction, the shared selected position and the detail listener. setSelectedPosition only
 * stores the value, so rows see a new selection the next time getView binds them.
 */
package com.obrarel.RingMore.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obrarel.RingMore.ringitem.ExtendedItemView;
import com.obrarel.RingMore.listener.OnDetailLoadedListener;
import com.obrarel.RingMore.model.CollectBean;

import java.util.List;

public final class IndexedAdapter extends BaseAdapter {
   private Context context;
   private List items;
   private OnDetailLoadedListener callback;
   private String notificationName;
   private String ringtoneName;
   private String alarmName;
   /**
    * -1 means no row is selected until setSelectedPosition is called.
    */
   private int selectedPosition = -1;

   public IndexedAdapter() {
   }

   public IndexedAdapter(List items, Context context, String ringtoneName, String notificationName, String alarmName, OnDetailLoadedListener callback) {
      this.items = items;
      this.context = context;
      this.ringtoneName = ringtoneName;
      this.notificationName = notificationName;
      this.alarmName = alarmName;
      this.callback = callback;
   }

   public final void setSelectedPosition(int position) {
      this.selectedPosition = position;
   }

   public final int getCount() {
      // A null list counts as empty, so the list shows no rows.
      return this.items == null?0:this.items.size();
   }

   public final Object getItem(int position) {
      return this.items.size() == 0?null:this.items.get(position);
   }

   public final long getItemId(int position) {
      return (long)position;
   }

   public final View getView(int position, View convertView, ViewGroup parent) {
      ExtendedItemView view = null;
      // Positions at or past the list size return null instead of a bound row.
      if(position < this.items.size()) {
         CollectBean item = (CollectBean)this.items.get(position);
         if(convertView != null && convertView instanceof ExtendedItemView) {
            view = (ExtendedItemView)convertView;
         } else {
            view = new ExtendedItemView(this.context);
         }

         view.bind(item, this.ringtoneName, this.notificationName, this.alarmName, this.selectedPosition, callback);
         if(this.items.size() == 0) {
            view.setVisibility(View.GONE);
         } else {
            view.setVisibility(View.VISIBLE);
         }
      }

      return view;
   }
}
