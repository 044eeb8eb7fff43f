package free.music.streaming.freemusic.tube.cloud.main.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;

import free.music.streaming.freemusic.tube.cloud.AppHost;
import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.dao.DataStoreManager;
import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.data.PlayListData;
import free.music.streaming.freemusic.tube.cloud.main.fragment.OnlinePlayListFragment;
import free.music.streaming.freemusic.tube.cloud.main.fragment.Pages;
import free.music.streaming.freemusic.tube.cloud.service.PlayService;

/** J23: the home's daily songs card: its songs, playing them, favourites, see more and refresh. */
@RunWith(RobolectricTestRunner.class)
public class OnlineDailyItemViewHolderTest {
    private final AppHost host = new AppHost();
    private final Pages p = new Pages(host);
    private HttpServer gate;
    private volatile boolean shut;

    @After
    public void tearDown() {
        if (gate != null) gate.stop(0);
        host.close();
    }

    /** Puts a switch between the app and the replacement server's YouTube API: while shut, each answer is a 503. */
    private void gateYouTube() throws IOException {
        gate = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        gate.createContext("/", ex -> {
            byte[] body = {};
            int code = 503;
            if (!shut) {
                HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + host.server.port() + ex.getRequestURI()).openConnection();
                code = c.getResponseCode();
                body = c.getInputStream().readAllBytes();
                ex.getResponseHeaders().set("Content-Type", c.getContentType());
            }
            ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        });
        gate.start();
        System.setProperty("youtube.api.root", "http://127.0.0.1:" + gate.getAddress().getPort() + "/");
    }

    private View daily() {
        View row = p.homeRow(0);
        p.until("daily songs", () -> Pages.text(row, "City Lullaby") != null);
        return row;
    }

    @Test
    public void dailySongsPlayFromTheTappedOneAndSeeMoreOpensTheirList() {
        p.start(true);
        View row = daily();
        p.tap(row, "Ocean Letters");
        PlayService service = host.service(PlayService.class);
        p.until("plays", service::isPlaying);
        assertEquals(5, service.getPlayList().size());
        assertEquals("Ocean Letters", service.getCurrentMusic().getShowTitle());
        p.tap(Pages.in(row, "City Lullaby", R.id.iv_favorite));
        Music song = service.getPlayList().stream().filter(m -> m.getShowTitle().equals("City Lullaby")).findFirst().get();
        assertTrue(DataStoreManager.getInstance().containsMusic(song));
        p.tap(row.findViewById(R.id.tv_see_more));
        assertTrue(p.top() instanceof OnlinePlayListFragment);
        assertEquals("Daily Songs", ((PlayListData) p.top().getArguments().getParcelable("FRAGMENT_BUNDLE")).getDisPlayName());
        p.until("the daily list's songs", () -> p.rows().size() == 5);
    }

    @Test
    public void aCardThatFailedToLoadShowsRefreshWhichLoadsItAgain() throws IOException {
        gateYouTube();
        shut = true;
        p.start(true);
        View row = p.homeRow(0);
        View refresh = row.findViewById(R.id.iv_refresh);
        p.until("refresh offered", refresh::isShown);
        assertFalse(row.findViewById(R.id.tv_see_more).isShown());
        shut = false;
        p.tap(refresh);
        p.until("songs after refresh", () -> Pages.text(row, "City Lullaby") != null);
        assertFalse(refresh.isShown());
        assertTrue(row.findViewById(R.id.tv_see_more).isShown());
    }
}
