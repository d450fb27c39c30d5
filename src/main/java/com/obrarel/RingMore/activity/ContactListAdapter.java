/*
 * Backs the contact list with the activity's entries, drawing each row's name, ringtone name,
 * selection checkbox and an initial-letter section header. Rows reuse views through a
 * ContactViewHolder kept in the view tag. Selection state is read from the activity's uniqueSet,
 * which ContactItemClickListener changes before calling notifyDataSetChanged.
 */
package com.obrarel.RingMore.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.obrarel.RingMore.R;
import com.obrarel.RingMore.model.RingSortItem;
import com.obrarel.RingMore.util.PinyinUtils;

/**
 * 通讯录列表适配器
 * 
 */
public final class ContactListAdapter extends BaseAdapter {
	final SelectContactActivity activity;

	public ContactListAdapter(SelectContactActivity activity) {
		this.activity = activity;
	}

	@Override
	public final int getCount() {
		return this.activity.entries.size();
	}

	/**
	 * Returns the position itself, not the entry; click handling reads activity.entries directly.
	 */
	@Override
	public final Object getItem(int position) {
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView,
			ViewGroup parent) {
		View view = null;
		LayoutInflater inflater = activity.getLayoutInflater();
		ContactViewHolder viewHolder;
		if (convertView == null) {
			view = inflater
					.inflate(R.layout.contact_cell, null);
			viewHolder = new ContactViewHolder();
			viewHolder.nameText = ((TextView) view
					.findViewById(R.id.contact_name_text));
			viewHolder.checkBox = ((CheckBox) view.findViewById(R.id.contact_select_checkbox));
			viewHolder.detailText = ((TextView) view
					.findViewById(R.id.contact_detail_text));
			viewHolder.sectionLabel = ((TextView) view.findViewById(R.id.contact_group_textview));
			view.setTag(viewHolder);
		} else {
			view = convertView;
			viewHolder = (ContactViewHolder) view.getTag();
		}
		
		// The header letter comes from the first character of the name, so every name needs at
		// least one character or substring throws.
		String currentInitial = PinyinUtils
				.toPinyinAbbreviation(((RingSortItem) activity.entries
						.get(position)).name
						.substring(0, 1));
		// A header shows on the first row and wherever the initial differs from the row above;
		// with sorted entries whose initials run A, A, B, headers appear at rows 0 and 2 only.
		if (position == 0) {
			viewHolder.sectionLabel.setVisibility(View.VISIBLE);
			viewHolder.sectionLabel.setText(currentInitial);
		} else {
			String previousInitial = PinyinUtils
					.toPinyinAbbreviation(((RingSortItem) activity.entries
							.get(position - 1)).name
							.substring(0, 1));
			if (!currentInitial.equals(previousInitial)) {
				viewHolder.sectionLabel.setVisibility(View.VISIBLE);
				viewHolder.sectionLabel
						.setText(currentInitial);
			} else {
				viewHolder.sectionLabel.setVisibility(View.GONE);
			}
		}

		String contactKey = ((RingSortItem) activity.entries
				.get(position)).filePath;
		// Both branches are needed because a recycled view may still carry the previous row's
		// check state.
		if (activity.uniqueSet.contains(contactKey)) {
			//true时表示显示有勾或打钩
			viewHolder.checkBox.setChecked(true);
		} else {
			viewHolder.checkBox.setChecked(false);
		}

		viewHolder.nameText
				.setText(((RingSortItem) activity.entries
						.get(position)).name); //联系人名字
		viewHolder.detailText
				.setText(((RingSortItem) activity.entries
						.get(position)).description); //联系人铃声名字
			
		return view;
	}
}
