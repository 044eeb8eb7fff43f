package free.music.streaming.freemusic.tube.cloud.events;

import com.android.business.subscriber.ApiSubscriber;

import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;

/**
 * A subscriber that remembers the music it was started for, so a late result can be told apart
 * from one for the current track.
 */
public class MusicSubscriber<T> extends ApiSubscriber<T> {
    private final Music music;

    public MusicSubscriber(Music music) {
        this.music = music;
    }

    public Music getMusic() {
        return music;
    }
}
