package com.obrarel.RingMore.fragment;

import android.widget.RadioButton;
import android.widget.RadioGroup;

final class Mine2RadioListener implements RadioGroup.OnCheckedChangeListener {
    private final RadioButton button1;
    private final RadioButton button2;
	private final RadioButton rbtn;
	
	/**
	 * 外部类
	 */
	final MineFragment2 fragment;
	
	/**
	 * Argument order sets the mapping: rb gives type 0 (ringtone), rb2 gives 1 (notification), rb3
	 * gives 2 (alarm). Swapping them changes which system sound is set.
	 */
	Mine2RadioListener(MineFragment2 mineFragment2,RadioButton rb,RadioButton rb2,
              			  RadioButton rb3) {
		
		this.fragment=mineFragment2;
		this.rbtn=rb;
		this.button1=rb2;
		this.button2=rb3;
	}
	
	@Override
	public final void onCheckedChanged(RadioGroup arg0, int arg1) {
		
		// An id matching none of the three leaves pendingType unchanged.
		if (arg1 == this.rbtn.getId()) {
			this.fragment.pendingType = 0;
		} else if (arg1 == this.button1.getId()) {
			this.fragment.pendingType = 1;
		} else if (arg1 == this.button2.getId()) {
			this.fragment.pendingType = 2;
		}
	}

}
