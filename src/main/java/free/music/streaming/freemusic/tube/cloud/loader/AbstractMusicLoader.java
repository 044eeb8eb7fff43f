/*
 * Base loader holding a source object of type D, a Music list and a loaded flag. refresh clears
 * that same list in place and resets loaded to true, so anyone holding the list from getMusicList
 * sees it emptied. setPlayList swaps the source without touching the list.
 */
package free.music.streaming.freemusic.tube.cloud.loader;

import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractMusicLoader<D> implements PlayListSource {
    protected D playList;
    protected boolean loaded = true;
    protected List<Music> musicList;

    public AbstractMusicLoader(D response) {
        this.playList = response;
        this.musicList = new ArrayList<>();
    }

    public void setPlayList(D response) {
        this.playList = response;
    }

    @Override
    public List<Music> getMusicList() {
        return musicList;
    }

    @Override
    public void refresh() {
        musicList.clear();
        loaded = true;
    }
}
