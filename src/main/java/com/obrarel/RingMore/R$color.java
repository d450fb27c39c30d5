/*
 * Maps color names to resource IDs under type byte 0x06. They run from transparent at 2131099648 =
 * 0x7F060000 (entry 0) to umeng_socialize_grid_divider_line at 2131099681 = 0x7F060021 (entry 33),
 * 34 entries in all. The listing is not in ID order, so stepping from one color to another by
 * adding to an ID does not follow the names shown here.
 */
package com.obrarel.RingMore;

public final class R$color {
	public static final int bg_color = 2131099656;
	public static final int black = 2131099650;
	public static final int blue = 2131099651;
	public static final int dialog_title_color = 2131099657;
	public static final int dialog_title_text = 2131099652;
	public static final int expert_list_item_bg = 2131099658;
	/**
	 * gray (entry 6) and grey (entry 7) are separate resources with separate IDs, so a view that
	 * uses one is unaffected by the value behind the other.
	 */
	public static final int gray = 2131099654;
	public static final int grey = 2131099655;
	public static final int headview_textview_color = 2131099663;
	public static final int home_item_name = 2131099660;
	public static final int home_item_time = 2131099661;
	public static final int lines_color = 2131099659;
	public static final int mine_collect_count = 2131099667;
	public static final int mine_item_bottom_color = 2131099666;
	public static final int not_click_btn_color = 2131099668;
	public static final int setting_text_color_normal = 2131099664;
	public static final int setting_text_color_press = 2131099665;
	public static final int smooth_color = 2131099662;
	/**
	 * Entry 0. R$drawable.transparent shares the name but is a different resource, 2130837826
	 * under type 0x02.
	 */
	public static final int transparent = 2131099648;
	public static final int umeng_socialize_color_group = 2131099670;
	public static final int umeng_socialize_comments_bg = 2131099669;
	public static final int umeng_socialize_divider = 2131099673;
	public static final int umeng_socialize_edit_bg = 2131099680;
	public static final int umeng_socialize_grid_divider_line = 2131099681;
	public static final int umeng_socialize_list_item_bgcolor = 2131099672;
	public static final int umeng_socialize_list_item_textcolor = 2131099671;
	public static final int umeng_socialize_text_friends_list = 2131099676;
	public static final int umeng_socialize_text_share_content = 2131099677;
	public static final int umeng_socialize_text_time = 2131099674;
	public static final int umeng_socialize_text_title = 2131099675;
	public static final int umeng_socialize_text_ucenter = 2131099679;
	public static final int umeng_socialize_ucenter_bg = 2131099678;
	public static final int white = 2131099649;
	public static final int yellow = 2131099653;
}
