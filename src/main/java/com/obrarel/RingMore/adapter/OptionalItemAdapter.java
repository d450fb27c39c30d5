/*
 * Lists CollectBean entries as SimpleItemView rows, handing each bound row the shared selected
 * position and the detail listener given at construction. A selection change goes through
 * setSelectedPosition, which only stores the value, and rows see it the next time getView binds
 * them.
 */
package com.obrarel.RingMore.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obrarel.RingMore.ringitem.SimpleItemView;
import com.obrarel.RingMore.listener.OnDetailLoadedListener;
import com.obrarel.RingMore.model.CollectBean;

import java.util.List;

public final class OptionalItemAdapter extends BaseAdapter {
   private Context context;
   private List items;
   private OnDetailLoadedListener callback;
   /**
    * -1 stands for no selection.
    */
   private int selectedPosition = -1;

   public OptionalItemAdapter() {
   }

   public OptionalItemAdapter(List items, Context context, OnDetailLoadedListener callback) {
      this.items = items;
      this.context = context;
      this.callback = callback;
   }

   public final void setSelectedPosition(int position) {
      this.selectedPosition = position;
   }

   public final int getCount() {
      // A null list gives a count of zero, so the list asks for no rows.
      return this.items == null?0:this.items.size();
   }

   public final Object getItem(int position) {
      return this.items.size() == 0?null:this.items.get(position);
   }

   public final long getItemId(int position) {
      return (long)position;
   }

   public final View getView(int position, View convertView, ViewGroup parent) {
      SimpleItemView view = null;
      // Requests at or past the list size return null without binding a row.
      if(position < this.items.size()) {
         CollectBean item = (CollectBean)this.items.get(position);
         if(convertView != null && convertView instanceof SimpleItemView) {
            view = (SimpleItemView)convertView;
         } else {
            view = new SimpleItemView(this.context);
         }

         view.bind(item, this.selectedPosition, callback);
         if(this.items.size() == 0) {
            view.setVisibility(View.GONE);
         } else {
            view.setVisibility(View.VISIBLE);
         }
      }

      return view;
   }
}
