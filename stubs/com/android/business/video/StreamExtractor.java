// Stand-in for the private SDK's stream extractor of a YouTube video id.
package com.android.business.video;

public class StreamExtractor {
    private final String videoId;

    public StreamExtractor(String videoId) {
        this.videoId = videoId;
    }

    public StreamMetaDataProvider getProvider() {
        return new StreamMetaDataProvider(videoId);
    }
}
