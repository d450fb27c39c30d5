package com.obrarel.RingMore.config;

import com.obrarel.RingMore.R;
import com.obrarel.RingMore.model.SpecialMoreBean;
import com.obrarel.RingMore.model.UpdateBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shared process-wide state in static fields, with no synchronization. Values return to these
 * initial ones when the process restarts. categoryNames and categoryIcons both hold 8 entries, so
 * edit them together to keep their lengths equal.
 */
public final class AppConfig {
	// 播放路径
	public static String currentRingPath = "";
	// 播放ID
	public static String currentRingId = "";
	// 播放名
	public static String currentRingName = "";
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
	// 播放索引
	public static int currentIndex = -1;
	// 播放列表
	public static List playList = new ArrayList();
	// 屏幕宽度（像素），BaseFragment 测得后写入，横幅和专辑格子按它排版
	public static int pageNumber = 1;
	// 总页数
	public static int pageCount = 0;
	// 搜索内容
	public static String searchText = "";
	// 用户登录凭证
	public static String loginToken = "";
	/**
	 * Created eagerly, so readers need no null check, unlike currentRing.
	 */
	public static SpecialMoreBean ringPlayer = new SpecialMoreBean();
	// 下载列表
	public static List downloadQueue = new ArrayList();
	/**
	 * Stays null until something assigns it, so check before use.
	 */
	public static UpdateBean currentRing = null;
	// 内容缓存
	public static Map ringCache = new HashMap();
	// 分类缓存
	public static Map categoryCache = new HashMap();	
	// 图片缓存
	public static Map imageCache = new HashMap();	
	// 名称缓存
	public static Map nameCache = new HashMap();	
	// 最近播放
	public static List recentList = new ArrayList();	
	// 收藏列表
	public static List favoriteList = new ArrayList(); 
	// 下载进度
	public static int downloadProgress = 0;
	// 当前状态信息
	public static String statusMessage = "";
	// 当前下载文件
	public static String downloadUrl = "";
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
	 * 26 entries, A through Z in order; index 0 is "A".
	 */
	public static String[] letters = new String[] { "A", "B", "C", "D",
			"E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q",
			"R", "S", "T", "U", "V", "W", "X", "Y", "Z" };
}
