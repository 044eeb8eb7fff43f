package free.music.streaming.freemusic.tube.cloud.api;

import free.music.streaming.freemusic.tube.cloud.data.PlayListCollection;
import free.music.streaming.freemusic.tube.cloud.data.SoundCloudPlayList;
import free.music.streaming.freemusic.tube.cloud.data.TrackCollection;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Retrofit clients of the SoundCloud API (playlists and their tracks) and of its v2 search. The
 * base URLs come from the system properties soundcloud.api.base and soundcloud.api.v2.base.
 */
public class SoundCloudClient {

    public interface Api {
        @GET("playlists/{id}/tracks")
        Observable<TrackCollection> getTracks(@Path("id") String playListId, @Query("linked_partitioning") int linkedPartitioning,
                                              @Query("limit") int limit, @Query("offset") int offset);

        @GET("playlists/{id}")
        Observable<SoundCloudPlayList> getPlayList(@Path("id") String id, @Query("linked_partitioning") int linkedPartitioning,
                                                   @Query("limit") int limit, @Query("offset") int offset);
    }

    public interface ApiV2 {
        @GET("search/tracks")
        Observable<TrackCollection> searchTracks(@Query("linked_partitioning") int linkedPartitioning, @Query("q") String keyword,
                                                 @Query("limit") int limit, @Query("offset") int offset);

        @GET("search/playlists")
        Observable<PlayListCollection> searchPlaylists(@Query("linked_partitioning") int linkedPartitioning, @Query("q") String keyword,
                                                       @Query("limit") int limit, @Query("offset") int offset);
    }

    private static Api api;
    private static ApiV2 apiV2;

    public static synchronized Api getApi() {
        if (api == null) {
            api = create(System.getProperty("soundcloud.api.base", "https://api.soundcloud.com/"), Api.class);
        }
        return api;
    }

    public static synchronized ApiV2 getApiV2() {
        if (apiV2 == null) {
            apiV2 = create(System.getProperty("soundcloud.api.v2.base", "https://api-v2.soundcloud.com/"), ApiV2.class);
        }
        return apiV2;
    }

    /**
     * Every request carries the app's client id, as the stream URLs do.
     */
    private static <T> T create(String baseUrl, Class<T> service) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    HttpUrl url = chain.request().url().newBuilder().addQueryParameter("client_id", "YOUR_CLIENT_ID").build();
                    return chain.proceed(chain.request().newBuilder().url(url).build());
                })
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(service);
    }
}
