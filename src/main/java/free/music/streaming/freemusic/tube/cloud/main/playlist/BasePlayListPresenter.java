/*
 * Base for presenters that hold one playlist and pass every operation to the loader source that
 * PlayListSourceFactory builds for it in the constructor. Two types share the name PlayListSource:
 * the class implements the one in this package and stores the one from the loader package.
 */
package free.music.streaming.freemusic.tube.cloud.main.playlist;

import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.data.IPlayList;
import free.music.streaming.freemusic.tube.cloud.loader.PlayListSource;
import free.music.streaming.freemusic.tube.cloud.loader.PlayListSourceFactory;

import java.util.List;

import rx.Observable;

public abstract class BasePlayListPresenter<D extends IPlayList>
        implements free.music.streaming.freemusic.tube.cloud.main.playlist.PlayListSource {

    protected D data;
    protected PlayListSource repository;

    protected BasePlayListPresenter(D playList) {
        this.data = playList;
        this.repository = PlayListSourceFactory.createSource(playList);
    }

    @Override
    public PlayListSource getRepository() {
        return repository;
    }

    @Override
    public Observable<List<Music>> loadMusics() {
        return repository.loadMusic();
    }

    @Override
    public boolean hasMore() {
        // Returns the repository's isLoaded value unchanged.
        return repository.isLoaded();
    }

    @Override
    public void release() {
        // Release asks the repository to refresh; a null repository is skipped.
        if (repository != null) {
            repository.refresh();
        }
    }
}
