package free.music.streaming.freemusic.tube.cloud.navigation;

public class AsyncRunner {
    public static void runAsync(final Runnable runnable) {
        rx.Observable.just("")
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        android.util.Log.e("AsyncRunner", "Runnable failed", throwable);
                    }

                    @Override
                    public void onNext(String s) {
                        runnable.run();
                    }
                });
    }
}
