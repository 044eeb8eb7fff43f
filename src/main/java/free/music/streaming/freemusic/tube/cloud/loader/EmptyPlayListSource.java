/*
 * Fallback source that holds only a string id and loads the local music list stored under
 * LOCAL_PLAY_LIST_ID, clearing loaded when that load completes.
 */
package free.music.streaming.freemusic.tube.cloud.loader;

import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.navigation.MusicUtils;

import java.util.List;

public class EmptyPlayListSource extends AbstractMusicLoader<String> {

    public EmptyPlayListSource(String s) {
        super(s);
    }

    @Override
    public boolean isLoaded() {
        return loaded;
    }

    @Override
    public rx.Observable<List<Music>> loadMusic() {
        // A null id emits one null list instead of querying anything.
        if (playList == null) {
            return rx.Observable.just((List<Music>) null);
        }
        return MusicUtils.loadLocalMusicList("LOCAL_PLAY_LIST_ID").doOnCompleted(new rx.functions.Action0() {
            @Override
            public void call() {
                loaded = false;
            }
        });
    }

    @Override
    public String getPlayListId() {
        return playList;
    }
}
