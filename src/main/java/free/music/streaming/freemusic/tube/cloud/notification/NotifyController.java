package free.music.streaming.freemusic.tube.cloud.notification;

import android.content.Context;

import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.service.PlayService;

public interface NotifyController {
    void showNotification(Context context, Music music, boolean start, boolean force,
                          boolean flagStop, boolean loadCover);

    void onMusicStart(Music music);

    void attach(PlayService playService);

    void cancelNotification(boolean stop);

    void onPlayStateChanged();

    void onMusicUpdated(Music music);

    void onFavoriteChanged(Music music);
}
