/*
 * Presenter for a local playlist; all of its behaviour comes from BasePlayListPresenter, which
 * picks the loader source for the given playlist.
 */
package free.music.streaming.freemusic.tube.cloud.main.playlist;

import free.music.streaming.freemusic.tube.cloud.data.ILocalPlayList;

public class LocalPlayListPresenter extends BasePlayListPresenter<ILocalPlayList> {

    public LocalPlayListPresenter(ILocalPlayList playList) {
        super(playList);
    }
}
