/*
 * Wraps one PlayList in a public mutable field that the constructor sets.
 */
package free.music.streaming.freemusic.tube.cloud.event;

import free.music.streaming.freemusic.tube.cloud.dao.entity.PlayList;

public class PlayListHolder {
    public PlayList playList;

    public PlayListHolder(PlayList playList) {
        this.playList = playList;
    }
}
