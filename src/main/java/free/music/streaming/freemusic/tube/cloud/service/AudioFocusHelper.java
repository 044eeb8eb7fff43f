package free.music.streaming.freemusic.tube.cloud.service;

import android.content.ComponentName;
import android.content.Context;
import android.media.AudioManager;

import free.music.streaming.freemusic.tube.cloud.receiver.RemoteControlReceiver;

/**
 * Holds audio focus and the media-button receiver for the player. Losing focus pauses; regaining
 * it after a short loss resumes.
 */
public class AudioFocusHelper implements AudioManager.OnAudioFocusChangeListener {
    private final PlayController controller;
    private final AudioManager audioManager;
    private final ComponentName mediaButtonReceiver;
    private boolean resumeOnGain;

    public AudioFocusHelper(PlayController controller) {
        this.controller = controller;
        audioManager = (AudioManager) controller.getContext().getSystemService(Context.AUDIO_SERVICE);
        mediaButtonReceiver = new ComponentName(controller.getContext(), RemoteControlReceiver.class);
        audioManager.registerMediaButtonEventReceiver(mediaButtonReceiver);
    }

    public boolean requestFocus() {
        return audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
                == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    public void release() {
        audioManager.abandonAudioFocus(this);
        audioManager.unregisterMediaButtonEventReceiver(mediaButtonReceiver);
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
            if (resumeOnGain && !controller.isPlaying()) {
                controller.playPause();
            }
            resumeOnGain = false;
        } else if (controller.isPlaying() || controller.isPreparing()) {
            resumeOnGain = focusChange != AudioManager.AUDIOFOCUS_LOSS;
            controller.pause();
        }
    }
}
