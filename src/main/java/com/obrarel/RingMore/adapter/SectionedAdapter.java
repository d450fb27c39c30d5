/*
 * Splits a list of CollectBean entries into two sections and shows each under a header row. The
 * first section holds items whose derived file name equals one of the three pinned ringtone,
 * notification and alarm names, and the second holds all the others. The split is computed once in
 * the constructor, so later changes to the backing list are not reflected until a new adapter is
 * built. Positions follow the order header, first section, header, second section, and getItem,
 * getView and isEnabled all apply the same arithmetic on the first section's size.
 */
package com.obrarel.RingMore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obrarel.RingMore.R;
import com.obrarel.RingMore.ringitem.ExtendedItemView;
import com.obrarel.RingMore.listener.OnDetailLoadedListener;
import com.obrarel.RingMore.model.CollectBean;
import com.obrarel.RingMore.util.CommonUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SectionedAdapter extends BaseAdapter {
   private List inUseItems;
   private Context context;
   private List items;
   private String ringtoneName;
   private String notificationName;
   private String alarmName;
   private OnDetailLoadedListener callback;
   private List favoriteItems;
   private int selectedPosition = 0;

   public SectionedAdapter() {
   }

   public SectionedAdapter(List items, Context context, String ringtoneName, String notificationName, String alarmName, OnDetailLoadedListener callback) {
      this.items = items;
      this.context = context;
      this.ringtoneName = ringtoneName;
      this.notificationName = notificationName;
      this.alarmName = alarmName;
      this.callback = callback;
      // This must run before the list is shown, since getItem, getView and isEnabled read the two
      // section lists it fills.
      this.buildSections();
   }

   // Items whose composed file name matches one of the pinned names are in use; the rest are favorites.
   private void buildSections() {
      this.inUseItems = new ArrayList();
      this.favoriteItems = new ArrayList();
      Iterator itemIterator = this.items.iterator();

      while(itemIterator.hasNext()) {
         CollectBean item = (CollectBean)itemIterator.next();
         String fileExtension = CommonUtils.getFileExtension(item.getRingFile());
         String safeName = CommonUtils.stripPunctuation(item.getName());
         // For a name that strips to Rain, ring id 12 and an extension of mp3, the composed name
         // is Rain12.mp3, which is then compared against the pinned names.
         String composed = safeName + item.getRingId() + "." + fileExtension;
         // An item that matches more than one pinned name is still added only once.
         if(composed.equals(this.ringtoneName) || composed.equals(this.notificationName) || composed.equals(this.alarmName)) {
            this.inUseItems.add(item);
         } else {
            this.favoriteItems.add(item);
         }
      }

   }

   public final void setSelectedPosition(int position) {
      this.selectedPosition = position;
   }

   // One header row precedes each of the two sections.
   public final int getCount() {
      // With 5 items of which 2 are in use, the count is 7: a header, two rows, a header, then
      // three rows.
      return this.items == null?0:this.items.size() + 2;
   }

   /**
    * Header positions return the position boxed as an Integer rather than a bean, so callers must
    * check the type before casting.
    */
   public final Object getItem(int position) {
      if(position == 0) {
         return Integer.valueOf(position);
      } else if(position <= this.inUseItems.size()) {
         int listOffset = position - 1;
         return (CollectBean)this.inUseItems.get(listOffset);
      } else if(position == this.inUseItems.size() + 1) {
         return Integer.valueOf(position);
      } else {
         // With 2 items in use, position 4 is the first favorite: 4 - (2 + 2) = 0.
         int listOffset = position - (this.inUseItems.size() + 2);
         return (CollectBean)this.favoriteItems.get(listOffset);
      }
   }

   public final long getItemId(int position) {
      return (long)position;
   }

   public final View getView(int position, View convertView, ViewGroup parent) {
      CollectBean item;
      View targetView;
      ExtendedItemView itemView;
      if(position == 0) {
         // Headers are inflated anew on each call and ignore convertView. A header view offered
         // back for a bean row fails the ExtendedItemView check and is replaced.
         targetView = LayoutInflater.from(this.context).inflate(R.layout.fragment_mine_item_title, (ViewGroup)null);
         ((TextView)targetView.findViewById(R.id.mine_item_title)).setText("正在使用的铃声(" + this.inUseItems.size() + ")");
         return targetView;
      } else if(position <= this.inUseItems.size()) {
         item = (CollectBean)this.inUseItems.get(position - 1);
         if(convertView != null && convertView instanceof ExtendedItemView) {
            itemView = (ExtendedItemView)convertView;
            targetView = itemView;
         } else {
            itemView = new ExtendedItemView(this.context);
            targetView = itemView;
         }

         itemView.bind(item, this.ringtoneName, this.notificationName, this.alarmName, this.selectedPosition, callback);
         if(this.inUseItems.size() == 0) {
            itemView.setVisibility(View.GONE);
         } else {
            itemView.setVisibility(View.VISIBLE);
         }

         return targetView;
      } else if(position == this.inUseItems.size() + 1) {
         targetView = LayoutInflater.from(this.context).inflate(R.layout.fragment_mine_item_title, (ViewGroup)null);
         ((TextView)targetView.findViewById(R.id.mine_item_title)).setText("我的收藏" + "(" + this.favoriteItems.size() + ")");
         return targetView;
      } else {
         int listOffset = position - (this.inUseItems.size() + 2);
         item = (CollectBean)this.favoriteItems.get(listOffset);
         if(convertView != null && convertView instanceof ExtendedItemView) {
            itemView = (ExtendedItemView)convertView;
            targetView = itemView;
         } else {
            itemView = new ExtendedItemView(this.context);
            targetView = itemView;
         }

         itemView.bind(item, this.ringtoneName, this.notificationName, this.alarmName, this.selectedPosition, callback);
         if(this.favoriteItems.size() == 0) {
            itemView.setVisibility(View.GONE);
         } else {
            itemView.setVisibility(View.VISIBLE);
         }

         return targetView;
      }
   }

   public final boolean isEnabled(int position) {
      // Both header positions report disabled, so the list does not treat them as clickable; all
      // other positions defer to the base class.
      return position != 0 && position != this.inUseItems.size() + 1?super.isEnabled(position):false;
   }
}
