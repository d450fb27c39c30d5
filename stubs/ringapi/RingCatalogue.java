// Stand-in for the app's remote ring API, used by the start and the tests: the small catalogue
// that RingApiServer serves, and the JSON answers built from it in the shapes the app's model
// classes parse (RingHomeHeader, SpecialHeader, CategoryHeader, SearchHeaderBean,
// CommendHeaderBean, UpdateHeader, FeedbackHeader). Plain JDK only.
package ringapi;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.*;
import java.util.stream.Collectors;

final class RingCatalogue {
    static final String FILE_BASE = "http://ring.ringsite.example";             // + ring_file
    static final String IMAGE_BASE = "http://ring.ringsite.example/ring/images/"; // + special images
    static final String SITE = "http://www.ringsite.example";                   // + app img, apk

    static final class Ring {
        final int id, cate, duration, played, downloaded;
        final String name, singer, created;
        boolean isNew, isHot;
        Ring(int id, int cate, String name, String singer, int duration, int played, int downloaded, String created) {
            this.id = id; this.cate = cate; this.name = name; this.singer = singer; this.duration = duration;
            this.played = played; this.downloaded = downloaded; this.created = created;
        }
        String file() { return "/ring/files/" + id + ".wav"; }
    }

    static final class Special {
        final int id; final String name, memo; final int[] ringIds; final boolean commend;
        Special(int id, String name, String memo, boolean commend, int... ringIds) {
            this.id = id; this.name = name; this.memo = memo; this.commend = commend; this.ringIds = ringIds;
        }
    }

    /** Index = cate_id; the names match AppConfig.categoryNames, which the category rows show. */
    static final String[] CATE_NAMES = {"编辑精选", "DJ舞曲", "个性搞笑", "动漫游戏", "影视广告", "流行金曲", "短信铃声"};
    private static final String[][] RINGS = {
        {"夜店狂欢DJ", "DJ阿星", "午夜节拍", "DJ小林", "电音风暴", "电音社", "星光舞步", "舞池乐队", "霓虹之夜", "DJ Mika", "节奏快车", "节拍工厂"},
        {"猫咪起床号", "喵星人", "老板来电了", "小职员", "快接电话啊", "大嗓门", "鸭子合唱团", "鸭鸭组合", "咕咕闹钟", "布谷鸟", "笑声不断", "开心果"},
        {"勇者出发", "像素乐团", "像素冒险", "八位机", "魔法少女变身", "樱井美月", "星际远征", "银河舰队", "樱花剑客", "风之旅人", "关卡胜利", "游戏音效组"},
        {"黎明片头", "交响工作室", "城市之光", "光影乐队", "雨夜侦探", "黑猫侦探社", "海边假日", "阳光组合", "远方来信", "林小雨", "英雄归来", "大银幕"},
        {"夏夜晚风", "陈晚风", "等你的信", "周一然", "星空下的约定", "苏星辰", "青春纪念册", "毕业季乐队", "雨后彩虹", "何彩", "城市的夜", "夜行者"}};
    static final List<Ring> RING_LIST = new ArrayList<>();
    static final List<Special> SPECIALS = List.of(
        new Special(1, "午夜电音", "适合夜晚的电音铃声", true, 1001, 1002, 1005, 1030),
        new Special(2, "爆笑来电", "让来电充满笑声", true, 1007, 1008, 1009, 1010, 1012),
        new Special(3, "动漫热血", "动漫游戏里的热血旋律", true, 1013, 1014, 1016, 1018),
        new Special(4, "影视原声", "大银幕上的经典片段", true, 1019, 1020, 1022, 1024, 1021),
        new Special(5, "夏日金曲", "夏天里的流行旋律", false, 1025, 1026, 1029),
        new Special(6, "星空之夜", "与星星有关的铃声", false, 1004, 1015, 1027),
        new Special(7, "雨天心情", "下雨天听的铃声", false, 1021, 1029, 1011));
    static final String[] KEYWORDS = {"夜", "星", "雨", "猫咪", "DJ", "勇者"};
    static final String APP_APK = "/ring/apk/ToneBox.apk", APP_WEB = "/apps/weather.html";

