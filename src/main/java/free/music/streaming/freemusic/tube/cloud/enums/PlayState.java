/*
 * Lists four playback states: idle, preparing, playing and paused, with no data.
 */
package free.music.streaming.freemusic.tube.cloud.enums;

public enum PlayState {

    STATE_IDLE, STATE_PREPARING, STATE_PLAYING, STATE_PAUSE
}
