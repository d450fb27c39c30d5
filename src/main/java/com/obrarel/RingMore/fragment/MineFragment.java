/*
 * Shows the user's collected rings in a sectioned list and lets the user change the device's
 * default call, notification and alarm sounds. onActivityCreated captures the host activity and
 * root view and registers a broadcast receiver, which onDestroy unregisters. Each onHiddenChanged
 * call reloads the collection from CollectDao and resolves the three current default-sound URIs
 * through toRingtonePath into file names. It then hands those names, with the list, to a new
 * SectionedAdapter. The names stay in fields so that showRemoveDialog can tell whether a ring is
 * in use. Picker results come back through onActivityResult, which writes the chosen URI as the
 * system default.
 */
package com.obrarel.RingMore.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.obrarel.RingMore.R;
import com.obrarel.RingMore.activity.SettingActivity;
import com.obrarel.RingMore.adapter.SectionedAdapter;
import com.obrarel.RingMore.common.MyApp;
import com.obrarel.RingMore.dao.CollectDao;
import com.obrarel.RingMore.listener.OnDetailLoadedListener;
import com.obrarel.RingMore.model.RingBean;
import com.obrarel.RingMore.util.CommonUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class MineFragment extends BaseFragment implements View.OnClickListener, OnDetailLoadedListener {

	/**
	 * Host activity, set in onActivityCreated; every resolver query, dialog, popup and receiver
	 * call in this class goes through it, so it must be set before any of them run.
	 */
	FragmentActivity activity;
	private View rootView;

	private TextView titleView;
	private Button footerButton;
	/**
	 * Three popup titles that showUpdateDialog reads with its type as the index, so only 0, 1 and
	 * 2 are valid; any other index throws ArrayIndexOutOfBoundsException.
	 */
	private String[] ringTypeNames = { "来电铃声", "短信铃声", "闹铃铃声" };
	private List ringList;
	/**
	 * File names of the current default call, notification and alarm sounds, filled by
	 * onHiddenChanged and compared in showRemoveDialog.
	 */
	private String ringtoneName;
	private String notificationName;
	private String alarmName;
	SectionedAdapter adapter;
	ListView listView;
	private ImageButton settingButton;
	private ImageButton backButton;

	private MineUpdateReceiver updateReceiver;

	/**
	 * Maps a default-sound URI to a path string: null gives the fallback label 静音, a content URI
	 * is resolved through the MediaStore DATA column, and any other URI is passed to
	 * CommonUtils.getFileName.
	 */
	private String toRingtonePath(Uri uri) {
		String pathName = "静音";
		if (uri != null) {
			// 本地铃声
			if (uri.toString().contains("content://")) {
				String[] proj = { MediaStore.Audio.Media.DATA };

				Cursor cursor = activity.getContentResolver().query(uri, proj, null, null, null);
				// 期间也调用了uri转变成路径
				if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
					int column_index = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA);

					cursor.moveToFirst();

					pathName = cursor.getString(column_index);
				} else {
					// Retries on the external volume by replacing every occurrence of internal in
					// the URI text, e.g. a media/internal/audio/media/7 URI becomes
					// media/external/audio/media/7; if that also finds no row, the fallback label
					// is used.
					uri = Uri.parse(uri.toString().replace("internal", "external"));
					Cursor externalCursor = activity.getContentResolver().query(uri, proj, null, null, null);

					if (externalCursor != null && externalCursor.moveToFirst() && externalCursor.getCount() > 0) {
						int column_index = externalCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA);

						externalCursor.moveToFirst();

						pathName = externalCursor.getString(column_index);
					} else {
						pathName = "静音";
					}
					// Both cursors are closed on every path that opened them, including the no-row
					// case.
					if (externalCursor != null) {
						externalCursor.close();
					}
				}
				if (cursor != null) {
					cursor.close();
				}
			}
			else {
				pathName = CommonUtils.getFileName(uri.toString());
			}
		}
		return pathName;
	}

	// Opens the system ringtone picker for the given ringtone type
	static void openRingtonePicker(MineFragment fragment, int type, int requestCode, Uri existingUri) {
		// The request code is the only link back to onActivityResult, which acts on 100, 200 and
		// 300; existingUri tells the picker which sound is currently selected.
		Intent intent = new Intent();
		intent.setAction(RingtoneManager.ACTION_RINGTONE_PICKER);
		intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, type);
		intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, existingUri);
		intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, "设置铃声");
		fragment.startActivityForResult(intent, requestCode);
	}

	@Override
	protected final void bindViews() {
		// header
		backButton = (ImageButton) rootView.findViewById(R.id.setting_return_img);
		settingButton = (ImageButton) rootView.findViewById(R.id.setting_expand_img);
		titleView = (TextView) rootView.findViewById(R.id.setting_title_name);
		listView = (ListView) rootView.findViewById(R.id.mine_list);
		// footer
		View footerView = View.inflate(activity, R.layout.mine_foot_layout, null);
		footerButton = (Button) footerView.findViewById(R.id.mine_set_holiday_button1);
		// The footer holds the button that opens the ring-type popup; it is added here, before
		// onHiddenChanged sets any adapter, which older ListView releases require.
		listView.addFooterView(footerView);
	}

	@Override
	protected final void initData() {
		titleView.setText(R.string.main_tab_title_mine);
		backButton.setVisibility(View.GONE);
		settingButton.setVisibility(View.VISIBLE);
	}

	@Override
	protected final void initListeners() {
		settingButton.setOnClickListener(this);
		footerButton.setOnClickListener(this);
		listView.setOnItemClickListener(new MineItemClickListener(this));
		listView.setOnScrollListener(new MineScrollListener(this));
	}

	@Override
	protected final void initAnimation() {
		// do nothing
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_mine, container, false);
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Uri resultUri;
		// Request codes map to sound types: 100 is the call ringtone, 200 the notification sound
		// and 300 the alarm. A default is written only when a picked URI is present; a null intent
		// or a null extra leaves it unchanged and shows no toast.
		if (requestCode == 100) {
			if (data != null) {
				resultUri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
				if (resultUri != null) {
					RingtoneManager.setActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE, resultUri);
					Toast.makeText(activity, "来电铃声设置成功", Toast.LENGTH_LONG).show();
				}
			}
		} else if (requestCode == 200) {
			if (data != null) {
				resultUri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
				if (resultUri != null) {
					RingtoneManager.setActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_NOTIFICATION, resultUri);
					Toast.makeText(activity, "短信铃声设置成功", Toast.LENGTH_LONG).show();
				}
			}
		} else if (requestCode == 300) {
			if (data != null) {
				resultUri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
				if (resultUri != null) {
					RingtoneManager.setActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_ALARM, resultUri);
					Toast.makeText(activity, "闹铃铃声设置成功", Toast.LENGTH_LONG).show();
				}
			}
		}
	}

	/**
	 * Rebuilds the cached file name for this ring from its stripped name, id and URL extension,
	 * then compares it with the three current default-sound names. A ring in use only gets a
	 * notice. Otherwise a confirmation popup is shown, whose OK button receives the id. The names
	 * are null until onHiddenChanged() has loaded a non-null list, and equals(null) is false, so the popup is
	 * shown then.
	 */
	public final void showRemoveDialog(final String id, String name, String url) {
		// For example, if getFileExtension yields mp3, the name Rain and the id 42 build the cache
		// path ending in Rain42.mp3, and its getFileName result is what gets compared.
		String fileExtension = CommonUtils.getFileExtension(url);
		String musicPath = CommonUtils.getFileName("/sdcard/obrarel/rings/cache/" + CommonUtils.stripPunctuation(name) + id + "." + fileExtension);
		if (musicPath.equals(ringtoneName) || musicPath.equals(notificationName) || musicPath.equals(alarmName)) {
			AlertDialog.Builder ad = new AlertDialog.Builder(activity);
			ad.setTitle(R.string.dialog_tip);
			ad.setMessage(R.string.dialog_remove_exist_message);
			ad.setPositiveButton(R.string.dialog_default_confirm, new MineDialogClickListener(this));
			ad.create().show();
		} else {
			View pop = LayoutInflater.from(activity).inflate(R.layout.popup_delfav, null);
			// Full-screen popup centred on the decor view; the transparent background drawable
			// lets outside touches dismiss it on older releases, and update() applies the focus
			// and touch flags set after showAtLocation.
			final PopupWindow popupWindow = new PopupWindow(pop, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			popupWindow.setWindowLayoutMode(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
			popupWindow.setFocusable(true);
			popupWindow.setTouchable(true);
			popupWindow.setOutsideTouchable(true);
			popupWindow.update();

			TextView titleText = (TextView) pop.findViewById(R.id.copy_group_title);
			TextView messageText = (TextView) pop.findViewById(R.id.text_message);
			Button btn_ok = (Button) pop.findViewById(R.id.btn_ok);
			Button btn_cancel = (Button) pop.findViewById(R.id.btn_cancel);

			titleText.setText("移除铃声");
			messageText.setText("确定要移除铃声'" + name + "'么？");

			// The popup instance goes to both button listeners and the id only to the OK listener;
			// this method keeps no other reference to the popup.
			btn_ok.setOnClickListener(new MineDeleteClickListener(this, id, popupWindow));
			btn_cancel.setOnClickListener(new MineDismissClickListener(this, popupWindow));
		}
	}

	@Override
	public final void onHiddenChanged(boolean hidden) {
		// Runs on both hide and show, rebuilding the list each time. If queryAll returns null, the
		// whole refresh is skipped, so the previous adapter and sound names stay in place.
		CollectDao collectDao = new CollectDao(activity);
		ringList = collectDao.queryAll();
		if (ringList != null) {
			Uri sys_ringtoneUri = RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE);
			Uri sys_notificationUri = RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_NOTIFICATION);
			Uri sys_alarmUri = RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_ALARM);
			String ringtonePath = toRingtonePath(sys_ringtoneUri);
			String notificationPath = toRingtonePath(sys_notificationUri);
			String alarmPath = toRingtonePath(sys_alarmUri);
			ringtoneName = CommonUtils.getFileName(ringtonePath);
			notificationName = CommonUtils.getFileName(notificationPath);
			alarmName = CommonUtils.getFileName(alarmPath);
			// A fresh adapter is built on every call, with the three names passed in alongside the
			// list.
			adapter = new SectionedAdapter(ringList, activity, ringtoneName, notificationName, alarmName, this);
			listView.setAdapter(adapter);
		}
		super.onHiddenChanged(hidden);
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		// Assigned before super.onActivityCreated, so they are already set for anything that call
		// reaches.
		activity = this.getActivity();
		rootView = this.getView();

		// onDestroy() unregisters this receiver. Every registration here needs exactly one unregister,
		// since unregistering a receiver that is not registered throws.
		updateReceiver = new MineUpdateReceiver(this);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.obrarel.RingMore.action_update");
		intentFilter.addAction("com.obrarel.RingMore.action_delete");
		activity.registerReceiver(updateReceiver, intentFilter);

		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public final void onDetailLoaded(RingBean bean) {
		// Plays the ring first, then records it through the app-wide data manager.
		playRing(bean);
		MyApp.dataManager.savePlayRing(bean);
	}

	@Override
	public final void onResume() {
		super.onResume();
		// Reports the resume to the analytics agent using the host activity.
		MobclickAgent.onResume(activity);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mine_set_holiday_button1:
			// The footer button always opens the type popup at index 0.
			showUpdateDialog(0);
			break;
		
		case R.id.setting_expand_img:
			Intent intent = new Intent(activity, SettingActivity.class);
			activity.startActivity(intent);
			// Applied immediately after startActivity, which is when overridePendingTransition
			// takes effect.
			activity.overridePendingTransition(R.anim.sliding_right_in, R.anim.sliding_left_out);
			break;
		default:
			break;
		}
	}

	/**
	 * Type index from the latest showUpdateDialog call; it is package-private, so other classes in
	 * this package can reach it.
	 */
	int pendingType = 0;

	/**
	 * Stores the type, then shows the full-screen ring-type popup. The radio listener receives the
	 * three buttons, and the OK and Cancel listeners receive the popup.
	 */
	private void showUpdateDialog(int type) {
		pendingType = type;
		String title = ringTypeNames[type];
		View pop = LayoutInflater.from(activity).inflate(R.layout.popup_set_ring_type, null);
		final PopupWindow popupWindow = new PopupWindow(pop, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		popupWindow.setWindowLayoutMode(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
		popupWindow.setFocusable(true);
		popupWindow.setTouchable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.update();

		RadioGroup radioGroup = (RadioGroup) pop.findViewById(R.id.radioGroup_ringtype);
		RadioButton button1 = (RadioButton) pop.findViewById(R.id.radioButton1_ringtype);
		RadioButton button2 = (RadioButton) pop.findViewById(R.id.radioButton2_ringtype);
		RadioButton button3 = (RadioButton) pop.findViewById(R.id.radioButton3_ringtype);
		Button btn_ok = (Button) pop.findViewById(R.id.btn_ok);
		Button btn_cancel = (Button) pop.findViewById(R.id.btn_cancel);

		radioGroup.setOnCheckedChangeListener(new MineRadioListener(this, button1, button2, button3));

		btn_ok.setOnClickListener(new MineRingtoneClickListener(this, popupWindow));
		btn_cancel.setOnClickListener(new MineCancelClickListener(this, popupWindow));
	}

	@Override
	public final void onDestroy() {
		// Null when onActivityCreated() never ran, so there is nothing to unregister.
		if (updateReceiver != null) {
			activity.unregisterReceiver(updateReceiver);
		}
		super.onDestroy();
	}
}
