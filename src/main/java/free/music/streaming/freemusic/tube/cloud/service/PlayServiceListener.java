package free.music.streaming.freemusic.tube.cloud.service;

import com.sound.music.player.PlayerEvent;

import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.enums.PlayMode;

/**
 * Callbacks PlayService sends to the screens bound to it.
 */
public interface PlayServiceListener {
    void onPlayerEvent(PlayerEvent playerEvent, int what, int extra);

    void onPlayCompleted();

    void onBufferingUpdate(int percent);

    void onPlayStopped();

    void onPlayStarted();

    void onPlayPaused();

    void onPlayPositionChanged(int position);

    void onPlayModeChanged(PlayMode mode);

    void onMusicChanged(Music music);

    void onPlayListCleared();

    void onPlayListChanged();

    void onPlayPrepared();

    void onPlayListUpdated();
}
