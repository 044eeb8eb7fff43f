/*
 * Single-method source of CustomVideoData lists, delivered as an rx Observable.
 */
package free.music.streaming.freemusic.tube.cloud.loader;

import free.music.streaming.freemusic.tube.cloud.data.CustomVideoData;

import java.util.List;

import rx.Observable;

public interface CustomVideoSource {

    Observable<List<CustomVideoData>> getVideos();
}
