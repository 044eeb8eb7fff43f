/*
 * Acts as the playback notification controller and as the broadcast receiver for its notification
 * buttons. init must run first: it stores the play service, gets the notification manager and the
 * play table DAO, registers for the five button actions, creates the channel on Android O and
 * above, and shows an empty notification. The show methods turn playback states into
 * showNotification flag sets and do nothing while service is null. Button broadcasts are turned
 * into PlayService start actions, a favorite toggle or a release. release tears down foreground
 * state, and unregister detaches everything so that init is needed again.
 */
package free.music.streaming.freemusic.tube.cloud.notification;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import free.music.streaming.freemusic.tube.cloud.dao.DataStoreManager;
import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.dao.entity.PlayMusicTableDao;
import free.music.streaming.freemusic.tube.cloud.navigation.MusicUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.NotificationHelper;
import free.music.streaming.freemusic.tube.cloud.service.PlayService;

import rx.Subscription;

/**
 * This class is responsible for show/hide notification.
 */
public abstract class CustomNotifyManagerBase extends BroadcastReceiver implements NotifyController {
    protected NotificationManager notificationManager;
    protected PlayMusicTableDao playMusicTableDao;

    /**
     * Read by the subclass to choose the play or pause icon.
     */
    protected boolean isPlaying;

    /**
     * True once startForeground has been attempted; release clears it so the next post starts
     * foreground again.
     */
    protected boolean isForeground;

    protected PlayService service;
    protected Music currentMusic;
    /**
     * Pending text load from the last showNotification call, unsubscribed before a new one starts.
     */
    protected Subscription subscription;

    /**
     * Attach to service.
     *
     * @param service The play service.
     */
    @Override
    public void init(PlayService service) {
        this.service = service;
        this.notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);

        this.playMusicTableDao = DataStoreManager.getInstance().getSession().getPlayMusicTableDao();
        //Register the intent filter.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("free.music.streaming.freemusic.tube.cloud.notification.ACTION_FAVORITE");
        intentFilter.addAction("free.music.streaming.freemusic.tube.cloud.notification.ACTION_NEXT");
        intentFilter.addAction("free.music.streaming.freemusic.tube.cloud.notification.ACTION_PREV");
        intentFilter.addAction("free.music.streaming.freemusic.tube.cloud.notification.ACTION_PLAY_PAUSE");
        intentFilter.addAction("free.music.streaming.freemusic.tube.cloud.notification.ACTION_CANCEL");
        // Registered on the application context; unregister uses the same context to remove it.
        service.getApplicationContext().registerReceiver(this, intentFilter);

