/*
 * Shows the user's collected ringtones in a list and lets them select entries for removal. The
 * selection lives in CollectedRings.selectedIds rather than in the activity, so reloading,
 * pressing the back button and pressing the back key all clear it. The delete button opens a
 * full-screen confirmation popup whose confirm listener receives this activity as its
 * DeleteCallback. onDeleteFinished then re-queries CollectDao, rebuilds the adapter, resets the
 * controls and sends a broadcast with a fixed action string.
 */
package com.obrarel.RingMore.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrarel.RingMore.R;
import com.obrarel.RingMore.adapter.SongListAdapter;
import com.obrarel.RingMore.model.CollectBean;
import com.obrarel.RingMore.global.CollectedRings;
import com.obrarel.RingMore.common.BaseActivity;
import com.obrarel.RingMore.dao.CollectDao;
import com.obrarel.RingMore.callback.DeleteCallback;
import com.obrarel.RingMore.util.ToastUtils;

import java.util.List;

public class RingEditActivity extends BaseActivity implements OnClickListener,DeleteCallback{
	private String title;
	private TextView titleView;
	private ImageButton backButton;
	private ListView listView;
	/**
	 * Created in onCreate before reloadList runs, because reloadList queries it.
	 */
	CollectDao collectStore;
	/**
	 * Replaced on every reload; select-all walks this list, so it must be the same list the
	 * adapter was built from.
	 */
	List<CollectBean> songs;
	SongListAdapter adapter;
	private RelativeLayout selectAllLayout;
	CheckBox selectAllBox;
	Button deleteButton;
	PopupWindow confirmPopup;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_ring_edit);
		title = this.getIntent().getStringExtra("home_title");
		collectStore = new CollectDao(this);
		titleView = (TextView)this.findViewById(R.id.tv_title);
		titleView.setText(title);
		backButton = (ImageButton)this.findViewById(R.id.btn_back);
		backButton.setVisibility(View.VISIBLE);
		backButton.setImageResource(R.drawable.actionbar_back);
		listView = (ListView)this.findViewById(R.id.lv_song);
		selectAllLayout = (RelativeLayout)this.findViewById(R.id.rl_selectAll);
		selectAllBox = (CheckBox)this.findViewById(R.id.cbox_selectAll);
		deleteButton = (Button)this.findViewById(R.id.btn_delete);
		deleteButton.setText("删除"+ "("+CollectedRings.selectedIds.size()+")");
		
		backButton.setOnClickListener(this);
		selectAllLayout.setOnClickListener(this);
		deleteButton.setOnClickListener(this);
		listView.setOnItemClickListener(new RingItemClickListener(this));
		// Runs last because it needs listView to be looked up already.
		reloadList();
	}
	
	/**
	 * Clears the shared selection first so ids of rows that no longer exist do not linger, then
	 * builds a fresh adapter from a new query instead of mutating the old one.
	 */
	private void reloadList(){
		CollectedRings.selectedIds.clear();
		songs = collectStore.queryAll();//数据库更新，需要重新获取songs
		adapter = new SongListAdapter(this, songs);
		listView.setAdapter(adapter);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.rl_selectAll:
			// The branch depends on the checkbox state, not on how many rows are selected. With 3
			// songs, 1 picked by hand and the box unchecked, a tap adds the other 2 ids and the
			// label shows 3. A second tap removes every song's id.
			if(!selectAllBox.isChecked()){
				selectAllBox.setChecked(true);
				for(CollectBean one:songs){
					// The contains check keeps an already selected id from being added twice.
					if(!CollectedRings.selectedIds.contains(one.getRingId())){
						CollectedRings.selectedIds.add(one.getRingId());
					}
				}
			}
			else{
				selectAllBox.setChecked(false);
				for(CollectBean one:songs){
					CollectedRings.selectedIds.remove(one.getRingId());
				}
			}
			deleteButton.setText("删除"+ "("+CollectedRings.selectedIds.size()+")");
			if(adapter != null){
				adapter.notifyDataSetChanged();//重新绘制adapter
			}
			break;
		case R.id.btn_delete:
			// With an empty selection only a toast is shown and no popup is built.
			if(CollectedRings.selectedIds.size() == 0){
				ToastUtils.show(this, "您还没有选中的歌曲");
			}
			else{
				LayoutInflater inflater = LayoutInflater.from(this);
				View popupview = inflater.inflate(R.layout.quit_confirm, null);
				
				// The popup fills the window with a transparent background, so it covers the whole
				// screen.
				confirmPopup = new PopupWindow(popupview, android.view.ViewGroup.LayoutParams.FILL_PARENT, android.view.ViewGroup.LayoutParams.FILL_PARENT);
				confirmPopup.setWindowLayoutMode(android.view.ViewGroup.LayoutParams.FILL_PARENT, android.view.ViewGroup.LayoutParams.FILL_PARENT);
				ColorDrawable backgroundcolor = new ColorDrawable(Color.TRANSPARENT);
				confirmPopup.setBackgroundDrawable(backgroundcolor);
				confirmPopup.showAtLocation(this.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
				// These flags are set after showAtLocation, and the update call applies them to
				// the popup that is already showing.
				confirmPopup.setFocusable(true);
				confirmPopup.setTouchable(true);
				confirmPopup.setOutsideTouchable(true);
				confirmPopup.update();
				TextView popupTitle = (TextView)popupview.findViewById(R.id.tv_popupTitle);
				TextView popupMessage = (TextView)popupview.findViewById(R.id.tv_popupMessage);
				Button sureButton = (Button)popupview.findViewById(R.id.btn_confirm1);
				Button cancelButton = (Button)popupview.findViewById(R.id.btn_confirm2);
				
				popupTitle.setText("移除铃声");
				popupMessage.setText("确定要移除这"+CollectedRings.selectedIds.size()+"首铃声'么？");
				// This activity is passed twice, once as the context and once as the callback that
				// gets onDeleteFinished.
				sureButton.setOnClickListener(new DeleteConfirmListener(this,this));
				cancelButton.setOnClickListener(new DeleteCancelListener(this));
			}
			break;
		// Does the same steps as the back-key handling in onKeyDown.
		case R.id.btn_back:
			selectAllBox.setChecked(false);
			CollectedRings.selectedIds.clear();
			this.finish();
			overridePendingTransition(R.anim.zoom_in, R.anim.anim_exit);
			break;
		}
		
	}

	@Override
	public final void onDeleteFinished() {
		ToastUtils.show(this, "移除成功");
		reloadList();
		deleteButton.setText("删除"+ "("+CollectedRings.selectedIds.size()+")");//reloadList()已将选中列表清空，此处为0
		selectAllBox.setChecked(false);
		//发送一个移除完成的广播
		Intent intent = new Intent("com.obrarel.RingMore.action_collect_delete");
		this.sendBroadcast(intent);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean state = false;
		// Only the first back event reaches this branch. Repeats from a held key, and every other
		// key, return false without calling super.
		if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0){    	
			selectAllBox.setChecked(false);
			CollectedRings.selectedIds.clear();
			this.finish();
			overridePendingTransition(R.anim.zoom_in, R.anim.anim_exit);
			state = true;
		}
		return state;
	}

}
