/*
 * Maps layout names to Android resource IDs under type byte 0x03; these are the integers that
 * setContentView and LayoutInflater.inflate accept to build a view tree. As in R$anim, the 88
 * entries rise by exactly one per line in listing order. They run from activity_cate_item_item at
 * 2130903040 = 0x7F030000 (entry 0) to umeng_socialize_ucenter_platform_item at 2130903127 =
 * 0x7F030057 (entry 87). Because the fields are compile-time constants, their values are copied
 * into each class that reads them.
 */
package com.obrarel.RingMore;

public final class R$layout {
	/**
	 * Entry 0: 2130903040 - 2130706432 = 196608 = 0x30000, which is the type byte 0x03 shifted
	 * left 16 bits.
	 */
	public static final int activity_cate_item_item = 2130903040;
	public static final int activity_category = 2130903041;
	public static final int activity_category_item = 2130903042;
	public static final int activity_category_item_item = 2130903043;
	public static final int activity_home = 2130903044;
	public static final int activity_home_headview_item = 2130903045;
	public static final int activity_home_headview_item_item = 2130903046;
	public static final int activity_home_item = 2130903047;
	public static final int activity_home_item_item = 2130903048;
	public static final int activity_home_item_recomm = 2130903049;
	public static final int activity_home_item_recomm_headview = 2130903050;
	public static final int activity_home_item_recomm_headview_item = 2130903051;
	public static final int activity_home_item_recomm_listview_item = 2130903052;
	/**
	 * Entry 13 (0x7F03000D). activity_main_footer_layout, activity_main_fragment and
	 * activity_main_title_layout follow as 14, 15 and 16.
	 */
	public static final int activity_main = 2130903053;
	public static final int activity_main_footer_layout = 2130903054;
	public static final int activity_main_fragment = 2130903055;
	public static final int activity_main_title_layout = 2130903056;
	/**
	 * activity_mine (entry 17) and activity_mine2 (entry 18) are separate layouts with separate
	 * IDs.
	 */
	public static final int activity_mine = 2130903057;
	public static final int activity_mine2 = 2130903058;
	public static final int activity_mine_footer = 2130903059;
	public static final int activity_mine_item_item = 2130903060;
	public static final int activity_recommend = 2130903061;
	public static final int activity_recommend_item = 2130903062;
	public static final int activity_search = 2130903063;
	public static final int activity_search_item = 2130903064;
	/**
	 * Entry 25. R$drawable (2130837522) and R$string (2131230776) also use this name, each for a
	 * separate resource of its own type.
	 */
	public static final int clear_cache = 2130903065;
	public static final int contact_item = 2130903066;
	public static final int delete_ring_dialog = 2130903067;
	public static final int dialog_custom_select_ok_cancel_alert_msg = 2130903068;
	public static final int fragment_about = 2130903069;
	public static final int fragment_category_item = 2130903070;
	public static final int fragment_feedback = 2130903071;
	public static final int fragment_home_item_item = 2130903072;
	public static final int fragment_mine2_group = 2130903073;
	public static final int fragment_mine_child = 2130903074;
	public static final int fragment_mine_item_item = 2130903075;
	public static final int fragment_mine_item_item_item = 2130903076;
	public static final int fragment_mine_item_title = 2130903077;
	public static final int fragment_search_result_item = 2130903078;
	public static final int fragment_setting = 2130903079;
	public static final int fragment_title_layout = 2130903080;
	public static final int image_item = 2130903081;
	public static final int info = 2130903082;
	public static final int keyword_item = 2130903083;
	public static final int list_item = 2130903084;
	public static final int listview_foot = 2130903085;
	/**
	 * Entry 46 (0x7F03002E). R$anim.loading shares the name but is 2130968582 = 0x7F040006, an
	 * animation, so the two IDs are not interchangeable.
	 */
	public static final int loading = 2130903086;
	/**
	 * Entry 47 (0x7F03002F). R$menu.main is a different resource, 2131361792 = 0x7F0A0000.
	 */
	public static final int main = 2130903087;
	public static final int main_fragment_tab = 2130903088;
	public static final int main_tab = 2130903089;
	public static final int notiitem = 2130903090;
	public static final int open_system_ring_dialog = 2130903091;
	public static final int play_list_dialog = 2130903092;
	public static final int play_mine_dialog = 2130903093;
	public static final int search_fragment = 2130903094;
	public static final int search_item_fragment = 2130903095;
	public static final int select_contact = 2130903096;
	public static final int splash = 2130903097;
	public static final int tab_content = 2130903098;
	/**
	 * First of 29 umeng_socialize_ layouts, which fill entries 59 (0x7F03003B) to 87 (0x7F030057)
	 * and close the group.
	 */
	public static final int umeng_socialize_actionbar = 2130903099;
	public static final int umeng_socialize_at_item = 2130903100;
	public static final int umeng_socialize_at_overlay = 2130903101;
	public static final int umeng_socialize_at_view = 2130903102;
	public static final int umeng_socialize_base_alert_dialog = 2130903103;
	public static final int umeng_socialize_base_alert_dialog_button = 2130903104;
	public static final int umeng_socialize_bind_select_dialog = 2130903105;
	public static final int umeng_socialize_comment_content = 2130903106;
	public static final int umeng_socialize_comment_detail = 2130903107;
	public static final int umeng_socialize_comment_detail_nomap = 2130903108;
	public static final int umeng_socialize_comment_item = 2130903109;
	public static final int umeng_socialize_comment_more = 2130903110;
	public static final int umeng_socialize_comment_view = 2130903111;
	public static final int umeng_socialize_composer_header = 2130903112;
	public static final int umeng_socialize_failed_load_page = 2130903113;
	public static final int umeng_socialize_full_alert_dialog = 2130903114;
	public static final int umeng_socialize_full_alert_dialog_item = 2130903115;
	public static final int umeng_socialize_full_curtain = 2130903116;
	public static final int umeng_socialize_oauth_dialog = 2130903117;
	public static final int umeng_socialize_post_comment = 2130903118;
	public static final int umeng_socialize_post_comment_platform = 2130903119;
	public static final int umeng_socialize_post_share = 2130903120;
	public static final int umeng_socialize_pull_to_refresh_header = 2130903121;
	public static final int umeng_socialize_shareboard_item = 2130903122;
	public static final int umeng_socialize_simple_spinner_item = 2130903123;
	public static final int umeng_socialize_titile_bar = 2130903124;
	public static final int umeng_socialize_titile_bar_comment = 2130903125;
	public static final int umeng_socialize_ucenter = 2130903126;
	public static final int umeng_socialize_ucenter_platform_item = 2130903127;
}
