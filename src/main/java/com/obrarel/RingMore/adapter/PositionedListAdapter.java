/*
 * Shows RingBean entries as RingtoneDetailItemView rows, each bound with the item, the shared
 * selected position and the detail listener supplied at construction. The selection is held only
 * in this adapter, so after setSelectedPosition the list has to be redrawn before rows are rebound
 * with the new value.
 */
package com.obrarel.RingMore.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obrarel.RingMore.ringitem.RingtoneDetailItemView;
import com.obrarel.RingMore.listener.OnDetailLoadedListener;
import com.obrarel.RingMore.model.RingBean;

import java.util.List;

public final class PositionedListAdapter extends BaseAdapter {
   private Context context;
   private List items;
   private OnDetailLoadedListener callback;
   /**
    * Starts at 0 rather than -1, so position 0 is passed as the selection before any call to
    * setSelectedPosition.
    */
   private int selectedPosition = 0;

   public PositionedListAdapter() {
   }

   public PositionedListAdapter(List items, Context context, OnDetailLoadedListener callback) {
      this.items = items;
      this.context = context;
      this.callback = callback;
   }

   public final void setSelectedPosition(int position) {
      this.selectedPosition = position;
   }

   public final int getCount() {
      // The list is expected to be non-null; both branches yield its size.
      return this.items.size() == 0?0:this.items.size();
   }

   public final Object getItem(int position) {
      return this.items.size() == 0?null:this.items.get(position);
   }

   public final long getItemId(int position) {
      return (long)position;
   }

   public final View getView(int position, View convertView, ViewGroup parent) {
      RingBean item = (RingBean)this.items.get(position);
      RingtoneDetailItemView view;
      if(convertView != null && convertView instanceof RingtoneDetailItemView) {
         view = (RingtoneDetailItemView)convertView;
      } else {
         view = new RingtoneDetailItemView(this.context);
      }

      view.bind(item, this.selectedPosition, callback);
      return view;
   }
}
