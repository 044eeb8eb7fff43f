// Catalogue of the replacement server (tests and the local start, not the real backend): catalogue.json and look-ups on it.
package replacement.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Catalogue {
    private static final long SOUNDCLOUD_IDS = 1000;
    final JsonObject config;
    final List<JsonObject> tracks, artists, playlists, genres, banners, classes, home, themes;

    Catalogue(Path file) throws IOException {
        JsonObject root;
        try (Reader in = Files.newBufferedReader(file)) {
            root = new JsonParser().parse(in).getAsJsonObject();
        }
        config = root.getAsJsonObject("config");
        tracks = list(root, "tracks");
        artists = list(root, "artists");
        playlists = list(root, "playlists");
        genres = list(root, "genres");
        banners = list(root, "banners");
        classes = list(root, "classes");
        home = list(root, "home");
        themes = list(root, "themes");
    }

    private static List<JsonObject> list(JsonObject root, String key) {
        List<JsonObject> list = new ArrayList<>();
        root.getAsJsonArray(key).forEach(e -> list.add(e.getAsJsonObject()));
        return list;
    }

    static JsonObject byId(List<JsonObject> list, long id) {
        for (JsonObject o : list) if (num(o, "id") == id) return o;
        return null;
    }

    JsonObject track(String id) {
        for (JsonObject t : tracks) if (str(t, "id").equals(id)) return t;
        return null;
    }

    /** The tracks of a playlist in order; none for an unknown one. */
    List<JsonObject> tracksOf(JsonObject playlist) {
        List<JsonObject> list = new ArrayList<>();
        if (playlist != null) playlist.getAsJsonArray("tracks").forEach(e -> {
            JsonObject t = track(e.getAsString());
            if (t != null) list.add(t);
        });
        return list;
    }

    static List<String> ids(List<JsonObject> list) {
        List<String> ids = new ArrayList<>();
        for (JsonObject o : list) ids.add(str(o, "id"));
        return ids;
    }

    long soundCloudId(JsonObject track) {
        return SOUNDCLOUD_IDS + tracks.indexOf(track);
    }

    String soundCloudTrack(long id) {
        long i = id - SOUNDCLOUD_IDS;
        return i >= 0 && i < tracks.size() ? str(tracks.get((int) i), "id") : null;
    }

    String artistName(JsonObject track) {
        return str(byId(artists, num(track, "artist")), "name");
    }

    long plays(List<JsonObject> list) {
        long sum = 0;
        for (JsonObject t : list) sum += num(t, "plays");
        return sum;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static long num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null ? 0 : e.getAsLong();
    }

    /** A text given as a string, or as an object of texts by language code (EN is the fallback). */
    static String text(JsonElement e, String lang) {
        if (!e.isJsonObject()) return e.getAsString();
        JsonObject texts = e.getAsJsonObject();
        JsonElement t = texts.get(lang == null ? "EN" : lang.toUpperCase(Locale.ROOT));
        return (t != null ? t : texts.get("EN")).getAsString();
    }

    static String cover(ReplacementServer.Req r, String kind, Object id) {
        return r.base + "/cover/" + kind + "-" + id + ".png";
    }

    static <T> List<T> slice(List<T> all, long from, long count) {
        int start = (int) Math.min(Math.max(from, 0), all.size());
        return all.subList(start, (int) Math.min(start + Math.max(count, 0), all.size()));
    }

    /** Page numbers start at 1; a lower one asks for the first page. */
    static <T> List<T> page(List<T> all, long page, long size) {
        return slice(all, (Math.max(page, 1) - 1) * size, size);
    }

    static long pages(int count, long size) {
        return size <= 0 ? 0 : (count + size - 1) / size;
    }

    /** Every word of the query occurs in the text, ignoring case. */
    static boolean matches(String text, String query) {
        String lower = text.toLowerCase(Locale.ROOT);
        for (String word : query.toLowerCase(Locale.ROOT).trim().split("\\s+")) if (!lower.contains(word)) return false;
        return true;
    }

    static Map<String, Object> obj(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) map.put((String) keyValues[i], keyValues[i + 1]);
        return map;
    }
}
