/*
 * Lets the user assign one audio file, given by the "path" extra, as the incoming-call ringtone,
 * notification sound and/or alarm, or pass it on to per-contact assignment. Tapping a row toggles
 * a flag and its checkbox, and updateButtonState enables confirm only while at least one box is
 * checked. setRingtone looks up the file's MediaStore row by exact _data path, first in the table
 * getContentUriForPath picks and then in the external audio table, and calls applyRingtone; if
 * neither has it, it inserts a row and sets the defaults itself. Either way the screen finishes.
 * Confirm uses SetRingSaveListener and cancel uses FinishOnClickListener, both given this
 * activity.
 */
package com.obrarel.RingMore.activity;

import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Toast;

import com.obrarel.RingMore.R;
import com.obrarel.RingMore.util.MediaScanner;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

public class SetRingActivity extends Activity
{
  private Button cancelButton;
  private Button confirmButton;
  /**
   * These views mirror the three flags below; click drives the views from the flags, while
   * updateButtonState reads the views.
   */
  CheckBox ringtoneCheck;
  CheckBox notificationCheck;
  CheckBox alarmCheck;
  Context context = this;
  /**
   * File path from the "path" extra; it is handed to MediaScanner and forwarded to
   * SelectContactActivity under the key "pathStr".
   */
  String path;
  /**
   * This and the next four fields are read from extras only to be forwarded unchanged to
   * SelectContactActivity.
   */
  String fileName;
  String cateId;
  String ringFile;
  String ringDownloaded;
  String ringId;
  /**
   * Toggled by click and then copied into the matching checkbox; false matches an unchecked box.
   */
  private boolean ringtoneChecked = false;
  private boolean notificationChecked = false;
  private boolean alarmChecked = false;

  //设置确定按钮的状态
  private void updateButtonState()
  {
    // Reads the checkbox views, not the flags, so it must run after a box has been updated; when
    // it disables confirm, taps no longer reach its listener, and the light gray text with
    // button_no_act shows that state.
    if ((!this.ringtoneCheck.isChecked()) && (!this.notificationCheck.isChecked()) && (!this.alarmCheck.isChecked()))
    {
      this.confirmButton.setClickable(false);
      this.confirmButton.setFocusable(false);
      this.confirmButton.setTextColor(getResources().getColor(R.color.light_gray));
      this.confirmButton.setBackgroundResource(R.drawable.button_no_act);
      return; 
    }
    this.confirmButton.setClickable(true);
    this.confirmButton.setFocusable(true);
    this.confirmButton.setTextColor(Color.WHITE);
    this.confirmButton.setBackgroundResource(R.drawable.button_act);
  }

