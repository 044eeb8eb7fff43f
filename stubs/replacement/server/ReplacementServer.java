// Replacement server for tests and the local start, not the real backend: the app's backend hosts (as an HTTP proxy),
// YouTube Data API v3, SoundCloud, streams and covers, all computed from catalogue.json and the request.
package replacement.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class ReplacementServer {
    static final String CATALOGUE = "stubs/replacement/server/catalogue.json";
    private static final List<String> BACKEND_HOSTS = List.of("www.music-api.example", "www.music-config.example", "www.music-extra.example");
    private static final List<String> PROPERTIES = List.of("http.proxyHost", "http.proxyPort", "youtube.api.root",
            "soundcloud.api.base", "soundcloud.api.v2.base", "music.stream.base");
    private static final Pattern SOUNDCLOUD_STREAM = Pattern.compile("/tracks/(\\d+)/stream");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final Catalogue catalogue;
    private final Backend backend;
    private final WebApis webApis;

    private ReplacementServer(Catalogue catalogue) throws IOException {
        this.catalogue = catalogue;
        backend = new Backend(catalogue);
        webApis = new WebApis(catalogue);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts on an ephemeral loopback port and points the app's settings at it. */
    public static ReplacementServer start() throws IOException {
        ReplacementServer server = new ReplacementServer(new Catalogue(Paths.get(CATALOGUE)));
        String host = InetAddress.getLoopbackAddress().getHostAddress(), base = "http://" + host + ":" + server.port();
        System.setProperty("http.proxyHost", host);
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        System.setProperty("youtube.api.root", base + "/");
        System.setProperty("soundcloud.api.base", base + "/");
        System.setProperty("soundcloud.api.v2.base", base + "/");
        System.setProperty("music.stream.base", base);
        return server;
    }

    public void stop() {
        http.stop(0);
        PROPERTIES.forEach(System::clearProperty);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        ReplacementServer server = start();
        System.out.println("Replacement server listening on port " + server.port()
                + " (proxy for " + String.join(", ", BACKEND_HOSTS) + "; catalogue " + CATALOGUE + ")");
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String authority = uri.getAuthority() != null ? uri.getAuthority() : ex.getRequestHeaders().getFirst("Host");
            Req r = new Req("http://" + authority, uri.getPath(), query(uri.getRawQuery()));
            Matcher sc = SOUNDCLOUD_STREAM.matcher(r.path);
            if (r.path.startsWith("/cover/")) {
                send(ex, 200, "image/png", png(r.path));
            } else if (r.path.startsWith("/stream/") || sc.matches()) {
                String id = sc.matches() ? catalogue.soundCloudTrack(Long.parseLong(sc.group(1))) : r.path.substring(8).replaceFirst("\\.\\w+$", "");
                JsonObject track = id == null ? null : catalogue.track(id);
                if (track == null) send(ex, 404, "text/plain", "no such stream".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "audio/wav", wav(track, (int) r.num("res", 400)));
            } else {
                String host = authority.replaceFirst(":\\d+$", "");
                Object answer = BACKEND_HOSTS.contains(host) ? backend.answer(r) : webApis.answer(r);
                if (answer == null) send(ex, 404, "application/json", "{\"code\":404}".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(ex, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        if (head) ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
        ex.sendResponseHeaders(status, head ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            if (!head) out.write(body);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw != null) for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
        }
        return q;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** A one-second mono 8-bit WAV, its tone set by the track and its rate by the asked height (20 Hz a line, 8 kHz unasked). */
    static byte[] wav(JsonObject track, int height) {
        int rate = 20 * height, n = rate;
        double hz = 220 + Math.floorMod(track.get("id").getAsString().hashCode(), 440);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes("RIFF".getBytes(StandardCharsets.US_ASCII));
        le(out, 36 + n, 4);
        out.writeBytes("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        le(out, 16, 4); le(out, 1, 2); le(out, 1, 2); le(out, rate, 4); le(out, rate, 4); le(out, 1, 2); le(out, 8, 2);
        out.writeBytes("data".getBytes(StandardCharsets.US_ASCII));
        le(out, n, 4);
        for (int i = 0; i < n; i++) out.write(128 + (int) (60 * Math.sin(2 * Math.PI * hz * i / rate)));
        return out.toByteArray();
    }

    private static void le(ByteArrayOutputStream out, int v, int bytes) {
        for (int i = 0; i < bytes; i++) out.write(v >>> (8 * i));
    }

    /** A small solid PNG whose colour comes from the cover's name. */
    static byte[] png(String name) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB(Math.floorMod(name.hashCode(), 360) / 360f, 0.55f, 0.8f);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** One request: the base URL it was addressed to, its path and its query parameters. */
    static final class Req {
        final String base, path;
        final Map<String, String> q;

        Req(String base, String path, Map<String, String> q) {
            this.base = base;
            this.path = path;
            this.q = q;
        }

        String str(String key, String def) {
            return q.getOrDefault(key, def);
        }

        long num(String key, long def) {
            String v = q.get(key);
            return v == null || v.isEmpty() ? def : Long.parseLong(v.trim());
        }
    }
}
