/*
 * Shows a count of collected rings and an expandable list of stored rings that are still a device
 * default sound, plus entry points to the favourites list, the ring-type popup and settings.
 * onActivityCreated captures the activity and root view and registers a receiver for three
 * actions, which onDestroy unregisters. refreshData runs when the fragment is shown and reads
 * CollectDao for the count and RingDao for stored rings. showRings then resolves the three
 * default-sound names, publishes them in AppConfig, keeps matching rings and deletes the rest from
 * RingDao. listExpanded is shared by showRings and onClick, so the expand state survives
 * refreshes.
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
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obrarel.RingMore.R;
import com.obrarel.RingMore.activity.SettingActivity;
import com.obrarel.RingMore.adapter.IndexedAdapter;
import com.obrarel.RingMore.common.MyApp;
import com.obrarel.RingMore.config.AppConfig;
import com.obrarel.RingMore.dao.CollectDao;
import com.obrarel.RingMore.dao.RingDao;
import com.obrarel.RingMore.listener.OnDetailLoadedListener;
import com.obrarel.RingMore.model.CollectBean;
import com.obrarel.RingMore.model.RingBean;
import com.obrarel.RingMore.util.CommonUtils;
import com.obrarel.RingMore.view.MyScrollListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MineFragment2 extends BaseFragment implements View.OnClickListener, OnDetailLoadedListener {

	FragmentActivity activity;
	private View rootView;

	private TextView titleView;

	private String[] ringTypeNames = { "来电铃声", "短信铃声", "闹铃铃声" };
	private String ringtoneName;
	private String notificationName;
	private String alarmName;
	IndexedAdapter adapter;
	private MyScrollListView scrollListView;
	private ImageButton settingButton;

	private ImageButton backButton;
	private RelativeLayout ringHeaderLayout;
	private RelativeLayout layoutThird;
	private RelativeLayout setRingLayout;
	private LinearLayout expandLayout;
	private ImageButton settingImageButton;

	private MineRingReceiver updateReceiver;

	private RelativeLayout favoriteLayout;
	/**
	 * Favourite rings from CollectDao; refreshData replaces this list, and onClick opens the
	 * favourites screen only when it is non-empty.
	 */
	private List favoriteList = new ArrayList();
	private TextView countView;

	/**
	 * The count text is the list size plus the 首 suffix, e.g. 5 favourites give 5首. When RingDao
	 * returns null or an empty list, showRings is skipped, so ringList, the adapter and the expand
	 * state keep what the previous call left.
	 */
	final void refreshData() {
		CollectDao collectDao = new CollectDao(activity);
		favoriteList = collectDao.queryAll();
		if (countView != null && favoriteList != null) {
			String count = String.valueOf(favoriteList.size()) + "首";
			countView.setText(count);
		}

		RingDao dao = new RingDao(activity);
		List savedRings = dao.queryAll();
		if (savedRings != null && savedRings.size() > 0) {
			showRings(savedRings);
		}
	}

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
					// the URI text; if this also yields no row, the fallback label is used.
					uri = Uri.parse(uri.toString().replace("internal", "external"));
					Cursor externalCursor = activity.getContentResolver().query(uri, proj, null, null, null);

					if (externalCursor != null && externalCursor.moveToFirst() && externalCursor.getCount() > 0) {
						int column_index = externalCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA);

						externalCursor.moveToFirst();

						pathName = externalCursor.getString(column_index);
					} else {
						pathName = "静音";
					}
					// Both cursors are closed on every path that opened them.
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

	// Opens the system ringtone picker with a title matching the ringtone type
	static void openRingtonePicker(MineFragment2 fragment, int type, int requestCode, Uri existingUri) {
		// The request code ties the result back to onActivityResult; the title chosen below
		// follows the type, and the generic title stays for any other type.
		Intent intent = new Intent();
		intent.setAction(RingtoneManager.ACTION_RINGTONE_PICKER);
		intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, type);
		intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, existingUri);
		String title = "设置铃声";
		switch (type) {
		case RingtoneManager.TYPE_RINGTONE:
			title = "设置来电铃声";
			break;
		case RingtoneManager.TYPE_NOTIFICATION:
			title = "设置通知铃声";
			break;
		case RingtoneManager.TYPE_ALARM:
			title = "设置闹铃铃声";
			break;
		default:
			break;
		}
		intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, title);
		fragment.startActivityForResult(intent, requestCode);
	}

	/**
	 * Rings shown in the expandable list; it is never null, because it is initialized here and
	 * showRings clears and refills it in place.
	 */
	List ringList = new ArrayList();

	private void showRings(List list) {
		Uri sys_ringtoneUri = RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE);
		Uri sys_notificationUri = RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_NOTIFICATION);
		Uri sys_alarmUri = RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_ALARM);
		String ringtonePath = toRingtonePath(sys_ringtoneUri);
		String notificationPath = toRingtonePath(sys_notificationUri);
		String alarmPath = toRingtonePath(sys_alarmUri);
		ringtoneName = CommonUtils.getFileName(ringtonePath);
		notificationName = CommonUtils.getFileName(notificationPath);
		alarmName = CommonUtils.getFileName(alarmPath);

		// Published as static AppConfig fields so code outside this fragment can read the same
		// names; each refresh overwrites them.
		AppConfig.ringtoneName = ringtoneName;
		AppConfig.notificationName = notificationName;
		AppConfig.alarmName = alarmName;

		ringList.clear();
		// keep only rings still set as a default sound, drop the stored records of the others
		for (Iterator iterator = list.iterator(); iterator.hasNext();) {
			CollectBean collectBean = (CollectBean) iterator.next();
			String fileExtension = CommonUtils.getFileExtension(collectBean.getRingFile());
			// Rebuilds the expected file name, e.g. the name Rain, ring id 42 and an mp3 extension
			// give Rain42.mp3. It is compared directly with the three names, with no getFileName
			// step. Each element is cast to CollectBean, so the list from RingDao must hold only
			// that type.
			String ringFile = CommonUtils.stripPunctuation(collectBean.getName()) + collectBean.getRingId() + "." + fileExtension;
			if (ringFile.equals(ringtoneName) || ringFile.equals(notificationName) || ringFile.equals(alarmName)) {
				ringList.add(collectBean);
			} else {
				// The record is removed from RingDao, so later refreshes no longer see this ring.
				RingDao ringDao = new RingDao(activity);
				ringDao.deleteByRingId(collectBean.getRingId());
			}
		}
		adapter = new IndexedAdapter(ringList, activity, ringtoneName, notificationName, alarmName, this);
		scrollListView.setAdapter(adapter);

		// With rings present, the panel follows listExpanded. With none, it is collapsed, but
		// listExpanded is left unchanged, so the user's choice returns once rings exist.
		if (ringList != null && ringList.size() > 0) {
			if (listExpanded) {
				expandLayout.setVisibility(View.VISIBLE);
				settingImageButton.setImageResource(R.drawable.layout_down);
			} else {
				expandLayout.setVisibility(View.GONE);
				settingImageButton.setImageResource(R.drawable.layout_right);
			}
		} else {
			expandLayout.setVisibility(View.GONE);
			settingImageButton.setImageResource(R.drawable.layout_right);
		}
	}

	@Override
	public final void onHiddenChanged(boolean hidden) {
		// Only showing the fragment triggers a reload; hiding does nothing beyond the base call.
		if (!hidden) {
			refreshData();
		}
		super.onHiddenChanged(hidden);
	}

	@Override
	protected final void bindViews() {
		settingImageButton = (ImageButton) rootView.findViewById(R.id.mine_set_my_imageview1);
		// header
		backButton = (ImageButton) rootView.findViewById(R.id.setting_return_img);
		settingButton = (ImageButton) rootView.findViewById(R.id.setting_expand_img);
		titleView = (TextView) rootView.findViewById(R.id.setting_title_name);

		countView = (TextView) rootView.findViewById(R.id.mine_set_my_favour_count);
		scrollListView = (MyScrollListView) rootView.findViewById(R.id.mine_list);

		ringHeaderLayout = (RelativeLayout) rootView.findViewById(R.id.mine_set_my_ring_relativelayout1);
		favoriteLayout = (RelativeLayout) rootView.findViewById(R.id.mine_set_my_favour_relativelayout1);
		layoutThird = (RelativeLayout) rootView.findViewById(R.id.layout_third);
		setRingLayout = (RelativeLayout) rootView.findViewById(R.id.set_ring_relativelayout1);

		expandLayout = (LinearLayout) rootView.findViewById(R.id.mine_set_expand_linearlayout1);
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
		ringHeaderLayout.setOnClickListener(this);
		favoriteLayout.setOnClickListener(this);
		layoutThird.setOnClickListener(this);
		setRingLayout.setOnClickListener(this);
		scrollListView.setOnItemClickListener(new MineFragment2ItemClickListener(this));
	}

	@Override
	protected final void initAnimation() {
		// do nothing
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_mine2, container, false);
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

	public final void showRemoveDialog(String id, String name, String url) {
		// Builds the same cache-path file name as the stored rings use. A match with any of the
		// three default names shows a notice; otherwise the method returns without showing
		// anything.
		String fileExtension = CommonUtils.getFileExtension(url);
		String musicPath = CommonUtils.getFileName("/sdcard/obrarel/rings/cache/" + CommonUtils.stripPunctuation(name) + id + "." + fileExtension);
		if (musicPath.equals(ringtoneName) || musicPath.equals(notificationName) || musicPath.equals(alarmName)) {
			AlertDialog.Builder ad = new AlertDialog.Builder(activity);
			ad.setTitle(R.string.dialog_tip);
			ad.setMessage(R.string.dialog_remove_exist_message);
			ad.setPositiveButton(R.string.dialog_default_confirm, new DialogDismissListener(this));
			ad.create().show();
		}
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		activity = this.getActivity();
		rootView = this.getView();

		// Registered before super.onActivityCreated for three actions; onDestroy unregisters it.
		updateReceiver = new MineRingReceiver(this);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.obrarel.RingMore.action_update");
		intentFilter.addAction("com.obrarel.RingMore.action_delete");
		intentFilter.addAction("com.obrarel.RingMore.action_setring_update");
		activity.registerReceiver(updateReceiver, intentFilter);

		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public final void onDetailLoaded(RingBean bean) {
		playRing(bean);
		MyApp.dataManager.savePlayRing(bean);
	}

	@Override
	public final void onResume() {
		super.onResume();
		MobclickAgent.onResume(activity);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mine_set_my_ring_relativelayout1:
			// Toggles the panel and its arrow icon and flips listExpanded, so showRings restores
			// the same state after the next refresh; with no rings, only a toast appears.
			if (ringList != null && ringList.size() > 0) {
				if (listExpanded) {
					expandLayout.setVisibility(View.GONE);
					listExpanded = false;
					settingImageButton.setImageResource(R.drawable.layout_right);
				} else {
					expandLayout.setVisibility(View.VISIBLE);
					listExpanded = true;
					settingImageButton.setImageResource(R.drawable.layout_down);
				}
			} else {
				showToast("您还有没有设置铃声呢");
			}
			break;
		case R.id.mine_set_my_favour_relativelayout1:
			if (favoriteList != null && favoriteList.size() > 0) {
				// Adds a RingListFragment carrying the favourites title into R.id.item_myrings;
				// add keeps whatever is already in that container, and the transaction is not put
				// on the back stack.
				FragmentTransaction transaction = getFragmentManager().beginTransaction();
				Bundle bundle = new Bundle();
				RingListFragment fragment = new RingListFragment();
				bundle.putString("home_title", getString(R.string.main_tab_title_favourite));
				fragment.setArguments(bundle);
				transaction.add(R.id.item_myrings, fragment);
				transaction.commit();
			} else {
				showToast("您还有没有收藏的铃声呢");
			}
			break;
		case R.id.set_ring_relativelayout1:
			// Opens the ring-type popup at index 0.
			showUpdateDialog(0);
			break;

		case R.id.setting_expand_img:
			Intent intent = new Intent(activity, SettingActivity.class);
			activity.startActivity(intent);
			activity.overridePendingTransition(R.anim.sliding_right_in, R.anim.sliding_left_out);
			break;
		default:
			break;
		}
	}

	int pendingType = 0;
	/**
	 * Starts expanded, so the first refresh that finds rings shows the list open.
	 */
	private boolean listExpanded = true;

	/**
	 * Stores the type and shows the full-screen ring-type popup. The radio listener receives the
	 * three buttons, and the OK and Cancel listeners receive the popup.
	 */
	private void showUpdateDialog(int type) {
		pendingType = type;
		// Indexing ringTypeNames limits type to 0, 1 or 2; any other value throws before the popup
		// is built.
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

		radioGroup.setOnCheckedChangeListener(new Mine2RadioListener(this, button1, button2, button3));

		btn_ok.setOnClickListener(new Mine2RingtoneClickListener(this, popupWindow));
		btn_cancel.setOnClickListener(new DismissPopupClickListener(this, popupWindow));
	}

	@Override
	public final void onDestroy() {
		// Null when onActivityCreated() never ran. Each registration made there needs one matching
		// unregister.
		if (updateReceiver != null) {
			activity.unregisterReceiver(updateReceiver);
		}
		super.onDestroy();
	}
}
