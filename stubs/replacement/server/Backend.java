// The app's backend as served by the replacement server (tests and the local start, not the real backend): every
// endpoint of network/MusicApiService, answered from the catalogue and the request in the app's Gson model shapes.
package replacement.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static replacement.server.Catalogue.*;

final class Backend {
    private final Catalogue c;

    Backend(Catalogue catalogue) {
        c = catalogue;
    }

    Object answer(ReplacementServer.Req r) {
        JsonObject cfg = c.config;
        long page = r.num("page", 1), size = r.num("page_size", 20);
        switch (r.path.replaceFirst("^/(api/freestreamingmusic/)?", "")) {
            case "update/music":
                return ok(cfg.get("app"));
            case "sm/likeMusic":
                return ok(has(cfg.getAsJsonArray("like_versions"), r.str("version", ""))
                        && r.num("cid", 0) == num(cfg.getAsJsonObject("source"), "cid"));
            case "sheild/music":
                return ok(cfg.get("source"));
            case "control/music":
                return obj("code", 200, "data", cfg.get("rates"), "down_data", cfg.get("down_rates"));
            case "freeze/music":
                return ok(cfg.get("freeze"));
            case "sm/play_jump_shield":
                return ok(r.num("protect", 0) == 1 || cfg.get("in_app_player").getAsBoolean());
            case "apps/music":
                return ok(cfg.get("apps"));
            case "country/code/info":
                return obj("result", cfg.get("country"));
            case "ratings/music": {
                boolean rated = has(cfg.getAsJsonArray("rating_countries"), r.str("ip", ""));
                return ok(obj("show_rate", rated, "ratings_switch", rated ? 1 : 0));
            }
            case "isInIplibMusic":
                return obj("result", cfg.get("iplib"));
            case "spread/seat/freestreamingmusic/new":
                return obj("code", 200, "datas", r.str("app_id", "").equals(str(cfg, "package")) ? cfg.get("ads") : new JsonArray());
            case "music/musiclist": {
                List<Object> sections = new ArrayList<>();
                for (JsonObject s : c.home) {
                    List<Object> contents = new ArrayList<>();
                    for (JsonElement e : s.getAsJsonArray("contents")) {
                        JsonObject second = e.getAsJsonObject();
                        List<Object> plist = new ArrayList<>();
                        for (JsonElement id : second.getAsJsonArray("plist")) plist.add(playListData(r, id.getAsLong()));
                        contents.add(obj("title", text(second.get("title"), r.str("l", null)),
                                "img", cover(r, "playlist", second.getAsJsonArray("plist").get(0)), "plist", plist));
                    }
                    sections.add(obj("title", text(s.get("title"), r.str("l", null)), "primary_title", str(s, "primary_title"),
                            "line_num", num(s, "line_num"), "contents", contents));
                }
                return ok(sections);
            }
            case "music/on_song_local_list":
                return idPage(c.tracksOf(byId(c.playlists, r.num("music_id", 0))), 1, Integer.MAX_VALUE);
            case "sm/carousel_list": {
                List<Object> banners = new ArrayList<>();
                for (JsonObject b : c.banners)
                    banners.add(obj("cs_id", num(b, "id"), "title", str(b, "title"), "img", cover(r, "banner", num(b, "id")),
                            "count", c.tracksOf(byId(c.playlists, num(b, "id"))).size()));
                return ok(banners);
            }
            case "sm/carousel_song_list":
                return idPage(c.tracksOf(byId(c.playlists, r.num("cs_id", 0))), page, size);
            case "music/singer/singer_list": {
                List<Object> list = new ArrayList<>();
                for (JsonObject a : page(c.artists, page, size)) list.add(artist(r, a));
                return ok(list);
            }
            case "sm/singer/song_list": {
                List<JsonObject> songs = songsOf(r.num("at_id", 0));
                return obj("message", "ok", "code", 200, "data", ids(page(songs, page, size)), "count", songs.size(),
                        "page_total", pages(songs.size(), size));
            }
            case "music/singer/record_list": {
                List<Object> albums = new ArrayList<>();
                for (JsonObject p : c.playlists) if (num(p, "artist") == r.num("at_id", 0)) albums.add(obj("playlist_id", str(p, "id"),
                        "music_count", c.tracksOf(p).size(), "pub_datetime", str(p, "date"), "name", str(p, "title"),
                        "cover_url", cover(r, "playlist", num(p, "id"))));
                return ok(page(albums, page, size));
            }
            case "sm/artist/artist_order": {
                List<JsonObject> byPlays = new ArrayList<>(c.artists);
                byPlays.sort(Comparator.comparingLong(a -> -c.plays(songsOf(num(a, "id")))));
                List<Object> recommended = new ArrayList<>();
                for (JsonObject a : byPlays.subList(0, Math.min(4, byPlays.size()))) recommended.add(artist(r, a));
                Map<String, List<Object>> byInitial = new TreeMap<>();
                for (JsonObject a : c.artists)
                    byInitial.computeIfAbsent(str(a, "name").substring(0, 1).toUpperCase(), k -> new ArrayList<>()).add(artist(r, a));
                List<Object> ordered = new ArrayList<>();
                byInitial.forEach((initial, list) -> ordered.add(obj("title", initial, "artists", list)));
                return ok(obj("recommend_artist", recommended, "order_artist", ordered));
            }
            case "sm/genres_list": {
                List<Object> list = new ArrayList<>();
                for (JsonObject g : c.genres) if (num(g, "sub") == r.num("sub_id", 0)) list.add(obj("gc_id", num(g, "id"),
                        "name", str(g, "name"), "primary_title", str(g, "primary_title"), "img", cover(r, "genre", num(g, "id")),
                        "cover_url", cover(r, "genre", num(g, "id"))));
                return obj("code", 200, "data", page(list, page, size));
            }
            case "sm/genres_playlist_list": {
                JsonObject genre = byId(c.genres, r.num("gc_id", 0));
                List<Object> list = new ArrayList<>();
                if (genre != null && num(genre, "sub") == r.num("sub_id", 0)) for (JsonElement id : genre.getAsJsonArray("playlists")) {
                    JsonObject p = byId(c.playlists, id.getAsLong());
                    list.add(obj("pl_id", num(p, "id"), "title", str(p, "title"), "cover_url", cover(r, "playlist", num(p, "id")),
                            "count", c.tracksOf(p).size()));
                }
                return ok(page(list, page, size));
            }
            case "sm/genres_song_list": {
                JsonObject p = byId(c.playlists, r.num("pl_id", 0));
                List<JsonObject> songs = c.tracksOf(p);
                return obj("code", 200, "page_count", pages(songs.size(), size), "count", songs.size(),
                        "cover_url", cover(r, "playlist", r.num("pl_id", 0)), "title", str(p, "title"), "data", ids(page(songs, page, size)));
            }
            case "music/custom_category": {
                List<Object> list = new ArrayList<>();
                for (JsonObject k : c.classes) list.add(obj("class_id", num(k, "id"), "class_title", text(k.get("title"), r.str("l", null)),
                        "custom_id", num(k, "playlist"), "image", cover(r, "class", num(k, "id"))));
                return ok(list);
            }
            case "music/custom_song": {
                List<Object> lists = new ArrayList<>();
                for (JsonElement id : new JsonParser().parse(r.str("classes", "[]")).getAsJsonArray()) {
                    JsonObject k = byId(c.classes, id.getAsLong());
                    if (k == null) continue;
                    List<Object> videos = new ArrayList<>();
                    for (JsonObject t : c.tracksOf(byId(c.playlists, num(k, "playlist")))) videos.add(obj("video_id", str(t, "id")));
                    lists.add(obj("videos", videos));
                }
                return ok(lists);
            }
            case "music/subject": {
                List<Object> list = new ArrayList<>();
                for (JsonObject t : c.themes) if (num(t, "sub") == r.num("sub_id", 0))
                    list.add(obj("name", str(t, "name"), "img", cover(r, "theme", num(t, "orderNum")), "order_num", num(t, "orderNum")));
                return ok(list);
            }
            default:
                return null;
        }
    }

