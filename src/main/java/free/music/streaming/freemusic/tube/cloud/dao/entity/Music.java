/*
 * Holds one track, local or online, with its stored fields and the logic that picks where to play
 * or download it from. musicType steers most decisions. Local MP3 files play from path, while
 * downloaded items and local MP4 play from a file under the download directory. YOUTUBE items
 * resolve a stream URL through StreamExtractor, which is kept in streamMetaData and written back
 * through MusicDao when it changes. Download state combines the downloaded flag with
 * MusicDownloadManager and the file on disk, and the object moves between components as a
 * Parcelable.
 */
package free.music.streaming.freemusic.tube.cloud.dao.entity;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.android.business.exception.ContentNotAvailableRuntimeException;
import com.android.business.media.MediaFormat;
import com.android.business.subscriber.ApiSubscriber;
import com.android.business.video.StreamExtractor;
import com.android.business.video.StreamMetaData;
import com.android.business.video.StreamMetaDataProvider;
import com.android.business.video.VideoResolution;
import com.file.downloader.FileDownloader;

import free.music.streaming.freemusic.tube.cloud.application.FreeStreamingMusicApplication;
import free.music.streaming.freemusic.tube.cloud.dao.DataStoreManager;
import free.music.streaming.freemusic.tube.cloud.dao.MusicType;
import free.music.streaming.freemusic.tube.cloud.data.BaseMusic;
import free.music.streaming.freemusic.tube.cloud.data.Downloadable;
import free.music.streaming.freemusic.tube.cloud.navigation.AppContext;
import free.music.streaming.freemusic.tube.cloud.navigation.AppPrefs;
import free.music.streaming.freemusic.tube.cloud.navigation.FileUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.MusicTitleParser;
import free.music.streaming.freemusic.tube.cloud.navigation.MusicUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.ReferrerManager;
import free.music.streaming.freemusic.tube.cloud.navigation.StringMatchUtils;
import free.music.streaming.freemusic.tube.cloud.like.engine.DownloadManager;
import free.music.streaming.freemusic.tube.cloud.like.engine.MusicDownloadManager;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.io.File;

import org.schabi.newpipe.extractor.exceptions.ContentNotAvailableException;

public class Music extends BaseMusic implements Downloadable {
    private Long musicId;
    private MusicType musicType;
    private String title;
    private String artist;
    private String album;
    private String coverPath;
    private long duration;
    private String path;
    private long fileSize;
    private long dateAdded;
    /**
     * Resolved stream (URL, format, resolution) for YOUTUBE items. It is null until a stream is
     * resolved or a quality is chosen.
     */
    private StreamMetaData streamMetaData;
    /**
     * When true and AppPrefs reports an app update, online playback goes through the local proxy
     * even if nothing is cached yet.
     */
    private boolean needCache;
    private int downloadId;
    /**
     * Stored flag. isDownloaded returns it directly when it is true; otherwise it checks the
     * download manager for SOUND_CLOUD and YOUTUBE items.
     */
    private boolean downloaded;

    public static final Parcelable.Creator<Music> CREATOR = new Parcelable.Creator<Music>() {
        @Override
        public Music createFromParcel(Parcel source) {
            return new Music(source);
        }

        @Override
        public Music[] newArray(int size) {
            return new Music[size];
        }
    };

    @Override
    public boolean equals(Object obj) {
        // Two items match when their paths match or their primary keys match, so one equal field
        // is enough. TextUtils.equals treats two nulls as equal, so two items with null paths also
        // match.
        if (!(obj instanceof Music)) return false;
        Music music = (Music) obj;
        return TextUtils.equals(this.path, music.getPath()) ||
                TextUtils.equals(this.getPrimarykey(), music.getPrimarykey());
    }

