/*
 * Picks contacts to receive a ringtone file whose path arrives as the "pathStr" extra. onCreate
 * resolves that path to a MediaStore audio URI, first in the external audio table and then in the
 * table getContentUriForPath picks, stores it as "custom_ringtone" in values, and records in
 * hasCustomRingtone whether a row was found. It then shows a loading animation and starts
 * ContactLoaderThread, and scanHandler is kept for that loading work. entries is the list
 * findPosition scans when the A-Z side bar reports a letter, and updateContactRingtone writes
 * values onto one contact row.
 */
package com.obrarel.RingMore.activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.obrarel.RingMore.R;
import com.obrarel.RingMore.model.RingSortItem;
import com.obrarel.RingMore.util.CommonUtils;
import com.obrarel.RingMore.view.AToZSlideView;
import com.obrarel.RingMore.view.OnLetterChangedListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class SelectContactActivity extends Activity implements OnLetterChangedListener  {
	
	private ImageButton backButton;
	private Button okButton;
	private Button cancelButton;
	private AToZSlideView slideView;
	ListView listView;
	TextView hintView;
	
	ContentResolver resolver;
	Cursor cursor;
	String pathStr;
	String fileName;
	String cateId;
	String ringFile;
	String ringDownloaded;
	String ringId;
	LinearLayout loadingLayout;
	AnimationDrawable loadingAnimation;
	ContactListAdapter contactAdapter;
	List contacts = new ArrayList();
	boolean hasCustomRingtone = false;
	Context context = this;
	/**
	 * Holds RingSortItem objects; findPosition returns an index here that is used directly as the
	 * listView selection, so the order must match the list rows.
	 */
	ArrayList entries = new ArrayList();
	/**
	 * Filled once in onCreate; it holds custom_ringtone only when hasCustomRingtone is true and is
	 * reused unchanged for every contact update.
	 */
	ContentValues values;
	HashSet uniqueSet = new HashSet();
	
	/**
	 * Posted 1000 ms after each letter change to hide the letter bubble; onLetterChanged removes
	 * any pending copy first.
	 */
	private HideProgressRunnable hideHintTask = new HideProgressRunnable(this); // 隐藏滑动首字母字体颜色
	private Handler uiHandler = new ContactHandler(this);
	Handler scanHandler = new ContactLoadHandler(this);
	

	// 把选中的铃声设为该联系人的铃声
	final void updateContactRingtone(Long contactId) {
		// Matches the row by _id in the Contacts table and writes the shared values, so every
		// contact updated this way gets the same custom_ringtone URI.
		this.resolver.update(ContactsContract.Contacts.CONTENT_URI, this.values, "_id = " + contactId, null);
	}

	//查找在字母按下后对应在ListView中出现的位置
	private int findPosition(String letter) {
		// Linear scan for the first entry whose tag starts with letter: with tags "A…", "B…", "C…"
		// and letter "B" it returns 1. When nothing matches it returns 0, so the list jumps to the
		// top.
		int i = 0;
		while (true) {
			if (i >= entries.size())
				return 0;
			if (((RingSortItem) entries.get(i)).tag.startsWith(letter))
				return i;
			i++;
		}
	}
	
	public final String getPathFromUri(Uri uri) {
		// Returned unchanged for a null URI, or when neither lookup below yields a _data value.
		String result = "默认铃声";
		if (uri == null)
			return result;
		String uriString = uri.toString();
		if (!uriString.contains("content://"))
			return CommonUtils.getFileName(uri.toString());
		ContentResolver contentResolver = this.getContentResolver();
		String[] projection = new String[1];
		projection[0] = "_data";
		Cursor dataCursor = contentResolver.query(uri, projection, null, null, null);
		if ((dataCursor == null) || (!dataCursor.moveToFirst()) || (dataCursor.getCount() <= 0)) {
			Uri externalUri = Uri.parse(uri.toString().replace("internal", "external"));
			Cursor externalCursor = this.getContentResolver().query(externalUri, projection, null, null, null);
			if ((externalCursor != null) && (externalCursor.moveToFirst()) && (externalCursor.getCount() > 0)) {
				int j = externalCursor.getColumnIndexOrThrow("_data");
				externalCursor.moveToFirst();
				result = externalCursor.getString(j);
			}
			if (externalCursor != null)
				externalCursor.close();
		} else {
			int i = dataCursor.getColumnIndexOrThrow("_data");
			dataCursor.moveToFirst();
			result = dataCursor.getString(i);
		}
		// Each cursor opened in this method is closed before returning.
		if (dataCursor != null)
			dataCursor.close();
		return result;
	}

	@Override
	public final void onLetterChanged(String letter) {
		this.hintView.setText(letter);
		this.hintView.setVisibility(View.VISIBLE);
		// Removing before posting restarts the one-second timer, so while the finger keeps moving
		// over letters the bubble stays up until one second after the last change.
		this.uiHandler.removeCallbacks(this.hideHintTask);
		this.uiHandler.postDelayed(this.hideHintTask, 1000L);
		// findPosition runs twice, once for the check and once for the selection.
		if (findPosition(letter) >= 0)
			this.listView.setSelection(findPosition(letter));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_contact);
		this.pathStr = this.getIntent().getStringExtra("pathStr");
		this.fileName =this. getIntent().getStringExtra("fileName");
		this.cateId =this.getIntent().getStringExtra("cate_id");
		this.ringFile =this.getIntent().getStringExtra("ring_file");
		this.ringDownloaded = this.getIntent().getStringExtra("ring_downloaded");
		this.ringId =this.getIntent().getStringExtra("ring_id");
		this.contacts.clear();
		this.listView =(ListView)this.findViewById(R.id.select_list);
		this.hintView = (TextView) this.findViewById(R.id.fast_scroller_bubble);
		this.backButton = (ImageButton)this.findViewById(R.id.select_contact_back);
		this.okButton =(Button)this.findViewById(R.id.select_contact_ok);
		this.cancelButton = (Button) this.findViewById(R.id.select_contact_cancel);
		this.loadingLayout = (LinearLayout) this.findViewById(R.id.all);
		ImageView loadingImage = (ImageView)this.findViewById(R.id.scanning_image);
		loadingImage.setBackgroundResource(R.anim.loading);
		this.loadingAnimation = ((AnimationDrawable) loadingImage.getBackground());
		this.loadingLayout.setVisibility(View.VISIBLE);
		this.loadingAnimation.start();
		this.listView.setTextFilterEnabled(true);
		this.hintView.setVisibility(View.INVISIBLE);
		this.slideView = ((AToZSlideView) this.findViewById(R.id.fast_scroller));
		this.slideView.setOnLetterChangedListener(this);
		this.resolver = this.getContentResolver();
		String path = this.pathStr;
		this.values = new ContentValues();
		Uri uri = Uri.parse("content://media/external/audio/media");
		// Queries with a null projection and reads column 0 below as the row id, parsed by
		// Long.valueOf; this local cursor shadows the field of the same name.
		Cursor cursor = this.resolver.query(uri, null, "_data= ?",new String[] { path }, null);
		if ((cursor != null) && (cursor.moveToFirst()) && (cursor.getCount() > 0)) {
			String ringtoneUri = ContentUris.withAppendedId(uri,Long.valueOf(cursor.getString(0))).toString();
			this.values.put("custom_ringtone", ringtoneUri);
			this.hasCustomRingtone = true;
		}else{//不在数据库，从内存扫一遍
			// For a path not found in the external table, asks MediaStore which audio table fits
			// the path and repeats the exact-path lookup there.
			Uri uri2 = MediaStore.Audio.Media.getContentUriForPath(path);
			Cursor cursor2 = this.resolver.query(uri2, null, "_data= ?", new String[] { path }, null);
			if ((cursor2 != null) && (cursor2.moveToFirst())&& (cursor2.getCount() > 0)) {
				String ringtoneUri = ContentUris.withAppendedId(uri2, Long.valueOf(cursor2.getString(0))).toString();
				this.values.put("custom_ringtone", ringtoneUri);
				this.hasCustomRingtone = true;
			}else {
				this.hasCustomRingtone = false;
				}
			if (cursor2 != null)
				cursor2.close();
			}
		if (cursor != null)
			cursor.close();
		// Contact loading starts only after the URI lookup has finished on the UI thread; the
		// loading animation started above keeps running meanwhile.
		new ContactLoaderThread(this).start();
		this.listView.setOnItemClickListener(new ContactItemClickListener(
				this));
		this.backButton.setOnClickListener(new ContactCloseListener(this));
		this.okButton.setOnClickListener(new ContactConfirmListener(this));
		this.cancelButton.setOnClickListener(new ContactCancelListener(this));
	}
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
