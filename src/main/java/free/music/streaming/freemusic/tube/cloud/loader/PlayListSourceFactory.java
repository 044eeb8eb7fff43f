/*
 * Chooses the PlayListSource for a playlist. Null gets an empty source keyed LOCAL_PLAY_LIST_ID,
 * local playlists get a LocalPlayListSource, and online playlists get a source picked by their
 * online type.
 */
package free.music.streaming.freemusic.tube.cloud.loader;

import android.text.TextUtils;

import free.music.streaming.freemusic.tube.cloud.dao.entity.PlayList;
import free.music.streaming.freemusic.tube.cloud.data.IOnlinePlayList;
import free.music.streaming.freemusic.tube.cloud.data.IPlayList;

public class PlayListSourceFactory {

    public static PlayListSource createSource(IPlayList playList) {
        if (playList == null) {
            return new EmptyPlayListSource("LOCAL_PLAY_LIST_ID");
        }
        if (playList.isLocalPlayList()) {
            // The casts assume local playlists are PlayList entities and all others implement
            // IOnlinePlayList; any other object throws ClassCastException.
            return new LocalPlayListSource((PlayList) playList);
        } else {
            IOnlinePlayList iOnlinePlayList = (IOnlinePlayList) playList;
            switch (iOnlinePlayList.getOnlinePlayListType()) {
                case SOUND_CLOUD:
                    return new SoundCloudSource(iOnlinePlayList);
                case YOUTUBE:
                case YOUTUBE_IMPORT:
                    return new YouTubePlayListLoader(iOnlinePlayList);
                case LOCAL_BANNER:
                    return new OnlinePlayListMusicLoader(iOnlinePlayList);
                case GENRES:
                    return new GenresPlayListSource(iOnlinePlayList);
                case ARTIST_SONGS:
                    return new ArtistSongsSource(iOnlinePlayList);
                // Any other type is split by address. LOCAL_CUSTOM_SERVICE_ID gets
                // CustomPlayListMusicLoader, and every other address gets CustomPlayListSource,
                // which parses the address as a long.
                default:
                    if (TextUtils.equals(iOnlinePlayList.getOnlineAddress(), IOnlinePlayList.LOCAL_CUSTOM_SERVICE_ID)) {
                        return new CustomPlayListMusicLoader(iOnlinePlayList);
                    } else {
                        return new CustomPlayListSource(iOnlinePlayList);
                    }
            }
        }
    }

}
