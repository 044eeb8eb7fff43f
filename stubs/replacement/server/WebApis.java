// YouTube Data API v3 and SoundCloud API as served by the replacement server (tests and the local start, not the real
// services), answered from the catalogue and the request.
package replacement.server;

import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static replacement.server.Catalogue.*;

final class WebApis {
    private static final Pattern SC_PLAYLIST = Pattern.compile("/playlists/(\\d+)(/tracks)?");
    private final Catalogue c;

    WebApis(Catalogue catalogue) {
        c = catalogue;
    }

    Object answer(ReplacementServer.Req r) {
        if (r.path.startsWith("/youtube/v3/")) return youTube(r, r.path.substring(12));
        Matcher m = SC_PLAYLIST.matcher(r.path);
        long offset = r.num("offset", 0), limit = r.num("limit", 50);
        String q = r.str("q", "");
        if (m.matches()) {
            JsonObject p = byId(c.playlists, Long.parseLong(m.group(1)));
            if (p == null) return null;
            List<JsonObject> songs = c.tracksOf(p);
            return m.group(2) != null ? trackPage(r, songs, offset, limit) : soundCloudPlayList(r, p, slice(songs, offset, limit));
        }
        if (r.path.equals("/search/tracks")) {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject t : c.tracks) if (matches(str(t, "title") + " " + c.artistName(t), q)) found.add(t);
            return trackPage(r, found, offset, limit);
        }
        if (r.path.equals("/search/playlists")) {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject p : c.playlists) if (matches(str(p, "title"), q)) found.add(p);
            List<Object> collection = new ArrayList<>();
            for (JsonObject p : slice(found, offset, limit)) collection.add(soundCloudPlayList(r, p, List.of()));
            return obj("collection", collection, "next_href", nextHref(r, found.size(), offset, limit));
        }
        return null;
    }

    private Object trackPage(ReplacementServer.Req r, List<JsonObject> all, long offset, long limit) {
        List<Object> collection = new ArrayList<>();
        for (JsonObject t : slice(all, offset, limit)) collection.add(soundCloudTrack(r, t));
        return obj("collection", collection, "next_href", nextHref(r, all.size(), offset, limit));
    }

    private static String nextHref(ReplacementServer.Req r, int total, long offset, long limit) {
        if (offset + limit >= total) return null;
        Map<String, String> q = new LinkedHashMap<>(r.q);
        q.put("offset", String.valueOf(offset + limit));
        StringBuilder href = new StringBuilder(r.base + r.path);
        q.forEach((k, v) -> href.append(href.indexOf("?") < 0 ? '?' : '&').append(k).append('=')
                .append(URLEncoder.encode(v, StandardCharsets.UTF_8)));
        return href.toString();
    }

    private Map<String, Object> soundCloudTrack(ReplacementServer.Req r, JsonObject t) {
        long id = c.soundCloudId(t);
        return obj("id", id, "title", str(t, "title"), "duration", num(t, "duration") * 1000,
                "stream_url", r.base + "/tracks/" + id + "/stream", "artwork_url", cover(r, "track", str(t, "id")),
                "playback_count", num(t, "plays"),
                "user", obj("username", c.artistName(t), "avatar_url", cover(r, "artist", num(t, "artist"))));
    }

    private Map<String, Object> soundCloudPlayList(ReplacementServer.Req r, JsonObject p, List<JsonObject> tracks) {
        List<JsonObject> all = c.tracksOf(p);
        List<Object> list = new ArrayList<>();
        for (JsonObject t : tracks) list.add(soundCloudTrack(r, t));
        return obj("id", num(p, "id"), "track_count", all.size(), "title", str(p, "title"), "likes_count", c.plays(all) / 100,
                "artwork_url", cover(r, "playlist", num(p, "id")), "tracks", list);
    }

    private Object youTube(ReplacementServer.Req r, String method) {
        long max = Math.min(r.num("maxResults", 5), 50), from = r.num("pageToken", 0);
        String part = r.str("part", "snippet");
        List<Object> items = new ArrayList<>();
        int total;
        switch (method) {
            case "search": {
                String q = r.str("q", "");
                if ("playlist".equals(r.str("type", "video"))) {
                    List<JsonObject> found = new ArrayList<>();
                    for (JsonObject p : c.playlists) if (matches(str(p, "title"), q)) found.add(p);
                    for (JsonObject p : slice(found, from, max)) items.add(obj("kind", "youtube#searchResult",
                            "id", obj("kind", "youtube#playlist", "playlistId", str(p, "id")), "snippet", playlistSnippet(r, p)));
                    total = found.size();
                } else {
                    List<JsonObject> found = new ArrayList<>();
                    for (JsonObject t : c.tracks) if (matches(str(t, "title") + " " + c.artistName(t), q)) found.add(t);
                    for (JsonObject t : slice(found, from, max)) items.add(obj("kind", "youtube#searchResult",
                            "id", obj("kind", "youtube#video", "videoId", str(t, "id")), "snippet", videoSnippet(r, t)));
                    total = found.size();
                }
                break;
            }
            case "videos": {
                List<JsonObject> found = new ArrayList<>();
                for (String id : r.str("id", "").split(",")) {
                    JsonObject t = c.track(id.trim());
                    if (t != null) found.add(t);
                }
                for (JsonObject t : slice(found, from, max)) {
                    Map<String, Object> video = obj("kind", "youtube#video", "id", str(t, "id"));
                    if (part.contains("snippet")) video.put("snippet", videoSnippet(r, t));
                    if (part.contains("contentDetails")) video.put("contentDetails",
                            obj("duration", "PT" + num(t, "duration") / 60 + "M" + num(t, "duration") % 60 + "S"));
                    if (part.contains("statistics")) video.put("statistics", obj("viewCount", String.valueOf(num(t, "plays"))));
                    items.add(video);
                }
                total = found.size();
                break;
            }
            case "playlistItems": {
                JsonObject p = byId(c.playlists, r.num("playlistId", -1));
                if (p == null) return null;
                List<JsonObject> songs = c.tracksOf(p);
                long position = Math.max(from, 0);
                for (JsonObject t : slice(songs, from, max)) {
                    Map<String, Object> snippet = videoSnippet(r, t);
                    snippet.put("playlistId", str(p, "id"));
                    snippet.put("position", position);
                    snippet.put("resourceId", obj("kind", "youtube#video", "videoId", str(t, "id")));
                    items.add(obj("kind", "youtube#playlistItem", "id", str(p, "id") + "." + position++, "snippet", snippet));
                }
                total = songs.size();
                break;
            }
            case "playlists": {
                List<JsonObject> found = new ArrayList<>();
                List<String> ids = List.of(r.str("id", "").split(","));
                for (JsonObject p : c.playlists)
                    if ("true".equals(r.str("mine", "")) ? p.has("mine") && p.get("mine").getAsBoolean() : ids.contains(str(p, "id")))
                        found.add(p);
                for (JsonObject p : slice(found, from, max)) items.add(obj("kind", "youtube#playlist", "id", str(p, "id"),
                        "snippet", playlistSnippet(r, p), "contentDetails", obj("itemCount", c.tracksOf(p).size())));
                total = found.size();
                break;
            }
            default:
                return null;
        }
        return obj("kind", "youtube#" + method.replaceFirst("s$", "") + "ListResponse",
                "nextPageToken", from + max < total ? String.valueOf(from + max) : null,
                "prevPageToken", from > 0 ? String.valueOf(Math.max(from - max, 0)) : null,
                "pageInfo", obj("totalResults", total, "resultsPerPage", max), "items", items);
    }

    private Map<String, Object> videoSnippet(ReplacementServer.Req r, JsonObject t) {
        return obj("title", c.artistName(t) + " - " + str(t, "title"), "description", str(t, "title") + " by " + c.artistName(t),
                "channelId", "artist-" + num(t, "artist"), "channelTitle", c.artistName(t),
                "thumbnails", thumbnails(cover(r, "track", str(t, "id"))));
    }

    private Map<String, Object> playlistSnippet(ReplacementServer.Req r, JsonObject p) {
        return obj("title", str(p, "title"), "description", c.tracksOf(p).size() + " songs", "channelTitle", "Replacement server",
                "thumbnails", thumbnails(cover(r, "playlist", num(p, "id"))));
    }

    private static Map<String, Object> thumbnails(String url) {
        return obj("default", obj("url", url, "width", 64, "height", 64), "high", obj("url", url, "width", 64, "height", 64));
    }
}
