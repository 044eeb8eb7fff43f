/*
 * Common contract for play lists in this package: parcelable, usable as a multi-type adapter item
 * and selectable, with a display name, cover, song count, playing list id and an ordering setter.
 */
package free.music.streaming.freemusic.tube.cloud.data;

import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public interface IPlayList extends Parcelable, MultiItemEntity, Selectable {

	String ONLINE_ARTIST_LIST_ID = "ONLINE_ARTIST_";
	String LOCAL_PLAY_LIST_ID = "LOCAL_PLAY_LIST_ID";
	String RECENT_PLAY_LIST_ID = "RECENT_PLAY_LIST_ID";
	String NONE_PLAY_LIST_ID = "NONE_PLAY_LIST_ID";

	boolean isLocalPlayList();

	/**
	 * 获取显示的名称
	 */
	String getDisPlayName();

	/**
	 * 获取显示的封面
	 */
	String getDisPlayCover();

	void setDisPlayCover(String cover);

	/**
	 * 获取包含的歌曲数量
	 */
	int getMusicCount();

	String getPlayingListId();

	void setPlayListOrder(long playListOrder);

}
