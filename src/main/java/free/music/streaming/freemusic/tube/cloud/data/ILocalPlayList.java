/*
 * Play list contract for local lists that reports their LocalPlayListType.
 */
package free.music.streaming.freemusic.tube.cloud.data;

import free.music.streaming.freemusic.tube.cloud.dao.LocalPlayListType;

public interface ILocalPlayList extends IPlayList {

	LocalPlayListType getLocalPlayListType();
}
