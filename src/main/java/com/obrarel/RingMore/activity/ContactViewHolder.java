/*
 * Caches the four views of one contact_cell row, so recycled rows skip repeated findViewById
 * lookups.
 */
package com.obrarel.RingMore.activity;

import android.widget.CheckBox;
import android.widget.TextView;

/**
 * 通讯录列表项视图
 * 
 */
final class ContactViewHolder {
	TextView nameText; // 好友昵称
	CheckBox checkBox; // 选择按钮
	TextView detailText; // 铃声名称
	TextView sectionLabel; // 首字母标签
}
