package free.music.streaming.freemusic.tube.cloud.data;

import android.text.TextUtils;

/**
 * Common part of the online playlists. The playing list id is the type name plus the
 * online address, and lists with the same address are equal.
 */
public abstract class BaseOnlinePlayList implements IOnlinePlayList {
	private transient boolean selected;

	@Override
	public String getPlayingListId() {
		return getOnlinePlayListType().name() + getOnlineAddress();
	}

	@Override
	public boolean isLocalPlayList() {
		return false;
	}

	@Override
	public void setPlayListOrder(long playListOrder) {
	}

	@Override
	public void setSelect(boolean select) {
		this.selected = select;
	}

	@Override
	public boolean isSelected() {
		return selected;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof IOnlinePlayList) {
			return TextUtils.equals(getOnlineAddress(), ((IOnlinePlayList) obj).getOnlineAddress());
		}
		return super.equals(obj);
	}

	@Override
	public int hashCode() {
		String address = getOnlineAddress();
		return address == null ? 0 : address.hashCode();
	}
}
