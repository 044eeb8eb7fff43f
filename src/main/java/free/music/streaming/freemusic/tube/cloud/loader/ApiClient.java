/*
 * Exposes a single MusicApi whose calls RxCache serves from a Gson-serialized disk cache in the
 * app cache directory.
 */
package free.music.streaming.freemusic.tube.cloud.loader;

import free.music.streaming.freemusic.tube.cloud.navigation.AppContext;
import free.music.streaming.freemusic.tube.cloud.navigation.FileUtils;

public class ApiClient {
    /**
     * Built during class initialization, so AppContext must already hold a context when ApiClient
     * is first touched.
     */
    private static final ApiClient instance = new ApiClient();
    private MusicApi musicApi;

    public static ApiClient getInstance() {
        return instance;
    }

    private ApiClient() {
        musicApi = new io.rx_cache.internal.RxCache.Builder()
                .persistence(FileUtils.getCacheDirectory(AppContext.getContext()), new io.victoralbertos.jolyglot.GsonSpeaker())
                .using(MusicApi.class);
    }

    public MusicApi getMusicApi() {
        return musicApi;
    }
}
