package free.music.streaming.freemusic.tube.cloud.main.playlist;

import free.music.streaming.freemusic.tube.cloud.data.IOnlinePlayList;
import free.music.streaming.freemusic.tube.cloud.loader.PlayListFavoriteHelper;

/**
 * Presenter of an online playlist page that can also save the list to, or remove it from, the
 * library.
 */
public class PlayListAdder extends BasePlayListPresenter<IOnlinePlayList> {
    private final PlayListFavoriteHelper favoriteHelper = new PlayListFavoriteHelper();

    public PlayListAdder(IOnlinePlayList playList) {
        super(playList);
    }

    public void addToPlayList(IOnlinePlayList playList) {
        favoriteHelper.onChanged(playList);
    }
}
