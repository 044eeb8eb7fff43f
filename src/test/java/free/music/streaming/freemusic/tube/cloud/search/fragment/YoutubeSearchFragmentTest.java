package free.music.streaming.freemusic.tube.cloud.search.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import free.music.streaming.freemusic.tube.cloud.AppHost;
import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.data.IPlayList;
import free.music.streaming.freemusic.tube.cloud.main.activity.MainActivity;
import free.music.streaming.freemusic.tube.cloud.main.fragment.OnlinePlayListFragment;
import free.music.streaming.freemusic.tube.cloud.main.fragment.Tabs;
import free.music.streaming.freemusic.tube.cloud.navigation.PreferenceUtils;
import free.music.streaming.freemusic.tube.cloud.play.WebActivity;
import free.music.streaming.freemusic.tube.cloud.service.PlayService;

/** J18: the YouTube search opened from the search screen finds videos and playlists on the YouTube Data API and plays or opens them. */
@RunWith(RobolectricTestRunner.class)
public class YoutubeSearchFragmentTest {
    private final AppHost host = new AppHost();
    private MainActivity main;

    @After
    public void tearDown() {
        host.close();
    }

    private RecyclerView results(Class<? extends SearchResultBaseFragment> type) throws InterruptedException {
        RecyclerView list = Tabs.find(Tabs.top(main).getChildFragmentManager(), type).getView().findViewById(R.id.search_music_result_recycler);
        Tabs.until(host, () -> list.findViewHolderForAdapterPosition(0) != null);
        return list;
    }

    @Test
    public void keywordFromTheSearchScreenFindsVideosAndPlaylists() throws Exception {
        main = Tabs.tab(host, Tabs.tab(host, Tabs.open(host, true), R.id.navigation_search), R.id.navigation_search);
        ((EditText) Tabs.top(main).getView().findViewById(R.id.search_edit)).setText("neon");
        Tabs.top(main).getView().findViewById(R.id.search_from_youtube_layout).performClick();
        host.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(Tabs.top(main) instanceof YoutubeSearchFragment);
        assertEquals("neon", ((EditText) Tabs.top(main).getView().findViewById(R.id.search_edit)).getText().toString());

        RecyclerView songs = results(SearchMusicResultFragment.class);
        List<?> found = ((BaseQuickAdapter<?, ?>) songs.getAdapter()).getData();
        Tabs.until(host, () -> Tabs.text(songs, main.getString(R.string.load_more_end)) != null);
        assertEquals("the last page ends paging", 1, found.size());
        Music video = (Music) found.get(0);
        assertEquals("Neon Rain", video.getShowTitle());
        assertEquals("trk05NeonRn", video.getPath());
        songs.findViewHolderForAdapterPosition(0).itemView.performClick();
        host.settle();
        assertEquals(video, host.service(PlayService.class).getCurrentMusic());
        PreferenceUtils.putBoolean("DOWN_ENABLE", false);
        songs.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent web = Tabs.started(main, WebActivity.class.getName());
        assertEquals("https://m.youtube.com/watch?v=trk05NeonRn", web.getStringExtra("KEY_YOUTUBE_PLAYLIST"));

        RecyclerView lists = results(SearchPlayListResultFragment.class);
        IPlayList album = (IPlayList) ((BaseQuickAdapter<?, ?>) lists.getAdapter()).getData().get(0);
        assertEquals("Neon Rain (Album)", album.getDisPlayName());
        lists.findViewHolderForAdapterPosition(0).itemView.performClick();
        host.settle();
        assertTrue(Tabs.top(main) instanceof OnlinePlayListFragment);
    }
}
