/*
 * Builds a new YouTube Data API client on each call, using the java.net HTTP transport and Jackson
 * for JSON.
 */
package free.music.streaming.freemusic.tube.cloud.loader;

import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.services.youtube.YouTube;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.navigation.AppContext;
import free.music.streaming.freemusic.tube.cloud.navigation.DeviceUtils;

public class YouTubeClientFactory {
    public static YouTube createYouTube() {
        return new YouTube.Builder(new NetHttpTransport(), new JacksonFactory(),
                new HttpRequestInitializer() {
                    @Override
                    public void initialize(HttpRequest request) {
                        // Every request carries two headers whose names come from string
                        // resources: one with a fixed string value, one with the app signature
                        // DeviceUtils computes for this package.
                        request.getHeaders().set(AppContext.getContext().getString(R.string.head_set_xp),
                                "YOUR_APP_PACKAGE_NAME");
                        request.getHeaders().set(AppContext.getContext().getString(R.string.head_set_xc),
                                DeviceUtils.getAppSignature(AppContext.getContext().getPackageName(),
                                        AppContext.getContext()));
                    }
                })
                .setRootUrl(System.getProperty("youtube.api.root", "https://www.googleapis.com/"))
                .setApplicationName("Free Streaming Music").build();
    }
}
