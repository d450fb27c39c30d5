/*
 * Holds process-wide settings and runtime state in public static fields that any class can read or
 * change. These cover playback flags and position, download progress, search keywords, cached
 * lists and maps, site base URLs, and the fixed category names with their icons. No locking is
 * applied, so every caller on any thread shares the same values.
 */
package com.obrarel.RingMore.config;

import com.obrarel.RingMore.R;
import com.obrarel.RingMore.model.SpecialMoreBean;
import com.obrarel.RingMore.model.UpdateBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Nothing is final except the class, so even the URLs can be reassigned. playState starts at -1,
 * outside the listed 0–3 states, meaning no state yet. categoryNames and categoryIcons are
 * parallel arrays of eight entries, so index 2 is "个性搞笑" with category_mian_funny, and the first
 * two names share one icon.
 */
public final class AppConfig {
	// 默认来电铃声文件名
	public static String ringtoneName = "";
	// 默认通知铃声文件名
	public static String notificationName = "";
	// 默认闹铃铃声文件名
	public static String alarmName = "";
	// 播放按钮位置
	public static int selectedPosition = 0;
	// 播放状态
	public static boolean isPlaying = false;
	// 是否正在下载
	public static boolean isDownloading = false;
	// 正在处理中
	public static boolean isLoading = false;
	// 播放暂停
	public static boolean isPaused = false;
	// 播放自动
	public static boolean isAutoPlay = true;
	// 播放状态：加载 0，播放 1，出错 2，暂停 3
	public static int playState = -1;
	// 播放列表
	public static List playList = new ArrayList();
	// 屏幕宽度（像素），BaseFragment 测得后写入，横幅和专辑格子按它排版
	public static int screenWidth = 1;
	// 总页数
	public static int pageCount = 0;
	// 专题图片基础URL
	public static String imageBaseUrl = "";
	// 横幅背景图片URL
	public static String bannerBackgroundUrl = "";
	/**
	 * Created eagerly, so readers need no null check, unlike updateInfo.
	 */
	public static SpecialMoreBean specialMore = new SpecialMoreBean();
	// 精选专题列表
	public static List specials = new ArrayList();
	/**
	 * Stays null until something assigns it, so every reader must check for null before use.
	 */
	public static UpdateBean updateInfo = null;
	// 内容缓存
	public static Map ringCache = new HashMap();
	// 推荐应用图片缓存
	public static Map appImageCache = new HashMap();	
	// 图片缓存
	public static Map imageCache = new HashMap();	
	// 最近播放
	public static List recentList = new ArrayList();	
	// 收藏列表
	public static List favoriteList = new ArrayList(); 
	// 下载进度
	public static int downloadProgress = 0;
	// 编码后的搜索关键字
	public static String encodedSearchKeyword = "";
	// 搜索关键字
	public static String searchKeyword = "";
	// 基础访问URL
	public static String songBaseUrl = "http://www.ringsite.example/song/";
	// 站点基础URL
	public static String siteBaseUrl = "http://www.ringsite.example";
	// 铃声基础URL
	public static String ringBaseUrl = "http://ring.ringsite.example";
	// 分类名字
	public static String categoryNames[] = { "编辑精选", "DJ舞曲", "个性搞笑",
			"动漫游戏", "影视广告", "流行金曲", "短信铃声", "网友上传" };
	// 分类图标
	public static int categoryIcons[] = { R.drawable.category_mian_dj,
			R.drawable.category_mian_dj, R.drawable.category_mian_funny, R.drawable.category_mian_game,
			R.drawable.category_mian_tv, R.drawable.category_mian_pop, R.drawable.category_mian_sms,
			R.drawable.category_mian_person };
	
	/**
	 * Holds twenty-six single uppercase Latin letters in order: index 0 is "A" and index 25 is
	 * "Z".
	 */
	public static String[] letters = new String[] { "A", "B", "C", "D",
			"E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q",
			"R", "S", "T", "U", "V", "W", "X", "Y", "Z" };
}
