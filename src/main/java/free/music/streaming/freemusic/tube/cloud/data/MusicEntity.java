/*
 * Common contract for a playable music item: parcelable, a multi-type adapter item with a primary
 * key, exposing a title, cover, path and MusicType.
 */
package free.music.streaming.freemusic.tube.cloud.data;

import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import free.music.streaming.freemusic.tube.cloud.dao.MusicType;

public interface MusicEntity extends Parcelable, MultiItemEntity, PrimaryKeyProvider, Selectable {

	String UNKNOWN = "<unknown>";

	/**
	 * 获取显示的标题
	 */
	String getShowTitle();

	/**
	 * 获取封面图片地址
	 */
	String getCoverPath();

	/**
	 * 获取路径
	 */
	String getPath();

	/**
	 * 获取音乐类型
	 */
	MusicType getMusicType();
}
