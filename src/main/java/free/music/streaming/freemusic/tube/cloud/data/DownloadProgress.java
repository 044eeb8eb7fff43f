package free.music.streaming.freemusic.tube.cloud.data;

/**
 * Progress of a download batch: items done of total, and the title being fetched.
 */
public class DownloadProgress {
	public final int current;
	public final int total;
	public final String content;

	public DownloadProgress(int current, int total, String content) {
		this.current = current;
		this.total = total;
		this.content = content;
	}
}
