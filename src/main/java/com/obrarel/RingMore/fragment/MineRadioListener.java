package com.obrarel.RingMore.fragment;

import android.widget.RadioButton;
import android.widget.RadioGroup;

final class MineRadioListener implements RadioGroup.OnCheckedChangeListener {
    private final RadioButton notificationButton;
    private final RadioButton alarmButton;
	private final RadioButton ringtoneButton;
	
	/**
	 * 外部类
	 */
	final MineFragment fragment;
	
	/**
	 * Argument order sets the mapping: ringtoneButton gives type 0 (ringtone), notificationButton gives 1 (notification), alarmButton
	 * gives 2 (alarm). Swapping them changes which system sound is set.
	 */
	MineRadioListener(MineFragment mineFragment,RadioButton ringtoneButton,RadioButton notificationButton,
              			  RadioButton alarmButton) {
		
		this.fragment=mineFragment;
		this.ringtoneButton=ringtoneButton;
		this.notificationButton=notificationButton;
		this.alarmButton=alarmButton;
	}
	
	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		
		// An id matching none of the three leaves pendingType unchanged.
		if (checkedId == this.ringtoneButton.getId()) {
			this.fragment.pendingType = 0;
			
		} else if (checkedId == this.notificationButton.getId()) {
			this.fragment.pendingType = 1;
			
		} else if (checkedId == this.alarmButton.getId()) {
			this.fragment.pendingType = 2;
			
		}
	}

}
