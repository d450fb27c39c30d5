// Stand-in for the app's remote ring API, used by the start and the tests: a small HTTP server
// (JDK com.sun.net.httpserver only) that the app reaches as its HTTP proxy (http.proxyHost /
// http.proxyPort), so it ignores the host of the absolute request URI and routes on path + query.
// It answers the API paths from RingCatalogue, and the ring (WAV), image (PNG) and apk (zip) files
// the catalogue names, and records what it served.
package ringapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.*;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class RingApiServer {
    static final int WAV_RATE = 8000, WAV_SIZE = 44 + WAV_RATE; // one second, 8-bit mono

    private final HttpServer server;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final List<String> posts = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private volatile String version = "1.1", upgrade = "yes";

    private RingApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 50);
        server.setExecutor(Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "ring-api");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts on 127.0.0.1:port (0 = any free port). */
    public static RingApiServer start(int port) {
        try {
            return new RingApiServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() { return server.getAddress().getPort(); }

    /** Request URIs served, in arrival order, as sent (absolute when proxied). */
    public List<String> requests() { synchronized (requests) { return new ArrayList<>(requests); } }

    /** Raw bodies of the POST requests served. */
    public List<String> posts() { synchronized (posts) { return new ArrayList<>(posts); } }

    public void clearRecords() { requests.clear(); posts.clear(); }

    /** What /ring/api/version answers: the version name and the upgrade flag ("yes" asks to update). */
    public void setVersion(String version, String upgrade) { this.version = version; this.upgrade = upgrade; }

    private void handle(HttpExchange ex) throws IOException {
        try {
            requests.add(ex.getRequestURI().toString());
            String method = ex.getRequestMethod();
            byte[] body = ex.getRequestBody().readAllBytes();
            if (method.equals("POST")) posts.add(new String(body, StandardCharsets.UTF_8));
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            if (path == null) path = "/";
            if (path.startsWith("/ring/api/")) api(ex, method, path.substring(10), q, body);
            else file(ex, path);
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String method, String name, Map<String, String> q, byte[] body) throws IOException {
        int offset = num(q.get("offset"), 0), size = num(q.get("size"), Integer.MAX_VALUE);
        String out;
        if (name.equals("feedback")) {
            if (!method.equals("POST")) { send(ex, 405, "text/plain", "POST only".getBytes()); return; }
            String content = query(new String(body, StandardCharsets.UTF_8)).getOrDefault("content", "");
            out = RingCatalogue.feedback(!content.trim().isEmpty());
        } else if (name.equals("version")) out = RingCatalogue.version(version, upgrade);
        else if (name.equals("specials")) out = RingCatalogue.specials("1".equals(q.get("commend")), offset, size);
        else if (name.equals("special")) {
            RingCatalogue.Special s = RingCatalogue.special(num(q.get("id"), -1));
            if (s == null) out = RingCatalogue.error("no such special");
            else {
                List<RingCatalogue.Ring> rings = new ArrayList<>();
                for (int id : s.ringIds) rings.add(RingCatalogue.ring(id));
                out = RingCatalogue.ringPage(rings, offset, size);
            }
        } else if (name.equals("latest_updated")) out = ordered(null, "latest", offset, size);
        else if (name.equals("hot_downloaded")) out = ordered(null, "hot", offset, size);
        else if (name.equals("rank")) out = ordered(null, "rank", offset, size);
        else if (name.equals("cates")) out = RingCatalogue.cates();
        else if (name.equals("keywords")) out = RingCatalogue.keywords();
        else if (name.equals("commend")) out = RingCatalogue.commend();
        else if (name.equals("search")) out = RingCatalogue.ringPage(RingCatalogue.search(q.getOrDefault("q", "")), offset, size);
        else if (name.matches("\\d{1,4}")) {
            int cate = Integer.parseInt(name);
            if (cate < 1 || cate >= RingCatalogue.CATE_NAMES.length) out = RingCatalogue.error("no such category");
            else out = ordered(cate, "1".equals(q.get("order_by")) ? "hot" : "latest", offset, size);
        } else { notFound(ex); return; }
        send(ex, 200, "application/json; charset=utf-8", out.getBytes(StandardCharsets.UTF_8));
    }

    private static String ordered(Integer cate, String order, int offset, int size) {
        List<RingCatalogue.Ring> rings = new ArrayList<>();
        for (RingCatalogue.Ring r : RingCatalogue.RING_LIST) if (cate == null || r.cate == cate) rings.add(r);
        return RingCatalogue.ringPage(RingCatalogue.sorted(rings, order), offset, size);
    }

    private void file(HttpExchange ex, String path) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (path.matches("/ring/files/\\d+\\.wav") && RingCatalogue.ring(Integer.parseInt(name.substring(0, name.length() - 4))) != null)
            send(ex, 200, "audio/x-wav", files.computeIfAbsent(path, p -> wav(Integer.parseInt(name.substring(0, name.length() - 4)))));
        else if (path.equals("/ring/images/" + name) && RingCatalogue.knownImage(name))
            send(ex, 200, "image/png", files.computeIfAbsent(path, p -> png(name)));
        else if (path.equals(RingCatalogue.APP_APK) || path.equals(RingCatalogue.updateApk(version)))
            send(ex, 200, "application/vnd.android.package-archive", files.computeIfAbsent(path, RingApiServer::apk));
        else if (path.equals(RingCatalogue.APP_WEB))
            send(ex, 200, "text/html; charset=utf-8", "<html><body><h1>weather app (stand-in page)</h1></body></html>".getBytes());
        else notFound(ex);
    }

    private static void notFound(HttpExchange ex) throws IOException {
        send(ex, 404, "text/plain", "not found".getBytes());
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(body); }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String part : raw.split("&")) {
            int eq = part.indexOf('=');
            String k = eq < 0 ? part : part.substring(0, eq), v = eq < 0 ? "" : part.substring(eq + 1);
            try {
                m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            } catch (IllegalArgumentException badEscape) {
                m.put(k, v);
            }
        }
        return m;
    }

    private static int num(String s, int dflt) {
        try { return s == null ? dflt : Integer.parseInt(s.trim()); } catch (NumberFormatException e) { return dflt; }
    }

    /** One second of a sine tone, pitch from the ring id: 8 kHz, 8-bit unsigned, mono PCM. */
    static byte[] wav(int id) {
        byte[] pcm = new byte[WAV_RATE];
        double hz = 300 + (id % 10) * 60;
        for (int i = 0; i < WAV_RATE; i++) pcm[i] = (byte) (128 + 90 * Math.sin(2 * Math.PI * hz * i / WAV_RATE));
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        try {
            AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(pcm), new AudioFormat(WAV_RATE, 8, 1, false, false), WAV_RATE),
                    AudioFileFormat.Type.WAVE, b);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return b.toByteArray();
    }

    /** A solid-colour PNG, colour from the name; thumbnails ("_s") and app icons are smaller. */
    static byte[] png(String name) {
        int w = name.startsWith("app_") ? 96 : name.endsWith("_s.png") ? 240 : 480;
        int h = name.startsWith("app_") ? 96 : w / 2;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.6f, 0.85f);
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", b);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return b.toByteArray();
    }

    /** Not a real app: a small zip (apk layout) of a few KB, fixed per path. */
    static byte[] apk(String path) {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(b)) {
            ZipEntry m = new ZipEntry("AndroidManifest.xml"), d = new ZipEntry("classes.dex");
            m.setTime(0); d.setTime(0);
            z.putNextEntry(m);
            z.write(("<!-- stand-in apk served by the ring API stand-in: " + path + " -->\n").getBytes(StandardCharsets.UTF_8));
            z.putNextEntry(d);
            byte[] filler = new byte[4096];
            new Random(path.hashCode()).nextBytes(filler);
            z.write(filler);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return b.toByteArray();
    }
}
