package free.music.streaming.freemusic.tube.cloud.service;

import android.content.Intent;
import android.os.IBinder;
import android.provider.MediaStore;

import free.music.streaming.freemusic.tube.cloud.navigation.AppPrefs;
import free.music.streaming.freemusic.tube.cloud.navigation.DeviceUtils;
import free.music.streaming.freemusic.tube.cloud.events.MusicLibraryObserver;
import free.music.streaming.freemusic.tube.cloud.locker.LockerActivity;
import free.music.streaming.freemusic.tube.cloud.receiver.ScreenStateObservable;
import free.music.streaming.freemusic.tube.cloud.receiver.UserPresentObservable;

import java.util.Observable;
import java.util.Observer;

public abstract class LockerService extends AbstractPlayService implements Observer {
    public static boolean lockerEnabled = true;

    private MusicLibraryObserver mediaObserver;
    private boolean resumeOnUnlock = false;
    private LockStateListener listener;

    @Override
    public void onCreate() {
        super.onCreate();
        mediaObserver = new MusicLibraryObserver();
        getContentResolver().registerContentObserver(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, true, mediaObserver);

        ScreenStateObservable.getInstance(this).addObserver(this);
        UserPresentObservable.getInstance(this).addObserver(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaObserver != null) {
            getContentResolver().unregisterContentObserver(mediaObserver);
        }
        ScreenStateObservable.getInstance(this).deleteObserver(this);
        UserPresentObservable.getInstance(this).deleteObserver(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void update(Observable observable, Object state) {
        if (observable instanceof ScreenStateObservable) {
            if (state instanceof Boolean) {
                boolean screenOn = (Boolean) state;
                if (screenOn) {
                    if (!AppPrefs.isDownloadEnabled()) {
                        onLockChanged(true);
                    }

                    if (shouldShowLocker()) {
                        resumeOnUnlock = true;
                        LockerActivity.launch(this, false);
                    }
                    if (listener != null) {
                        listener.onStartPlayback();
                    }
                    lockerEnabled = false;
                } else {
                    if (!AppPrefs.isDownloadEnabled()) {
                        onLockChanged(false);
                    }

                    if (listener != null) {
                        listener.onStopPlayback();
                    }
                }
            }
        } else if (observable instanceof UserPresentObservable) {
            if (state instanceof Boolean) {
                boolean unlocked = (boolean) state;
                if (unlocked && !lockerEnabled) {
                    lockerEnabled = true;
                }
            }
        }
    }

    protected boolean shouldShowLocker() {
        return AppPrefs.isLockerEnabled() && DeviceUtils.isPhoneIdle(this);
    }

    protected void onLockChanged(boolean lock) {
        // to be override;
    }

    public void setListener(LockStateListener listener) {
        this.listener = listener;
    }

    public void setResumeOnUnlock(boolean resumeOnUnlock) {
        this.resumeOnUnlock = resumeOnUnlock;
    }

    public interface LockStateListener {
        void onStartPlayback();

        void onStopPlayback();
    }
}
