/*
 * Declares the HTTP endpoints of the music backend for Retrofit, each returning an RxJava 1
 * Observable that performs the call when subscribed. The base host comes from whichever ApiFactory
 * client creates the proxy, so the same method can reach different servers depending on the client
 * used. Cache-Control headers declared on methods are sent with the request. In the root cached
 * client, CacheInterceptor copies that value onto the response, so the shared disk cache keeps the
 * entry for that many seconds, and requests without one get one day.
 */
package free.music.streaming.freemusic.tube.cloud.network;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import com.android.business.net.model.ApiResponse;

import free.music.streaming.freemusic.tube.cloud.data.AppConfig;
import free.music.streaming.freemusic.tube.cloud.data.BannerUIType;
import free.music.streaming.freemusic.tube.cloud.data.CustomClass;
import free.music.streaming.freemusic.tube.cloud.data.CustomizedMusicList;
import free.music.streaming.freemusic.tube.cloud.data.DownloadResponse;
import free.music.streaming.freemusic.tube.cloud.data.FreezeTime;
import free.music.streaming.freemusic.tube.cloud.data.GenericResponse;
import free.music.streaming.freemusic.tube.cloud.data.GenresFirstType;
import free.music.streaming.freemusic.tube.cloud.data.GenresPlayList;
import free.music.streaming.freemusic.tube.cloud.data.GenresPlayListDetail;
import free.music.streaming.freemusic.tube.cloud.data.IpResponse;
import free.music.streaming.freemusic.tube.cloud.data.OnlineArtist;
import free.music.streaming.freemusic.tube.cloud.data.OnlineArtistAlbum;
import free.music.streaming.freemusic.tube.cloud.data.OnlineArtistDetail;
import free.music.streaming.freemusic.tube.cloud.data.OnlineArtistOrder;
import free.music.streaming.freemusic.tube.cloud.data.OnlineFirstType;
import free.music.streaming.freemusic.tube.cloud.data.PagedResponse;
import free.music.streaming.freemusic.tube.cloud.data.RateConfig;
import free.music.streaming.freemusic.tube.cloud.data.RateSwitch;
import free.music.streaming.freemusic.tube.cloud.data.ResponseList;
import free.music.streaming.freemusic.tube.cloud.data.ResultResponse;
import free.music.streaming.freemusic.tube.cloud.data.SourceConfig;
import free.music.streaming.freemusic.tube.cloud.data.ThemeItem;

import java.util.ArrayList;
import java.util.List;

public interface MusicApiService {

    /**
     * No cache header is declared, so only the root cached client would give this response the
     * one-day default.
     */
    @GET("update/music")
    rx.Observable<ApiResponse<AppConfig>> fetchAppConfig(@Query("version") int version);

    /**
     * page and page_size go out as query parameters, and the response is kept for 600 seconds, ten
     * minutes.
     */
    @GET("music/singer/singer_list")
    @Headers("Cache-Control: max-age=600")
    rx.Observable<ApiResponse<ArrayList<OnlineArtist>>> getArtists(@Query("page") int page, @Query("page_size") int pageSize);

    @GET("sm/likeMusic")
    rx.Observable<ApiResponse<Boolean>> checkShieldSwitch(@Query("version") int version, @Query("organic") int organic, @Query("cid") int cid);

    /**
     * The leading slash makes Retrofit resolve this against the host root, so with the base URL of
     * getCachedApi the api/freestreamingmusic path segment is dropped.
     */
    @GET("/sm/genres_playlist_list")
    @Headers("Cache-Control: max-age=600")
    rx.Observable<ApiResponse<ArrayList<GenresPlayList>>> getGenresPlayLists(@Query("sub_id") int subId,
                                                          @Query("gc_id") int gcId,
                                                          @Query("page") int page,
                                                          @Query("page_size") int pageSize);

    /**
     * 86400 seconds is one day, and l carries the language string.
     */
    @GET("music/musiclist")
    @Headers("Cache-Control: max-age=86400")
    rx.Observable<ApiResponse<List<OnlineFirstType>>> getMusicList(@Query("version") int version, @Query("l") String language);


    /**
     * Declared as a POST carrying only a query parameter. OkHttp's cache does not store POST
     * responses, unlike the GET of the same path below.
     */
    @POST("music/on_song_local_list")
    rx.Observable<PagedResponse<Object>> getLocalList(@Query("music_id") long musicId);

    /**
     * Another root-relative path, resolved against the host root like the genres playlist list.
     */
    @GET("/sm/genres_song_list")
    @Headers("Cache-Control: max-age=600")
    rx.Observable<GenresPlayListDetail> getGenresPlayList(@Query("pl_id") long plId, @Query("page") int page, @Query("page_size") int pageSize);

