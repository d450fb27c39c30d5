/*
 * Hosts five tab fragments declared in the layout, switches among them through the bottom
 * indicator, and turns the back and menu keys into popups. onCreate starts the music service,
 * fills the static fragments array, shows only the first tab and hands tab changes to
 * FragmentSwitchListener, which reads that same array. On the back key, a detail fragment stacked
 * on the current tab is removed; at a tab's root the exit popup opens, and its buttons are wired
 * to DismissPopupListener and ExitConfirmListener. The menu key toggles a full-screen menu popup
 * whose settings entry opens SettingActivity. Pause and resume are reported to Umeng analytics.
 */
package com.obrarel.RingMore;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrarel.RingMore.fragment.CategoryItemFragment;
import com.obrarel.RingMore.fragment.FragmentIndicator;
import com.obrarel.RingMore.fragment.SearchItemFragment;
import com.obrarel.RingMore.fragment.SpecialFragment;
import com.obrarel.RingMore.fragment.SpecialsFragment;
import com.obrarel.RingMore.fragment.RingListFragment;
import com.obrarel.RingMore.service.play.MusicService;
import com.umeng.analytics.MobclickAgent;

public class MainFragmentActivity extends FragmentActivity {
	/**
	 * Static so the tab listener can reach it; the array order sets the tab indexes 0 to 4 used by
	 * the indicator and by onKeyDown.
	 */
	static Fragment[] fragments;
	/**
	 * Replaced by each showExitDialog call; the exit buttons' listeners dismiss whichever popup
	 * this field holds at click time.
	 */
	PopupWindow exitPopup;
	/**
	 * Null until the menu key is first pressed, then replaced by each showMenuPopup call.
	 */
	PopupWindow menuPopup;
	private RelativeLayout exitLayout;
	private TextView exitTitle;
	private TextView exitMessage;
	private Button confirmButton;
	private Button cancelButton;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		// Window features must be requested before setContentView, so this comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_main);
		startService(new Intent(this,
				MusicService.class));
		// Each id resolves to the fragment declared in fragment_main, so the order here defines
		// the tab numbering.
		fragments = (new Fragment[] { getSupportFragmentManager().findFragmentById(R.id.item_rings),
				getSupportFragmentManager().findFragmentById(R.id.item_category), getSupportFragmentManager().findFragmentById(R.id.item_search),
				getSupportFragmentManager().findFragmentById(R.id.item_myrings), getSupportFragmentManager().findFragmentById(R.id.item_settings) });
		// Hiding all five and showing tab 0 leaves only the rings tab visible at start, matching
		// the indicator index set just below.
		getSupportFragmentManager().beginTransaction().hide(fragments[0]).hide(fragments[1])
				.hide(fragments[2]).hide(fragments[3])
				.hide(fragments[4]).show(fragments[0]).commit();
		FragmentIndicator indicator = (FragmentIndicator) findViewById(R.id.indicator);
		// onKeyDown reads this static index to decide which tab the back key applies to.
		FragmentIndicator.setCurrentIndex(0);
		indicator.setOnTabChangeListener(new FragmentSwitchListener(this));
	}
	
	@Override
	public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
		// Newer platforms hand <fragment> tags to their own fragments; the tabs are support-library
		// fragments, which FragmentActivity builds in the older form of this call.
		if ("fragment".equals(name)) {
			return onCreateView(name, context, attrs);
		}
		return super.onCreateView(parent, name, context, attrs);
	}

	private void showExitDialog() {
		// Inflated without a parent; the popup gives it its full-screen size.
		View layout = LayoutInflater.from(this).inflate(R.layout.fragment_tabhost_exit_dialog, null);
        exitPopup = new PopupWindow(layout, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        exitPopup.setWindowLayoutMode(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        exitPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The popup is shown before focus and touch flags are set, and update() below applies
        // those flags to the window already on screen.
        exitPopup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        exitPopup.setFocusable(true);
        exitPopup.setTouchable(true);
        exitPopup.setOutsideTouchable(true);
        exitPopup.update();
        exitLayout = (RelativeLayout) layout.findViewById(R.id.layout);
        exitTitle = (TextView) layout.findViewById(R.id.title);
        exitMessage = (TextView) layout.findViewById(R.id.message);
        confirmButton = (Button) layout.findViewById(R.id.btnOk);
        cancelButton = (Button) layout.findViewById(R.id.btnNo);
        exitTitle.setText(R.string.tip);
        cancelButton.setOnClickListener(new DismissPopupListener(this));
        exitLayout.setVisibility(View.VISIBLE);
        exitMessage.setText(R.string.exit);
        confirmButton.setOnClickListener(new ExitConfirmListener(this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Without any item the system would not open the menu panel, so onMenuOpened, which shows
		// the custom popup instead, would never run.
		menu.add("menu");// 必须创建一项
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back press is acted on; key repeats and other keys skip to return false.
		if(keyCode == KeyEvent.KEYCODE_BACK
		 && event.getRepeatCount() == 0) {
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			// findFragmentById returns the fragment most recently added to a container, so a
			// detail fragment placed over a tab's root is found before the root.
			switch (FragmentIndicator.getCurrentIndex()) {
				case 0:
				{
					Fragment sel = getSupportFragmentManager().findFragmentById(R.id.item_rings);
					
					// With SpecialFragment.mode nonzero, back removes the top fragment, pops the
					// back stack and resets mode to 0 instead of prompting.
					if(SpecialFragment.mode == 0)
					{
						if((sel instanceof SpecialFragment) ||
								(sel instanceof SpecialsFragment))
						{
							// The detail fragment is removed only while visible; otherwise back
							// does nothing on this tab.
							if(sel.isVisible())
							{
								transaction.remove(sel);
								transaction.commit();
							}
						}
						else
						{
							showExitDialog();
							return true;
						}
					}
					else
					{
						transaction.remove(sel);
						getSupportFragmentManager().popBackStack();
						transaction.commit();
						SpecialFragment.mode = 0;
					}
					return false;
				}
				// Tabs 1 to 3 follow one rule with their own detail type: remove it if visible,
				// else open the exit popup and mark the key consumed.
				case 1:
				{
					Fragment sel = getSupportFragmentManager().findFragmentById(R.id.item_category);
					if(sel instanceof CategoryItemFragment)
					{
						if(sel.isVisible())
						{
							transaction.remove(sel);
							transaction.commit();
						}
					}
					else
					{
						showExitDialog();
						return true;
					}
					break;
				}
				case 2:
				{
					Fragment sel = getSupportFragmentManager().findFragmentById(R.id.item_search);
					if(sel instanceof SearchItemFragment)
					{
						if(sel.isVisible())
						{
							transaction.remove(sel);
							transaction.commit();
						}
					}
					else
					{
						showExitDialog();
						return true;
					}
					break;
				}
				case 3:
				{
					Fragment sel = getSupportFragmentManager().findFragmentById(R.id.item_myrings);
					if(sel instanceof RingListFragment)
					{
						if(sel.isVisible())
						{
							transaction.remove(sel);
							transaction.commit();
						}
					}
					else
					{
						showExitDialog();
						return true;
					}
					break;
				}
				// Tab 4 and any other index have no detail fragment, so back always opens the exit
				// popup.
				default:
					showExitDialog();
			}
		}
		return false;

	}

	@Override
	public boolean onMenuOpened(int featureId, Menu menu) {
		// Toggles the popup: a showing one is dismissed, otherwise a new one is built; returning
		// false keeps the system options menu from opening.
		if (menuPopup != null) {
			if (menuPopup.isShowing()) {
				menuPopup.dismiss();
			} else {
				showMenuPopup();
			}
		} else {
			showMenuPopup();
		}
		return false;
	}
	
	private void showMenuPopup() {
		View v = LayoutInflater.from(this).inflate(R.layout.menu_window, null);
		LinearLayout settings = (LinearLayout) v.findViewById(R.id.settings);
		FrameLayout main = (FrameLayout) v.findViewById(R.id.main);
		settings.setOnClickListener(new SettingsClickListener(this));
		// Taps on the popup's full-screen frame outside the settings entry close the menu.
		main.setOnClickListener(new PopupDismissListener(this));
		
		menuPopup = new PopupWindow(v, FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT);
		menuPopup.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
		menuPopup.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, 0,
				0);
		menuPopup.setAnimationStyle(R.style.PopupAnimation);
		menuPopup.setFocusable(true);
		menuPopup.setTouchable(true);
		menuPopup.setOutsideTouchable(true);
		v.setFocusableInTouchMode(true);
		menuPopup.update();
	}
	
	// 关闭软键盘的方法
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Activity.onTouchEvent sees only touches no view consumed, so a touch-down on empty
			// space hides the keyboard if a focused view has a window token.
			if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
				manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
		return super.onTouchEvent(event);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Pause and resume reports are paired so Umeng can time each visit to this screen.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
