/*
 * Displays SpecialBean entries as AlbumItemView rows, binding only the item, with no listener or
 * selection state. A recycled AlbumItemView is rebound in place, and any other view is replaced.
 */
package com.obrarel.RingMore.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obrarel.RingMore.ringitem.AlbumItemView;
import com.obrarel.RingMore.model.SpecialBean;

import java.util.List;

public final class SimpleItemAdapter extends BaseAdapter {
   private Context context;
   private List items;

   public SimpleItemAdapter() {
   }

   public SimpleItemAdapter(List items, Context context) {
      this.items = items;
      this.context = context;
   }

   public final int getCount() {
      // The list is expected to be non-null; both branches return its size, so an empty list gives
      // zero rows.
      return this.items.size() == 0?0:this.items.size();
   }

   public final Object getItem(int position) {
      return this.items.size() == 0?null:this.items.get(position);
   }

   public final long getItemId(int position) {
      return (long)position;
   }

   public final View getView(int position, View convertView, ViewGroup parent) {
      // The cast requires every entry to be a SpecialBean.
      SpecialBean item = (SpecialBean)this.items.get(position);
      AlbumItemView view;
      if(convertView != null && convertView instanceof AlbumItemView) {
         view = (AlbumItemView)convertView;
      } else {
         view = new AlbumItemView(this.context);
      }

      view.bind(item);
      return view;
   }
}
