/*
 * Receives a MusicScanner's scan progress, its final list of added songs, and refresh signals.
 */
package free.music.streaming.freemusic.tube.cloud.loader;

import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;

import java.util.List;

public interface MusicScanListener {

    void onScanProgress(String scanPath, int progress);

    void onScanFinished(List<Music> added);

    void onRefresh();
}
