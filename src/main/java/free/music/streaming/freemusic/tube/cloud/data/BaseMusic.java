package free.music.streaming.freemusic.tube.cloud.data;

/**
 * Non-persisted state shared by music items: the list it plays from, its selection and its view
 * count. The primary key is the type name plus the path, e.g. "YOUTUBE" + video id.
 */
public abstract class BaseMusic implements MusicEntity {
	private transient String playingListId;
	private transient boolean selected;
	private transient long viewCount;

	public String getPlayingListId() {
		return playingListId;
	}

	public void setPlayingListId(String playingListId) {
		this.playingListId = playingListId;
	}

	@Override
	public String getPrimarykey() {
		return getMusicType() + getPath();
	}

	@Override
	public boolean isSelected() {
		return selected;
	}

	@Override
	public void setSelect(boolean select) {
		this.selected = select;
	}

	public long getViewCount() {
		return viewCount;
	}

	public void setViewCount(long viewCount) {
		this.viewCount = viewCount;
	}
}
