package free.music.streaming.freemusic.tube.cloud.navigation;

import android.text.TextUtils;

import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.dao.MusicType;

public class CoverUrlHelper {

    /**
     * The song's cover; a video without one shows a frame of its local file.
     */
    public static Object getCoverUrl(Music music) {
        if (!TextUtils.isEmpty(music.getCoverPath())) {
            return music.getCoverPath();
        }
        if (music.getMusicType() == MusicType.LOCAL_MP4) {
            return music.getPath();
        }
        return music.isVideo() && music.isDownloaded() ? music.getDownloadPath() : null;
    }
}