    private static Map<String, Object> ok(Object data) {
        return obj("code", 200, "data", data);
    }

    private static boolean has(JsonArray values, String value) {
        for (JsonElement e : values) if (e.getAsString().equals(value)) return true;
        return false;
    }

    private List<JsonObject> songsOf(long artistId) {
        List<JsonObject> songs = new ArrayList<>();
        for (JsonObject t : c.tracks) if (num(t, "artist") == artistId) songs.add(t);
        songs.sort(Comparator.comparingLong(t -> -num(t, "plays")));
        return songs;
    }

    private Map<String, Object> idPage(List<JsonObject> songs, long page, long size) {
        return obj("code", 200, "data", ids(page(songs, page, size)), "page_count", pages(songs.size(), size), "count", songs.size());
    }

    private Map<String, Object> artist(ReplacementServer.Req r, JsonObject a) {
        long id = num(a, "id");
        return obj("order_num", c.artists.indexOf(a) + 1, "at_id", id, "name", str(a, "name"), "cover_url", cover(r, "artist", id),
                "song_count", songsOf(id).size());
    }

    private Map<String, Object> playListData(ReplacementServer.Req r, long id) {
        JsonObject p = byId(c.playlists, id);
        List<String> songs = ids(c.tracksOf(p));
        return obj("id", String.valueOf(id), "title", str(p, "title"), "playlist_id", songs, "count", songs.size(),
                "cover", cover(r, "playlist", id));
    }
}