    /**
     * 1000 seconds is about sixteen and a half minutes.
     */
    @GET("music/custom_category")
    @Headers("Cache-Control: max-age=1000")
    rx.Observable<GenericResponse<ArrayList<CustomClass>>> searchCustomMusic(@Query("l") String language, @Query("version") int version);

    /**
     * Kept for 7200 seconds, two hours. The four parameters carry the package name, version code,
     * version name and API version.
     */
    @GET("spread/seat/freestreamingmusic/new")
    @Headers("Cache-Control: max-age=7200")
    rx.Observable<ResponseList> fetchAdConfig(@Query("app_id") String packageName,
                                      @Query("app_version_code") int versionCode,
                                      @Query("app_version_name") String versionName,
                                      @Query("api_version") int apiVersion);

    @GET("sheild/music")
    rx.Observable<ApiResponse<SourceConfig>> getSourceConfig();

    /**
     * DownloadResponse is parameterised with RateConfig for both type arguments.
     */
    @GET("control/music")
    rx.Observable<DownloadResponse<RateConfig, RateConfig>> fetchRateConfig(@Query("app_version_code") int version);


    @GET("sm/singer/song_list")
    @Headers("Cache-Control: max-age=600")
    rx.Observable<OnlineArtistDetail> getArtistSongs(@Query("at_id") int atId, @Query("page") int page, @Query("page_size") int pageSize);

    /**
     * Same path as getLocalList but fetched with GET, so it can be cached, here for 21600 seconds,
     * six hours.
     */
    @GET("music/on_song_local_list")
    @Headers("Cache-Control: max-age=21600")
    rx.Observable<PagedResponse<List<String>>> getCustomPlayListVideoIds(@Query("music_id") long musicId);

    /**
     * 259200 seconds is three days, the longest lifetime declared here.
     */
    @GET("music/custom_song")
    @Headers("Cache-Control: max-age=259200")
    rx.Observable<GenericResponse<ArrayList<CustomizedMusicList>>> getCustomizedMusicLists(@Query("classes") String classes, @Query("version") int version);

    @GET("sm/artist/artist_order")
    @Headers("Cache-Control: max-age=600")
    rx.Observable<ApiResponse<OnlineArtistOrder>> getArtistOrder();

    @GET("sm/play_jump_shield")
    rx.Observable<ApiResponse<Boolean>> fetchUsePlayerFlag(@Query("protect") int protect);


    @GET("music/singer/record_list")
    @Headers("Cache-Control: max-age=600")
    rx.Observable<ApiResponse<ArrayList<OnlineArtistAlbum>>> getSingerRecords(@Query("at_id") int atId, @Query("page") int page, @Query("page_size") int pageSize);


    @GET("sm/carousel_list")
    @Headers("Cache-Control: max-age=600")
    rx.Observable<BannerUIType> getBannerUIType();


    @GET("freeze/music")
    rx.Observable<ApiResponse<FreezeTime>> fetchFreezeTime(@Query("version") int version);


    /**
     * Returns a paged list of strings, selected by cs_id and paged by page and page_size.
     */
    @GET("sm/carousel_song_list")
    @Headers("Cache-Control: max-age=600")
    rx.Observable<PagedResponse<ArrayList<String>>> getOnlinePlayListVideoIds(@Query("page") int page,
                                                                 @Query("page_size") int pageSize,
                                                                 @Query("cs_id") int cs_id);


    @GET("apps/music")
    rx.Observable<ApiResponse<List<String>>> fetchShieldList();


    @GET("country/code/info")
    rx.Observable<IpResponse> fetchIpInfo(@Query("version") int version);


    /**
     * The ip argument goes into the query string as given.
     */
    @GET("ratings/music")
    rx.Observable<ApiResponse<RateSwitch>> getRateSwitch(@Query("ip") String ip);


    /**
     * Retrofit ignores the order of annotations, and this root-relative path also skips any base
     * path.
     */
    @Headers("Cache-Control: max-age=600")
    @GET("/sm/genres_list")
    rx.Observable<GenresFirstType> getGenresFirst(@Query("sub_id") int subId, @Query("page") int page, @Query("page_size") int pageSize);


    /**
     * 3600 seconds is one hour.
     */
    @Headers("Cache-Control: max-age=3600")
    @GET("music/subject")
    rx.Observable<ApiResponse<ArrayList<ThemeItem>>> getThemes(@Query("sub_id") int subId);

    /**
     * A relative path with no cache header, so it resolves under the client's base path.
     */
    @GET("isInIplibMusic")
    rx.Observable<ResultResponse> checkIpLib();

}
