/*
 * Toggles a contact's selection when its row is tapped, keeping the activity's uniqueSet of
 * contact-id strings and its contacts list of ids in step, then redraws the list.
 */
package com.obrarel.RingMore.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.obrarel.RingMore.model.RingSortItem;

// 联系人列表点击：切换选中状态
final class ContactItemClickListener implements AdapterView.OnItemClickListener {
	final SelectContactActivity activity;

	ContactItemClickListener(SelectContactActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		RingSortItem selectContact = (RingSortItem) activity.entries.get(position);

		String contactKey = selectContact.filePath;
		LinearLayout selectLayout = (LinearLayout) ((LinearLayout) view).getChildAt(1);
		CheckBox checkBox = (CheckBox) selectLayout.getChildAt(2);
		// The box shows the state ContactListAdapter drew from uniqueSet, so checked means
		// deselect; the lookup assumes contact_cell puts the checkbox third inside the row's
		// second child.
		if ((checkBox.isChecked())) {
			if (activity.uniqueSet.contains(contactKey)) {
				activity.uniqueSet.remove(contactKey);
				activity.contacts.remove(selectContact.fileSize);
			}
		} else {
			activity.uniqueSet.add(contactKey);
			activity.contacts.add(selectContact.fileSize);
		}
		activity.contactAdapter.notifyDataSetChanged();
	}
}
