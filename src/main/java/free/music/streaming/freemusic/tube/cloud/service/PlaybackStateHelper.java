package free.music.streaming.freemusic.tube.cloud.service;

import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;

/**
 * Publishes the player's state and current track to the system through a media session.
 */
public class PlaybackStateHelper {
    private final PlayController controller;
    private final MediaSessionCompat session;

    public PlaybackStateHelper(PlayController controller) {
        this.controller = controller;
        session = new MediaSessionCompat(controller.getContext(), "PlayService");
        session.setActive(true);
    }

    public void updateState() {
        int state = controller.isPlaying() ? PlaybackStateCompat.STATE_PLAYING
                : controller.isPreparing() ? PlaybackStateCompat.STATE_BUFFERING : PlaybackStateCompat.STATE_PAUSED;
        session.setPlaybackState(new PlaybackStateCompat.Builder()
                .setActions(PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                        | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS)
                .setState(state, PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN, 1f)
                .build());
    }

    public void updateMusic(Music music, int queueSize) {
        session.setMetadata(new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, music.getShowTitle())
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, music.getArtistName())
                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, music.getDuration())
                .putLong(MediaMetadataCompat.METADATA_KEY_NUM_TRACKS, queueSize)
                .build());
    }

    public void release() {
        session.release();
    }
}
