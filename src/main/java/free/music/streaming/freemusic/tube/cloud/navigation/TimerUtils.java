package free.music.streaming.freemusic.tube.cloud.navigation;

import java.util.concurrent.TimeUnit;

public class TimerUtils {
    public static void unsubscribeQuietly(rx.Subscription task) {
        if (task != null && !task.isUnsubscribed()) {
            task.unsubscribe();
        }
    }

    public static rx.Subscription runDelayed(long milliSeconds, final Runnable runnable) {
        return rx.Observable.just("")
                .delay(milliSeconds, TimeUnit.MILLISECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<String>() {
                    @Override
                    public void call(String s) {
                        runnable.run();
                    }
                });
    }
}
