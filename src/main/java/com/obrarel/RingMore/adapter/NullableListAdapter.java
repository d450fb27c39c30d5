/*
 * Renders KeywordBean entries as NumberedItemView rows, tolerating a null list in the count and
 * item lookups, and rebinds either a recycled row or a fresh one to the item.
 */
package com.obrarel.RingMore.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obrarel.RingMore.ringitem.NumberedItemView;
import com.obrarel.RingMore.model.KeywordBean;

import java.util.List;

public final class NullableListAdapter extends BaseAdapter {
   private Context context;
   private List items;

   public NullableListAdapter() {
   }

   public NullableListAdapter(List items, Context context) {
      this.items = items;
      this.context = context;
   }

   public final int getCount() {
      return this.items == null?0:this.items.size();
   }

   public final Object getItem(int position) {
      return this.items == null?null:this.items.get(position);
   }

   public final long getItemId(int position) {
      return (long)position;
   }

   public final View getView(int position, View convertView, ViewGroup parent) {
      KeywordBean item = (KeywordBean)this.items.get(position);
      NumberedItemView view;
      if(convertView != null && convertView instanceof NumberedItemView) {
         view = (NumberedItemView)convertView;
      } else {
         view = new NumberedItemView(this.context);
      }

      // The position is passed along with the item, so the row's binding can depend on where it
      // sits, and a recycled row is rebound for its new slot.
      view.bind(item, position);
      return view;
   }
}
