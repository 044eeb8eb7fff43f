package free.music.streaming.freemusic.tube.cloud.loader;

import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;

import java.util.ArrayList;
import java.util.List;

/**
 * Base loader holding the raw source, the accumulated tracks and a more-pages flag.
 */
public abstract class AbstractMusicLoader<D> implements PlayListSource {
    protected D data;
    protected boolean hasMore = true;
    protected List<Music> musicList;

    public AbstractMusicLoader(D response) {
        this.data = response;
        this.musicList = new ArrayList<>();
    }

    public void setData(D response) {
        this.data = response;
    }

    @Override
    public List<Music> getMusicList() {
        return musicList;
    }

    /**
     * Clears the loaded tracks and re-arms paging. The source data is kept.
     */
    @Override
    public void refresh() {
        musicList.clear();
        hasMore = true;
    }
}
