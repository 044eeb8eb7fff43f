/*
 * Callback taking one online playlist through onChanged; implementations decide what a change
 * means.
 */
package free.music.streaming.freemusic.tube.cloud.loader;

import free.music.streaming.freemusic.tube.cloud.data.IOnlinePlayList;

public interface PlayListCallback {

    void onChanged(IOnlinePlayList originData);
}
