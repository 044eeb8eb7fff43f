/*
 * Holds the app-wide play queue: a list of Music items and a current index, filled either from a
 * PlayListSource, which can also page in more items, or from a plain list. Navigation builds a
 * YouTube mobile watch URL from the path of the item at the index. getMusics returns the internal
 * list itself, so changes made through it change the queue. All callers share one lazily created
 * instance.
 */
package free.music.streaming.freemusic.tube.cloud.loader;

import com.android.business.subscriber.ApiSubscriber;

import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;

import rx.functions.Func1;

import java.util.ArrayList;
import java.util.List;

public class PlayQueue {
    private static PlayQueue instance;
    private List<Music> musics = new ArrayList<>();
    private PlayListSource source;
    /**
     * Current playing music position.
     */
    private int position;

    private PlayQueue() {

    }

    public static PlayQueue getInstance() {
        if (instance == null) {
            synchronized (PlayQueue.class) {
                if (instance == null) {
                    instance = new PlayQueue();
                }
            }
        }
        return instance;
    }

    /**
     * Replaces the contents with the source's current list; pos is not checked against the new
     * size here, and getCurrentUrl resets an out-of-range value to 0.
     */
    public void loadSource(int pos, PlayListSource source) {
        this.source = source;
        this.position = pos;
        this.musics.clear();
        if (this.source != null) {
            List<Music> musics = this.source.getMusicList();
            if (musics != null && musics.size() > 0) {
                this.musics.addAll(musics);
            }
        }
    }

    /**
     * Drops the source, so hasMore then returns false and loadMore reports empty.
     */
    public void loadMusics(int pos, List<Music> musics) {
        this.source = null;
        this.position = pos;
        this.musics.clear();
        if (musics != null && musics.size() > 0) {
            this.musics.addAll(musics);
        }
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Advances and wraps: with 3 items at position 2, position resets to 0 and item 0's URL is
     * returned; an empty list returns null and leaves position unchanged.
     */
    public String nextUrl() {
        if (this.musics != null && this.musics.size() > 0) {
            if (this.position < this.musics.size() - 1) {
                return "https://m.youtube.com/watch?v=" + musics.get(++position).getPath();
            } else {
                this.position = 0;
                return "https://m.youtube.com/watch?v=" + musics.get(position).getPath();
            }
        }
        return null;
    }

    /**
     * An out-of-range index is ignored; position is not adjusted, so removing an earlier item
     * shifts which item position points to.
     */
    public void removeAt(int position) {
        if (this.musics.size() > position) {
            this.musics.remove(position);
        }
    }

    public List<Music> getMusics() {
        return this.musics;
    }

    public String getCurrentUrl() {
        if (this.musics.size() <= 0) {
            return null;
        }
        // Clamps an out-of-range position to 0 before reading, e.g. position 5 with 3 items plays
        // the first item.
        if (this.position < 0 || this.musics.size() <= this.position) {
            this.position = 0;
        }
        return "https://m.youtube.com/watch?v=" + musics.get(position).getPath();
    }

    /**
     * Returns the source's loaded flag; SoundCloudSource sets it from hasNextPage after its first
     * page.
     */
    public boolean hasMore() {
        return this.source != null && this.source.isLoaded();
    }

    /**
     * Without a source, onEmpty is called synchronously; otherwise map, placed after observeOn,
     * appends each page to the queue on the main thread before the subscriber receives it.
     */
    public void loadMore(ApiSubscriber<List<Music>> subscriber) {
        if (this.source == null) {
            subscriber.onEmpty();
            return;
        }
        this.source.loadMusic().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).map(new Func1<List<Music>, List<Music>>() {
            @Override
            public List<Music> call(List<Music> musics) {
                if (musics != null) {
                    PlayQueue.this.musics.addAll(musics);
                }
                return musics;
            }
        }).subscribeOn(rx.schedulers.Schedulers.io()).subscribe(subscriber);
    }

    public boolean hasContent() {
        return this.source != null || this.musics.size() > 0;
    }
}