    public String getMusicPlayPath(Context context) {
        // Checks run in order, so a downloaded item of any type except LOCAL_MP3 plays its local
        // file before the YOUTUBE branch is reached. A YOUTUBE item that is not downloaded returns
        // its path, not a stream URL. Other online types use the plain URL when isInIpLib is true.
        // Otherwise they go through the cache proxy if the stream is cached, or if the app was
        // updated and needCache is set.
        if (this.musicType == MusicType.LOCAL_MP3) {
            return this.getPath();
        } else if (this.isDownloaded()
                || this.musicType == MusicType.LOCAL_MP4) {
            return this.getDownloadPath();
        } else if (this.musicType == MusicType.YOUTUBE) {
            return this.getPath();
        } else if (ReferrerManager.getInstance().isInIpLib()) {
            return this.getOnlineMusicUrl();
        } else {
            boolean isCached = MusicUtils.isStreamCached(context, this);
            if (isCached
                    || (AppPrefs.isAppUpdated(context) && needCache)) {
                return FreeStreamingMusicApplication.getProxy(context).getProxyUrl(this.getOnlineMusicUrl());
            } else {
                return this.getOnlineMusicUrl();
            }
        }
    }

    public Subscription getYouTubePath(final Context context, ApiSubscriber<String> subscriber) {
        // The work runs on a new thread and the path or stream URL is delivered to subscriber on
        // the main thread. The returned Subscription lets the caller cancel.
        return Observable.just(context)
                .map(argument -> {
                    if (isDownloaded()) {
                        return getDownloadPath();
                    } else {
                        try {
                            saveNewYouTubeUrl(argument);
                        } catch (ContentNotAvailableException e) {
                            // The map function cannot throw a checked exception, so the failure is
                            // rethrown unchecked and reaches subscriber's onError.
                            throw new ContentNotAvailableRuntimeException();
                        }
                        return this.getStreamMetaDataUrl();
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void saveNewYouTubeUrl(Context context) throws ContentNotAvailableException {
        // Extraction runs on the calling thread. Items that are not YOUTUBE are left unchanged.
        if (musicType != MusicType.YOUTUBE) {
            return;
        }
        StreamMetaData newStreamMetaData = parseStreamMetaData();
        // Nothing changes when extraction gives null or the same metadata, so an unchanged URL
        // neither clears the cache nor writes to the database.
        if (newStreamMetaData != null && !newStreamMetaData.equals(this.streamMetaData)) {
            // The cache is cleared while the old metadata is still set, before it is replaced.
            MusicUtils.deletePreloadCache(context, this);
            this.streamMetaData = newStreamMetaData;
            // The row is written asynchronously on the io scheduler. The new value is already in
            // memory, so callers see it at once, before the row is saved.
            DataStoreManager.getInstance().getSession().getMusicDao().rx().update(this)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new ApiSubscriber());
        }
    }

    public StreamMetaData parseStreamMetaData() throws ContentNotAvailableException {
        StreamExtractor extractor = new StreamExtractor(getPath());
        StreamMetaDataProvider streamMetaDataProvider = extractor.getProvider();
        // With stored metadata, the provider is asked for the same resolution again, which keeps a
        // quality picked through setQuality. Without stored metadata, the provider's default is
        // used.
        if (streamMetaData == null) {
            return streamMetaDataProvider.getMetaData();
        } else {
            return streamMetaDataProvider.getMetaData(streamMetaData.getResolution());
        }
    }

    public StreamMetaData getStreamMetaData() {
        return streamMetaData;
    }

    public void setStreamMetaData(StreamMetaData streamMetaData) {
        this.streamMetaData = streamMetaData;
    }

    public String getStreamMetaDataUrl() {
        return streamMetaData == null ? null : streamMetaData.getUrl();
    }

    public String getOnlineMusicUrl() {
        return getPath() + "?client_id=YOUR_CLIENT_ID";
    }

    @Override
    public String getDownloadPath() {
        String dir = FileUtils.getDownloadDir();
        // YOUTUBE and LOCAL_MP4 items are saved as .mp4 and every other type as .mp3. trim applies
        // to the sanitized name plus extension only, so leading or trailing whitespace there is
        // dropped, while dir stays as given.
        boolean isVideo = (this.getMusicType() == MusicType.YOUTUBE || this.getMusicType() == MusicType.LOCAL_MP4);
        // only the file name part is trimmed
        String path = dir + (FileUtils.sanitizeFileName(getSimpleTitle()) + "." + (isVideo ? "mp4" : "mp3")).trim();
        return path;
    }

    @Override
    public String getDownloadUrl() {
        String url = "";
        if (musicType == MusicType.SOUND_CLOUD) {
            url = getOnlineMusicUrl();
        } else if (musicType == MusicType.YOUTUBE) {
            // A missing URL, including one cleared by setQuality, triggers a fresh extraction on
            // the calling thread, and a failure is only printed. Afterwards the result is an empty
            // string if there is still no metadata; otherwise it is the metadata's URL, which can
            // be null.
            if (streamMetaData == null
                    || TextUtils.isEmpty(streamMetaData.getUrl())) {
                try {
                    saveNewYouTubeUrl(AppContext.getContext());
                } catch (ContentNotAvailableException e) {
                    e.printStackTrace();
                }
            }
            url = (streamMetaData == null ? "" : streamMetaData.getUrl());
        } else {
            // Other types download straight from their own path.
            url = getPath();
        }
        return url;
    }

    @Override
    public boolean isDownloaded() {
        // A true flag is returned as is, without checking the file. For SOUND_CLOUD and YOUTUBE
        // items with the flag false, the item counts as downloaded only when the download manager
        // knows its primary key and the file at getDownloadPath exists.
        if (!downloaded
                && (musicType == MusicType.SOUND_CLOUD
                || musicType == MusicType.YOUTUBE)) {
            return ((DownloadManager) MusicDownloadManager.getInstance())
                    .containsPrimaryKey(getPrimarykey())
                    && new File(getDownloadPath()).exists();
        } else {
            return this.downloaded;
        }
    }

    @Override
    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public boolean getDownloaded() {
        return this.downloaded;
    }

    @Override
    public int getStatus() {
        // The path comes from the title, so changing the title changes which file the status is
        // asked about.
        return FileDownloader.getInstance().getStatus(
                downloadId, getDownloadPath()
        );
    }

    public Long getMusicId() {
        return musicId;
    }

    @Override
    public MusicType getMusicType() {
        return musicType;
    }

    public void setMusicType(MusicType musicType) {
        this.musicType = musicType;
    }

    public void setMusicId(Long musicId) {
        this.musicId = musicId;
    }

    public String getSimpleTitle() {
        return title;
    }

    @Override
    public boolean isSupportQuality() {
        return this.musicType == MusicType.YOUTUBE;
    }

    @Override
    public void setQuality(VideoResolution quality) {
        // With no metadata yet, a new one is made with no URL, MPEG_4 format and the chosen
        // resolution. With a different resolution, the resolution is changed and the URL cleared,
        // so getDownloadUrl extracts again at that resolution. The same resolution keeps the
        // current URL.
        if (streamMetaData == null) {
            streamMetaData = new StreamMetaData(null, MediaFormat.MPEG_4, quality);
        } else if (streamMetaData.getResolution() != quality) {
            streamMetaData.setResolution(quality);
            streamMetaData.setUrl((String) null);
        }
    }

    public VideoResolution getQuality() {
        // RES_480P is only reported here; with no metadata, parseStreamMetaData takes the
        // provider's default instead.
        return streamMetaData == null ? VideoResolution.RES_480P : streamMetaData.getResolution();
    }

    public String getArtistName() {
        // contain searches this text, so an item without an artist is matched against "<unknown>".
        return artist == null ? "<unknown>" : artist;
    }

    public boolean contain(String query) {
        return StringMatchUtils.containsIgnoreSpaces(this.title, query)
                || StringMatchUtils.containsIgnoreSpaces(this.getArtistName(), query)
                || StringMatchUtils.containsIgnoreSpaces(this.album, query);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getCoverPath() {
        return coverPath == null ? "" : coverPath;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    @Override
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getFileSize() {
        return fileSize;
    }

    @Override
    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getShowTitle() {
        if (this.getMusicType() == MusicType.YOUTUBE
                || this.getMusicType() == MusicType.LOCAL_MP4) {
            // Video titles are cleaned by MusicTitleParser. An empty result falls back to the raw
            // title, or to an empty string when that is null. Other types return the raw title,
            // which may be null.
            String parseTitle = MusicTitleParser.parseTitle(this.title, 1);
            if (!TextUtils.isEmpty(parseTitle)) {
                return parseTitle;
            } else {
                return title == null ? "" : title;
            }
        } else {
            return title;
        }
    }

    public long getDateAdded() {
        return dateAdded;
    }

    public void setDateAdded(long dateAdded) {
        this.dateAdded = dateAdded;
    }

    public boolean getNeedCache() {
        return needCache;
    }

    public void setNeedCache(boolean needCache) {
        this.needCache = needCache;
    }

    @Override
    public int getItemType() {
        return 4;
    }

    @Override
    public int getDownloadId() {
        return downloadId;
    }

    @Override
    public void setDownloadId(int downloadId) {
        this.downloadId = downloadId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the Parcel constructor exactly. musicType is written as its
        // ordinal, with -1 for null, so reordering the MusicType constants changes which type an
        // ordinal maps to.
        dest.writeInt(this.musicType == null ? -1 : this.musicType.ordinal());
        // writeValue carries a null musicId, which writeLong could not.
        dest.writeValue(this.musicId);
        dest.writeString(this.title);
        dest.writeString(this.artist);
        dest.writeString(this.album);
        dest.writeString(this.coverPath);
        dest.writeLong(this.duration);
        dest.writeString(this.path);
        dest.writeLong(this.fileSize);
        dest.writeLong(this.dateAdded);
        dest.writeParcelable(this.streamMetaData, flags);
        // Booleans travel as one byte: 1 for true, 0 for false.
        dest.writeByte(this.needCache ? (byte) 1 : (byte) 0);
        dest.writeInt(this.downloadId);
        dest.writeByte(this.downloaded ? (byte) 1 : (byte) 0);
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public String getArtist() {
        return artist;
    }

    public String getAlbum() {
        return album;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public boolean isVideo() {
        return musicType == MusicType.YOUTUBE || musicType == MusicType.LOCAL_MP4;
    }

    public Music() {
    }

    protected Music(Parcel in) {
        int tmpMusicType = in.readInt();
        // -1 restores a null type; any other value indexes MusicType.values().
        this.musicType = tmpMusicType == -1 ? null : MusicType.values()[tmpMusicType];
        this.musicId = (Long) in.readValue(Long.class.getClassLoader());
        this.title = in.readString();
        this.artist = in.readString();
        this.album = in.readString();
        this.coverPath = in.readString();
        this.duration = in.readLong();
        this.path = in.readString();
        this.fileSize = in.readLong();
        this.dateAdded = in.readLong();
        this.streamMetaData = in.readParcelable(StreamMetaData.class.getClassLoader());
        this.needCache = in.readByte() != 0;
        this.downloadId = in.readInt();
        this.downloaded = in.readByte() != 0;
    }

    /**
     * Sets every field directly, with no defaults or checks.
     */
    public Music(Long musicId, MusicType musicType, String title, String artist,
            String album, String coverPath, long duration, String path,
            long fileSize, long dateAdded, StreamMetaData streamMetaData,
            boolean needCache, int downloadId, boolean downloaded) {
        this.musicId = musicId;
        this.musicType = musicType;
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.coverPath = coverPath;
        this.duration = duration;
        this.path = path;
        this.fileSize = fileSize;
        this.dateAdded = dateAdded;
        this.streamMetaData = streamMetaData;
        this.needCache = needCache;
        this.downloadId = downloadId;
        this.downloaded = downloaded;
    }
}