        //Create notification channel for oreo and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id here must equal the one the notification builder sets.
            NotificationHelper.createNotificationChannel(notificationManager,
                    "free.music.streaming.freemusic.tube.cloudMUSIC_CHANNEL_ID");
        }

        // Runs last, after service and notificationManager are set, so the empty notification can
        // be posted immediately.
        showEmptyNotification();
    }

    /**
     * Shows the notification for the music in the playing state.
     *
     * @param music The music object.
     */
    @Override
    public void showPlaying(Music music) {
        if (service == null) {
            return;
        }
        // Flags: playing, no cover reload.
        showNotification(service, music, true, false, false, false);
    }

    /**
     * Refreshes the notification for the music while it is in the foreground.
     *
     * @param music The music object.
     */
    @Override
    public void showPaused(Music music) {
        if (service == null) {
            return;
        }
        // A pause only refreshes a notification that is already in the foreground; it never starts
        // one.
        if (isForeground) {
            showNotification(service, music, false, true, false, false);
        }
    }

    /**
     * Shows the notification without music.
     */
    public void showEmptyNotification() {
        if (service == null) {
            return;
        }
        // Passes null music, which leads to the default cover and the empty-content text.
        showNotification(service, null, false, false, true, false);
    }

    /**
     * Shows the notification for the music being prepared and reloads its cover.
     *
     * @param music The music
     */
    @Override
    public void showPreparing(Music music) {
        if (service == null) {
            return;
        }
        // The last flag requests a default cover while the real one loads.
        showNotification(service, music, true, false, false, true);
    }

    /**
     * Shows the notification for the current music of the service.
     */
    @Override
    public void update() {
        if (service == null) {
            return;
        }
        // Preparing counts as playing, so the pause icon shows while a track loads.
        showNotification(service, service.getCurrentMusic(), service.isPlaying() || service.isPreparing(), false, false, false);
    }

    /**
     * Called when the remote favorite button is clicked.
     */
    public void onFavoriteClicked() {
        if (service == null) {
            return;
        }
        Music music = service.getCurrentMusic();
        // With no current track the click is ignored.
        if (music == null) {
            return;
        }
        MusicUtils.toggleFavorite(music);
    }

    /**
     * Cancel the notification.
     *
     * @param stop true to also unregister the receiver, false otherwise.
     */
    @Override
    public void release(boolean stop) {
        if (service != null) {
            // stopForeground(true) also removes the notification, and isForeground is reset so the
            // next post calls startForeground.
            service.stopForeground(true);
            isForeground = false;
        }

        if (service != null) {
            service.stop();
        }

        // Cancels id 1 in case the notification was posted without being foreground.
        if (notificationManager != null) {
            notificationManager.cancel(1);
        }

        // The cancel button passes false, so the receiver stays registered and later buttons still
        // work.
        if (stop) {
            this.unregister();
        }
    }

    /**
     * Unregister the intent receiver.
     */
    public void unregister() {
        if (service != null) {
            service.getApplicationContext().unregisterReceiver(this);
            // Once service is null every show method and onFavoriteClicked returns early until
            // init runs again.
            service = null;
        }

        notificationManager = null;
        playMusicTableDao = null;
        subscription = null;
    }

    /**
     * Receive intent from intent filter.
     *
     * @param context The app context.
     * @param intent  The received intent.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Intents without an action are ignored rather than compared.
        if (intent == null || TextUtils.isEmpty(intent.getAction())) {
            return;
        }

        String action = intent.getAction();
        if (TextUtils.equals("free.music.streaming.freemusic.tube.cloud.notification.ACTION_FAVORITE", action)) {
            onFavoriteClicked();
        } else if (TextUtils.equals("free.music.streaming.freemusic.tube.cloud.notification.ACTION_PREV", action)) {
            // Prev, play/pause and next are forwarded to PlayService as start actions instead of
            // being handled here.
            PlayService.startWithActionCompat(context, "free.music.streaming.freemusic.tube.cloud.ACTION_MEDIA_PREVIOUS_NOTIFY");
        } else if (TextUtils.equals("free.music.streaming.freemusic.tube.cloud.notification.ACTION_PLAY_PAUSE", action)) {
            PlayService.startWithActionCompat(context, "free.music.streaming.freemusic.tube.cloud.ACTION_MEDIA_PLAY_PAUSE_NOTIFY");
        } else if (TextUtils.equals("free.music.streaming.freemusic.tube.cloud.notification.ACTION_NEXT", action)) {
            PlayService.startWithActionCompat(context, "free.music.streaming.freemusic.tube.cloud.ACTION_MEDIA_NEXT_NOTIFY");
        } else if (TextUtils.equals("free.music.streaming.freemusic.tube.cloud.notification.ACTION_CANCEL", action)) {
            // The close button releases the notification and stops the service, but keeps this
            // receiver registered.
            release(false);
        }
    }

    /**
     * Per-update flags: ready means the cover step finished, visible means the text step finished,
     * and music is what the update was built for.
     */
    protected class NotificationState {
        private Music music;
        private boolean ready;
        private boolean visible;

        public Music getMusic() {
            return music;
        }

        public void setMusic(Music music) {
            this.music = music;
        }

        public boolean isReady() {
            return ready;
        }

        public void setReady(boolean ready) {
            this.ready = ready;
        }

        public boolean isVisible() {
            return visible;
        }

        public void setVisible(boolean visible) {
            this.visible = visible;
        }
    }
}
