/*
 * Reads phone rows from the contacts provider on a background thread and adds one RingSortItem per
 * row to the activity's entries, described by its custom ringtone's file name or the default
 * label. The list is then sorted and message 0 goes to scanHandler.
 */
package com.obrarel.RingMore.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.obrarel.RingMore.R;
import com.obrarel.RingMore.model.RingSortItem;
import com.obrarel.RingMore.util.CommonUtils;
import com.obrarel.RingMore.util.PinyinUtils;

import java.util.Collections;

/**
 * 扫描本地通讯录线程
 * 	
 */
final class ContactLoaderThread extends Thread {
	final SelectContactActivity activity;

	ContactLoaderThread(SelectContactActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {

		// This order fixes the cursor indexes read below: 0 name, 1 number, 2 photo id, 3 contact
		// id, 4 custom ringtone.
		String cursorParams[] = { 
				ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
				ContactsContract.CommonDataKinds.Phone.NUMBER,
				ContactsContract.CommonDataKinds.Phone.PHOTO_ID,
				ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
				ContactsContract.CommonDataKinds.Phone.CUSTOM_RINGTONE};
		
		activity.cursor = activity.resolver
				.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
						cursorParams, null, null,
						null);

		if (activity.cursor.getCount() > 0) {
			// The Phone table has one row per number, so a contact with two numbers yields two
			// entries sharing one id.
			while (activity.cursor.moveToNext()) {
				String num = this.activity.cursor.getString(1);
				// Rows without a number are skipped.
				if (TextUtils.isEmpty(num))
					continue;
				final String name = this.activity.cursor.getString(0);
				final String tag = PinyinUtils.toPinyinInitials(name);
				final Long contactId = this.activity.cursor.getLong(3);

				final Long photoId = this.activity.cursor.getLong(2);
				
				final String customRingtone=this.activity.cursor.getString(4);
				
				final Bitmap contactIcon = BitmapFactory.decodeResource(
						activity.getResources(), R.drawable.contact_icon);
				
				final RingSortItem contactEntry = new RingSortItem();
				contactEntry.name=name;
				// A null or empty ringtone, or a URI whose path yields no file name, falls back to
				// the default ring label.
				if(customRingtone==null||"".equals(customRingtone)){
					contactEntry.description=this.activity.getString(R.string.default_ring_string);	
				}else{
					Uri uri = Uri.parse(customRingtone);
					String ringPath = this.activity.getPathFromUri(uri);
					String ringName=CommonUtils.getFileName(ringPath);
					if(ringName==null){
						contactEntry.description=this.activity.getString(R.string.default_ring_string);
					}else{
						contactEntry.description=ringName;
					}	
				}
				contactEntry.icon=contactIcon;
				contactEntry.tag=tag;
				// filePath holds the id as text, the key used in uniqueSet; fileSize holds the id
				// itself, which goes into contacts.
				contactEntry.filePath=String.valueOf(contactId);
				contactEntry.fileSize=contactId;
				this.activity.entries.add(contactEntry);
			}
			Collections.sort(activity.entries);
			activity.cursor.close();
		}
		// Sent even when the query returned no rows, so the waiting screen still gets its signal.
		activity.scanHandler.sendEmptyMessage(0);
	}
}
