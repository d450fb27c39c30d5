/*
 * Holds six dimension IDs under type byte 0x07, entries 0 to 5 from 2131165184 = 0x7F070000.
 * activity_mine_margin (entry 2) is listed before activity_vertical_margin (entry 1).
 */
package com.obrarel.RingMore;

public final class R$dimen {
	public static final int activity_horizontal_margin = 2131165184;
	public static final int activity_mine_margin = 2131165186;
	public static final int activity_vertical_margin = 2131165185;
	public static final int alphabet_size = 2131165187;
	public static final int umeng_socialize_pad_window_height = 2131165188;
	public static final int umeng_socialize_pad_window_width = 2131165189;
}
