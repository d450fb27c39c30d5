/*
 * Maps each animation name to its Android resource ID, packed as 0xPPTTEEEE: package byte 0x7F,
 * type byte 0x04 for this group, and a 16-bit entry index. For example, alpha_in is 2130968576 =
 * 0x7F040000 (entry 0) and umeng_socialize_slide_out_from_bottom is 2130968597 = 0x7F040015 (entry
 * 21). The 22 entries rise by one per line in listing order.
 */
package com.obrarel.RingMore;

public final class R$anim {
	public static final int alpha_in = 2130968576;
	public static final int alpha_out = 2130968577;
	public static final int custom_loading = 2130968578;
	public static final int gallery_in = 2130968579;
	public static final int left_in = 2130968580;
	public static final int left_out = 2130968581;
	/**
	 * R$layout.loading has the same name but is 2130903086 under type 0x03, so only the class
	 * decides which resource a reference gets.
	 */
	public static final int loading = 2130968582;
	public static final int play_loading = 2130968583;
	public static final int popup_test_in = 2130968584;
	public static final int popup_test_out = 2130968585;
	public static final int push_left_in = 2130968586;
	public static final int push_left_out = 2130968587;
	public static final int push_right_in = 2130968588;
	public static final int push_right_out = 2130968589;
	public static final int right_in = 2130968590;
	public static final int right_out = 2130968591;
	public static final int slide_right_in = 2130968592;
	public static final int slide_right_out = 2130968593;
	public static final int umeng_socialize_fade_in = 2130968594;
	public static final int umeng_socialize_fade_out = 2130968595;
	public static final int umeng_socialize_slide_in_from_bottom = 2130968596;
	public static final int umeng_socialize_slide_out_from_bottom = 2130968597;
}
