/*
 * Contract for the playback notification controller: init attaches it to the play service, the
 * show methods map playback states to the notification, and release removes it.
 */
package free.music.streaming.freemusic.tube.cloud.notification;

import android.content.Context;

import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.service.PlayService;

public interface NotifyController {
    void showNotification(Context context, Music music, boolean start, boolean force,
                          boolean flagStop, boolean loadCover);

    void showPlaying(Music music);

    void init(PlayService playService);

    void release(boolean stop);

    void update();

    void showPaused(Music music);

    void showPreparing(Music music);
}
