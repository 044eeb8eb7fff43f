/*
 * Runs a download pipeline for Downloadable items and mirrors its state into notifications and UI
 * callbacks. add() builds a DownloadTask on an io thread and enqueues it on a serial queue on the
 * main thread, keeping the Rx subscription as current. While that subscription is live, further
 * adds go to waitingList, and each completion of the chain starts the first waiting item. The
 * shared FileDownloadListener records finished and failed task ids, persists completed items
 * through the repository and notifies listeners and observers. The constructor calls
 * createRepository() and then reloadFromDb(), which fills downloadables and primaryKeys from
 * storage, and notification refreshes are debounced through a main-looper Handler.
 */
package free.music.streaming.freemusic.tube.cloud.like.engine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.common.event.EventBusHelper;
import com.android.common.log.Logger;
import com.android.business.subscriber.ApiSubscriber;
import com.android.business.video.VideoResolution2;
import com.file.downloader.DownloadTask;
import com.file.downloader.FileDownloadListener;
import com.file.downloader.FileDownloadSerialQueue;
import com.file.downloader.FileDownloader;
import com.file.downloader.exception.FileDownloadOutOfSpaceException;
import com.file.downloader.util.DownloadPathResolver;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.data.Downloadable;
import free.music.streaming.freemusic.tube.cloud.data.DownloadProgress;
import free.music.streaming.freemusic.tube.cloud.data.IntPair;
import free.music.streaming.freemusic.tube.cloud.navigation.AppContext;
import free.music.streaming.freemusic.tube.cloud.navigation.AppPrefs;
import free.music.streaming.freemusic.tube.cloud.navigation.DialogManager;
import free.music.streaming.freemusic.tube.cloud.navigation.MusicUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.NetworkUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.PreferenceUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.ToastUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.FileUtils;
import free.music.streaming.freemusic.tube.cloud.events.EventSubscriber;
import free.music.streaming.freemusic.tube.cloud.event.DataHolder;
import free.music.streaming.freemusic.tube.cloud.event.DownloadAddedEvent;
import free.music.streaming.freemusic.tube.cloud.ads.AdManager;
import free.music.streaming.freemusic.tube.cloud.base.notification.NotificationHelperFactory;
import free.music.streaming.freemusic.tube.cloud.notification.DownloadedNotification;
import free.music.streaming.freemusic.tube.cloud.notification.DownloadingNotification;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class DownloadManager<D extends Downloadable> {
    private Context context;
    /**
     * Holds the LikeEngine and both notification ids; it is built once by the subclass's
     * createRepository() during construction.
     */
    private DownloadContext repository;
    /**
     * The download queue handle dl & file operation
     */
    private FileDownloadSerialQueue queue = new FileDownloadSerialQueue();
    /**
     * As a currently download observable
     */
    private PendingDownload<D> current;
    /**
     * Primary keys of the downloaded items,
     * used to judge whether a video/music was downloaded.
     */
    private Set<String> primaryKeys = new HashSet<>();
    /**
     * The items that are not downloaded yet.
     */
    private Set<D> downloadables = new HashSet<>();
    /**
     * The items waiting to be downloaded.
     */
    private ArrayList<D> waitingList = new ArrayList<>();
    /**
     * The failed download
     */
    private Set<Integer> errorIds = new HashSet<>();
    /**
     * The success download
     */
    private Set<Integer> finishedIds = new HashSet<>();
    /**
     * The selected Downloadable for notification
     */
    private Set<D> selected = new HashSet<>();

    /**
     * Download event listeners.
     */
    private Set<DownloadListener> listeners = new HashSet<>();
    /**
     * Listeners notified when the download list changes.
     */
    private Set<LikeEngineListener> observers = new HashSet<>();
    /**
     * The notification manager.
     */
    private NotificationManager notificationManager;
    /**
     * The notification throttler.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1000 is the only one acted on; because scheduleNotification() removes
            // pending ones before posting, a burst of calls within one second yields a single
            // updateNotification().
            if (msg.what == 1000) updateNotification();
        }
    };

    /**
     * Builds the event posted on the EventBus after a completed item has been persisted, so
     * subscribers can react to its new downloaded state.
     */
    protected abstract DataHolder<D> createStatusObservable(D downloadable);

    /**
     * Order matters here: repository must be assigned before reloadFromDb(), which queries
     * repository.repository straight away.
     */
    DownloadManager(Context context) {
        this.context = context;
        repository = createRepository();
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        reloadFromDb();
    }

    /**
     * Runs inside this class's constructor, so an implementation cannot rely on fields that the
     * subclass sets in its own constructor or field initializers.
     */
    protected abstract DownloadContext createRepository();

    /**
     * Starts the item now when no Rx pipeline is live, and otherwise appends it to waitingList
     * once. In both cases the item is recorded in selected, which is the notification's total, and
     * in downloadables; firstTime is true only when downloadables did not hold it yet, and it
     * decides between onDownloadAdded and onStatusChanged for observers.
     */
    public void add(D downloadable) {
        if (downloadable == null) return;
        selected.add(downloadable);
        boolean firstTime = downloadables.add(downloadable);
        // While a pipeline is live the item only waits. Observers hear onDownloadAdded just the
        // first time it enters waitingList, but the notification is rescheduled either way.
        if (isCurrentRunning()) {
            if (!waitingList.contains(downloadable)) {
                waitingList.add(downloadable);
                // Notify to ui.
                for (LikeEngineListener observer : observers)
                    observer.onDownloadAdded(downloadable);
            }
            scheduleNotification();
            return;
        }
        // Task construction runs on io because it may persist a new download id; the enqueue and
        // the completion bookkeeping happen back on the main thread.
        rx.Subscription subscription = rx.Observable.just(downloadable)
                .map(new rx.functions.Func1<Downloadable, DownloadTask>() {
                    @Override
                    public DownloadTask call(Downloadable playable) {
                        String downloadUrl = playable.getDownloadUrl();
                        String filePath = playable.getDownloadPath();
                        // The item is attached as the task tag under download_music_id, so the
                        // listener callbacks and getCurrentTitle() can recover it from the task
                        // later.
                        DownloadTask task = FileDownloader.getInstance()
                                .create(downloadUrl)
                                .setPath(filePath)
                                .setWifiRequired(AppPrefs.isWifiDownloadOnly())
                                .setCallbackProgressTimes(100)
                                .setTag(R.id.download_music_id, playable)
                                .setListener(downloadListener);
                        // The id is recomputed from the url and path, and the stored id is
                        // rewritten through a fire-and-forget update only when it differs, so
                        // later getDownloadId() calls match this task.
                        int downloadId = DownloadPathResolver.generateId(playable.getDownloadUrl(), playable.getDownloadPath());
                        if (playable.getDownloadId() != downloadId) {
                            playable.setDownloadId(downloadId);
                            repository.repository.update(playable)
                                    .subscribe(new ApiSubscriber());
                        }
                        return task;
                    }
                }).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<DownloadTask>() {
                    @Override
                    public void onNext(DownloadTask task) {
                        super.onNext(task);
                        // The Rx chain finishes right after this, so current only guards task
                        // creation; the order of the actual file downloads is left to the serial
                        // queue.
                        queue.enqueue(task);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failure while building the task still counts toward errorIds. When no
                        // id is stored yet (0), one is computed from the url and path instead.
                        int downloadId = downloadable.getDownloadId();
                        if (downloadId == 0) {
                            downloadId = DownloadPathResolver.generateId(downloadable.getDownloadUrl(), downloadable.getDownloadPath());
                        }
                        errorIds.add(downloadId);
                        // Calls onCompleted() by hand, so after a failure the item still leaves
                        // waitingList and the next waiting item still starts.
                        onCompleted();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        if (waitingList.contains(downloadable))
                            waitingList.remove(downloadable);
                        // Clearing current makes the add(next) below take the start branch instead
                        // of queueing next again.
                        current = null;
                        if (waitingList.size() > 0) {
                            // Start next task if required.
                            D next = waitingList.get(0);
                            DownloadManager.this.add(next);
                        }
                    }
                });
        // Assigned after subscribe() returns. The work runs on io and completion is delivered on
        // the main thread, so when add() itself runs on the main thread this line runs before
        // onCompleted clears current.
        current = new PendingDownload<>(subscription, downloadable);
        // Notify to ui.
        for (LikeEngineListener observer : observers) {
            if (firstTime)
                observer.onDownloadAdded(downloadable);
            else
                observer.onStatusChanged();
        }
        scheduleNotification();
    }

    /**
     * Forgets the item entirely: it leaves selected, downloadables, errorIds and primaryKeys. Then
     * it is stopped wherever it sits: a live pipeline is cancelled, a waiting entry is dropped, or
     * a queued task is removed, and the downloader pauses the id when the queue no longer holds
     * it.
     */
    public void removeMusic(D downloadable) {
        if (downloadable == null) return;
        selected.remove(downloadable);
        primaryKeys.remove(downloadable.getPrimarykey());
        downloadables.remove(downloadable);
        errorIds.remove(downloadable.getDownloadId());
        if (isCurrentRunning() && downloadable.equals(current.downloadable)) {
            current.cancel();
            waitingList.remove(downloadable);
            startNextWaiting();
        } else if (waitingList.contains(downloadable)) {
            waitingList.remove(downloadable);
        } else {
            if (!queue.remove(downloadable.getDownloadId()))
                FileDownloader.getInstance().pause(downloadable.getDownloadId());
            startNextWaiting();
        }
        // Notify to ui.
        for (LikeEngineListener observer : observers)
            observer.onDownloadRemoved(downloadable);
        scheduleNotification();
    }

    /**
     * True if the item is waiting or current, if the queue contains its id, or if its status is 1 to
     * 6.
     */
    public boolean isInQueue(D downloadable) {
        if (downloadable == null) return false;
        // isQueued reports false under wifi-only with Wi-Fi off, so such items fall through to the
        // queue and status checks below.
        if (isQueued(downloadable)) return true;
        if (queue.contains(downloadable.getDownloadId()))
            return true;
        switch (downloadable.getStatus()) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                return true;
            default:
                return false;
        }
    }

    private boolean hasActiveTasks() {
        // A working id of 0 is read as meaning that the serial queue has no task running.
        return queue.getWorkingTaskId() != 0 || queue.getWaitingTaskCount() > 0;
    }

    public boolean hasTasks() {
        // Should include queue's active task & serial task.
        return hasActiveTasks() || waitingList.size() > 0 || isCurrentRunning();
    }

    public boolean containsPrimaryKey(String key) {
        // Null or empty keys are never reported as downloaded.
        return !TextUtils.isEmpty(key) && primaryKeys.contains(key);
    }

    /**
     * Works as a play/pause switch. Anything pending is stopped without counting failures; when
     * nothing is pending, every item that is not downloaded yet is added again.
     */
    public void toggleDownloads() {
        if (hasTasks()) {
            stopAll(false);
        } else {
            resumeAll();
        }
    }

    private boolean isQueued(D downloadable) {
        if (downloadable == null) return false;
        // Under wifi-only, when Wi-Fi is off, this reports false even for waiting items.
        if (AppPrefs.isWifiDownloadOnly() && DownloadPathResolver.isWifiOff())
            return false;
        return waitingList.contains(downloadable) ||
                (isCurrentRunning() && current.downloadable.equals(downloadable));
    }

    /**
     * With real true, the cancelled current item and every waiting item are counted as failed, so
     * the finished notification includes them; with real false they are dropped silently. If
     * nothing finished or failed, the downloading notification is cancelled and the counters are
     * cleared at once, instead of waiting for the throttled update.
     */
    public void stopAll(boolean real) {
        if (isCurrentRunning()) {
            current.cancel();
            if (real) {
                int id = current.getDownloadId();
                errorIds.add(id);
            }
        }
        if (!waitingList.isEmpty()) {
            if (real) {
                for (Downloadable d : waitingList)
                    errorIds.add(d.getDownloadId());
            }
            waitingList.clear();
        }
        queue.shutdown();
        // A fresh queue instance replaces the old one after queue.shutdown().
        queue = new FileDownloadSerialQueue();
        // Notify to ui.
        for (LikeEngineListener observer : observers) {
            observer.onStatusChanged();
            observer.onReset();
        }
        if (errorIds.size() > 0 || finishedIds.size() > 0)
            scheduleNotification();
        else {
            notificationManager.cancel(repository.downloadingNotificationId);
            clearTemp();
        }
    }

    private void resumeAll() {
        // Re-adds every item in downloadables: the first add starts a pipeline, and the rest land
        // in waitingList while that pipeline is still live.
        if (downloadables == null || downloadables.size() <= 0) return;
        for (D downloadable : downloadables)
            add(downloadable);
        // Notify to ui.
        for (LikeEngineListener observer : observers) {
            observer.onStatusChanged();
            observer.onFinish();
        }
    }

    /**
     * Behaviour depends on status. -4, -2 and -1 re-add the item. -3 first deletes the file at the
     * download path, then re-adds it. 0 re-adds only when queue.remove(id) returns false. 1 to 6
     * pause the id and start the next waiting item. Any other status only refreshes the
     * notification.
     */
    public void deleteDownload(D downloadable) {
        if (downloadable == null) return;
        selected.remove(downloadable);
        // Unlike removeMusic, the item stays in downloadables and primaryKeys, so toggling
        // downloads later can add it again.
        if (isCurrentRunning() && downloadable.equals(current.downloadable)) {
            current.cancel();
            startNextWaiting();
        } else if (waitingList.contains(downloadable)) {
            waitingList.remove(downloadable);
        } else {
            switch (downloadable.getStatus()) {
                case -4:
                case -2:
                case -1:
                    add(downloadable);
                    break;
                case -3:
                    FileUtils.delete(new File(downloadable.getDownloadPath()));
                    add(downloadable);
                    break;
                case 0:
                    if (!queue.remove(downloadable.getDownloadId()))
                        add(downloadable);
                    break;
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                    FileDownloader.getInstance().pause(downloadable.getDownloadId());
                    startNextWaiting();
                    break;
            }
        }
        scheduleNotification();
    }

    private void startNextWaiting() {
        // Uses the same waiting-count check as hasActiveTasks.
        if (queue.getWaitingTaskCount() <= 0 && waitingList.size() > 0) {
            D next = waitingList.get(0);
            waitingList.remove(0);
            add(next);
        }
    }

    public void startDownload(final Activity activity, final D downloadable) {
        // showSwitch false is passed through unchanged to the wifi-only dialog.
        startDownloadWithOptions(activity, downloadable, false);
    }

    public void startDownloadWithOptions(final Activity activity, final D downloadable, final boolean showSwitch) {
        // The quality dialog appears only when quality selection is not skipped, the item supports
        // qualities, and the activity is a FragmentActivity that is not finishing. Otherwise the
        // download proceeds with the item's current quality.
        if (!AppPrefs.skipQualitySelection() && downloadable.isSupportQuality() && activity instanceof FragmentActivity && !activity.isFinishing()) {
            StreamQualityDialog dialog = new StreamQualityDialog();
            // Index 0 is preselected. The chosen resolution is written into the item before the
            // network check starts.
            dialog.setSelectedIndex(0);
            dialog.show(((FragmentActivity) activity).getSupportFragmentManager());
            dialog.setOnQualitySelectedListener(new StreamQualityDialog.OnQualitySelectedListener() {
                @Override
                public void onQualitySelected(VideoResolution2 resolution) {
                    downloadable.setQuality(resolution.videoResolution);
                    checkNetworkAndDownload(activity, downloadable, showSwitch);
                }
            });
        } else {
            checkNetworkAndDownload(activity, downloadable, showSwitch);
        }
    }

    /**
     * added is false when the item is already in the download playlist, which shows the "already
     * added" toast. The repository also returns true without inserting when wifi-only is on and
     * the network type is 4, which leads to the dialog here. Confirming it turns wifi-only off and
     * runs this again, which files and adds the item; otherwise nothing is added.
     */
    private void checkNetworkAndDownload(final Activity activity, final D downloadable, final boolean showSwitch) {
        repository.repository
                .addToDownloadPlayList(downloadable)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new EventSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean added) {
                        super.onNext(added);
                        // A network type of 0 shows the no-network toast even when the item was
                        // just added.
                        int networkType = NetworkUtils.getNetworkType(context);
                        if (added) {
                            if (AppPrefs.isWifiDownloadOnly() && networkType == 4) {
                                DialogManager.showWifiOnlyDialog(activity,
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                PreferenceUtils.putBoolean("WIFI_DOWNLOAD_ONLY", false);
                                                checkNetworkAndDownload(activity, downloadable, showSwitch);
                                            }
                                        }, showSwitch);
                                return;
                            }
                            addToDownloadList(downloadable);
                        }
                        if (networkType == 0)
                            ToastUtils.showShort(R.string.common_no_network);
                        else if (!added) {
                            // The toast wording depends on whether this manager is a
                            // MusicDownloadManager; any other subclass gets the videos wording.
                            ToastUtils.showShort(DownloadManager.this instanceof MusicDownloadManager ?
                                    R.string.download_has_add_to_download : R.string.download_has_add_to_videos_download);
                        }
                    }
                });
    }

    private void addToDownloadList(D downloadable) {
        // Side effects come before add(): an ad load request and a DownloadAddedEvent on the event
        // bus. The confirmation toast comes afterwards.
        AdManager.getInstance().loadAd("reward_one_rate", R.array.down_intervatial_ad_ids, 0.5f);
        EventBusHelper.getInstance().post(new DownloadAddedEvent());
        add(downloadable);
        ToastUtils.showShort(R.string.download_add_to_download);
    }

    public String getCurrentTitle() {
        // Prefers the title attached to the queue's working task, then current, then the first
        // waiting item, and "--" when there is none.
        DownloadTask task = queue.getWorkingTask();
        if (task != null) {
            Downloadable d = (Downloadable) task.getTag(R.id.download_music_id);
            if (d != null) return d.getTitle();
        }
        if (isCurrentRunning())
            return current.getTitle();
        return waitingList.size() > 0 ? waitingList.get(0).getTitle() : "--";
    }

    public void pauseIfWifiOff(boolean showPrompt) {
        // Does nothing when no task is pending. Under wifi-only with Wi-Fi off, it stops
        // everything with real true, so the stopped items count as failed in the finished
        // notification.
        if (!hasTasks()) return;
        if (AppPrefs.isWifiDownloadOnly() && DownloadPathResolver.isWifiOff()) {
            stopAll(true);
            if (showPrompt)
                Toast.makeText(AppContext.getContext(), R.string.download_only_wifi_off_tips, Toast.LENGTH_SHORT).show();
        }
    }

    public Set<D> getDownloadables() {
        // Returns the live set itself, not a copy, so callers see later changes and any change
        // they make alters the manager's state.
        return downloadables;
    }

    public int getPrimaryKeyCount() {
        // Counts the downloaded keys held in memory, which reloadFromDb fills asynchronously.
        return primaryKeys.size();
    }

    public void addListener(DownloadListener l) {
        if (l != null) listeners.add(l);
    }

    public void removeListener(DownloadListener l) {
        if (l != null) listeners.remove(l);
    }

    public void addObserver(LikeEngineListener observer) {
        if (observer != null) observers.add(observer);
    }

    public void removeObserver(LikeEngineListener observer) {
        if (observer != null) observers.remove(observer);
    }

    /**
     * Clears both sets at once and refills them later on the main thread. Items not yet downloaded
     * go into downloadables as a side effect of the filter, and the keys of downloaded items are
     * added to primaryKeys in batches of up to 100. Until the query has emitted,
     * containsPrimaryKey and getDownloadables see empty or partial sets.
     */
    public void reloadFromDb() {
        downloadables.clear();
        primaryKeys.clear();
        repository.repository
                .getAllLiked()
                .flatMap(new rx.functions.Func1<List<D>, rx.Observable<D>>() {
                    @Override
                    public rx.Observable<D> call(List<D> list) {
                        return rx.Observable.from(list);
                    }
                })
                .onBackpressureBuffer()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                // Data filter.
                .filter(new rx.functions.Func1<D, Boolean>() {
                    @Override
                    public Boolean call(D downloadable) {
                        boolean downloaded = downloadable.isDownloaded();
                        if (!downloaded)
                            downloadables.add(downloadable);
                        return downloaded;
                    }
                })
                // Data transform.
                .map(new rx.functions.Func1<D, String>() {
                    @Override
                    public String call(D downloadable) {
                        return downloadable.getPrimarykey();
                    }
                })
                // Put database into memory.
                .buffer(100)
                .subscribe(new ApiSubscriber<List<String>>() {
                    @Override
                    public void onNext(List<String> strings) {
                        super.onNext(strings);
                        if (strings != null && strings.size() > 0)
                            primaryKeys.addAll(strings);
                    }
                });
    }

    /**
     * Start/Stop notification.
     */
    private void scheduleNotification() {
        // Removing the pending message first makes this a debounce: the notification refreshes one
        // second after the last call.
        handler.removeMessages(1000);
        handler.sendEmptyMessageDelayed(1000, 1000);
    }

    private void updateNotification() {
        // While tasks remain, shows progress as finished plus failed out of selected, for example
        // 3 done and 1 failed of 10 gives 4 of 10, with the current title, and hides any finished
        // notification.
        if (hasTasks()) { // Should include queue's active task & serial task.
            NotificationHelperFactory.getInstance()
                    .create(new DownloadingNotification(context, new DownloadProgress(
                            finishedIds.size() + errorIds.size(),
                            selected.size(),
                            getCurrentTitle())))
                    .show(repository.downloadingNotificationId);
            // Make sure remove this one.
            notificationManager.cancel(repository.finishedNotificationId);
        } else {
            // Download completed notification.
            int finishedSize = finishedIds.size();
            int errorSize = errorIds.size();
            // Once idle, the finished notification is shown only if something finished or failed.
            // The progress notification is then cancelled and the counters are reset, so the next
            // batch starts from zero.
            if (finishedSize > 0 || errorSize > 0) {
                NotificationHelperFactory.getInstance()
                        .create(new DownloadedNotification(context, new IntPair(finishedSize, errorSize)))
                        .show(repository.finishedNotificationId);
            }
            notificationManager.cancel(repository.downloadingNotificationId);
            clearTemp();
        }
    }

    /**
     * Resets the per-batch counters. selected is the notification's total, so all three sets are
     * cleared together to keep the ratio consistent.
     */
    private void clearTemp() {
        finishedIds.clear();
        errorIds.clear();
        selected.clear();
    }

    /**
     * Shared by every task built in add(). Each callback fans out to the DownloadListeners, and
     * paused, error and completed also notify the LikeEngineListeners.
     */
    private FileDownloadListener downloadListener = new FileDownloadListener() {

        @Override
        protected void pending(DownloadTask task, int current, int total) {
            super.pending(task, current, total);
            for (DownloadListener l : listeners)
                l.pending(task, current, total);
            Logger.debug("TAG", "pending");
        }

        @Override
        protected void started(DownloadTask task) {
            super.started(task);
            for (DownloadListener l : listeners)
                l.started(task);
            Logger.debug("TAG", "started");
            // Starting a task refreshes the notification, so its title follows the queue's new
            // working task.
            scheduleNotification();
        }

        @Override
        protected void connected(DownloadTask task, String etag, boolean isContinue,
                          int soFarBytes, int totalBytes) {
            super.connected(task, etag, isContinue, soFarBytes, totalBytes);
            for (DownloadListener l : listeners)
                l.connected(task, etag, isContinue, soFarBytes, totalBytes);
            Logger.debug("TAG", "connected");
        }

        @Override
        protected void progress(DownloadTask task, int currentSize,
                         int totalSize) {
            super.progress(task, currentSize, totalSize);
            for (DownloadListener l : listeners)
                l.progress(task, currentSize, totalSize);
            Logger.debug("TAG", "progress");
        }

        @Override
        protected void paused(DownloadTask task, int currentSize, int totalSize) {
            super.paused(task, currentSize, totalSize);
            for (DownloadListener l : listeners)
                l.paused(task, currentSize, totalSize);
            for (LikeEngineListener observer : observers)
                observer.onStatusChanged();
            Logger.debug("TAG", "paused");
        }

        @Override
        protected void error(final DownloadTask task, Throwable e) {
            super.error(task, e);
            // Only the out-of-space failure gets its own toast; other errors are reported through
            // listeners and the notification.
            if (e instanceof FileDownloadOutOfSpaceException)
                ToastUtils.showShort(R.string.download_error_out_of_space);
            for (DownloadListener l : listeners)
                l.error(task, e);
            for (LikeEngineListener observer : observers)
                observer.onStatusChanged();
            Logger.debug("TAG", "error");
            Object data = task.getTag(R.id.download_music_id);
            if (data instanceof Downloadable) {
                Downloadable d = (Downloadable) data;
                // The failed item's stored stream url is cleared through the repository,
                // fire-and-forget.
                repository.repository.clearStreamUrl(d).subscribe(new ApiSubscriber());
            }
            scheduleNotification();
            // The task's own id is recorded, and it counts as one failure in the notification
            // totals.
            errorIds.add(task.getId());
        }

        @Override
        protected void completed(DownloadTask task) {
            super.completed(task);
            Object data = task.getTag(R.id.download_music_id);
            if (data instanceof Downloadable) {
                final Downloadable d = (Downloadable) data;
                // The recorded size is the length of the task's target file when completion is
                // reported.
                File file = new File(task.getTargetFilePath());
                d.setFileSize(file.length());
                // The item is marked downloaded before the update, so the persisted row and the
                // posted status event carry the same state.
                d.setDownloaded(true);
                repository.repository.update(d)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new EventSubscriber<Downloadable>() {
                            @Override
                            public void onCompleted() {
                                super.onCompleted();
                                scheduleNotification();
                                // The status event is posted only after the database update
                                // completes, on the main thread.
                                EventBusHelper.getInstance().post(createStatusObservable((D) d));
                            }
                        });
                MusicUtils.scanMediaFile(context, file);
                // In-memory bookkeeping does not wait for the database: the item counts as
                // finished right away, becomes known by primary key and leaves the pending set.
                finishedIds.add(task.getId());
                primaryKeys.add(d.getPrimarykey());
                downloadables.remove(d);
            }
            for (DownloadListener l : listeners)
                l.completed(task);
            for (LikeEngineListener observer : observers)
                observer.onStatusChanged();
        }

    };

    private boolean isCurrentRunning() {
        // current counts as running only until its Rx chain ends or is cancelled; completion also
        // resets it to null.
        return current != null && !current.isUnsubscribed();
    }

    /**
     * Pairs the task-building subscription with its item, so the manager can cancel it and compare
     * or name the current item.
     */
    private static class PendingDownload<D extends Downloadable> {
        private rx.Subscription subscription;
        private D downloadable;

        PendingDownload(rx.Subscription subscription, D downloadable) {
            this.subscription = subscription;
            this.downloadable = downloadable;
        }

        public void cancel() {
            subscription.unsubscribe();
        }

        public boolean isUnsubscribed() {
            return subscription.isUnsubscribed();
        }

        public int getDownloadId() {
            return downloadable.getDownloadId();
        }

        public String getTitle() {
            return downloadable.getTitle();
        }
    }
}
