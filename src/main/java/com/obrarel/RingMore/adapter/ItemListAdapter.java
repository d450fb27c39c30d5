/*
 * Shows a list of CategoryBean entries as CategoryItemView rows. A row is created only when the
 * recycled view is missing or of another type, and the row is then rebound to the item at the
 * requested position.
 */
package com.obrarel.RingMore.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obrarel.RingMore.ringitem.CategoryItemView;
import com.obrarel.RingMore.model.CategoryBean;

import java.util.List;

public final class ItemListAdapter extends BaseAdapter {
   private Context context;
   private List items;

   public ItemListAdapter() {
   }

   public ItemListAdapter(List items, Context context) {
      this.items = items;
      this.context = context;
   }

   public final int getCount() {
      // The list is expected to be non-null here; both branches return its size, so an empty list
      // gives zero rows.
      return this.items.size() == 0?0:this.items.size();
   }

   public final Object getItem(int position) {
      return this.items.size() == 0?null:this.items.get(position);
   }

   public final long getItemId(int position) {
      return (long)position;
   }

   public final View getView(int position, View convertView, ViewGroup parent) {
      CategoryBean item = (CategoryBean)this.items.get(position);
      CategoryItemView view;
      // The type check keeps a recycled view of another class from being cast.
      if(convertView != null && convertView instanceof CategoryItemView) {
         view = (CategoryItemView)convertView;
      } else {
         view = new CategoryItemView(this.context);
      }

      view.bind(item);
      return view;
   }
}
