package free.music.streaming.freemusic.tube.cloud.events;

import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;

import com.android.common.event.EventBusHelper;

import free.music.streaming.freemusic.tube.cloud.loader.MusicScanner;
import free.music.streaming.freemusic.tube.cloud.navigation.AppContext;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Watches the media store. On a change it imports the newly added audio off the main thread and
 * posts "NEW_MUSIC_ADDED" when anything was imported.
 */
public class MusicLibraryObserver extends ContentObserver {

    public MusicLibraryObserver() {
        super(new Handler(Looper.getMainLooper()));
    }

    @Override
    public void onChange(boolean selfChange) {
        Observable.fromCallable(() -> MusicScanner.getInstance().scanNewMusic(AppContext.getContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(added -> {
                    if (added) {
                        EventBusHelper.getInstance().post("NEW_MUSIC_ADDED");
                    }
                }, Throwable::printStackTrace);
    }
}
