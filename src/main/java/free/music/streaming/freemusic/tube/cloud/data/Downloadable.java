package free.music.streaming.freemusic.tube.cloud.data;

import com.android.business.video.VideoResolution;

/**
 * An item the download engine can fetch to a file and track by its download id.
 */
public interface Downloadable extends MusicEntity {

	String getDownloadUrl();

	String getDownloadPath();

	int getDownloadId();

	void setDownloadId(int downloadId);

	int getStatus();

	boolean isDownloaded();

	void setDownloaded(boolean downloaded);

	void setFileSize(long fileSize);

	String getTitle();

	boolean isSupportQuality();

	void setQuality(VideoResolution quality);
}
