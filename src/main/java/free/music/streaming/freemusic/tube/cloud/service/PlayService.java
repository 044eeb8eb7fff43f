/*
 * Runs music playback as an Android service: it keeps a queue of Music items, picks which one
 * plays, and drives the player it inherits through a small state machine. Requests arrive as start
 * intents or as Intents posted on the event bus, and both go through startCommandCallback. Control
 * calls such as togglePlay, playNext and playAt choose an index into playQueue. playMusic then
 * records the track in the recent-play list and resolves its path, and startPlayback moves to
 * PREPARING. Player callbacks such as onPrepared, onPlayStarted, onCompletion and onError then
 * advance playState and notify registered listeners. playQueue, playIndex, currentMusic, playState
 * and resumePending are shared by nearly every method, and a main-thread Handler runs the delayed
 * float-window, Wi-Fi and auto-stop checks.
 */
package free.music.streaming.freemusic.tube.cloud.service;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.widget.Toast;

import runtime.process.common.ServiceUtils;

import com.android.business.exception.MusicNotExistException;
import com.android.business.subscriber.ApiSubscriber;
import com.android.common.event.EventBusHelper;
import com.android.common.log.Logger;
import com.sound.music.player.PlayerEvent;

import free.music.streaming.freemusic.tube.cloud.PlayAidl;
import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.dao.DataStoreManager;
import free.music.streaming.freemusic.tube.cloud.dao.LocalPlayListType;
import free.music.streaming.freemusic.tube.cloud.dao.MusicType;
import free.music.streaming.freemusic.tube.cloud.dao.entity.DaoSession;
import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.dao.entity.PlayList;
import free.music.streaming.freemusic.tube.cloud.dao.entity.PlayListDao;
import free.music.streaming.freemusic.tube.cloud.dao.entity.PlayMusicTable;
import free.music.streaming.freemusic.tube.cloud.dao.entity.PlayMusicTableDao;
import free.music.streaming.freemusic.tube.cloud.application.FirstLaunchTracker;
import free.music.streaming.freemusic.tube.cloud.enums.PlayMode;
import free.music.streaming.freemusic.tube.cloud.enums.PlayState;
import free.music.streaming.freemusic.tube.cloud.enums.DisplayMode;
import free.music.streaming.freemusic.tube.cloud.equalizer.EqualizerManager;
import free.music.streaming.freemusic.tube.cloud.event.ToggleHolder;
import free.music.streaming.freemusic.tube.cloud.events.EventSubscriber;
import free.music.streaming.freemusic.tube.cloud.events.MusicSubscriber;
import free.music.streaming.freemusic.tube.cloud.loader.PlayListSource;
import free.music.streaming.freemusic.tube.cloud.navigation.DeviceUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.DialogManager;
import free.music.streaming.freemusic.tube.cloud.navigation.AppPrefs;
import free.music.streaming.freemusic.tube.cloud.navigation.MusicUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.NetworkUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.PermissionHelper;
import free.music.streaming.freemusic.tube.cloud.navigation.PreferenceUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.ToastUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.account.StateChangeObservable;
import free.music.streaming.freemusic.tube.cloud.navigation.account.Trigger;
import free.music.streaming.freemusic.tube.cloud.navigation.account.TriggerFactory;
import free.music.streaming.freemusic.tube.cloud.like.engine.MusicDownloadManager;
import free.music.streaming.freemusic.tube.cloud.notification.AlarmHelper;
import free.music.streaming.freemusic.tube.cloud.notification.NotificationManagerHolder;
import free.music.streaming.freemusic.tube.cloud.notification.NotificationStats;
import free.music.streaming.freemusic.tube.cloud.play.FloatPlayerManager;
import free.music.streaming.freemusic.tube.cloud.receiver.NotificationClickReceiver;
import free.music.streaming.freemusic.tube.cloud.timer.TimerManager;

import rx.Subscription;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.Subscribe;

/**
 * Besides playback, the service listens for preference changes and acts as the ServiceConnection
 * for ProtectService. It binds ProtectService on ACTION_PROTECT_SERVICE and starts and rebinds it
 * when the connection drops.
 */
public class PlayService extends LockerService implements ServiceConnection, SharedPreferences.OnSharedPreferenceChangeListener, PlayController {
    private static final String TAG = PlayService.class.getSimpleName();

    /**
     * Copy-on-write, so a listener may add or remove listeners from inside a callback without
     * breaking the loop that is calling it; addListener ignores nulls and duplicates.
     */
    private final CopyOnWriteArrayList<PlayServiceListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * These callbacks get onComplete(success) after every loadNextPage attempt, including an
     * immediate false when there is no loaded provider.
     */
    private CopyOnWriteArrayList<PlayListSource.LoadCallback> loadListeners = new CopyOnWriteArrayList<>();

    /**
     * Both triggers come from TriggerFactory in onCreate. checkCacheAvailable starts the one for
     * the current track's type, onPlayStarted stamps its start time, and pausePlayer and onDestroy
     * stop them.
     */
    private Trigger soundCloudTrigger;
    private Trigger youTubeTrigger;
    private boolean triggerEnabled;
    private boolean pausedForYoutube;

    private WifiStateReceiver wifiStateReceiver;
    private NotificationClickReceiver notificationClickReceiver;

    /**
     * Optional paging source; when set, loadNextPage appends its pages to the queue and
     * savePlayingListId stores its id instead of the track's own id.
     */
    private PlayListSource playListProvider;
    private PlaybackStateHelper widgetHelper;

    /**
     * playQueue is the live queue that every index method addresses. While onLockChanged(true) is
     * in effect, backupQueue holds the full queue and youTubeMusic holds the YouTube tracks taken
     * out of it.
     */
    private final List<Music> playQueue = new ArrayList<>();
    private final List<Music> backupQueue = new ArrayList<>();
    private final List<Music> youTubeMusic = new ArrayList<>();
    private Music currentMusic;
    private PlayMode playMode;
    /**
     * Stays -1 until a track is chosen. playAt always stores a wrapped index, but skipAfterError
     * and removeMusic decrement it just before calling next().
     */
    private int playIndex = -1;
    /**
     * Kept as a field so the Runnable run after loadNextPage reads the target index computed by
     * playNext.
     */
    private int pendingIndex = -1;
    /**
     * Moves IDLE to PREPARING in startPlayback (and in loadNextPage on an empty queue), to PLAYING
     * in onPlayStarted, to PAUSE in pausePlayer, and back to IDLE in stop or when a preparing
     * player is paused.
     */
    private PlayState playState = PlayState.STATE_IDLE;

    private AudioFocusHelper focusHelper;
    private boolean resumePending;

    /**
     * Set and cleared by onInfo buffering events, and reset whenever a new data source is set;
     * togglePlay ignores a pause request while buffering at position 0.
     */
    private boolean buffering;
    /**
     * Set when enterFloatWindow interrupts playback, so that turning FLOAT_WINDOW_ENABLE back on
     * resumes through playPause.
     */
    private boolean wasPlayingBeforeFloat = false;

    /**
     * Holds a requested exit notification while the float player is showing; stop reschedules it
     * and clears the flag.
     */
    private boolean exitPending;
    /**
     * Set by ACTION_TIMER_CLOSE with the end flag while playing, so onCompletion stops once the
     * current track ends.
     */
    private boolean timerCloseAtEnd;

    private Subscription loadSubscription;
    private Subscription youTubePathSubscription;
    private Subscription localListSubscription;
    /**
     * Wall-clock ms when the current timed stretch began, or -1 when nothing is being timed;
     * recordPlayTime consumes it.
     */
    private long playStartTime = -1;

