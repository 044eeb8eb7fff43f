package free.music.streaming.freemusic.tube.cloud.service;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.RemoteControlClient;

import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.receiver.RemoteControlReceiver;

/**
 * Publishes the player's state and current track to the system (lock screen and media controls);
 * their buttons reach RemoteControlReceiver.
 */
public class PlaybackStateHelper {
    private final PlayController controller;
    private final AudioManager audioManager;
    private final RemoteControlClient client;

    public PlaybackStateHelper(PlayController controller) {
        this.controller = controller;
        Context context = controller.getContext();
        Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON).setComponent(new ComponentName(context, RemoteControlReceiver.class));
        client = new RemoteControlClient(PendingIntent.getBroadcast(context, 0, intent, 0));
        client.setTransportControlFlags(RemoteControlClient.FLAG_KEY_MEDIA_PLAY_PAUSE
                | RemoteControlClient.FLAG_KEY_MEDIA_NEXT | RemoteControlClient.FLAG_KEY_MEDIA_PREVIOUS);
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audioManager.registerRemoteControlClient(client);
    }

    public void updateState() {
        client.setPlaybackState(controller.isPlaying() ? RemoteControlClient.PLAYSTATE_PLAYING
                : controller.isPreparing() ? RemoteControlClient.PLAYSTATE_BUFFERING : RemoteControlClient.PLAYSTATE_PAUSED);
    }

    public void updateMusic(Music music, int queueSize) {
        client.editMetadata(true)
                .putString(MediaMetadataRetriever.METADATA_KEY_TITLE, music.getShowTitle())
                .putString(MediaMetadataRetriever.METADATA_KEY_ARTIST, music.getArtistName())
                .putLong(MediaMetadataRetriever.METADATA_KEY_DURATION, music.getDuration())
                .apply();
    }

    public void release() {
        audioManager.unregisterRemoteControlClient(client);
    }
}