    static {
        LocalDate base = LocalDate.of(2014, 1, 1);
        for (int c = 0; c < RINGS.length; c++)
            for (int k = 0; k < RINGS[c].length / 2; k++) {
                int i = RING_LIST.size();
                String created = base.plusDays((i * 37) % 120) + String.format(" %02d:%02d:00", 8 + i % 12, (i * 7) % 60);
                int downloaded = ((i * 7919) % 9000 + 100) * (i % 4 == 0 ? 13 : 1);
                RING_LIST.add(new Ring(1001 + i, c + 1, RINGS[c][2 * k], RINGS[c][2 * k + 1], 15 + (i * 7) % 40,
                        (i * 4271) % 50000 + 500, downloaded, created));
            }
        // 90 short message tones, older and less played than the rings above, so that the home
        // lists (100 a page) have a second page and the rings above stay at the top of every order.
        for (int k = 1; k <= 90; k++)
            RING_LIST.add(new Ring(1000 + RING_LIST.size() + 1, 6, String.format("短信提示音%02d", k), "提示音库",
                    5 + k % 10, 100 - k, 91 - k, LocalDate.of(2013, 1, 1).plusDays(k) + " 09:00:00"));
        sorted(RING_LIST, "latest").stream().limit(6).forEach(r -> r.isNew = true);
        sorted(RING_LIST, "hot").stream().limit(6).forEach(r -> r.isHot = true);
    }

    static Ring ring(int id) {
        return RING_LIST.stream().filter(r -> r.id == id).findFirst().orElse(null);
    }

    /** latest: newest created first; hot: most downloaded first; rank: most played first. */
    static List<Ring> sorted(Collection<Ring> rings, String order) {
        Comparator<Ring> c = order.equals("hot") ? Comparator.comparingInt((Ring r) -> -r.downloaded)
                : order.equals("rank") ? Comparator.comparingInt((Ring r) -> -r.played)
                : Comparator.comparing((Ring r) -> r.created).reversed();
        return rings.stream().sorted(c.thenComparingInt(r -> r.id)).collect(Collectors.toList());
    }

    static List<Ring> search(String q) {
        String s = q.trim().toLowerCase(Locale.ROOT);
        if (s.isEmpty()) return new ArrayList<>();
        return sorted(RING_LIST.stream().filter(r -> r.name.toLowerCase(Locale.ROOT).contains(s)
                || r.singer.toLowerCase(Locale.ROOT).contains(s)).collect(Collectors.toList()), "hot");
    }

    static <T> List<T> page(List<T> all, int offset, int size) {
        int from = Math.min(Math.max(offset, 0), all.size());
        return all.subList(from, Math.min(all.size(), from + Math.max(size, 0)));
    }

    // ---- JSON answers ----

    static String ringPage(List<Ring> all, int offset, int size) {
        List<Object> rings = new ArrayList<>();
        for (Ring r : page(all, offset, size))
            rings.add(obj("ring_id", "" + r.id, "cate_id", "" + r.cate, "ring_name", r.name, "ring_singer", r.singer,
                    "ring_file", r.file(), "ring_size", "" + RingApiServer.WAV_SIZE, "ring_duration", "" + r.duration,
                    "ring_played", "" + r.played, "ring_downloaded", "" + r.downloaded, "ring_status", "1",
                    "ring_created", r.created, "ring_new", r.isNew, "ring_hot", r.isHot));
        return json(obj("error", "0", "response", obj("offset", "" + offset, "size", "" + size,
                "total", "" + all.size(), "file_base_uri", FILE_BASE, "rings", rings)));
    }

    static String specials(boolean commendOnly, int offset, int size) {
        List<Special> all = SPECIALS.stream().filter(s -> !commendOnly || s.commend).collect(Collectors.toList());
        List<Object> list = new ArrayList<>();
        for (Special s : page(all, offset, size))
            list.add(obj("special_id", "" + s.id, "ring_ids", Arrays.stream(s.ringIds).mapToObj(String::valueOf)
                    .collect(Collectors.joining(",")), "special_name", s.name,
                    "special_image_original", "special_" + s.id + ".png", "special_image_thumbnail", "special_" + s.id + "_s.png",
                    "special_memo", s.memo, "special_recommend", s.commend ? "1" : "0",
                    "special_recommend_date", s.commend ? "" + LocalDate.of(2014, 5, s.id).toEpochDay() * 86400 : "", "special_viewed", "" + (1200 - s.id * 97),
                    "special_created", "2014-0" + (s.id + 1) + "-15 10:00:00"));
        return json(obj("error", "0", "response", obj("offset", "" + offset, "size", "" + size, "total", "" + all.size(),
                "image_base_uri", IMAGE_BASE, "more", obj("image_original", "banner_bg.png", "image_thumbnail", "banner_bg_s.png"),
                "specials", list)));
    }

