package replacement.server;

import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.SearchListResponse;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.Collections;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ReplacementServerTest {
    private static ReplacementServer server;
    private static OkHttpClient client;

    @BeforeClass
    public static void start() throws Exception {
        server = ReplacementServer.start();
        // Plain http only: OkHttp's TLS set-up takes the android-all jar on the class path for a device.
        client = new OkHttpClient.Builder().connectionSpecs(Collections.singletonList(ConnectionSpec.CLEARTEXT)).proxy(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(
                System.getProperty("http.proxyHost"), Integer.parseInt(System.getProperty("http.proxyPort"))))).build();
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    private static byte[] get(String url) throws Exception {
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(200, response.code());
            return response.body().bytes();
        }
    }

    private static JsonObject json(String url) throws Exception {
        return new JsonParser().parse(new String(get(url), "UTF-8")).getAsJsonObject();
    }

    @Test
    public void backendPagesAndLooksUp() throws Exception {
        JsonObject artists = json("http://www.music-api.example/api/freestreamingmusic/music/singer/singer_list?page=2&page_size=2");
        assertEquals(200, artists.get("code").getAsInt());
        assertEquals(2, artists.getAsJsonArray("data").size());
        assertEquals(3, artists.getAsJsonArray("data").get(0).getAsJsonObject().get("at_id").getAsInt());
        JsonObject songs = json("http://www.music-api.example/sm/genres_song_list?pl_id=104&page=2&page_size=2");
        assertEquals(5, songs.get("count").getAsInt());
        assertEquals(3, songs.get("page_count").getAsInt());
        assertEquals("[\"trk06Desert\",\"trk13Lullab\"]", songs.get("data").toString());
    }

    @Test
    public void soundCloudSearchPagesByOffset() throws Exception {
        JsonObject found = json(System.getProperty("soundcloud.api.v2.base") + "search/tracks?q=morning&limit=1&offset=0");
        assertEquals("Morning Light", found.getAsJsonArray("collection").get(0).getAsJsonObject().get("title").getAsString());
        assertTrue(found.get("next_href").getAsString().contains("offset=1"));
    }

    @Test
    public void youTubeSearchParsesIntoClientModel() throws Exception {
        YouTube youTube = new YouTube.Builder(new NetHttpTransport(), JacksonFactory.getDefaultInstance(), null)
                .setRootUrl(System.getProperty("youtube.api.root")).setApplicationName("test").build();
        SearchListResponse response = youTube.search().list("id,snippet").setType("video").setQ("rain").setMaxResults(1L).execute();
        assertEquals("trk05NeonRn", response.getItems().get(0).getId().getVideoId());
        assertEquals("Milo Reyes - Neon Rain", response.getItems().get(0).getSnippet().getTitle());
        assertEquals(Integer.valueOf(2), response.getPageInfo().getTotalResults());
        assertEquals("1", response.getNextPageToken());
    }

    @Test
    public void streamDownloadsAsAudio() throws Exception {
        byte[] wav = get(System.getProperty("music.stream.base") + "/stream/trk01MornLt.mp4");
        assertEquals("RIFF", new String(wav, 0, 4, "US-ASCII"));
        assertEquals(44 + 8000, wav.length);
    }
}