    /**
     * Created in a field initializer with the no-argument Handler constructor, so it uses the
     * looper of the thread that constructs the service, and every message below runs on that
     * thread.
     */
    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 1002 comes from scheduleRetry (500 ms), 1003 from WifiStateReceiver (4 s) and 1005
            // from notifyPausedAndScheduleStop (60 s).
            switch (msg.what) {
                case 1002:
                    // enterFloatWindow returns at once when isPlayableLocally is true, so this
                    // only acts for video-type tracks.
                    enterFloatWindow(true);
                    break;
                case 1003:
                    // The Wi-Fi change is checked against the wifi-only setting for the current
                    // track and for downloads.
                    pauseIfNetworkBlocked();
                    MusicDownloadManager.getInstance().pauseIfWifiOff(true);
                    break;
                case 1005:
                    // stop once playback has stayed paused for the delay
                    if (isPaused()) {
                        stop();
                    }
                    break;
            }
        }
    };

    /**
     * With a null or empty action the service is still started, but startCommandCallback returns
     * at once because the intent carries no action.
     */
    public static void startWithAction(Context context, String action) {
        Intent intent = new Intent(context, PlayService.class);
        if (!TextUtils.isEmpty(action)) {
            intent.setAction(action);
        }
        startForegroundServiceCompat(context, intent);
    }

    /**
     * Any exception from starting the service is logged and swallowed, so the caller gets no
     * signal that the start failed.
     */
    public static void startForegroundServiceCompat(Context context, Intent intent) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        } catch (Exception e) {
            Logger.e(TAG, e.toString());
        }
    }

    /**
     * On API 26 and later, a running service gets the intent as an event-bus post, which reaches
     * startCommandCallback through its Subscribe method, instead of through another start request.
     */
    public static void startServiceCompat(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (ServiceUtils.isServiceRunning(context, PlayService.class)) {
                EventBusHelper.getInstance().post(intent);
            } else {
                startForegroundServiceCompat(context, intent);
            }
        } else {
            context.startService(intent);
        }
    }

    /**
     * Does the same as startServiceCompat for a bare action string, but asks DeviceUtils whether
     * the service is running.
     */
    public static void startWithActionCompat(Context context, String action) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (DeviceUtils.isServiceRunning(context, PlayService.class)) {
                Intent intent = new Intent(context, PlayService.class);
                intent.setAction(action);
                EventBusHelper.getInstance().post(intent);
            } else {
                PlayService.startWithAction(context, action);
            }
        } else {
            Intent intent = new Intent(context, PlayService.class);
            intent.setAction(action);
            context.startService(intent);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        EventBusHelper.getInstance().register(this);

        FloatPlayerManager.getInstance().attachService(this);
        focusHelper = new AudioFocusHelper(this);
        widgetHelper = new PlaybackStateHelper(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A service started with startForegroundService must call startForeground. This call
            // posts an empty notification on the music channel and stopForeground removes it right
            // away.
            startForeground(9, new NotificationCompat.Builder(this, "free.music.streaming.freemusic.tube.cloud.MUSIC_CHANNEL_ID").build());
            stopForeground(true);
        }
        NotificationManagerHolder.getController().init(this);

        loadRecentPlayList();
        PreferenceUtils.getPreferences().registerOnSharedPreferenceChangeListener(this);

        // Read once here; later changes arrive through onSharedPreferenceChanged under the key
        // play_mode.
        playMode = PlayMode.fromOrdinal(AppPrefs.getPlayMode());
        registerReceivers();

        soundCloudTrigger = TriggerFactory.getSecondary();
        youTubeTrigger = TriggerFactory.getPrimary();

        // Applied to the inherited localPlayer and released in onDestroy.
        EqualizerManager.getInstance().apply(localPlayer);

        // Registering as an observer makes update() run on each state change so downloads can be
        // stopped when they are disabled.
        StateChangeObservable.getInstance().register();
        StateChangeObservable.getInstance().addObserver(this);
    }

    @Override
    public IBinder onBind(Intent arg0) {
        return new PlayBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startCommandCallback(intent);

        // START_NOT_STICKY means the system does not restart the service with a null intent after
        // killing it.
        return START_NOT_STICKY;
    }

    @Subscribe
    public void startCommandCallback(Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        switch (intent.getAction()) {
            case "free.music.streaming.freemusic.tube.cloud.ACTION_MEDIA_PLAY_PAUSE":
            case "free.music.streaming.freemusic.tube.cloud.ACTION_MEDIA_FLOAT_PERMISSION":
                playPause();
                break;
            case "free.music.streaming.freemusic.tube.cloud.ACTION_MEDIA_PAUSE":
                pause();
                break;
            case "free.music.streaming.freemusic.tube.cloud.ACTION_MEDIA_NEXT":
                next();
                break;
            case "free.music.streaming.freemusic.tube.cloud.ACTION_MEDIA_PREVIOUS":
                prev();
                break;
            case "free.music.streaming.freemusic.tube.cloud.ACTION_MEDIA_STOP":
                stop();
                break;
            case "free.music.streaming.freemusic.tube.cloud.ACTION_WIDGET_ENABLE":
                onPlayStateChanged();
                break;
            case "free.music.streaming.freemusic.tube.cloud.ACTION_MEDIA_PLAY_PAUSE_NOTIFY":
                togglePlay(true);
                break;
            case "free.music.streaming.freemusic.tube.cloud.ACTION_MEDIA_NEXT_NOTIFY":
                playNext(true);
                break;
            case "free.music.streaming.freemusic.tube.cloud.ACTION_MEDIA_PREVIOUS_NOTIFY":
                playPrevious(true);
                break;
            // While the float player is visible, the exit notification is deferred until stop.
            case "free.music.streaming.freemusic.tube.cloud.ACTION_START_EXIT_NOTIFY":
                if (FloatPlayerManager.getInstance().isShowing()) {
                    exitPending = true;
                } else {
                    NotificationStats.getInstance().rescheduleLongTerm();
                }
                break;
            case "free.music.streaming.freemusic.tube.cloud.ACTION_CANCEL_EXIT_NOTIFY":
                exitPending = false;
                NotificationStats.getInstance().cancelLongTerm();
                break;
            case "free.music.streaming.freemusic.tube.cloud.ACTION_TIMER_CLOSE":
                // With the end flag set, a track that is playing keeps going and onCompletion
                // stops it later; when nothing is playing the service stops now and the timer is
                // finished and reset. Without the flag it stops at once. Here isPlaying() &&
                // isTimerCloseAtEnd equals isPlaying(), since the flag is already true.
                boolean isTimerCloseAtEnd = intent.getBooleanExtra("KEY_TIMER_CLOSE_END", false);
                if (isTimerCloseAtEnd) {
                    timerCloseAtEnd = isPlaying() && isTimerCloseAtEnd;
                    if (!isPlaying()) {
                        stop();
                        TimerManager.getInstance().notifyFinished();
                        TimerManager.getInstance().reset();
                    }
                } else {
                    stop();
                }
                break;
            case "free.music.streaming.freemusic.tube.cloud.ACTION_TIMER_RESTART":
                timerCloseAtEnd = false;
                break;
            case "free.music.streaming.freemusic.tube.cloud.ACTION_PROTECT_SERVICE": {
                // This service is the ServiceConnection, so onServiceDisconnected restarts and
                // rebinds ProtectService if the binding is lost.
                bindService(new Intent(this, ProtectService.class), this, Context.BIND_IMPORTANT);
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering from the event bus first means no posted Intent reaches
        // startCommandCallback during teardown.
        EventBusHelper.getInstance().unregister(this);

        focusHelper.release();
        widgetHelper.release();
        NotificationManagerHolder.getController().release(true);

        PreferenceUtils.getPreferences().unregisterOnSharedPreferenceChangeListener(this);

        super.onDestroy();
        unregisterReceivers();
        // Drops pending 1002, 1003 and 1005 messages so none of them runs against the destroyed
        // service.
        handler.removeCallbacksAndMessages(null);
        cancelLoading();
        if (youTubePathSubscription != null && !youTubePathSubscription.isUnsubscribed()) {
            youTubePathSubscription.unsubscribe();
        }
        if (localListSubscription != null && !localListSubscription.isUnsubscribed()) {
            localListSubscription.unsubscribe();
        }

        triggerEnabled = false;
        if (soundCloudTrigger != null) {
            soundCloudTrigger.stop();
            soundCloudTrigger = null;
        }
        if (youTubeTrigger != null) {
            youTubeTrigger.stop();
            youTubeTrigger = null;
        }

        EqualizerManager.getInstance().release();

        StateChangeObservable.getInstance().deleteObserver(this);
        StateChangeObservable.getInstance().unregister();

        // unbindService throws IllegalArgumentException when no binding exists, which happens when
        // ACTION_PROTECT_SERVICE never arrived, so the exception is caught.
        try {
            unbindService(this);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        Logger.d(TAG, " PlayService onDestroy");
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        Logger.d(ProtectService.class.getSimpleName(), "PlayService onServiceConnected");
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        Logger.d(ProtectService.class.getSimpleName(), "PlayService onServiceDisconnected");
        // Both calls are wrapped because starting a service can throw, and a failure here must not
        // crash the disconnect callback.
        try {
            startService(new Intent(this, ProtectService.class));
            bindService(new Intent(this, ProtectService.class), this, Context.BIND_IMPORTANT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onInfo(PlayerEvent playerEvent, int what, int extra) {
        switch (what) {
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                buffering = true;
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                buffering = false;
                break;
        }
        if (!isIdle()) {
            for (PlayServiceListener listener : listeners) {
                listener.onPlayerEvent(playerEvent, what, extra);
            }
        }
        return true;
    }

    /**
     * Listeners get onPlayCompleted only when a seek finishes while preparing or paused; a seek
     * during playback sends nothing here.
     */
    public void onSeekComplete(PlayerEvent playerEvent) {
        if (isPreparing() || isPaused()) {
            for (PlayServiceListener listener : listeners) {
                listener.onPlayCompleted();
            }
        }
    }

    public void onBufferingUpdate(PlayerEvent playerEvent, int percent) {
        for (PlayServiceListener listener : listeners) {
            listener.onBufferingUpdate(percent);
        }
    }

    /**
     * next() runs before the timer check, so the following track is already selected when stop
     * ends the session.
     */
    @Override
    public void onCompletion() {
        // Closes the timed stretch for the finished track before next() starts another one.
        recordPlayTime();
        next();

        if (timerCloseAtEnd) {
            timerCloseAtEnd = false;
            TimerManager.getInstance().reset();
            TimerManager.getInstance().notifyFinished();
            stop();
        }
    }

    @Override
    public boolean onError(PlayerEvent playerEvent, int what, int extra) {
        recordPlayTime();

        if (MediaPlayer.MEDIA_ERROR_UNSUPPORTED == extra ||
                MediaPlayer.MEDIA_ERROR_MALFORMED == extra) {
            deleteCurrentMusic();
        } else {
            playQueue.remove(currentMusic);
            if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                stop();
                Toast.makeText(getApplicationContext(), R.string.tips_online_load_error, Toast.LENGTH_SHORT).show();
            } else {
                skipAfterError();
            }
        }
        return true;
    }

    @Override
    public boolean isPlaying() {
        return playState == PlayState.STATE_PLAYING;
    }

    public boolean isPaused() {
        return playState == PlayState.STATE_PAUSE;
    }

    @Override
    public boolean isPreparing() {
        return playState == PlayState.STATE_PREPARING;
    }

    public boolean isIdle() {
        return playState == PlayState.STATE_IDLE;
    }

    public PlayState getPlayState() {
        return playState;
    }

    @Override
    public void pause() {
        if (isPlaying()) {
            pausePlayer();
        } else if (isPreparing()) {
            stop();
        }
    }

    public void stop() {
        Logger.i(TAG, "stop()");
        recordPlayTime();

        // The float player is hidden even when the service is already idle, before the early
        // return.
        FloatPlayerManager.getInstance().hide();

        if (isIdle()) {
            return;
        }
        pausePlayer();
        wasPlayingBeforeFloat = false;
        pausedForYoutube = false;
        pausePlayback();

        // When playback was running, pausePlayer has already set PAUSE and broadcast it. This
        // covers the preparing case, where pausePlayer set IDLE, and the null-player case, so
        // listeners still see a pause before onPlayStopped.
        if (playState != PlayState.STATE_PAUSE) {
            notifyPausedAndScheduleStop();
        }
        // The 1005 message scheduled above finds the state IDLE rather than PAUSE, so it does not
        // call stop a second time.
        playState = PlayState.STATE_IDLE;
        for (PlayServiceListener listener : listeners) {
            listener.onPlayStopped();
        }

        if (exitPending) {
            exitPending = false;
            NotificationStats.getInstance().rescheduleLongTerm();
        }
    }

    @Override
    public void playPause() {
        togglePlay(false);
    }

    /**
     * shouldPlay is passed only to checkNetworkAllowed, so a blocked toggle falls back to the
     * notice of controlType 0. From a fresh queue with playIndex -1 the idle branch wraps to the
     * last track: with 3 tracks, getValidIndex(-1) is 2 and playAt(-1) also plays index 2.
     */
    public void togglePlay(boolean shouldPlay) {
        if (checkPlayListEmpty()) {
            return;
        }
        if (isPreparing()) {
            stop();
        } else if (isPlaying()) {
            // A pause is ignored while the first buffer is still loading at position 0.
            if (buffering && getCurrentPosition() == 0) {
                return;
            }
            pausePlayer();
        } else if (isPaused()) {
            // A paused track that the lock screen blocks does not resume.
            if (!checkNetworkAllowed(playQueue.get(getValidIndex(getCurrentIndex())), 0, shouldPlay)) {
                return;
            }
            // resume only runs when no float window takes priority. scheduleRetry always re-arms
            // the 500 ms check, which hands video tracks to the float window when it is not
            // enabled.
            if (!pauseIfNetworkBlocked()) {
                if (isPlayableLocally()) {
                    resume();
                }
                scheduleRetry();
            }
        } else {
            int index = getValidIndex(getCurrentIndex());
            // The range check guards the case where the queue is non-empty but getValidIndex still
            // yields an invalid index.
            if (index >= 0 && index < playQueue.size()) {
                if (!checkNetworkAllowed(playQueue.get(index), 0, shouldPlay)) {
                    return;
                }
                playAt(getCurrentIndex());
            }
        }
    }

    @Override
    public void onPlayStarted() {
        super.onPlayStarted();
        recordPlayTime();
        playStartTime = System.currentTimeMillis();

        // Only the change into PLAYING notifies anyone; a second start callback while already
        // playing does nothing further.
        if (!isPlaying() && currentMusic != null) {
            playState = PlayState.STATE_PLAYING;
            // A YouTube track whose stored duration is exactly 100 gets the player's real positive
            // duration, which is written back to the database in the background.
            if (currentMusic.getMusicType() == MusicType.YOUTUBE &&
                    currentMusic.getDuration() == 100 &&
                    getCurrentPlayer().getDuration() > 0) {
                currentMusic.setDuration(getCurrentPlayer().getDuration());
                DataStoreManager.getInstance().getSession().getMusicDao().rx().update(currentMusic)
                        .subscribe(new ApiSubscriber());
            }

            if (!FloatPlayerManager.getInstance().isShowing()) {
                FloatPlayerManager.getInstance().show();
            }
            NotificationManagerHolder.getController().showPlaying(currentMusic);
            onPlayStateChanged();
            widgetHelper.updateState();

            for (PlayServiceListener listener : listeners) {
                listener.onPlayStarted();
            }

            // Start times are stamped only when playback starts at position 0, so resuming after a
            // pause does not restamp the trigger that pausePlayer stopped.
            if (triggerEnabled && getCurrentPosition() == 0) {
                if (currentMusic != null && currentMusic.getMusicType() == MusicType.SOUND_CLOUD) {
                    if (soundCloudTrigger != null) {
                        soundCloudTrigger.setStartTime(System.currentTimeMillis());
                    }
                } else if (currentMusic != null && currentMusic.getMusicType() == MusicType.YOUTUBE) {
                    if (youTubeTrigger != null) {
                        youTubeTrigger.setStartTime(System.currentTimeMillis());
                    }
                }
            }
        }
    }

    /**
     * resumePending is set by every pausePlayer call and cleared here and when a new track starts. A
     * player that finishes preparing after a pause is not started; the paused state is broadcast instead.
     */
    @Override
    public void onPrepared() {
        super.onPrepared();
        if (resumePending) {
            resumePending = false;
            notifyPausedAndScheduleStop();
        } else {
            try {
                getCurrentPlayer().start();
            } catch (Exception e) {
                Logger.error(e.toString());
            }
        }
    }

    @Override
    public void onProgress(int oldPosition) {
        super.onProgress(oldPosition);
        for (PlayServiceListener listener : listeners) {
            listener.onPlayPositionChanged(getCurrentPlayer().getCurrentPosition());
        }
    }

    @Override
    public void update(Observable observable, Object data) {
        super.update(observable, data);
        if (observable != null && observable instanceof StateChangeObservable) {
            if (!AppPrefs.isDownloadEnabled()) {
                MusicDownloadManager.getInstance().stopAll(false);
            }
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if ("play_mode".equals(key)) {
            playMode = PlayMode.fromOrdinal(AppPrefs.getPlayMode());
            Toast.makeText(this, getString(playMode.titleResId), Toast.LENGTH_SHORT).show();
            for (PlayServiceListener listener : listeners) {
                listener.onPlayModeChanged(playMode);
            }
            onPlayStateChanged();
        } else if ("VIDEO_WIFI_ONLY".equals(key)) {
            pauseIfNetworkBlocked();
        } else if ("FLOAT_WINDOW_ENABLE".equals(key)) {
            if (AppPrefs.isFloatWindowEnabled()) {
                if (wasPlayingBeforeFloat) {
                    playPause();
                    wasPlayingBeforeFloat = false;
                }
            } else {
                if (isPlaying() || isPreparing()) {
                    // The pending 500 ms check is cancelled so it does not also run
                    // enterFloatWindow and show the switch dialog.
                    handler.removeMessages(1002);
                    enterFloatWindow(false);
                }
            }
        }
    }

    @Override
    protected boolean shouldShowLocker() {
        return super.shouldShowLocker() && (isPlaying() || isPreparing());
    }

    @Override
    public void onLockChanged(boolean enablePlayWebMusic) {
        boolean shouldLoadMore = false;
        if (enablePlayWebMusic) {
            if (playQueue.size() <= 0) {
                return;
            }
            shouldLoadMore = pauseForYoutube();
            youTubeMusic.clear();
            for (int i = 0; i < playQueue.size(); i++) {
                Music music = playQueue.get(i);
                if (music.getMusicType() == MusicType.YOUTUBE) {
                    youTubeMusic.add(music);
                }
            }
            // With no YouTube tracks the queue is left untouched, although a YouTube current track
            // outside the queue may already have been paused.
            if (youTubeMusic.size() <= 0) {
                return;
            }
            backupQueue.clear();
            backupQueue.addAll(playQueue);
            playQueue.removeAll(youTubeMusic);
        } else {
            if (backupQueue.size() <= 0) {
                return;
            }
            playQueue.clear();
            playQueue.addAll(backupQueue);
            backupQueue.clear();
        }

        if (currentMusic != null) {
            playIndex = playQueue.indexOf(currentMusic);
            if (playIndex < 0) {
                playIndex = 0;
            }
        }
        // shouldLoadMore is only ever true in the enabling branch, so restoring the queue never
        // starts playback by itself.
        if (shouldLoadMore && playQueue.size() > 0) {
            playAt(playIndex);
        }
    }

    /**
     * Acts only from PREPARING or PAUSE, and starts the player only when audio focus is granted;
     * playState itself is not changed here.
     */
    public void resume() {
        Logger.i(TAG, "start()");
        if (!isPreparing() && !isPaused()) {
            return;
        }
        if (focusHelper.requestFocus()) {
            getCurrentPlayer().start();
        }
    }

    /**
     * resumePending is set even when nothing is playing, so a player that is still preparing will
     * not auto-start in onPrepared. The YouTube path lookup is cancelled too, so a late path
     * cannot restart playback.
     */
    public void pausePlayer() {
        if (getCurrentPlayer() == null) return;

        resumePending = true;

        if (youTubePathSubscription != null && !youTubePathSubscription.isUnsubscribed()) {
            youTubePathSubscription.unsubscribe();
        }

        recordPlayTime();

        if (isPlaying()) {
            getCurrentPlayer().pause();
            playState = PlayState.STATE_PAUSE;
            notifyPausedAndScheduleStop();
        } else if (isPreparing()) {
            // A preparing player becomes IDLE without any broadcast; stop supplies the pause
            // broadcast for this case.
            playState = PlayState.STATE_IDLE;
        }

        if (triggerEnabled) {
            if (soundCloudTrigger != null) {
                soundCloudTrigger.stop();
            }
            if (youTubeTrigger != null) {
                youTubeTrigger.stop();
            }
        }
    }

    /**
     * Seeks are ignored while idle or preparing, which is when getCurrentPosition also reports 0.
     */
    public void seekTo(int position) {
        if (isPlaying() || isPaused()) {
            getCurrentPlayer().seekTo(position);
            widgetHelper.updateState();
            for (PlayServiceListener listener : listeners) {
                listener.onPlayPositionChanged(position);
            }
        }
    }

    public int getCurrentPosition() {
        if (isPlaying() || isPaused()) {
            return getCurrentPlayer().getCurrentPosition();
        }
        return 0;
    }

    /**
     * Wraps by one step only: with 3 tracks, -1 and -4 become 2, while 3 and 5 become 0. On an
     * empty queue -1 stays -1, so callers check emptiness first.
     */
    public int getValidIndex(int index) {
        if (index < 0) {
            index = playQueue.size() - 1;
        } else if (index >= playQueue.size()) {
            index = 0;
        }
        return index;
    }

    public int getCurrentIndex() {
        return playIndex;
    }

    /**
     * controlType is 0 for toggle, 1 for next and 2 for previous; it picks the fallback when
     * checkNetworkAllowed blocks the target.
     */
    public void playFromIndex(boolean shouldPlay, int controlType, int index) {
        if (playQueue.isEmpty()) {
            return;
        }
        index = getValidIndex(index);
        if (!checkNetworkAllowed(playQueue.get(index), controlType, shouldPlay)) {
            return;
        }
        playAt(index);
    }

    /**
     * Shuffle may pick the current index again, and SINGLE replays the current index. In order
     * mode the end of the queue loads another page when the provider has one: with 5 tracks at
     * index 4, pendingIndex 5 equals the size, and after 3 tracks are appended index 5 plays. If
     * the page adds nothing, getValidIndex wraps to 0. If the load errors, the Runnable never runs
     * and no track starts.
     */
    public void playNext(final boolean shouldPlay) {
        if (checkPlayListEmpty()) {
            return;
        }
        pendingIndex = -1;
        switch (playMode) {
            case SHUFFLE:
                pendingIndex = new Random().nextInt(playQueue.size());
                playFromIndex(shouldPlay, 1, pendingIndex);
                break;
            case SINGLE:
                pendingIndex = playIndex;
                playFromIndex(shouldPlay, 1, pendingIndex);
                break;
            default:
                pendingIndex = playIndex + 1;
                if (playQueue.size() == pendingIndex && hasMoreOnline()) {
                    loadNextPage(new Runnable() {
                        @Override
                        public void run() {
                            playFromIndex(shouldPlay, 1, pendingIndex);
                        }
                    });
                } else {
                    playFromIndex(shouldPlay, 1, pendingIndex);
                }
                break;
        }
    }

    public void next() {
        playNext(false);
    }

    /**
     * Unlike playNext, going back never loads a page; in order mode index 0 wraps to the last
     * track.
     */
    public void playPrevious(boolean shouldPlay) {
        if (checkPlayListEmpty()) {
            return;
        }
        int index = playIndex;
        switch (playMode) {
            case SHUFFLE:
                index = new Random().nextInt(playQueue.size());
                break;
            case SINGLE:
                break;
            default:
                index -= 1;
                break;
        }
        playFromIndex(shouldPlay, 2, index);
    }

    public void prev() {
        playPrevious(false);
    }

    /**
     * Does nothing when the queue is empty; otherwise stores the wrapped index before playing, so
     * playIndex always matches the track handed to playMusic.
     */
    public void playAt(int index) {
        if (checkPlayListEmpty()) {
            return;
        }
        playIndex = getValidIndex(index);
        playMusic(playQueue.get(playIndex));
    }

    // Returns true when the queue is empty and starts loading the local play list into it.
    private boolean checkPlayListEmpty() {
        if (playQueue.isEmpty()) {
            if (localListSubscription == null || localListSubscription.isUnsubscribed()) {
                // The subscription is reused while still active, so repeated calls on an empty
                // queue start only one load; setPlayList then plays the first loaded track.
                localListSubscription = MusicUtils.loadLocalMusicList("LOCAL_PLAY_LIST_ID")
                        .subscribe(new ApiSubscriber<List<Music>>() {
                            @Override
                            public void onNext(List<Music> musics) {
                                super.onNext(musics);
                                if (musics != null && musics.size() > 0) {
                                    setPlayList(musics);
                                }
                            }

                            @Override
                            public void onCompleted() {
                                super.onCompleted();
                                if (playQueue.size() <= 0) {
                                    Toast.makeText(getApplicationContext(), R.string.play_list_is_empty, Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // An error is reported like an empty result, so the user still
                                // sees the empty-list toast.
                                onCompleted();
                            }
                        });
            }
            return true;
        }
        return false;
    }

    /**
     * Each call re-arms the 500 ms float check and clears resumePending so the new track can
     * auto-start. The recent-play update runs on the io scheduler: it saves the track, then
     * inserts a row into the RECENT_PLAY list or refreshes the row's create time, and the
     * resulting event name tells inserts from updates.
     */
    void playMusic(final Music music) {
        scheduleRetry();
        resumePending = false;

        final DaoSession session = DataStoreManager.getInstance().getSession();
        session.getPlayListDao().queryBuilder()
                .where(PlayListDao.Properties.LocalPlayListType.eq(LocalPlayListType.RECENT_PLAY.ordinal()))
                .rx().unique()
                .map(new rx.functions.Func1<PlayList, Boolean>() {
                    @Override
                    public Boolean call(PlayList musicList) {
                        MusicUtils.saveMusic(music);

                        PlayMusicTableDao playMusicTableDao = session.getPlayMusicTableDao();
                        PlayMusicTable musicTable = playMusicTableDao.queryBuilder()
                                .where(PlayMusicTableDao.Properties.PlayListId.eq(musicList.getPlayListId()),
                                        PlayMusicTableDao.Properties.MusicId.eq(music.getMusicId()))
                                .unique();
                        if (musicTable == null) {
                            playMusicTableDao.insert(new PlayMusicTable(null, musicList.getPlayListId(),
                                    0L, System.currentTimeMillis(), music.getMusicId()));
                            MusicUtils.updateCoverPath(musicList);
                            return true;
                        } else {
                            musicTable.setPlayMusicCreateTime(System.currentTimeMillis());
                            playMusicTableDao.update(musicTable);
                            return false;
                        }
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new EventSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean changed) {
                        super.onNext(changed);
                        setEventName(changed ? "RECENT_PLAY_ADD_EVENT" : "RECENT_PLAY_UPDATE_EVENT");
                    }
                });

        // currentMusic is set before the path is known; the asynchronous callbacks below compare
        // against it to drop results for a track that has since been replaced.
        currentMusic = music;

        FirstLaunchTracker.trackFirstPlay();

        // When youtubeEnabled is false a YouTube track starts with a null path, so the state
        // becomes PREPARING with no data source. The real path comes later from getYouTubePath,
        // and only a reference-equal current track receives it.
        if (!youtubeEnabled && currentMusic.getMusicType() == MusicType.YOUTUBE) {
            startPlayback(currentMusic, null);

            if (youTubePathSubscription != null && !youTubePathSubscription.isUnsubscribed()) {
                youTubePathSubscription.unsubscribe();
            }
            youTubePathSubscription = music.getYouTubePath(this, new MusicSubscriber<String>(music) {
                @Override
                public void onNext(String path) {
                    super.onNext(path);
                    if (getMusic() == currentMusic) {
                        startPlayback(currentMusic, path);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    if (getMusic() == currentMusic) {
                        // A track reported missing is deleted and skipped; otherwise being offline
                        // stops playback with a toast, and any other failure moves on to the next
                        // track.
                        if (e instanceof MusicNotExistException) {
                            deleteCurrentMusic();
                        } else if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                            stop();
                            Toast.makeText(getApplicationContext(), R.string.tips_online_load_error, Toast.LENGTH_SHORT).show();
                        } else {
                            next();
                        }
                    }
                }
            });
        } else {
            String musicPlayPath = music.getMusicPlayPath(this);
            startPlayback(music, musicPlayPath);
        }
        AppPrefs.recordScorePlay();
    }

    /**
     * Non-video tracks hide the float player, while YouTube and LOCAL_MP4 tracks show it. An empty
     * path sets no data source yet still enters PREPARING.
     */
    private void startPlayback(Music music, String path) {
        try {
            if (currentMusic != null &&
                    currentMusic.getMusicType() != MusicType.YOUTUBE &&
                    currentMusic.getMusicType() != MusicType.LOCAL_MP4) {
                FloatPlayerManager.getInstance().hide();
            } else if (!FloatPlayerManager.getInstance().isShowing()) {
                FloatPlayerManager.getInstance().show();
            }
            resumePlayback();

            selectPlayerFor(currentMusic);

            if (!TextUtils.isEmpty(path)) {
                buffering = false;
                getCurrentPlayer().setDataSource(path);
                getCurrentPlayer().prepareAsync();
            }
            playState = PlayState.STATE_PREPARING;
            notifyMusicChanged(music);
            checkCacheAvailable(music);

            // Both trigger start times are cleared to -1 so that only onPlayStarted at position 0
            // sets a real start time.
            if (soundCloudTrigger != null) {
                soundCloudTrigger.setStartTime(-1L);
            }
            if (youTubeTrigger != null) {
                youTubeTrigger.setStartTime(-1L);
            }
            NotificationManagerHolder.getController().showPreparing(music);
            onPlayStateChanged();
            widgetHelper.updateMusic(currentMusic, playQueue.size());
            widgetHelper.updateState();

            // Must run after playState becomes PREPARING, because pauseIfNetworkBlocked does
            // nothing while idle; a block here goes through pause(), which stops a preparing
            // player.
            pauseIfNetworkBlocked();

            if (music.getMusicId() != null) {
                AppPrefs.setMusicPrimaryKey(music.getPrimarykey());
            }

            savePlayingListId(music);
        } catch (SecurityException e) {
            e.printStackTrace();
            playQueue.remove(currentMusic);
            skipAfterError();
        } catch (IOException e) {
            e.printStackTrace();
            if (PermissionHelper.hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                deleteCurrentMusic();
            } else {
                playQueue.remove(currentMusic);
                skipAfterError();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
            recreateLocalPlayer();
            playMusic(currentMusic);
        }
    }

    /**
     * Broadcasts the paused state and re-arms the auto-stop (1000 * 60 =
     * 60000 ms).
     */
    private void notifyPausedAndScheduleStop() {
        for (PlayServiceListener listener : listeners) {
            listener.onPlayPaused();
        }
        NotificationManagerHolder.getController().showPaused(currentMusic);
        onPlayStateChanged();
        widgetHelper.updateState();

        handler.removeMessages(1005);
        handler.sendEmptyMessageDelayed(1005, 1000 * 60);
    }

    /**
     * Inserts at playIndex when that index is valid and not the last one, otherwise at 0. Example:
     * [A,B,C] at index 1 becomes [A,X,B,C]; playIndex becomes 1, and since X is not the current
     * playing track it plays. At index 2 of [A,B,C], X goes to 0.
     */
    public void insertBeforeCurrent(Music music) {
        if (music == null) {
            return;
        }
        int index = playIndex >= 0 && playIndex < playQueue.size() - 1 ? playIndex : 0;
        playQueue.add(index, music);
        playIndex = playQueue.indexOf(music);
        setCurrentIndex(playIndex);
    }

    /**
     * Inserts just after the current track, or at 0 when none is selected. setCurrentIndex keeps a
     * track that is playing; a paused or idle current track is played again from the start through
     * playAt.
     */
    public void playNext(Music music) {
        if (music == null) {
            return;
        }
        int index = playIndex >= 0 && playIndex <= playQueue.size() - 1 ? playIndex + 1 : 0;
        playQueue.add(index, music);
        setCurrentIndex(playIndex);
    }

    /**
     * Replaces the queue and starts at the first playable track with no paging provider, which
     * also drops any earlier provider.
     */
    public void setPlayList(List<Music> playList) {
        play(playList, 0);
    }

    public void play(List<Music> playList, int startIndex) {
        play(null, playList, startIndex);
    }

    /**
     * Unplayable tracks are filtered out, and startIndex is mapped from the given list to the
     * filtered queue by equality. Example: [A,B,C] with B unplayable and start 2 gives queue [A,C]
     * and index 1. An empty list with a provider clears the queue and plays once the first page
     * arrives. An empty list without a provider leaves the queue as it was.
     */
    public void play(PlayListSource playListProvider, List<Music> playList, final int startIndex) {
        this.playListProvider = playListProvider;
        cancelLoading();

        if (playList != null && playList.size() > 0) {
            playQueue.clear();
            for (Music music : playList) {
                if (MusicUtils.isPlayable(music)) {
                    playQueue.add(music);
                }
            }
            int index = startIndex;
            if (playList.size() > startIndex) {
                Music music = playList.get(startIndex);
                index = playQueue.indexOf(music);
                if (index < 0) {
                    index = startIndex;
                }
            }
            if (playQueue.size() > 0) {
                setCurrentIndex(index);
            }
        } else if (this.playListProvider != null) {
            playQueue.clear();
            loadNextPage(new Runnable() {
                @Override
                public void run() {
                    if (playQueue.size() > 0) {
                        setCurrentIndex(startIndex);
                    } else {
                        clearPlayList();
                    }
                }
            });
        }

        // The provider's id is saved and listeners are notified right away, even while the first
        // page is still loading.
        if (this.playListProvider != null) {
            AppPrefs.setPlayingListId(playListProvider.getPlayListId());
            notifyPlayListLoaded();
        }
    }

    /**
     * The playing-list id ends as "NONE_PLAY_LIST_ID", because notifyPlayListCleared overwrites
     * the empty value. The queue is emptied before stop.
     */
    public void clearPlayList() {
        AppPrefs.setPlayingListId("");
        playQueue.clear();
        stop();

        // playIndex and currentMusic are reset only after stop has run, so stop still sees the old
        // track.
        playIndex = -1;
        currentMusic = null;
        notifyPlayListCleared();
        onPlayStateChanged();
    }

    private void notifyPlayListCleared() {
        AppPrefs.setPlayingListId("NONE_PLAY_LIST_ID");
        for (PlayServiceListener listener : listeners) {
            listener.onPlayListCleared();
        }
    }

    private void notifyPlayListLoaded() {
        for (PlayServiceListener listener : listeners) {
            listener.onPlayListChanged();
        }
    }

    /**
     * triggerEnabled follows the trigger for SoundCloud or YouTube and is false for other types. If
     * the matching trigger is null, it keeps its previous value.
     */
    private void checkCacheAvailable(Music music) {
        if (music != null && music.getMusicType() == MusicType.SOUND_CLOUD) {
            if (soundCloudTrigger != null) {
                triggerEnabled = soundCloudTrigger.isEnabled(getApplicationContext());
                if (triggerEnabled) {
                    soundCloudTrigger.start(music, getApplicationContext());
                }
            }
        } else if (music != null && music.getMusicType() == MusicType.YOUTUBE) {
            if (youTubeTrigger != null) {
                triggerEnabled = youTubeTrigger.isEnabled(getApplicationContext());
                if (triggerEnabled) {
                    youTubeTrigger.start(music, getApplicationContext());
                }
            }
        } else {
            triggerEnabled = false;
        }
    }

    private void notifyMusicChanged(Music music) {
        if (music == null) {
            return;
        }
        for (PlayServiceListener listener : listeners) {
            listener.onMusicChanged(music);
        }
    }

    /**
     * Adds the elapsed time of the current stretch to the stored total, counting a negative gap as
     * 0. Example: a start at 10000 and a call at 25000 add 15000 ms, after which -1 makes later
     * calls add nothing until the next start. Nothing is recorded once a score is given.
     */
    public void recordPlayTime() {
        if (AppPrefs.isScoreAlreadyGiven()) return;

        if (playStartTime > 0) {
            long playTime = PreferenceUtils.getLong("PREFS_KEY_MUSIC_PLAY_TIME", 0L);
            long time = System.currentTimeMillis() - playStartTime;
            PreferenceUtils.putLong("PREFS_KEY_MUSIC_PLAY_TIME", playTime + (time >= 0 ? time : 0));
            playStartTime = -1;
        }
    }

    /**
     * Unsubscribing drops a page load that is still running, so its onNext never appends to a
     * queue that has since been replaced.
     */
    private void cancelLoading() {
        if (loadSubscription != null && !loadSubscription.isUnsubscribed()) {
            loadSubscription.unsubscribe();
        }
    }

    /**
     * Any index of 0 or less, or beyond the queue, becomes 0. A track that is already playing is
     * not restarted; when it is playing under a different list id, that id is copied, saved and
     * announced instead.
     */
    private void setCurrentIndex(int index) {
        if (playQueue.size() <= index || index <= 0) {
            index = 0;
        }
        if (!isCurrentMusic(playQueue.get(index))) {
            playAt(index);
        } else if (playQueue.size() > index) {
            Music music = playQueue.get(index);
            if (music != null && music.equals(currentMusic) && !TextUtils.equals(music.getPlayingListId(), currentMusic.getPlayingListId())) {
                currentMusic.setPlayingListId(music.getPlayingListId());
                savePlayingListId(currentMusic);
                notifyMusicChanged(currentMusic);
            }
        }
    }

    /**
     * Equality alone is not enough: a paused current track counts as not current, so
     * setCurrentIndex restarts it.
     */
    private boolean isCurrentMusic(Music music) {
        return music != null && isPlaying() && currentMusic != null && currentMusic.equals(music);
    }

    /**
     * Rows are ordered by PlayMusicOrder, then create time, newest first. Rows whose track no
     * longer exists are deleted. The result is appended to the queue, and the restored track is
     * shown paused, not started. Listeners get onPlayPrepared even when nothing loaded.
     */
    public void loadRecentPlayList() {
        final DaoSession session = DataStoreManager.getInstance().getSession();
        final PlayListDao playListDao = session.getPlayListDao();
        final PlayMusicTableDao playMusicTableDao = session.getPlayMusicTableDao();

        playListDao.queryBuilder()
                .where(PlayListDao.Properties.LocalPlayListType.eq(LocalPlayListType.RECENT_PLAY.ordinal()))
                .rx().unique().map(new rx.functions.Func1<PlayList, List<Music>>() {
            @Override
            public List<Music> call(PlayList musicList) {
                // Every restored track takes the recent list's own playing-list id.
                final String playingListId = musicList.getPlayingListId();
                List<PlayMusicTable> playMusicTables = playMusicTableDao.queryBuilder()
                        .where(PlayMusicTableDao.Properties.PlayListId.eq(musicList.getPlayListId()))
                        .orderDesc(PlayMusicTableDao.Properties.PlayMusicOrder, PlayMusicTableDao.Properties.PlayMusicCreateTime)
                        .list();

                List<Music> musics = new ArrayList<>();
                if (playMusicTables != null && playMusicTables.size() > 0) {
                    for (PlayMusicTable playMusicTable : playMusicTables) {
                        Music music = playMusicTable.getMusic();
                        if (music == null) {
                            playMusicTableDao.delete(playMusicTable);
                            continue;
                        }
                        music.setPlayingListId(playingListId);
                        musics.add(music);
                    }
                }
                return musics;
            }
        }).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new ApiSubscriber<List<Music>>() {
                    @Override
                    public void onNext(List<Music> musics) {
                        // The tracks are appended, not assigned, so anything queued before this
                        // load finished stays in front.
                        playQueue.addAll(musics);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        if (!playQueue.isEmpty()) {
                            restoreLastPosition();
                            // restoreLastPosition guarantees a valid playIndex here because the
                            // queue is not empty.
                            currentMusic = playQueue.get(playIndex);
                            NotificationManagerHolder.getController().showPaused(currentMusic);
                            onPlayStateChanged();
                        }
                        for (PlayServiceListener listener : listeners) {
                            listener.onPlayPrepared();
                        }
                    }
                });
    }

    /**
     * Removing the current track while playing or preparing steps back one and calls next(), as
     * skipAfterError does. Paused or idle, it selects the track before it: [A,B,C] with B current
     * at 1 gives [A,C], playIndex 0 and current A. Removing another track resyncs playIndex with
     * indexOf. Removing the last track clears the list.
     */
    public void removeMusic(Music music) {
        if (music == null) {
            return;
        }
        if (playQueue.contains(music)) {
            playQueue.remove(music);
            if (playQueue.isEmpty()) {
                clearPlayList();
            } else if (currentMusic != null) {
                if (currentMusic.equals(music)) {
                    playIndex--;
                    if (isPlaying() || isPreparing()) {
                        next();
                    } else {
                        if (playIndex < 0 || playIndex > playQueue.size()) {
                            playIndex = 0;
                        }
                        currentMusic = playQueue.get(playIndex);
                        notifyMusicChanged(currentMusic);
                    }
                } else {
                    playIndex = playQueue.indexOf(currentMusic);
                }
            }
        }
    }

    public Music getCurrentMusic() {
        return currentMusic;
    }

    public List<Music> getPlayList() {
        return playQueue;
    }

    /**
     * Searches for the saved primary key and uses the first match, or index 0 when nothing
     * matches, then writes the key back. The queue must not be empty.
     */
    public void restoreLastPosition() {
        String primarykey = AppPrefs.getMusicPrimaryKey();
        int index = 0;
        for (int i = 0; i < playQueue.size(); i++) {
            if (TextUtils.equals(primarykey, playQueue.get(i).getPrimarykey())) {
                index = i;
                break;
            }
        }
        playIndex = index;

        AppPrefs.setMusicPrimaryKey(playQueue.get(playIndex).getPrimarykey());
        savePlayingListId(playQueue.get(playIndex));
    }

    /**
     * The track leaves the queue at once. On the io scheduler its stream cache, its Music row and
     * every play-list row referencing it are deleted. skipAfterError then runs on the main thread
     * whether the deletion succeeded or failed.
     */
    private void deleteCurrentMusic() {
        playQueue.remove(currentMusic);

        rx.Observable.just(currentMusic)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .map(new rx.functions.Func1<Music, Music>() {
                    @Override
                    public Music call(Music music) {
                        MusicUtils.deleteStreamCache(getApplicationContext(), music);
                        DataStoreManager.getInstance().getSession().getMusicDao().delete(music);

                        PlayMusicTableDao playMusicTableDao = DataStoreManager.getInstance().getSession().getPlayMusicTableDao();
                        playMusicTableDao.deleteInTx(playMusicTableDao.queryBuilder().where(PlayMusicTableDao.Properties.MusicId.eq(music.getMusicId())).list());
                        return music;
                    }
                })
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new EventSubscriber<Music>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        onCompleted();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        skipAfterError();
                    }
                });
    }

    /**
     * The index steps back one so the next() call in ordered mode lands on the track that moved
     * into the removed slot. Example: [A,B,C] playing B at 1, B removed gives [A,C], playIndex 0,
     * next() plays C at 1. At index 0 it steps to -1, so next() plays index 0. An empty queue is
     * cleared instead.
     */
    private void skipAfterError() {
        if (playQueue.size() <= 0) {
            clearPlayList();
            return;
        }
        playIndex--;
        next();
        for (PlayServiceListener listener : listeners) {
            listener.onPlayListUpdated();
        }
    }

    public PlayMode getPlayMode() {
        return playMode;
    }

    /**
     * Steps to the next mode ordinal, wrapping the last mode to 0. Only the preference is written;
     * playMode changes when onSharedPreferenceChanged sees play_mode.
     */
    public void switchPlayMode() {
        int mode = playMode.ordinal();
        PlayMode[] values = PlayMode.values();
        mode += 1;
        if (mode >= values.length) mode = 0;
        AppPrefs.setPlayMode(mode);
    }

    /**
     * Returns 0 while idle or preparing, when the player has no reliable duration.
     */
    public int getDuration() {
        if (!isIdle() && !isPreparing()) {
            return getCurrentPlayer().getDuration();
        }
        return 0;
    }

    /**
     * Returns true only when a YouTube current track was playing or preparing and has now been
     * paused, or stopped if it was preparing.
     */
    public boolean pauseForYoutube() {
        if (currentMusic != null && currentMusic.getMusicType() == MusicType.YOUTUBE) {
            if (isPlaying() || isPreparing()) {
                pause();
                pausedForYoutube = true;
                return true;
            }
        }
        return false;
    }

    /**
     * Acts only on video-type tracks shown in the float player while the float window preference
     * is off. It records whether they were playing so re-enabling can resume them, then closes the
     * float player and pauses; immediately also shows the switch dialog.
     */
    public void enterFloatWindow(boolean immediately) {
        if (isPlayableLocally()) {
            return;
        }
        if (isPlaying() || isPreparing()) {
            wasPlayingBeforeFloat = true;
        }
        FloatPlayerManager.getInstance().closeAndStop();
        pause();
        if (immediately) {
            DialogManager.getInstance().showFloatSwitchDialog(this);
        }
    }

    /**
     * Debounced: removing the earlier 1002 first means repeated calls within 500 ms lead to a
     * single enterFloatWindow.
     */
    public void scheduleRetry() {
        handler.removeMessages(1002);
        handler.sendEmptyMessageDelayed(1002, 500);
    }

    /**
     * False only for a YouTube or LOCAL_MP4 track while the float display mode is not NONE and the
     * float window preference is off.
     */
    public boolean isPlayableLocally() {
        DisplayMode mode = FloatPlayerManager.getInstance().getPlayState();
        return currentMusic == null ||
                (currentMusic.getMusicType() != MusicType.YOUTUBE && currentMusic.getMusicType() != MusicType.LOCAL_MP4) ||
                mode == DisplayMode.NONE ||
                AppPrefs.isFloatWindowEnabled();
    }

    /**
     * Blocks a YouTube track when downloads are disabled and the device is locked or its screen is
     * off. With shouldPlay the fallback for controlType runs first, but false is returned either
     * way.
     */
    public boolean checkNetworkAllowed(Music music, int controlType, boolean shouldPlay) {
        if (!AppPrefs.isDownloadEnabled() &&
                music != null && music.getMusicType() == MusicType.YOUTUBE &&
                (DeviceUtils.isKeyguardLocked(getApplicationContext()) || DeviceUtils.isScreenOff(getApplicationContext()))) {
            if (shouldPlay) {
                dispatchPlayCommand(controlType);
            }
            return false;
        }
        return true;
    }

    /**
     * 0 shows a notice, 1 looks for a following non-YouTube track and 2 for a preceding one.
     */
    private void dispatchPlayCommand(int controlType) {
        if (controlType == 0) {
            showPlayNotice(controlType);
        } else if (controlType == 1) {
            playNextTrack(controlType);
        } else if (controlType == 2) {
            playPreviousTrack(controlType);
        }
    }

    /**
     * SINGLE repeats the current track only when it is not YouTube. When no non-YouTube track is
     * found, the same notice as showPlayNotice is shown.
     */
    private void playPreviousTrack(int controlType) {
        int index = -1;
        switch (playMode) {
            case SHUFFLE:
                index = randomPlayableIndex();
                break;
            case SINGLE:
                if (playIndex != -1 && playIndex < playQueue.size()) {
                    Music music = playQueue.get(playIndex);
                    if (music.getMusicType() != MusicType.YOUTUBE) {
                        index = playIndex;
                    }
                }
                break;
            default:
                index = previousPlayableIndex();
                break;
        }
        if (index != -1) {
            playAt(index);
        } else {
            ToastUtils.showLongOnTop(R.string.locker_notify_play);
        }
    }

    private void showPlayNotice(int controlType) {
        ToastUtils.showLongOnTop(R.string.locker_notify_play);
    }

    /**
     * Mirrors playPreviousTrack, scanning forward instead of backward.
     */
    private void playNextTrack(int controlType) {
        int index = -1;
        switch (playMode) {
            case SHUFFLE:
                index = randomPlayableIndex();
                break;
            case SINGLE:
                if (playIndex != -1 && playIndex < playQueue.size()) {
                    Music music = playQueue.get(playIndex);
                    if (music.getMusicType() != MusicType.YOUTUBE) {
                        index = playIndex;
                    }
                }
                break;
            default:
                index = nextPlayableIndex();
                break;
        }
        if (index != -1) {
            playAt(index);
        } else {
            ToastUtils.showLongOnTop(R.string.locker_notify_play);
        }
    }

    /**
     * The map packs the positions of the non-YouTube tracks into keys 0 to count-1. Example:
     * [Y,A,Y,B] gives {0→1, 1→3}, so nextInt(2) yields queue index 1 or 3.
     */
    public int randomPlayableIndex() {
        Map<Integer, Integer> map = new HashMap<>();
        if (playQueue.isEmpty()) {
            return -1;
        }

        int count = 0;
        for (int i = 0; i < playQueue.size(); i++) {
            Music music = playQueue.get(i);
            if (music.getMusicType() != MusicType.YOUTUBE) {
                map.put(count, i);
                count++;
            }
        }
        if (!map.isEmpty()) {
            return map.get(new Random().nextInt(count));
        }
        return -1;
    }

    /**
     * With nothing selected, returns the first non-YouTube track. Otherwise it scans forward from
     * playIndex+1, then wraps from 0 up to playIndex inclusive, so the current track is returned
     * only when it is the sole candidate. Example: [A,Y,B] at index 2 returns 0.
     */
    public int nextPlayableIndex() {
        if (playQueue.isEmpty()) {
            return -1;
        }
        if (playIndex == -1) {
            for (int i = 0; i < playQueue.size(); i++) {
                Music music = playQueue.get(i);
                if (music.getMusicType() != MusicType.YOUTUBE) {
                    return i;
                }
            }
            return -1;
        }
        for (int i = playIndex + 1; i < playQueue.size(); i++) {
            Music music = playQueue.get(i);
            if (music.getMusicType() != MusicType.YOUTUBE) {
                return i;
            }
        }
        for (int i = 0; i <= playIndex; i++) {
            Music music = playQueue.get(i);
            if (music.getMusicType() != MusicType.YOUTUBE) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Scans backward from playIndex-1 to 0, then from the end down to playIndex inclusive.
     * Example: [A,Y,B] at index 0 finds nothing in the first loop and returns 2.
     */
    public int previousPlayableIndex() {
        if (playQueue.isEmpty()) {
            return -1;
        }
        if (playIndex == -1) {
            for (int i = 0; i < playQueue.size(); i++) {
                Music music = playQueue.get(i);
                if (music.getMusicType() != MusicType.YOUTUBE) {
                    return i;
                }
            }
            return -1;
        }
        for (int i = playIndex - 1; i >= 0 && playIndex >= 0; i--) {
            Music music = playQueue.get(i);
            if (music.getMusicType() != MusicType.YOUTUBE) {
                return i;
            }
        }
        for (int i = playQueue.size() - 1; i >= playIndex; i--) {
            Music music = playQueue.get(i);
            if (music.getMusicType() != MusicType.YOUTUBE) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Applies only to a track that is not LOCAL_MP3, not downloaded and not stream-cached, while
     * the wifi-only setting is on and the service is not idle. Network type 4 pauses and shows the
     * wifi-only dialog; types 0 and 1 pause with a toast. Any other type returns false. A true
     * result means playback was paused.
     */
    private boolean pauseIfNetworkBlocked() {
        if (currentMusic == null) {
            return false;
        }
        if (currentMusic.getMusicType() != MusicType.LOCAL_MP3) {
            if (currentMusic.isDownloaded()) {
                return false;
            }
            if (AppPrefs.isVideoWifiOnly()) {
                if (MusicUtils.isStreamCached(this, currentMusic)) {
                    return false;
                }
                int networkType = NetworkUtils.getNetworkType(this);
                if (!isIdle()) {
                    if (networkType == 4) {
                        pause();
                        DialogManager.getInstance().showWifiOnlyDialog(this);
                        return true;
                    } else {
                        switch (networkType) {
                            case 0:
                            case 1:
                                pause();
                                Toast.makeText(getApplicationContext(), R.string.tips_online_load_error, Toast.LENGTH_SHORT).show();
                                return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * True only when a provider is set and reports itself loaded.
     */
    public boolean hasMoreOnline() {
        return playListProvider != null && playListProvider.isLoaded();
    }

    public void loadMoreSongs() {
        loadNextPage(null);
    }

    /**
     * Without a loaded provider it fails at once. An empty queue is marked PREPARING while the
     * page loads. Any earlier load is cancelled, so only one page request runs. Unplayable tracks
     * are filtered off the main thread, and the Runnable runs even when the page adds nothing,
     * though never after an error.
     */
    private void loadNextPage(final Runnable runnable) {
        if (playListProvider == null || !playListProvider.isLoaded()) {
            notifyLoadFinished(false);
            return;
        }
        if (playQueue.size() <= 0) {
            playState = PlayState.STATE_PREPARING;
        }
        cancelLoading();
        loadSubscription = playListProvider.loadMusic().map(new rx.functions.Func1<List<Music>, List<Music>>() {
            @Override
            public List<Music> call(List<Music> musics) {
                if (musics != null && musics.size() > 0) {
                    List<Music> musicList = new ArrayList<>();
                    for (Music music : musics) {
                        if (MusicUtils.isPlayable(music)) {
                            musicList.add(music);
                        }
                    }
                    return musicList;
                }
                return musics;
            }
        }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber<List<Music>>() {
            @Override
            public void onNext(List<Music> musics) {
                super.onNext(musics);
                if (musics != null && musics.size() > 0) {
                    playQueue.addAll(musics);
                }
                if (runnable != null) {
                    runnable.run();
                }
                notifyLoadFinished(true);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                notifyLoadFinished(false);
            }
        });
    }

    private void notifyLoadFinished(boolean success) {
        for (PlayListSource.LoadCallback callback : loadListeners) {
            callback.onComplete(success);
        }
    }

    /**
     * A provider's id wins over the track's own playing-list id.
     */
    private void savePlayingListId(Music music) {
        if (playListProvider != null) {
            AppPrefs.setPlayingListId(playListProvider.getPlayListId());
        } else {
            AppPrefs.setPlayingListId(music.getPlayingListId());
        }
    }

    /**
     * Null is ignored and a callback that is already registered is not added twice.
     */
    public void setListener(PlayListSource.LoadCallback playListLoadCallback) {
        if (playListLoadCallback == null) {
            return;
        }
        if (!loadListeners.contains(playListLoadCallback)) {
            loadListeners.add(playListLoadCallback);
        }
    }

    public void removeLoadListener(PlayListSource.LoadCallback playListLoadCallback) {
        loadListeners.remove(playListLoadCallback);
    }

    /**
     * Null and duplicate listeners are ignored; the synchronized block keeps the contains check
     * and the add together.
     */
    public synchronized void addListener(PlayServiceListener listener) {
        if (listener == null) {
            return;
        }
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeListener(PlayServiceListener listener) {
        listeners.remove(listener);
    }

    /**
     * Called after every state, track or mode change; it does nothing here, so subclasses can hook
     * in by overriding it.
     */
    protected void onPlayStateChanged() {

    }

    /**
     * The notification-click receiver is created only on API 26 and later; on older versions the
     * field stays null, which unregisterReceivers checks.
     */
    private void registerReceivers() {
        wifiStateReceiver = new WifiStateReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(wifiStateReceiver, intentFilter);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationClickReceiver = new NotificationClickReceiver();
            IntentFilter filter = new IntentFilter("free.music.streaming.freemusic.tube.cloud.NOTIFICATION_CLICK");
            registerReceiver(notificationClickReceiver, filter);
        }

        AlarmHelper.registerAlarmReceiver();
    }

    /**
     * All three steps share one try block, so an exception from the first unregister skips the
     * rest.
     */
    private void unregisterReceivers() {
        try {
            if (wifiStateReceiver != null) {
                unregisterReceiver(wifiStateReceiver);
            }
            if (notificationClickReceiver != null) {
                unregisterReceiver(notificationClickReceiver);
            }

            AlarmHelper.unregisterAlarmReceiver();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class WifiStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Wi-Fi state changes restart a 4 s delay, so a burst of changes leads to one 1003
            // check. Connectivity changes post whether the network is now available.
            if (TextUtils.equals(action, WifiManager.WIFI_STATE_CHANGED_ACTION)) {
                handler.removeMessages(1003);
                handler.sendEmptyMessageDelayed(1003, 4000);
            } else if (TextUtils.equals(action, ConnectivityManager.CONNECTIVITY_ACTION)) {
                EventBusHelper.getInstance().post(new ToggleHolder(NetworkUtils.isNetworkAvailable(getApplicationContext())));
            }
        }
    }

    /**
     * Supplies an empty playbackState so PlayBinder does not have to implement it.
     */
    abstract class PlaybackListenerAdapter extends PlayAidl.PlayAidlStub {
        @Override
        public void playbackState(int state, long yiSeconds, boolean squareLogP1, float speed, double squareLogP2, String policy) {
        }
    }

    /**
     * onBind returns a new instance per bind; a caller holding this binder object can reach the
     * service directly through getService.
     */
    public class PlayBinder extends PlaybackListenerAdapter {

        public PlayService getService() {
            return PlayService.this;
        }
    }
}