    static Special special(int id) {
        return SPECIALS.stream().filter(s -> s.id == id).findFirst().orElse(null);
    }

    static String cates() {
        List<Object> list = new ArrayList<>();
        for (int c = 1; c < CATE_NAMES.length; c++) {
            final int cate = c;
            list.add(obj("cate_id", "" + c, "cate_name", CATE_NAMES[c], "cate_order", "" + c,
                    "ring_number", "" + RING_LIST.stream().filter(r -> r.cate == cate).count()));
        }
        return json(obj("error", "0", "response", list));
    }

    static String keywords() {
        List<Object> list = new ArrayList<>();
        for (String k : KEYWORDS)
            list.add(obj("keyword", k, "url", "http://www.ringapp.example/ring/api/search?q="
                    + URLEncoder.encode(k, StandardCharsets.UTF_8), "count", "" + search(k).size()));
        return json(obj("error", "0", "response", list));
    }

    /** "error" is a number here: CommendHeaderBean reads it with optInt. type "apk" = download. */
    static String commend() {
        return json(obj("error", 0, "response", List.of(
                obj("name", "铃声盒子", "img", "/ring/images/app_1.png", "intro", "海量铃声随心下载",
                        "url", SITE + APP_APK, "type", "apk"),
                obj("name", "天气早知道", "img", "/ring/images/app_2.png", "intro", "每天早上的天气提醒",
                        "url", SITE + APP_WEB, "type", "web"))));
    }

    static String updateApk(String version) {
        return "/ring/apk/RingMore-" + version + ".apk";
    }

    /** UpdateBean: version (compared with the app's version), pack (apk url), update (intro), upgrade ("yes" = prompt). */
    static String version(String version, String upgrade) {
        return json(obj("error", "0", "response", obj("version", version, "pack", SITE + updateApk(version),
                "update", "RingMore " + version + "：更快的铃声浏览", "upgrade", upgrade)));
    }

    static String feedback(boolean ok) {
        return json(obj("error", ok ? "0" : "1", "response", ok ? "OK" : "FAIL"));
    }

    static String error(String message) {
        return json(obj("error", "1", "response", null, "message", message));
    }

    /** Known image names (under /ring/images/). */
    static boolean knownImage(String name) {
        if (name.equals("banner_bg.png") || name.equals("banner_bg_s.png") || name.equals("app_1.png") || name.equals("app_2.png"))
            return true;
        return SPECIALS.stream().anyMatch(s -> name.equals("special_" + s.id + ".png") || name.equals("special_" + s.id + "_s.png"));
    }

    // ---- tiny JSON writer: Map, List, String, Number, Boolean, null; non-ASCII as \\uXXXX ----

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String json(Object v) {
        StringBuilder b = new StringBuilder();
        write(b, v);
        return b.toString();
    }

    private static void write(StringBuilder b, Object v) {
        if (v == null) b.append("null");
        else if (v instanceof Number || v instanceof Boolean) b.append(v);
        else if (v instanceof Map) {
            b.append('{');
            String sep = "";
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                b.append(sep);
                write(b, String.valueOf(e.getKey()));
                b.append(':');
                write(b, e.getValue());
                sep = ",";
            }
            b.append('}');
        } else if (v instanceof Collection) {
            b.append('[');
            String sep = "";
            for (Object o : (Collection<?>) v) { b.append(sep); write(b, o); sep = ","; }
            b.append(']');
        } else {
            b.append('"');
            for (char c : v.toString().toCharArray()) {
                if (c == '"' || c == '\\') b.append('\\').append(c);
                else if (c < 0x20 || c > 0x7e) b.append(String.format("\\u%04x", (int) c));
                else b.append(c);
            }
            b.append('"');
        }
    }
}