  final void applyRingtone(int type, Uri tableUri, String path, String id){//type:0来电铃声 1通知铃声 2闹钟铃声 3全部
	  // Each case sets IS_MUSIC false and turns on only the flags for the chosen slots, all three
	  // for type 3; an unknown type leaves values empty, and then no default is set and no toast
	  // is shown.
	  ContentValues values = new ContentValues();
	  switch (type){
	    case 0:
	      values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
	      values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
	      values.put(MediaStore.Audio.Media.IS_ALARM, false);
	      values.put(MediaStore.Audio.Media.IS_MUSIC, false);
	      break;
	    case 1:
	      values.put(MediaStore.Audio.Media.IS_RINGTONE, false);
	      values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
	      values.put(MediaStore.Audio.Media.IS_ALARM, false);
	      values.put(MediaStore.Audio.Media.IS_MUSIC, false);
	      break;
	    case 2:
	      values.put(MediaStore.Audio.Media.IS_RINGTONE, false);
	      values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
	      values.put(MediaStore.Audio.Media.IS_ALARM, true);
	      values.put(MediaStore.Audio.Media.IS_MUSIC, false);
	      break;
	    case 3:
	      values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
	      values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
	      values.put(MediaStore.Audio.Media.IS_ALARM, true);
	      values.put(MediaStore.Audio.Media.IS_MUSIC, false);
	      break;
	    default:
	    	break;
		}
	  	// Flags every row in tableUri whose _data equals path, not only the row named by id.
	  	getContentResolver().update(tableUri, values, MediaStore.MediaColumns.DATA + "=?", new String[] { path });
	  	// id comes from column 0 of the caller's cursor and Long.valueOf throws
	  	// NumberFormatException if it is not numeric; an id of "42" yields tableUri with /42
	  	// appended.
	  	Uri uri = ContentUris.withAppendedId(tableUri, Long.valueOf(id));
	  	switch (type){
	  		case 0:
	  			// setActualDefaultRingtoneUri writes the system setting for that slot, which needs
	  			// the WRITE_SETTINGS permission.
	  			RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE, uri);
	  			Toast.makeText(this.context, "来电铃声设置成功", android.widget.Toast.LENGTH_SHORT).show();
	  			break;
	  		case 1:
	  			RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_NOTIFICATION, uri);
	  			Toast.makeText(this.context, "通知铃声设置成功", android.widget.Toast.LENGTH_SHORT).show();
	  			break;
	  		case 2:
	  			RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_ALARM, uri);
	  			Toast.makeText(this.context, "闹铃铃声设置成功", android.widget.Toast.LENGTH_SHORT).show();
	  			break;
	  		case 3:
	  			// Type 3 points all three system defaults at the same item URI.
	  			RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE, uri);
	  			RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_NOTIFICATION, uri);
	  			RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_ALARM, uri);
	  			Toast.makeText(this.context, "全部设置成功", android.widget.Toast.LENGTH_SHORT).show();
	  			break;
	  		default:
	  			break;
	  		}
	  	}

  // 查找文件在媒体库中的记录后设置铃声，找不到则先插入媒体库
  final void setRingtone(String filePath, int type)
  {
    // getContentUriForPath picks the internal or external audio table from where the path lives,
    // so the second lookup below only searches a new table when this one picked the internal
    // table.
    Uri contentUri = MediaStore.Audio.Media.getContentUriForPath(filePath);
    // Null projection; column 0 of the matched row is what applyRingtone receives as the id.
    Cursor cursor = getContentResolver().query(contentUri, null, "_data= ?", new String[] { filePath }, null);
    if ((cursor != null) && (cursor.moveToFirst()) && (cursor.getCount() > 0)) {
      applyRingtone(type, contentUri, filePath, cursor.getString(0));
    } else {
      Uri externalUri = Uri.parse("content://media/external/audio/media");
      Cursor externalCursor = getContentResolver().query(externalUri, null, "_data= ?", new String[] { filePath }, null);
      if ((externalCursor != null) && (externalCursor.moveToFirst()) && (externalCursor.getCount() > 0)) {
        applyRingtone(type, externalUri, filePath, externalCursor.getString(0));
      } else {
        // Reached only when neither table has a row for the path, so the file is registered as a
        // new audio row.
        File file = new File(filePath);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        // The title is the file name with its extension: /sdcard/ring/song.mp3 gets the title
        // song.mp3.
        values.put(MediaStore.MediaColumns.TITLE, file.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*");
        // Same flag sets that applyRingtone builds for each type.
        switch (type){
          case 0:
            values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
            values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
            values.put(MediaStore.Audio.Media.IS_ALARM, false);
            values.put(MediaStore.Audio.Media.IS_MUSIC, false);
            break;
          case 1:
            values.put(MediaStore.Audio.Media.IS_RINGTONE, false);
            values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
            values.put(MediaStore.Audio.Media.IS_ALARM, false);
            values.put(MediaStore.Audio.Media.IS_MUSIC, false);
            break;
          case 2:
            values.put(MediaStore.Audio.Media.IS_RINGTONE, false);
            values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
            values.put(MediaStore.Audio.Media.IS_ALARM, true);
            values.put(MediaStore.Audio.Media.IS_MUSIC, false);
            break;
          case 3:
            values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
            values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
            values.put(MediaStore.Audio.Media.IS_ALARM, true);
            values.put(MediaStore.Audio.Media.IS_MUSIC, false);
            break;
          default:
            break;
        }
        Uri insertUri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
        // insert returns the new row's URI, which is used directly as the default below instead of
        // one built from an id.
        Uri newUri = getContentResolver().insert(insertUri, values);
        switch (type){
          case 0:
            RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE, newUri);
            Toast.makeText(this.context, "来电铃声设置成功", android.widget.Toast.LENGTH_SHORT).show();
            break;
          case 1:
            RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_NOTIFICATION, newUri);
            Toast.makeText(this.context, "通知铃声设置成功", android.widget.Toast.LENGTH_SHORT).show();
            break;
          case 2:
            RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_ALARM, newUri);
            Toast.makeText(this.context, "闹铃铃声设置成功", android.widget.Toast.LENGTH_SHORT).show();
            break;
          case 3:
            RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE, newUri);
            RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_NOTIFICATION, newUri);
            RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_ALARM, newUri);
            Toast.makeText(this.context, "全部设置成功", android.widget.Toast.LENGTH_SHORT).show();
            break;
          default:
            break;
        }
      }
      // externalCursor is closed inside the branch that opened it; cursor is closed after both
      // branches.
      if (externalCursor != null) externalCursor.close();
    }
    if (cursor != null) cursor.close();
    // Runs on every path, including an unknown type, so the screen closes after each attempt.
    finish();
  }
 
  public void click(View view)
  {
    	Intent intent;
	    switch (view.getId())
	    {
	    case R.id.layout_ringtone:
	    	// Flips the flag, then pushes it into the checkbox before updateButtonState reads the
	    	// boxes; a first tap on the ringtone row goes false to true, checks the box and
	    	// enables confirm.
	    	if (!this.ringtoneChecked){
	    		this.ringtoneChecked = true; }
	    	else {
	    		this.ringtoneChecked = false; }
	    		this.ringtoneCheck.setChecked(this.ringtoneChecked);
	    		updateButtonState();
	    		break;
	    case R.id.layout_notification:
	    	if (!this.notificationChecked) 
	    		this.notificationChecked = true;
	    	else
	    		this.notificationChecked = false;
	    	this.notificationCheck.setChecked(this.notificationChecked);
	    	updateButtonState();
	    	break;
	    case R.id.layout_alarm:
	    	if (!this.alarmChecked)
	    		this.alarmChecked = true;
	    	else
	    		this.alarmChecked = false;
	    	this.alarmCheck.setChecked(this.alarmChecked);
	    	updateButtonState();
	    	break;
	    case R.id.rington_contact:
	    	// Forwards the path and ring metadata; the path key changes from "path" to "pathStr",
	    	// the name SelectContactActivity reads, and finish() removes this screen so going back
	    	// from contact selection does not return here.
	    	intent = new Intent(this.context, SelectContactActivity.class);
	    	intent.putExtra("pathStr", this.path);
	    	intent.putExtra("fileName", this.fileName);
	    	intent.putExtra("cate_id", this.cateId);
	    	intent.putExtra("ring_file", this.ringFile);
	    	intent.putExtra("ring_downloaded", this.ringDownloaded);
	    	intent.putExtra("ring_id", this.ringId);
	    	startActivity(intent);
	    	finish();
	    	break;
	    default:
	    	break;
		    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
	 // The layout is set before super.onCreate, and the extras are read after it.
	 setContentView(R.layout.activity_set_ring);
    super.onCreate(savedInstanceState);
    this.path = getIntent().getStringExtra("path");
    this.fileName = getIntent().getStringExtra("fileName");
    this.cateId = getIntent().getStringExtra("cate_id");
    this.ringFile = getIntent().getStringExtra("ring_file");
    this.ringDownloaded = getIntent().getStringExtra("ring_downloaded");
    this.ringId = getIntent().getStringExtra("ring_id");
    MediaScanner mediaScanner = new MediaScanner(context);
    mediaScanner.scanFile(this.path, "audio/*");
    
    this.confirmButton =  ((Button)this.findViewById(R.id.reget_ok));
    this.cancelButton = (Button) this.findViewById(R.id.reget_cancel);
    this.ringtoneCheck = (CheckBox)this.findViewById(R.id.ringtone_checkbox);
    this.notificationCheck = (CheckBox) this.findViewById(R.id.notification_checkbox);
    this.alarmCheck = (CheckBox)this.findViewById(R.id.alarm_checkbox);
    
    this.confirmButton.setOnClickListener(new SetRingSaveListener(this));
    this.cancelButton.setOnClickListener(new FinishOnClickListener(this));
    // All three flags start false, so confirm starts disabled (after setOnClickListener, which makes it clickable).
    updateButtonState();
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
