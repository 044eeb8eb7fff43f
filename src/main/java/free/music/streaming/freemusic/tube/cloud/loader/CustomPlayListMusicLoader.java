/*
 * Loads the user's custom mix as a single page. The video source emits the picked CustomVideoData
 * list, which goes through MusicUtils.joinCustomVideoIds and loadVideoById on an io thread.
 * Results are delivered on the Android main thread, and because hasMoreResults is false, no
 * further page is requested.
 */
package free.music.streaming.freemusic.tube.cloud.loader;

import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.data.CustomVideoData;
import free.music.streaming.freemusic.tube.cloud.data.IOnlinePlayList;
import free.music.streaming.freemusic.tube.cloud.navigation.MusicUtils;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CustomPlayListMusicLoader extends YouTubeVideoLoader {
    private CustomVideoSource source;
    public CustomPlayListMusicLoader(IOnlinePlayList response) {
        super(response);
    }
    /**
     * Static, so one set flag is shared by every instance of this loader.
     */
    public static boolean checkedCustomizedMusic = false;

    @Override
    protected boolean isRepeatable() {
        // One-shot: the first check after the flag is set returns true and clears it, and the next
        // check falls back to the parent's answer.
        if (checkedCustomizedMusic) {
            checkedCustomizedMusic = false;
            return true;
        }
        return super.isRepeatable();
    }

    @Override
    protected Observable<List<Music>> createPageRequest() {
        return getSource().getVideos()
                .map(new Func1<List<CustomVideoData>, List<Music>>() {
                    @Override
                    public List<Music> call(List<CustomVideoData> list) {
                        return loadVideoById(MusicUtils.joinCustomVideoIds(list));
                    }
                })
                .map(new Func1<List<Music>, List<Music>>() {
                    @Override
                    public List<Music> call(List<Music> musicList) {
                        // Passes the list through unchanged.
                        return musicList;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Created on first use and reused by later page requests on this loader.
     */
    private CustomVideoSource getSource() {
        if (source == null) {
            source = new CustomVideoSourceImpl();
        }
        return source;
    }

    @Override
    protected boolean hasMoreResults() {
        return false;
    }
}
