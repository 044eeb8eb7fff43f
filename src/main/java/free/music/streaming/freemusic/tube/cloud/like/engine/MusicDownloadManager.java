/*
 * Specializes the generic DownloadManager for Music items and exposes it as one lazily created
 * instance bound to the application context. The public overrides only forward to the base class.
 * What differs sits in the factory hooks: the base class gets a DownloadContext over a
 * DownloadPlayListRepository, and for each queued item a MusicHolder built around that Music.
 */
package free.music.streaming.freemusic.tube.cloud.like.engine;

import android.content.Context;

import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.data.Downloadable;
import free.music.streaming.freemusic.tube.cloud.event.DataHolder;
import free.music.streaming.freemusic.tube.cloud.event.MusicHolder;
import free.music.streaming.freemusic.tube.cloud.navigation.AppContext;

import java.util.Set;

/*
 * Used to manage download tasks.
 */
public final class MusicDownloadManager extends DownloadManager {

    /**
     * Created on the first getInstance call and never reset by this class, so every caller shares
     * the same manager.
     */
    private static MusicDownloadManager instance;

    /**
     * Each public override in this class calls the DownloadManager method of the same name and
     * adds no behaviour of its own.
     */
    @Override
    public void addObserver(LikeEngineListener likeEngineListener) {
        super.addObserver(likeEngineListener);
    }

    @Override
    public void addListener(DownloadListener downloadListener) {
        super.addListener(downloadListener);
    }

    @Override
    public void stopAll(boolean shouldPause) {
        super.stopAll(shouldPause);
    }

    @Override
    public boolean hasTasks() {
        return super.hasTasks();
    }

    @Override
    public boolean containsPrimaryKey(String key) {
        return super.containsPrimaryKey(key);
    }

    @Override
    public void toggleDownloads() {
        super.toggleDownloads();
    }

    @Override
    public void removeObserver(LikeEngineListener likeEngineListener) {
        super.removeObserver(likeEngineListener);
    }

    @Override
    public void removeListener(DownloadListener downloadListener) {
        super.removeListener(downloadListener);
    }

    @Override
    public void pauseIfWifiOff(boolean pauseIfWifiOff) {
        super.pauseIfWifiOff(pauseIfWifiOff);
    }

    @Override
    public String getCurrentTitle() {
        return super.getCurrentTitle();
    }

    @Override
    public Set getDownloadables() {
        return super.getDownloadables();
    }

    @Override
    public int getPrimaryKeyCount() {
        return super.getPrimaryKeyCount();
    }

    /**
     * Base-class hook that builds the status holder for a queued item. The cast means every
     * Downloadable handed to this manager must be a Music, or a ClassCastException is thrown here.
     */
    @Override
    protected DataHolder createStatusObservable(Downloadable downloadable) {
        return createDownloadTask((Music) downloadable);
    }

    @Override
    public void reloadFromDb() {
        super.reloadFromDb();
    }

    private MusicDownloadManager(Context context) {
        super(context);
    }

    /**
     * Double-checked creation: the unlocked null test skips the lock once the instance exists, and
     * the second test inside the lock keeps two threads that both saw null from each building a
     * manager.
     */
    public static MusicDownloadManager getInstance() {

        if (MusicDownloadManager.instance == null) {

            synchronized (MusicDownloadManager.class) {

                if (MusicDownloadManager.instance == null) {
                    MusicDownloadManager.instance = new MusicDownloadManager(AppContext.getContext());
                }
            }
        }
        return MusicDownloadManager.instance;
    }

    /**
     * Supplies the base class with a new DownloadContext over a new DownloadPlayListRepository on
     * every call, with the two numeric arguments passed as given.
     */
    @Override
    protected DownloadContext createRepository() {
        return new DownloadContext(new DownloadPlayListRepository(), 10, 2);
    }

    /**
     * Returns the Music wrapped in a MusicHolder, which serves as that item's DataHolder in the
     * base class.
     */
    protected DataHolder<Music> createDownloadTask(Music music) {
        return new MusicHolder(music);
    }
}
