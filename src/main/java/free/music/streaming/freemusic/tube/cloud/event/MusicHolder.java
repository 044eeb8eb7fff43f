/*
 * DataHolder fixed to Music, passing the given track straight to the parent constructor.
 */
package free.music.streaming.freemusic.tube.cloud.event;

import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;

public class MusicHolder extends DataHolder<Music> {
    public MusicHolder(Music data) {
        super(data);
    }
}
