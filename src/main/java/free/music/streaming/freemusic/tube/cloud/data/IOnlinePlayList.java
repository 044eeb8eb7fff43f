/*
 * Extends the play list contract with an online address and the OnlinePlayListType that classifies
 * the list.
 */
package free.music.streaming.freemusic.tube.cloud.data;

import free.music.streaming.freemusic.tube.cloud.dao.OnlinePlayListType;

public interface IOnlinePlayList extends IPlayList {

	/**
	 * 本地自定义歌单的 service id
	 */
	String LOCAL_CUSTOM_SERVICE_ID = Long.toString(-1);

	/**
	 * 获取歌单的 address
	 */
	String getOnlineAddress();

	OnlinePlayListType getOnlinePlayListType();
}
