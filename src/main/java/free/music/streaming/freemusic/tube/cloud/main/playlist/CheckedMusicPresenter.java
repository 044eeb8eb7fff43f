/*
 * Loads the server's custom music classes for the device language, marks the ones saved earlier,
 * and hands them to the view. It also stores the checked positions and, 2 s after being told
 * saving finished, shows the empty view. Network work runs on the io scheduler, and results arrive
 * on the main thread. Every subscription goes into one CompositeSubscription, so onCancel stops
 * pending loads and a pending empty view together. After onCancel, that composite unsubscribes any
 * later subscription as soon as it is added.
 */
package free.music.streaming.freemusic.tube.cloud.main.playlist;

import free.music.streaming.freemusic.tube.cloud.data.CustomClass;
import free.music.streaming.freemusic.tube.cloud.data.GenericResponse;
import free.music.streaming.freemusic.tube.cloud.navigation.CollectionUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.LanguageUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class CheckedMusicPresenter implements CheckedListContract.CheckedListView {

    private CheckedListContract.PlayListView view;
    private CustomMusicStore store;
    private CompositeSubscription disposables;

    public CheckedMusicPresenter(CheckedListContract.PlayListView view, CustomMusicStore store) {
        this.view = view;
        this.store = store;
        // This runs before disposables exists, so the view must not start a load from inside
        // setPresenter.
        this.view.setPresenter(this);

        disposables = new CompositeSubscription();
    }

    @Override
    public void start() {
        loadCustomMusic();
    }

    @Override
    public void onCancel() {
        disposables.unsubscribe();
    }

    public void loadCustomMusic() {
        // The store upper-cases this code before sending it.
        String language = LanguageUtils.getLanguageCode();
        Subscription subscription = store.fetchCustomMusic(language)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GenericResponse<ArrayList<CustomClass>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            // Any error, such as a failed request, shows the failure state.
                            view.showLoadFailed();
                        }
                    }

                    @Override
                    public void onNext(GenericResponse<ArrayList<CustomClass>> value) {
                        if (view == null) {
                            return;
                        }
                        // A response counts as success only if it is non-null, has code 200 and
                        // carries non-empty data; for example, code 200 with an empty list still
                        // shows the failure state, not the empty view.
                        if (value != null
                                && value.getCode() == 200
                                && !CollectionUtils.isNullOrEmpty(value.getData())) {
                            // markChecked flags the classes saved earlier and sorts the list
                            // before it is shown.
                            view.showList(store.markChecked(value.getData()));
                        } else {
                            view.showLoadFailed();
                        }
                    }
                });

        // Kept so that onCancel can unsubscribe it.
        disposables.add(subscription);
    }

    @Override
    public void showItems(List<CustomClass> items, Set<Integer> checkedItems) {
        // This only stores the selection; nothing here calls onSelectionSaved afterwards.
        store.saveSelection(items, checkedItems);
    }

    @Override
    public void onSelectionSaved() {
        // The empty view follows 2000 ms after saving. showEmpty is delivered on the main thread.
        Subscription subscription = Observable.just("")
                .delay(2000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        onDelayFinished(s);
                    }

                    public void onDelayFinished(String s) {
                        if (view != null) {
                            view.showEmpty();
                        }
                    }
                });
        // Added to the composite so that onCancel within the 2 s stops the empty view.
        disposables.add(subscription);
    }
}
