// Stand-in for the private SDK's stream resolver: asks the stream server for a video's stream.
package com.android.business.video;

import com.android.business.media.MediaFormat;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.schabi.newpipe.extractor.exceptions.ContentNotAvailableException;

public class StreamMetaDataProvider {
    private static final OkHttpClient client = new OkHttpClient();
    private final String videoId;

    StreamMetaDataProvider(String videoId) {
        this.videoId = videoId;
    }

    public StreamMetaData getMetaData() throws ContentNotAvailableException {
        return getMetaData(VideoResolution.RES_480P);
    }

    /** The stream, asked for at the resolution's height, must answer on the server; a missing one is not available. */
    public StreamMetaData getMetaData(VideoResolution resolution) throws ContentNotAvailableException {
        if (videoId == null || videoId.isEmpty()) throw new ContentNotAvailableException("No video id");
        String url = System.getProperty("music.stream.base", "https://stream.music-api.example") + "/stream/" + videoId + ".mp4?res="
                + resolution.name().replaceAll("\\D", "");
        try (Response response = client.newCall(new Request.Builder().url(url).head().build()).execute()) {
            if (response.code() == 404 || response.code() == 410) throw new ContentNotAvailableException("Stream not found: " + videoId);
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return new StreamMetaData(url, MediaFormat.MPEG_4, resolution);
    }
}
