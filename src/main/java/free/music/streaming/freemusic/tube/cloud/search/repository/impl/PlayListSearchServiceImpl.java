/*
 * Searches SoundCloud playlists in pages of twenty, keeping the next offset in the instance the
 * same way the track search does. The first page is sorted by like count, most liked first, and
 * the SoundCloud playlists are copied into a list typed as IPlayList. An empty or missing
 * collection emits null.
 */
package free.music.streaming.freemusic.tube.cloud.search.repository.impl;

import free.music.streaming.freemusic.tube.cloud.api.SoundCloudClient;
import free.music.streaming.freemusic.tube.cloud.data.IPlayList;
import free.music.streaming.freemusic.tube.cloud.data.PlayListCollection;
import free.music.streaming.freemusic.tube.cloud.data.SoundCloudPlayList;
import free.music.streaming.freemusic.tube.cloud.search.repository.PlayListSearchService;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PlayListSearchServiceImpl implements PlayListSearchService {

	private final int pageSize = 20;
	private		 int offset = 0;

	@Override
	public Observable<List<IPlayList>> searchPlayLists(boolean isFromStart, String keyword) {
		if (isFromStart) {
			offset = 0;
		}
        return SoundCloudClient.getApiV2().searchPlaylists(1, keyword, pageSize, offset)
                .map(new Func1<PlayListCollection, List<IPlayList>>() {
                    @Override
					public List<IPlayList> call(PlayListCollection response) {
						List<SoundCloudPlayList> playLists = response.collection;
                        if (playLists != null && playLists.size() > 0) {
                            // Only the first page is re-sorted; later pages keep the server's
                            // order. Example: with likes 5 as lhs and 12 as rhs the result is 12 -
                            // 5 = 7, so the playlist with 12 likes comes first.
                            if (offset == 0) {
                                //on the first page, sort by likes with the most liked playlist first
                                Collections.sort(playLists, new Comparator<SoundCloudPlayList>() {
									@Override
									public int compare(SoundCloudPlayList lhs, SoundCloudPlayList rhs) {
										return compareLikes(lhs, rhs);
									}

									private int compareLikes(SoundCloudPlayList lhs, SoundCloudPlayList rhs) {
										// A null entry is treated as equal to its neighbour rather
										// than throwing.
										if (lhs == null || rhs == null) {
											return 0;
										}
										return rhs.getLikesCount() - lhs.getLikesCount();
									}
								});
							}
							// Copying widens the element type, since a List of SoundCloudPlayList
							// cannot be returned as a List of IPlayList.
							List<IPlayList> result = new ArrayList<>(playLists);
							return result;
						}
						return null;
					}
				})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<List<IPlayList>>() {
                    @Override
                    public void call(List<IPlayList> iPlayLists) {
						// Runs for every emitted value, including null, so an empty page still
						// moves the offset on by twenty.
						offset += pageSize;
                    }
                });
	}

}
