package free.music.streaming.freemusic.tube.cloud.network;

import f.c.f_2;
import f.c.k;
import f.c.o;
import f.c.t;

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

    @f_2(a = "update/music")
    g.f_2<ApiResponse<AppConfig>> getMusicUpdate(@t(a = "version") int version);

    @f_2(a = "music/singer/singer_list")
    @k(a = "Cache-Control: max-age=600")
    g.f_2<ApiResponse<ArrayList<OnlineArtist>>> getSingerList(@t(a = "page") int page, @t(a = "page_size") int pageSize);

    @f_2(a = "sm/likeMusic")
    g.f_2<ApiResponse<Boolean>> likeMusic(@t(a = "version") int version, @t(a = "organic") int organic, @t(a = "cid") int cid);

    @f_2(a = "/sm/genres_playlist_list")
    @k(a = "Cache-Control: max-age=600")
    g.f_2<ApiResponse<ArrayList<GenresPlayList>>> getGenresPlaylists(@t(a = "sub_id") int subId,
                                                          @t(a = "gc_id") int gcId,
                                                          @t(a = "page") int page,
                                                          @t(a = "page_size") int pageSize);

    @f_2(a = "music/musiclist")
    @k(a = "Cache-Control: max-age=86400")
    g.f_2<ApiResponse<List<OnlineFirstType>>> getMusicList(@t(a = "version") int version, @t(a = "l") String language);


    @o(a = "music/on_song_local_list")
    g.f_2<PagedResponse<Object>> postLocalSongList(@t(a = "music_id") long musicId);

    @f_2(a = "/sm/genres_song_list")
    @k(a = "Cache-Control: max-age=600")
    g.f_2<GenresPlayListDetail> getGenresSongs(@t(a = "pl_id") long plId, @t(a = "page") int page, @t(a = "page_size") int pageSize);

    @f_2(a = "music/custom_category")
    @k(a = "Cache-Control: max-age=1000")
    g.f_2<GenericResponse<ArrayList<CustomClass>>> getCustomCategories(@t(a = "l") String language, @t(a = "version") int version);

    @f_2(a = "spread/seat/freestreamingmusic/new")
    @k(a = "Cache-Control: max-age=7200")
    g.f_2<ResponseList> getSpreadSeat(@t(a = "app_id") String packageName,
                                      @t(a = "app_version_code") int versionCode,
                                      @t(a = "app_version_name") String versionName,
                                      @t(a = "api_version") int apiVersion);

    @f_2(a = "sheild/music")
    g.f_2<ApiResponse<SourceConfig>> getSheildMusic();

    @f_2(a = "control/music")
    g.f_2<DownloadResponse<RateConfig, RateConfig>> getControlMusic(@t(a = "app_version_code") int version);


    @f_2(a = "sm/singer/song_list")
    @k(a = "Cache-Control: max-age=600")
    g.f_2<OnlineArtistDetail> getSingerSongs(@t(a = "at_id") int atId, @t(a = "page") int page, @t(a = "page_size") int pageSize);

    @f_2(a = "music/on_song_local_list")
    @k(a = "Cache-Control: max-age=21600")
    g.f_2<PagedResponse<List<String>>> getLocalSongList(@t(a = "music_id") long musicId);

    @f_2(a = "music/custom_song")
    @k(a = "Cache-Control: max-age=259200")
    g.f_2<GenericResponse<ArrayList<CustomizedMusicList>>> getCustomSongs(@t(a = "classes") String classes, @t(a = "version") int version);

    @f_2(a = "sm/artist/artist_order")
    @k(a = "Cache-Control: max-age=600")
    g.f_2<ApiResponse<OnlineArtistOrder>> getArtistOrder();

    @f_2(a = "sm/play_jump_shield")
    g.f_2<ApiResponse<Boolean>> getPlayJumpShield(@t(a = "protect") int protect);


    @f_2(a = "music/singer/record_list")
    @k(a = "Cache-Control: max-age=600")
    g.f_2<ApiResponse<ArrayList<OnlineArtistAlbum>>> getSingerRecords(@t(a = "at_id") int atId, @t(a = "page") int page, @t(a = "page_size") int pageSize);


    @f_2(a = "sm/carousel_list")
    @k(a = "Cache-Control: max-age=600")
    g.f_2<BannerUIType> getCarouselList();


    @f_2(a = "freeze/music")
    g.f_2<ApiResponse<FreezeTime>> getFreezeMusic(@t(a = "version") int version);


    @f_2(a = "sm/carousel_song_list")
    @k(a = "Cache-Control: max-age=600")
    g.f_2<PagedResponse<ArrayList<String>>> getCarouselSongs(@t(a = "page") int page,
                                                                 @t(a = "page_size") int pageSize,
                                                                 @t(a = "cs_id") int cs_id);


    @f_2(a = "apps/music")
    g.f_2<ApiResponse<List<String>>> getAppsMusic();


    @f_2(a = "country/code/info")
    g.f_2<IpResponse> getCountryCodeInfo(@t(a = "version") int version);


    @f_2(a = "ratings/music")
    g.f_2<ApiResponse<RateSwitch>> getRatingsMusic(@t(a = "ip") String ip);


    @k(a = "Cache-Control: max-age=600")
    @f_2(a = "/sm/genres_list")
    g.f_2<GenresFirstType> getGenresList(@t(a = "sub_id") int subId, @t(a = "page") int page, @t(a = "page_size") int pageSize);


    @k(a = "Cache-Control: max-age=3600")
    @f_2(a = "music/subject")
    g.f_2<ApiResponse<ArrayList<ThemeItem>>> getSubjectList(@t(a = "sub_id") int subId);

    @f_2(a = "isInIplibMusic")
    g.f_2<ResultResponse> getInIplibMusic();

}
