/*
 * Turns media-button key events from headsets into PlayService requests. Play, pause, play/pause
 * and the headset hook all map to one play/pause action, while previous and next each map to their
 * own action.
 */
package free.music.streaming.freemusic.tube.cloud.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import free.music.streaming.freemusic.tube.cloud.service.PlayService;

/**
 * Used to control Headphone request
 */
public class RemoteControlReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        KeyEvent keyEvent = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        // Only key releases are handled, so a press, which arrives as a down event and then an up
        // event, triggers one action; a missing event is ignored.
        if (keyEvent == null || keyEvent.getAction() != KeyEvent.ACTION_UP) {
            return;
        }
        // Any other key code falls through and starts nothing.
        switch (keyEvent.getKeyCode()) {
            case KeyEvent.KEYCODE_MEDIA_PLAY:
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
            case KeyEvent.KEYCODE_HEADSETHOOK:
                PlayService.startWithActionCompat(context, "free.music.streaming.freemusic.tube.cloud.ACTION_MEDIA_PLAY_PAUSE");
                break;
            case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                PlayService.startWithActionCompat(context, "free.music.streaming.freemusic.tube.cloud.ACTION_MEDIA_PREVIOUS");
                break;
            case KeyEvent.KEYCODE_MEDIA_NEXT:
                PlayService.startWithActionCompat(context, "free.music.streaming.freemusic.tube.cloud.ACTION_MEDIA_NEXT");
                break;
        }
    }
}
