/*
 * Presents RingBean entries as RingtoneItemView rows, binding each with its item, the shared
 * selected position and the detail listener from the constructor. A selection change goes through
 * setSelectedPosition and reaches a row only when getView next binds it, so the caller refreshes
 * the list after setting it.
 */
package com.obrarel.RingMore.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obrarel.RingMore.ringitem.RingtoneItemView;
import com.obrarel.RingMore.listener.OnDetailLoadedListener;
import com.obrarel.RingMore.model.RingBean;

import java.util.List;

public final class SelectionListAdapter extends BaseAdapter {
   private Context context;
   private List items;
   private OnDetailLoadedListener callback;
   /**
    * Defaults to 0, so position 0 is passed as selected before any call to setSelectedPosition.
    */
   private int selectedPosition = 0;

   public SelectionListAdapter() {
   }

   public SelectionListAdapter(List items, Context context, OnDetailLoadedListener callback) {
      this.items = items;
      this.context = context;
      this.callback = callback;
   }

   public final void setSelectedPosition(int position) {
      this.selectedPosition = position;
   }

   public final int getCount() {
      return this.items.size() == 0?0:this.items.size();
   }

   public final Object getItem(int position) {
      return this.items.size() == 0?null:this.items.get(position);
   }

   public final long getItemId(int position) {
      return (long)position;
   }

   public final View getView(int position, View convertView, ViewGroup parent) {
      // The cast requires every entry to be a RingBean.
      RingBean item = (RingBean)this.items.get(position);
      RingtoneItemView view;
      if(convertView != null && convertView instanceof RingtoneItemView) {
         view = (RingtoneItemView)convertView;
      } else {
         view = new RingtoneItemView(this.context);
      }

      view.bind(item, this.selectedPosition, callback);
      return view;
   }
}
