/*
 * Maps Android layout resource ids to the binding objects that wrap their inflated views, for the
 * data binding framework. A static table turns each R.layout id into a dense local id from 1 to
 * 100. getDataBinder looks that id up, requires the root view to carry a tag, and hands off to one
 * of two switch methods chosen by (id - 1) / 50. Each switch case checks that the tag equals the
 * layout's root tag string and then constructs the binding, throwing IllegalArgumentException on a
 * mismatch. getLayoutId runs the other way, from a root tag string back to an R.layout id through
 * reflection on R.layout. The table is filled once in the static initializer and only read
 * afterwards, so both lookup methods rely on it being complete before the first call.
 */
package free.music.streaming.freemusic.tube.cloud;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import free.music.streaming.freemusic.tube.cloud.binding.EmptyStateBindingImpl;
import free.music.streaming.freemusic.tube.cloud.binding.AboutBindingImpl;
import free.music.streaming.freemusic.tube.cloud.binding.ImageTextToolbarBindingImpl;
import free.music.streaming.freemusic.tube.cloud.binding.WallpaperCropBindingImpl;
import free.music.streaming.freemusic.tube.cloud.binding.RecyclerToolbarBindingImpl;
import free.music.streaming.freemusic.tube.cloud.binding.FragmentToolbarBindingImpl;
import free.music.streaming.freemusic.tube.cloud.binding.CropImageBindingImpl;
import free.music.streaming.freemusic.tube.cloud.binding.CustomizedBindingImpl;
import free.music.streaming.freemusic.tube.cloud.binding.FragmentEqualizerBinding;
import free.music.streaming.freemusic.tube.cloud.binding.FragmentHomeBinding;
import free.music.streaming.freemusic.tube.cloud.binding.FragmentLibraryBinding;
import free.music.streaming.freemusic.tube.cloud.binding.FragmentLikeManagerBinding;
import free.music.streaming.freemusic.tube.cloud.binding.FragmentLikeQualityBinding;
import free.music.streaming.freemusic.tube.cloud.binding.DownloadQueueBinding;
import free.music.streaming.freemusic.tube.cloud.binding.ToolbarListBinding;
import free.music.streaming.freemusic.tube.cloud.binding.ScanProgressBinding;
import free.music.streaming.freemusic.tube.cloud.binding.SearchToolbarBinding;
import free.music.streaming.freemusic.tube.cloud.binding.RecyclerBinding;
import free.music.streaming.freemusic.tube.cloud.binding.CustomizedMusicTasteBinding;
import free.music.streaming.freemusic.tube.cloud.binding.RecyclerListBinding;
import free.music.streaming.freemusic.tube.cloud.binding.LoadingListBinding;
import free.music.streaming.freemusic.tube.cloud.binding.CollapsingTabBinding;
import free.music.streaming.freemusic.tube.cloud.binding.ToolbarSideBarBindingImpl;
import free.music.streaming.freemusic.tube.cloud.binding.PlayAllListBindingImpl;
import free.music.streaming.freemusic.tube.cloud.binding.ToolbarRecyclerBindingImpl;
import free.music.streaming.freemusic.tube.cloud.binding.PlayBannerBindingImpl;
import free.music.streaming.freemusic.tube.cloud.binding.CollapsingHeaderBindingImpl;
import free.music.streaming.freemusic.tube.cloud.binding.PlayBannerGuidelineBindingImpl;
import free.music.streaming.freemusic.tube.cloud.binding.RecyclerTitleBindingImpl;
import free.music.streaming.freemusic.tube.cloud.binding.ProfileEditBinding;
import free.music.streaming.freemusic.tube.cloud.binding.ToolbarRecyclerBinding2;
import free.music.streaming.freemusic.tube.cloud.binding.ToolbarListBinding2;
import free.music.streaming.freemusic.tube.cloud.binding.SearchBinding;
import free.music.streaming.freemusic.tube.cloud.binding.SearchRecommendBinding;
import free.music.streaming.freemusic.tube.cloud.binding.SearchResultBinding;
import free.music.streaming.freemusic.tube.cloud.binding.TabPagerBinding;
import free.music.streaming.freemusic.tube.cloud.binding.RecyclerBinding2;
import free.music.streaming.freemusic.tube.cloud.binding.ToolbarPlainBinding;
import free.music.streaming.freemusic.tube.cloud.binding.SettingsBinding;
import free.music.streaming.freemusic.tube.cloud.binding.RootConstraintBinding;
import free.music.streaming.freemusic.tube.cloud.binding.SplashBindingImpl;
import free.music.streaming.freemusic.tube.cloud.binding.PlayerBindingImpl;
import free.music.streaming.freemusic.tube.cloud.binding.TimerBindingImpl;
import free.music.streaming.freemusic.tube.cloud.binding.SearchBindingImpl;
import free.music.streaming.freemusic.tube.cloud.binding.LanguageItemBindingImpl;
import free.music.streaming.freemusic.tube.cloud.binding.ChatsItemBindingImpl;
import free.music.streaming.freemusic.tube.cloud.binding.DailyItemBindingImpl;
import free.music.streaming.freemusic.tube.cloud.binding.DividingLineBindingImpl;
import free.music.streaming.freemusic.tube.cloud.binding.LikingItemBindingImpl;
import free.music.streaming.freemusic.tube.cloud.binding.SongItemBinding;
import free.music.streaming.freemusic.tube.cloud.binding.PlaylistItemBinding;
import free.music.streaming.freemusic.tube.cloud.binding.ArtistListBinding;
import free.music.streaming.freemusic.tube.cloud.binding.BannerBinding;
import free.music.streaming.freemusic.tube.cloud.binding.CommonListBinding;
import free.music.streaming.freemusic.tube.cloud.binding.CommonItemBinding;
import free.music.streaming.freemusic.tube.cloud.binding.DailyBinding;
import free.music.streaming.freemusic.tube.cloud.binding.GenresItemBinding;
import free.music.streaming.freemusic.tube.cloud.binding.OnlineSecondExpandListBindingImpl;
import free.music.streaming.freemusic.tube.cloud.binding.OnlineTitleBindingImpl;
import free.music.streaming.freemusic.tube.cloud.binding.PlayListControllerBindingImpl;
import free.music.streaming.freemusic.tube.cloud.binding.PlayListManagerBindingImpl;
import free.music.streaming.freemusic.tube.cloud.binding.PlayMusicManagerBindingImpl;
import free.music.streaming.freemusic.tube.cloud.binding.PlayingBottomBindingImpl;
import free.music.streaming.freemusic.tube.cloud.binding.StreamQualityBindingImpl;
import free.music.streaming.freemusic.tube.cloud.binding.MenuItemBindingImpl;
import free.music.streaming.freemusic.tube.cloud.binding.MainActivityBindingImpl;
import free.music.streaming.freemusic.tube.cloud.binding.ItemPlayListAddNewBindingImpl;
import free.music.streaming.freemusic.tube.cloud.binding.ItemPlayListBindingImpl;
import free.music.streaming.freemusic.tube.cloud.binding.ItemSystemPlayListBindingImpl;
import free.music.streaming.freemusic.tube.cloud.binding.LayoutBannerItemBindingImpl;
import free.music.streaming.freemusic.tube.cloud.binding.PlayerBindingImpl2;
import free.music.streaming.freemusic.tube.cloud.binding.ItemContainerBindingImpl;
import free.music.streaming.freemusic.tube.cloud.binding.LibraryYoutubeImportBindingImpl;
import free.music.streaming.freemusic.tube.cloud.binding.DownloadItemBindingImpl;
import free.music.streaming.freemusic.tube.cloud.binding.SongItemBinding2;
import free.music.streaming.freemusic.tube.cloud.binding.PlayerControllerBinding;
import free.music.streaming.freemusic.tube.cloud.binding.LockerViewBinding;
import free.music.streaming.freemusic.tube.cloud.binding.PlayBannerBinding2;
import free.music.streaming.freemusic.tube.cloud.binding.PlayerBinding3;
import free.music.streaming.freemusic.tube.cloud.binding.PlayBannerItemBinding;
import free.music.streaming.freemusic.tube.cloud.binding.SingleTextBinding;
import free.music.streaming.freemusic.tube.cloud.binding.NumberedSongItemBinding;
import free.music.streaming.freemusic.tube.cloud.binding.ScoreLayoutBinding;
import free.music.streaming.freemusic.tube.cloud.binding.ThemeSectionBindingImpl;
import free.music.streaming.freemusic.tube.cloud.binding.ThemeHeaderHolderBindingImpl;
import free.music.streaming.freemusic.tube.cloud.binding.ThemeHolderBindingImpl;
import free.music.streaming.freemusic.tube.cloud.binding.SearchBarBindingImpl;
import free.music.streaming.freemusic.tube.cloud.binding.YoutubeImportBindingImpl;
import free.music.streaming.freemusic.tube.cloud.binding.MainContainerBindingImpl;
import free.music.streaming.freemusic.tube.cloud.binding.WebPageBindingImpl;
import free.music.streaming.freemusic.tube.cloud.binding.ContentFrameBindingImpl;
import free.music.streaming.freemusic.tube.cloud.binding.ListContainerBindingImpl;
import free.music.streaming.freemusic.tube.cloud.binding.NoNetworkImageBindingImpl;
import free.music.streaming.freemusic.tube.cloud.binding.RecyclerBindingImpl;
import free.music.streaming.freemusic.tube.cloud.binding.CustomTimerDialogBindingImpl;
import free.music.streaming.freemusic.tube.cloud.binding.DialogPermissionBindingImpl;
import free.music.streaming.freemusic.tube.cloud.binding.DialogYoutubeImportItemBindingImpl;
import free.music.streaming.freemusic.tube.cloud.binding.DialogYoutubeImportLayoutBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * The framework asks this mapper for bindings by layout id. It holds no instance fields, so any
 * two instances give the same answers; all state is in the static lookup table.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 100 without gaps. The value 0 is left out on purpose:
   * SparseIntArray.get returns 0 for a missing key, so in getDataBinder and getLayoutId a result
   * of 0 means the layout is unknown to this mapper.
   */
  private static final int LAYOUT_ACTIVITYFULLSCREEN = 1;
  private static final int LAYOUT_ACTIVITYLOCKER = 2;
  private static final int LAYOUT_ACTIVITYMAIN = 3;
  private static final int LAYOUT_ACTIVITYPLAYBANNER = 4;
  private static final int LAYOUT_ACTIVITYWEB = 5;
  private static final int LAYOUT_COMMONCONTENTLAYOUT = 6;
  private static final int LAYOUT_COMMONLOADINGLAYOUT = 7;
  private static final int LAYOUT_COMMONNONETWORK = 8;
  private static final int LAYOUT_COMMONRECYCLER = 9;
  private static final int LAYOUT_DIALOGCUSTOMTIMER = 10;
  private static final int LAYOUT_DIALOGPERMISSION = 11;
  private static final int LAYOUT_DIALOGYOUTUBEIMPORTITEM = 12;
  private static final int LAYOUT_DIALOGYOUTUBEIMPORTLAYOUT = 13;
  private static final int LAYOUT_EMPTYVIEW = 14;
  private static final int LAYOUT_FRAGMENTABOUT = 15;
  private static final int LAYOUT_FRAGMENTBACKGROUNDPLAY = 16;
  private static final int LAYOUT_FRAGMENTBLURIMAGE = 17;
  private static final int LAYOUT_FRAGMENTCHANGELANGUAGE = 18;
  private static final int LAYOUT_FRAGMENTCOMMONTITLE = 19;
  private static final int LAYOUT_FRAGMENTCROPIMAGE = 20;
  private static final int LAYOUT_FRAGMENTCUSTOMIZEDMUSIC = 21;
  private static final int LAYOUT_FRAGMENTEQUALIZER = 22;
  private static final int LAYOUT_FRAGMENTHOME = 23;
  private static final int LAYOUT_FRAGMENTLIBRARY = 24;
  private static final int LAYOUT_FRAGMENTLIKEMANAGER = 25;
  private static final int LAYOUT_FRAGMENTLIKEQUALITY = 26;
  private static final int LAYOUT_FRAGMENTLIKEDMUSIC = 27;
  private static final int LAYOUT_FRAGMENTLIKING = 28;
  private static final int LAYOUT_FRAGMENTLOCALSCAN = 29;
  private static final int LAYOUT_FRAGMENTMAIN = 30;
  private static final int LAYOUT_FRAGMENTME = 31;
  private static final int LAYOUT_FRAGMENTMUSICTASTE = 32;
  private static final int LAYOUT_FRAGMENTMYLIBRARY = 33;
  private static final int LAYOUT_FRAGMENTONLINEARTIST = 34;
  private static final int LAYOUT_FRAGMENTONLINEARTISTALBUM = 35;
  private static final int LAYOUT_FRAGMENTONLINEARTISTLIST = 36;
  private static final int LAYOUT_FRAGMENTONLINEARTISTSONGS = 37;
  private static final int LAYOUT_FRAGMENTONLINESENCONDLIST = 38;
  private static final int LAYOUT_FRAGMENTPLAY = 39;
  private static final int LAYOUT_FRAGMENTPLAYLIST = 40;
  private static final int LAYOUT_FRAGMENTPLAYERBANNER = 41;
  private static final int LAYOUT_FRAGMENTPLAYINGBOTTOM = 42;
  private static final int LAYOUT_FRAGMENTPLAYLISTEDIT = 43;
  private static final int LAYOUT_FRAGMENTPLAYLISTMANAGER = 44;
  private static final int LAYOUT_FRAGMENTPLAYLISTSELECT = 45;
  private static final int LAYOUT_FRAGMENTSEARCH = 46;
  private static final int LAYOUT_FRAGMENTSEARCHRECOMMEND = 47;
  private static final int LAYOUT_FRAGMENTSEARCHRESULT = 48;
  private static final int LAYOUT_FRAGMENTSEARCHRESULTBASE = 49;
  /**
   * Last id of the first group: (50 - 1) / 50 = 0, so this layout is built by bindFirstGroup.
   */
  private static final int LAYOUT_FRAGMENTSEARCHTOPSONGS = 50;
  /**
   * First id of the second group: (51 - 1) / 50 = 1, so ids 51 through 100 are built by
   * bindSecondGroup.
   */
  private static final int LAYOUT_FRAGMENTSELECTPLAYLIST = 51;
  private static final int LAYOUT_FRAGMENTSETTINGS = 52;
  private static final int LAYOUT_FRAGMENTSPLASH = 53;
  private static final int LAYOUT_FRAGMENTSPLASHFIRST = 54;
  private static final int LAYOUT_FRAGMENTTHEME = 55;
  private static final int LAYOUT_FRAGMENTTIMER = 56;
  private static final int LAYOUT_FRAGMENTYOUTUBESEARCH = 57;
  private static final int LAYOUT_HOLDERCHANGELANGUAGE = 58;
  private static final int LAYOUT_HOLDERCHATSITEM = 59;
  private static final int LAYOUT_HOLDERDAILYITEM = 60;
  private static final int LAYOUT_HOLDERDIVIDINGLINE = 61;
  private static final int LAYOUT_HOLDERLIKING = 62;
  private static final int LAYOUT_HOLDERONLINEARTISTALBUM = 63;
  private static final int LAYOUT_HOLDERONLINEARTISTITEM = 64;
  private static final int LAYOUT_HOLDERONLINEARTISTLIST = 65;
  private static final int LAYOUT_HOLDERONLINEBANNER = 66;
  private static final int LAYOUT_HOLDERONLINECOMMON = 67;
  private static final int LAYOUT_HOLDERONLINECOMMONITEM = 68;
  private static final int LAYOUT_HOLDERONLINEDAILY = 69;
  private static final int LAYOUT_HOLDERONLINEGENRESITEM = 70;
  private static final int LAYOUT_HOLDERONLINESECONDEXPANDLIST = 71;
  private static final int LAYOUT_HOLDERONLINETITLE = 72;
  private static final int LAYOUT_HOLDERPLAYLISTCONTROLLER = 73;
  private static final int LAYOUT_HOLDERPLAYLISTMANAGER = 74;
  private static final int LAYOUT_HOLDERPLAYMUSICMANAGER = 75;
  private static final int LAYOUT_HOLDERPLAYINGBOTTOM = 76;
  private static final int LAYOUT_HOLDERSTREAMQUALITY = 77;
  private static final int LAYOUT_ITEMMENU = 78;
  private static final int LAYOUT_ITEMPLAYLIST = 79;
  private static final int LAYOUT_ITEMPLAYLISTADDNEW = 80;
  private static final int LAYOUT_ITEMSYSTEMPLAYLIST = 81;
  private static final int LAYOUT_LAYOUTBANNERITEM = 82;
  private static final int LAYOUT_LAYOUTFULLSCREENCONTROLLER = 83;
  private static final int LAYOUT_LAYOUTPLAYINGBOTTOMEMPTY = 84;
  private static final int LAYOUT_LIBRARYYOUTUBEIMPORT = 85;
  private static final int LAYOUT_LIKEMUSICITEM = 86;
  private static final int LAYOUT_LOCALMUSICITEM = 87;
  private static final int LAYOUT_LOCKERPAGECONTROLLER = 88;
  private static final int LAYOUT_LOCKERVIEW = 89;
  private static final int LAYOUT_PLAYBANNERLAYOUT = 90;
  private static final int LAYOUT_PLAYLAYOUT = 91;
  private static final int LAYOUT_PLAYERBANNERITEM = 92;
  private static final int LAYOUT_SEARCHTOPSONGHEADER = 93;
  private static final int LAYOUT_SEARCHTOPSONGSITEM = 94;
  private static final int LAYOUT_SETTINGSSCORELAYOUT = 95;
  private static final int LAYOUT_STREAMQUALITYDIALOG = 96;
  private static final int LAYOUT_THEMEHEADERHOLDER = 97;
  private static final int LAYOUT_THEMEHOLDER = 98;
  private static final int LAYOUT_TOOLBARSEARCHLAYOUT = 99;
  /**
   * Highest id; (100 - 1) / 50 = 1. A 101st layout would give group index 2, which getDataBinder's
   * switch has no case for, so it would return null until a third group method and a matching case
   * exist.
   */
  private static final int LAYOUT_YOUTUBEIMPORTLAYOUT = 100;

  /**
   * Keys are R.layout resource ids and values are the local ids above. The initial capacity of 100
   * matches the 100 puts below, so the array does not grow while it is filled. Putting the same
   * key twice would keep only the later value.
   */
  private static final SparseIntArray layoutIdLookup = new SparseIntArray(100);

  static {
    // Runs once during class initialization, before any lookup, so getDataBinder and getLayoutId
    // always see the full table. Each put pairs a layout with the constant whose case builds its
    // binding. A layout left out here gets local id 0, and getDataBinder returns null for it even
    // if a case exists for its constant.
    layoutIdLookup.put(R.layout.activity_full_screen, LAYOUT_ACTIVITYFULLSCREEN);
    layoutIdLookup.put(R.layout.activity_locker, LAYOUT_ACTIVITYLOCKER);
    layoutIdLookup.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIdLookup.put(R.layout.activity_play_banner, LAYOUT_ACTIVITYPLAYBANNER);
    layoutIdLookup.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    layoutIdLookup.put(R.layout.common_content_layout, LAYOUT_COMMONCONTENTLAYOUT);
    layoutIdLookup.put(R.layout.common_loading_layout, LAYOUT_COMMONLOADINGLAYOUT);
    layoutIdLookup.put(R.layout.common_no_network, LAYOUT_COMMONNONETWORK);
    layoutIdLookup.put(R.layout.common_recycler, LAYOUT_COMMONRECYCLER);
    layoutIdLookup.put(R.layout.dialog_custom_timer, LAYOUT_DIALOGCUSTOMTIMER);
    layoutIdLookup.put(R.layout.dialog_permission, LAYOUT_DIALOGPERMISSION);
    layoutIdLookup.put(R.layout.dialog_youtube_import_item, LAYOUT_DIALOGYOUTUBEIMPORTITEM);
    layoutIdLookup.put(R.layout.dialog_youtube_import_layout, LAYOUT_DIALOGYOUTUBEIMPORTLAYOUT);
    layoutIdLookup.put(R.layout.empty_view, LAYOUT_EMPTYVIEW);
    layoutIdLookup.put(R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    layoutIdLookup.put(R.layout.fragment_background_play, LAYOUT_FRAGMENTBACKGROUNDPLAY);
    layoutIdLookup.put(R.layout.fragment_blur_image, LAYOUT_FRAGMENTBLURIMAGE);
    layoutIdLookup.put(R.layout.fragment_change_language, LAYOUT_FRAGMENTCHANGELANGUAGE);
    layoutIdLookup.put(R.layout.fragment_common_title, LAYOUT_FRAGMENTCOMMONTITLE);
    layoutIdLookup.put(R.layout.fragment_crop_image, LAYOUT_FRAGMENTCROPIMAGE);
    layoutIdLookup.put(R.layout.fragment_customized_music, LAYOUT_FRAGMENTCUSTOMIZEDMUSIC);
    layoutIdLookup.put(R.layout.fragment_equalizer, LAYOUT_FRAGMENTEQUALIZER);
    layoutIdLookup.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    layoutIdLookup.put(R.layout.fragment_library, LAYOUT_FRAGMENTLIBRARY);
    layoutIdLookup.put(R.layout.fragment_like_manager, LAYOUT_FRAGMENTLIKEMANAGER);
    layoutIdLookup.put(R.layout.fragment_like_quality, LAYOUT_FRAGMENTLIKEQUALITY);
    layoutIdLookup.put(R.layout.fragment_liked_music, LAYOUT_FRAGMENTLIKEDMUSIC);
    layoutIdLookup.put(R.layout.fragment_liking, LAYOUT_FRAGMENTLIKING);
    layoutIdLookup.put(R.layout.fragment_local_scan, LAYOUT_FRAGMENTLOCALSCAN);
    layoutIdLookup.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    layoutIdLookup.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
    layoutIdLookup.put(R.layout.fragment_music_taste, LAYOUT_FRAGMENTMUSICTASTE);
    layoutIdLookup.put(R.layout.fragment_my_library, LAYOUT_FRAGMENTMYLIBRARY);
    layoutIdLookup.put(R.layout.fragment_online_artist, LAYOUT_FRAGMENTONLINEARTIST);
    layoutIdLookup.put(R.layout.fragment_online_artist_album, LAYOUT_FRAGMENTONLINEARTISTALBUM);
    layoutIdLookup.put(R.layout.fragment_online_artist_list, LAYOUT_FRAGMENTONLINEARTISTLIST);
    layoutIdLookup.put(R.layout.fragment_online_artist_songs, LAYOUT_FRAGMENTONLINEARTISTSONGS);
    layoutIdLookup.put(R.layout.fragment_online_sencond_list, LAYOUT_FRAGMENTONLINESENCONDLIST);
    layoutIdLookup.put(R.layout.fragment_play, LAYOUT_FRAGMENTPLAY);
    layoutIdLookup.put(R.layout.fragment_play_list, LAYOUT_FRAGMENTPLAYLIST);
    layoutIdLookup.put(R.layout.fragment_player_banner, LAYOUT_FRAGMENTPLAYERBANNER);
    layoutIdLookup.put(R.layout.fragment_playing_bottom, LAYOUT_FRAGMENTPLAYINGBOTTOM);
    layoutIdLookup.put(R.layout.fragment_playlist_edit, LAYOUT_FRAGMENTPLAYLISTEDIT);
    layoutIdLookup.put(R.layout.fragment_playlist_manager, LAYOUT_FRAGMENTPLAYLISTMANAGER);
    layoutIdLookup.put(R.layout.fragment_playlist_select, LAYOUT_FRAGMENTPLAYLISTSELECT);
    layoutIdLookup.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    layoutIdLookup.put(R.layout.fragment_search_recommend, LAYOUT_FRAGMENTSEARCHRECOMMEND);
    layoutIdLookup.put(R.layout.fragment_search_result, LAYOUT_FRAGMENTSEARCHRESULT);
    layoutIdLookup.put(R.layout.fragment_search_result_base, LAYOUT_FRAGMENTSEARCHRESULTBASE);
    // fragment_search_top_songs maps to 50, the last entry handled by bindFirstGroup.
    layoutIdLookup.put(R.layout.fragment_search_top_songs, LAYOUT_FRAGMENTSEARCHTOPSONGS);
    // fragment_select_play_list maps to 51, the first entry handled by bindSecondGroup; a layout
    // must sit on the same side of the 50/51 boundary as its switch case.
    layoutIdLookup.put(R.layout.fragment_select_play_list, LAYOUT_FRAGMENTSELECTPLAYLIST);
    layoutIdLookup.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    layoutIdLookup.put(R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    layoutIdLookup.put(R.layout.fragment_splash_first, LAYOUT_FRAGMENTSPLASHFIRST);
    layoutIdLookup.put(R.layout.fragment_theme, LAYOUT_FRAGMENTTHEME);
    layoutIdLookup.put(R.layout.fragment_timer, LAYOUT_FRAGMENTTIMER);
    layoutIdLookup.put(R.layout.fragment_youtube_search, LAYOUT_FRAGMENTYOUTUBESEARCH);
    layoutIdLookup.put(R.layout.holder_change_language, LAYOUT_HOLDERCHANGELANGUAGE);
    layoutIdLookup.put(R.layout.holder_chats_item, LAYOUT_HOLDERCHATSITEM);
    layoutIdLookup.put(R.layout.holder_daily_item, LAYOUT_HOLDERDAILYITEM);
    layoutIdLookup.put(R.layout.holder_dividing_line, LAYOUT_HOLDERDIVIDINGLINE);
    layoutIdLookup.put(R.layout.holder_liking, LAYOUT_HOLDERLIKING);
    layoutIdLookup.put(R.layout.holder_online_artist_album, LAYOUT_HOLDERONLINEARTISTALBUM);
    layoutIdLookup.put(R.layout.holder_online_artist_item, LAYOUT_HOLDERONLINEARTISTITEM);
    layoutIdLookup.put(R.layout.holder_online_artist_list, LAYOUT_HOLDERONLINEARTISTLIST);
    layoutIdLookup.put(R.layout.holder_online_banner, LAYOUT_HOLDERONLINEBANNER);
    layoutIdLookup.put(R.layout.holder_online_common, LAYOUT_HOLDERONLINECOMMON);
    layoutIdLookup.put(R.layout.holder_online_common_item, LAYOUT_HOLDERONLINECOMMONITEM);
    layoutIdLookup.put(R.layout.holder_online_daily, LAYOUT_HOLDERONLINEDAILY);
    layoutIdLookup.put(R.layout.holder_online_genres_item, LAYOUT_HOLDERONLINEGENRESITEM);
    layoutIdLookup.put(R.layout.holder_online_second_expand_list, LAYOUT_HOLDERONLINESECONDEXPANDLIST);
    layoutIdLookup.put(R.layout.holder_online_title, LAYOUT_HOLDERONLINETITLE);
    layoutIdLookup.put(R.layout.holder_play_list_controller, LAYOUT_HOLDERPLAYLISTCONTROLLER);
    layoutIdLookup.put(R.layout.holder_play_list_manager, LAYOUT_HOLDERPLAYLISTMANAGER);
    layoutIdLookup.put(R.layout.holder_play_music_manager, LAYOUT_HOLDERPLAYMUSICMANAGER);
    layoutIdLookup.put(R.layout.holder_playing_bottom, LAYOUT_HOLDERPLAYINGBOTTOM);
    layoutIdLookup.put(R.layout.holder_stream_quality, LAYOUT_HOLDERSTREAMQUALITY);
    layoutIdLookup.put(R.layout.item_menu, LAYOUT_ITEMMENU);
    layoutIdLookup.put(R.layout.item_play_list, LAYOUT_ITEMPLAYLIST);
    layoutIdLookup.put(R.layout.item_play_list_add_new, LAYOUT_ITEMPLAYLISTADDNEW);
    layoutIdLookup.put(R.layout.item_system_play_list, LAYOUT_ITEMSYSTEMPLAYLIST);
    layoutIdLookup.put(R.layout.layout_banner_item, LAYOUT_LAYOUTBANNERITEM);
    layoutIdLookup.put(R.layout.layout_fullscreen_controller, LAYOUT_LAYOUTFULLSCREENCONTROLLER);
    layoutIdLookup.put(R.layout.layout_playing_bottom_empty, LAYOUT_LAYOUTPLAYINGBOTTOMEMPTY);
    layoutIdLookup.put(R.layout.library_youtube_import, LAYOUT_LIBRARYYOUTUBEIMPORT);
    layoutIdLookup.put(R.layout.like_music_item, LAYOUT_LIKEMUSICITEM);
    layoutIdLookup.put(R.layout.local_music_item, LAYOUT_LOCALMUSICITEM);
    layoutIdLookup.put(R.layout.locker_page_controller, LAYOUT_LOCKERPAGECONTROLLER);
    layoutIdLookup.put(R.layout.locker_view, LAYOUT_LOCKERVIEW);
    layoutIdLookup.put(R.layout.play_banner_layout, LAYOUT_PLAYBANNERLAYOUT);
    layoutIdLookup.put(R.layout.play_layout, LAYOUT_PLAYLAYOUT);
    layoutIdLookup.put(R.layout.player_banner_item, LAYOUT_PLAYERBANNERITEM);
    layoutIdLookup.put(R.layout.search_top_song_header, LAYOUT_SEARCHTOPSONGHEADER);
    layoutIdLookup.put(R.layout.search_top_songs_item, LAYOUT_SEARCHTOPSONGSITEM);
    layoutIdLookup.put(R.layout.settings_score_layout, LAYOUT_SETTINGSSCORELAYOUT);
    layoutIdLookup.put(R.layout.stream_quality_dialog, LAYOUT_STREAMQUALITYDIALOG);
    layoutIdLookup.put(R.layout.theme_header_holder, LAYOUT_THEMEHEADERHOLDER);
    layoutIdLookup.put(R.layout.theme_holder, LAYOUT_THEMEHOLDER);
    layoutIdLookup.put(R.layout.toolbar_search_layout, LAYOUT_TOOLBARSEARCHLAYOUT);
    // The hundredth and last entry, matching the table's initial capacity.
    layoutIdLookup.put(R.layout.youtube_import_layout, LAYOUT_YOUTUBEIMPORTLAYOUT);
  }

  /**
   * Builds the binding for local ids 1 to 50. On the path from getDataBinder the tag is never
   * null. Each case puts the literal on the left of equals, so a null or non-String tag fails the
   * comparison rather than throwing NullPointerException. A matching tag returns a new binding
   * built from the component and the root view. Nothing is cached, so every call constructs a
   * fresh object.
   */
  private final ViewDataBinding bindFirstGroup(
      DataBindingComponent mapper, View view, int localLayoutId, Object tag) {
    // Every id from 1 to 50 has a case here, so the null return after the switch is reached only
    // for an id outside that range.
    switch(localLayoutId) {
                 // Id 1 gives (1 - 1) / 50 = 0. The binding here, ActivityFullScreenBinding, is
                 // named by its full package because it is not among the imports.
                 case  LAYOUT_ACTIVITYFULLSCREEN: {
                    // The match is exact, so a tag that differs in letter case or has extra
                    // characters falls through to the throw.
                    if ("layout/activity_full_screen_0".equals(tag)) {
                        return new free.music.streaming.freemusic.tube.cloud.binding.ActivityFullScreenBinding(mapper, view);
                    }
                    // The message includes the received tag, turned into text by string
                    // concatenation, so a tag from another layout, such as layout/activity_main_0,
                    // shows up here as given.
                    throw new IllegalArgumentException("The tag for activity_full_screen is invalid. Received: " + tag);
                 }
                 // Id 2. LockerPagerBinding2 is also written with its full package because it is
                 // not imported.
                 case  LAYOUT_ACTIVITYLOCKER: {
                    if ("layout/activity_locker_0".equals(tag)) {
                        return new free.music.streaming.freemusic.tube.cloud.binding.LockerPagerBinding2(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_locker is invalid. Received: " + tag);
                 }
                 // Id 3, for activity_main, builds MainActivityBindingImpl with the same component
                 // and root view that getDataBinder received.
                 case  LAYOUT_ACTIVITYMAIN: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new MainActivityBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                 }
                 // Id 4. activity_play_banner's root becomes a MainContainerBindingImpl, a class
                 // no other case uses.
                 case  LAYOUT_ACTIVITYPLAYBANNER: {
                    if ("layout/activity_play_banner_0".equals(tag)) {
                        return new MainContainerBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_play_banner is invalid. Received: " + tag);
                 }
                 // Id 5: activity_web's root becomes a WebPageBindingImpl.
                 case  LAYOUT_ACTIVITYWEB: {
                    if ("layout/activity_web_0".equals(tag)) {
                        return new WebPageBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
                 }
                 // Id 6: common_content_layout builds a ContentFrameBindingImpl.
                 case  LAYOUT_COMMONCONTENTLAYOUT: {
                    if ("layout/common_content_layout_0".equals(tag)) {
                        return new ContentFrameBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for common_content_layout is invalid. Received: " + tag);
                 }
                 // Id 7: common_loading_layout builds a ListContainerBindingImpl.
                 case  LAYOUT_COMMONLOADINGLAYOUT: {
                    if ("layout/common_loading_layout_0".equals(tag)) {
                        return new ListContainerBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for common_loading_layout is invalid. Received: " + tag);
                 }
                 // Id 8: common_no_network builds a NoNetworkImageBindingImpl.
                 case  LAYOUT_COMMONNONETWORK: {
                    if ("layout/common_no_network_0".equals(tag)) {
                        return new NoNetworkImageBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for common_no_network is invalid. Received: " + tag);
                 }
                 // Id 9 builds RecyclerBindingImpl. This is a different class from RecyclerBinding
                 // (id 31) and RecyclerBinding2 (id 50), so changing one of them leaves the other
                 // two layouts untouched.
                 case  LAYOUT_COMMONRECYCLER: {
                    if ("layout/common_recycler_0".equals(tag)) {
                        return new RecyclerBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for common_recycler is invalid. Received: " + tag);
                 }
                 // Id 10: dialog_custom_timer builds CustomTimerDialogBindingImpl.
                 case  LAYOUT_DIALOGCUSTOMTIMER: {
                    if ("layout/dialog_custom_timer_0".equals(tag)) {
                        return new CustomTimerDialogBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_custom_timer is invalid. Received: " + tag);
                 }
                 // Id 11: dialog_permission builds DialogPermissionBindingImpl.
                 case  LAYOUT_DIALOGPERMISSION: {
                    if ("layout/dialog_permission_0".equals(tag)) {
                        return new DialogPermissionBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_permission is invalid. Received: " + tag);
                 }
                 // Id 12, the item layout of the import dialog. Its sibling
                 // dialog_youtube_import_layout is id 13 and has a separate binding class.
                 case  LAYOUT_DIALOGYOUTUBEIMPORTITEM: {
                    if ("layout/dialog_youtube_import_item_0".equals(tag)) {
                        return new DialogYoutubeImportItemBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_youtube_import_item is invalid. Received: " + tag);
                 }
                 // Id 13: dialog_youtube_import_layout builds
                 // DialogYoutubeImportLayoutBindingImpl.
                 case  LAYOUT_DIALOGYOUTUBEIMPORTLAYOUT: {
                    if ("layout/dialog_youtube_import_layout_0".equals(tag)) {
                        return new DialogYoutubeImportLayoutBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_youtube_import_layout is invalid. Received: " + tag);
                 }
                 // Id 14: empty_view builds EmptyStateBindingImpl.
                 case  LAYOUT_EMPTYVIEW: {
                    if ("layout/empty_view_0".equals(tag)) {
                        return new EmptyStateBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for empty_view is invalid. Received: " + tag);
                 }
                 // Id 15: fragment_about builds AboutBindingImpl.
                 case  LAYOUT_FRAGMENTABOUT: {
                    if ("layout/fragment_about_0".equals(tag)) {
                        return new AboutBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
                 }
                 // Id 16: fragment_background_play's root becomes an ImageTextToolbarBindingImpl.
                 case  LAYOUT_FRAGMENTBACKGROUNDPLAY: {
                    if ("layout/fragment_background_play_0".equals(tag)) {
                        return new ImageTextToolbarBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_background_play is invalid. Received: " + tag);
                 }
                 // Id 17: fragment_blur_image's root becomes a WallpaperCropBindingImpl. This is
                 // separate from the CropImageBindingImpl built for id 20.
                 case  LAYOUT_FRAGMENTBLURIMAGE: {
                    if ("layout/fragment_blur_image_0".equals(tag)) {
                        return new WallpaperCropBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_blur_image is invalid. Received: " + tag);
                 }
                 // Id 18: fragment_change_language builds RecyclerToolbarBindingImpl. Its list
                 // rows, holder_change_language (id 58), are bound in the second group.
                 case  LAYOUT_FRAGMENTCHANGELANGUAGE: {
                    if ("layout/fragment_change_language_0".equals(tag)) {
                        return new RecyclerToolbarBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_change_language is invalid. Received: " + tag);
                 }
                 // Id 19: fragment_common_title builds FragmentToolbarBindingImpl.
                 case  LAYOUT_FRAGMENTCOMMONTITLE: {
                    if ("layout/fragment_common_title_0".equals(tag)) {
                        return new FragmentToolbarBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_common_title is invalid. Received: " + tag);
                 }
                 // Id 20: fragment_crop_image builds CropImageBindingImpl.
                 case  LAYOUT_FRAGMENTCROPIMAGE: {
                    if ("layout/fragment_crop_image_0".equals(tag)) {
                        return new CropImageBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_crop_image is invalid. Received: " + tag);
                 }
                 // Id 21: fragment_customized_music builds CustomizedBindingImpl, a different
                 // class from the CustomizedMusicTasteBinding of id 32.
                 case  LAYOUT_FRAGMENTCUSTOMIZEDMUSIC: {
                    if ("layout/fragment_customized_music_0".equals(tag)) {
                        return new CustomizedBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_customized_music is invalid. Received: " + tag);
                 }
                 // Id 22. From here to id 26 the binding classes carry the Fragment prefix of
                 // their layouts.
                 case  LAYOUT_FRAGMENTEQUALIZER: {
                    if ("layout/fragment_equalizer_0".equals(tag)) {
                        return new FragmentEqualizerBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_equalizer is invalid. Received: " + tag);
                 }
                 // Id 23 gives (23 - 1) / 50 = 0, so getDataBinder routes fragment_home here to
                 // build a FragmentHomeBinding.
                 case  LAYOUT_FRAGMENTHOME: {
                    if ("layout/fragment_home_0".equals(tag)) {
                        return new FragmentHomeBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                 }
                 // Id 24: fragment_library builds FragmentLibraryBinding, distinct from the
                 // RecyclerListBinding of fragment_my_library (id 33).
                 case  LAYOUT_FRAGMENTLIBRARY: {
                    if ("layout/fragment_library_0".equals(tag)) {
                        return new FragmentLibraryBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_library is invalid. Received: " + tag);
                 }
                 // Id 25: fragment_like_manager builds FragmentLikeManagerBinding.
                 case  LAYOUT_FRAGMENTLIKEMANAGER: {
                    if ("layout/fragment_like_manager_0".equals(tag)) {
                        return new FragmentLikeManagerBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_like_manager is invalid. Received: " + tag);
                 }
                 // Id 26: fragment_like_quality builds FragmentLikeQualityBinding.
                 case  LAYOUT_FRAGMENTLIKEQUALITY: {
                    if ("layout/fragment_like_quality_0".equals(tag)) {
                        return new FragmentLikeQualityBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_like_quality is invalid. Received: " + tag);
                 }
                 // Id 27: fragment_liked_music's root becomes a DownloadQueueBinding.
                 case  LAYOUT_FRAGMENTLIKEDMUSIC: {
                    if ("layout/fragment_liked_music_0".equals(tag)) {
                        return new DownloadQueueBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_liked_music is invalid. Received: " + tag);
                 }
                 // Id 28 builds ToolbarListBinding. ToolbarListBinding2 belongs to
                 // fragment_playlist_select (id 45).
                 case  LAYOUT_FRAGMENTLIKING: {
                    if ("layout/fragment_liking_0".equals(tag)) {
                        return new ToolbarListBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_liking is invalid. Received: " + tag);
                 }
                 // Id 29: fragment_local_scan builds ScanProgressBinding.
                 case  LAYOUT_FRAGMENTLOCALSCAN: {
                    if ("layout/fragment_local_scan_0".equals(tag)) {
                        return new ScanProgressBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_local_scan is invalid. Received: " + tag);
                 }
                 // Id 30: fragment_main's root becomes a SearchToolbarBinding.
                 case  LAYOUT_FRAGMENTMAIN: {
                    if ("layout/fragment_main_0".equals(tag)) {
                        return new SearchToolbarBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
                 }
                 // Id 31: fragment_me builds RecyclerBinding, one of three similarly named classes
                 // alongside ids 9 and 50.
                 case  LAYOUT_FRAGMENTME: {
                    if ("layout/fragment_me_0".equals(tag)) {
                        return new RecyclerBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
                 }
                 // Id 32: fragment_music_taste builds CustomizedMusicTasteBinding.
                 case  LAYOUT_FRAGMENTMUSICTASTE: {
                    if ("layout/fragment_music_taste_0".equals(tag)) {
                        return new CustomizedMusicTasteBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_music_taste is invalid. Received: " + tag);
                 }
                 // Id 33: fragment_my_library builds RecyclerListBinding.
                 case  LAYOUT_FRAGMENTMYLIBRARY: {
                    if ("layout/fragment_my_library_0".equals(tag)) {
                        return new RecyclerListBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_my_library is invalid. Received: " + tag);
                 }
                 // Id 34: fragment_online_artist builds CollapsingTabBinding. Ids 35 to 37 are its
                 // album, list and songs layouts, each with its own class.
                 case  LAYOUT_FRAGMENTONLINEARTIST: {
                    if ("layout/fragment_online_artist_0".equals(tag)) {
                        return new CollapsingTabBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_online_artist is invalid. Received: " + tag);
                 }
                 // Id 35: fragment_online_artist_album builds LoadingListBinding.
                 case  LAYOUT_FRAGMENTONLINEARTISTALBUM: {
                    if ("layout/fragment_online_artist_album_0".equals(tag)) {
                        return new LoadingListBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_online_artist_album is invalid. Received: " + tag);
                 }
                 // Id 36: fragment_online_artist_list builds ToolbarSideBarBindingImpl.
                 case  LAYOUT_FRAGMENTONLINEARTISTLIST: {
                    if ("layout/fragment_online_artist_list_0".equals(tag)) {
                        return new ToolbarSideBarBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_online_artist_list is invalid. Received: " + tag);
                 }
                 // Id 37: fragment_online_artist_songs builds PlayAllListBindingImpl.
                 case  LAYOUT_FRAGMENTONLINEARTISTSONGS: {
                    if ("layout/fragment_online_artist_songs_0".equals(tag)) {
                        return new PlayAllListBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_online_artist_songs is invalid. Received: " + tag);
                 }
                 // Id 38, spelled SENCOND in both the constant and the layout name. It builds
                 // ToolbarRecyclerBindingImpl, while ToolbarRecyclerBinding2 is used for id 44.
                 case  LAYOUT_FRAGMENTONLINESENCONDLIST: {
                    if ("layout/fragment_online_sencond_list_0".equals(tag)) {
                        return new ToolbarRecyclerBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_online_sencond_list is invalid. Received: " + tag);
                 }
                 // Id 39: fragment_play builds PlayBannerBindingImpl. The related
                 // PlayBannerBinding2 and PlayBannerItemBinding are bound for ids 90 and 92.
                 case  LAYOUT_FRAGMENTPLAY: {
                    if ("layout/fragment_play_0".equals(tag)) {
                        return new PlayBannerBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_play is invalid. Received: " + tag);
                 }
                 // Id 40: fragment_play_list builds CollapsingHeaderBindingImpl.
                 case  LAYOUT_FRAGMENTPLAYLIST: {
                    if ("layout/fragment_play_list_0".equals(tag)) {
                        return new CollapsingHeaderBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_play_list is invalid. Received: " + tag);
                 }
                 // Id 41: fragment_player_banner builds PlayBannerGuidelineBindingImpl.
                 case  LAYOUT_FRAGMENTPLAYERBANNER: {
                    if ("layout/fragment_player_banner_0".equals(tag)) {
                        return new PlayBannerGuidelineBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_player_banner is invalid. Received: " + tag);
                 }
                 // Id 42: fragment_playing_bottom builds RecyclerTitleBindingImpl. The
                 // holder_playing_bottom row (id 76) gets PlayingBottomBindingImpl instead.
                 case  LAYOUT_FRAGMENTPLAYINGBOTTOM: {
                    if ("layout/fragment_playing_bottom_0".equals(tag)) {
                        return new RecyclerTitleBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_playing_bottom is invalid. Received: " + tag);
                 }
                 // Id 43: fragment_playlist_edit builds ProfileEditBinding.
                 case  LAYOUT_FRAGMENTPLAYLISTEDIT: {
                    if ("layout/fragment_playlist_edit_0".equals(tag)) {
                        return new ProfileEditBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_playlist_edit is invalid. Received: " + tag);
                 }
                 // Id 44: fragment_playlist_manager builds ToolbarRecyclerBinding2.
                 case  LAYOUT_FRAGMENTPLAYLISTMANAGER: {
                    if ("layout/fragment_playlist_manager_0".equals(tag)) {
                        return new ToolbarRecyclerBinding2(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_playlist_manager is invalid. Received: " + tag);
                 }
                 // Id 45: fragment_playlist_select builds ToolbarListBinding2. This is separate
                 // from fragment_select_play_list (id 51) in the second group.
                 case  LAYOUT_FRAGMENTPLAYLISTSELECT: {
                    if ("layout/fragment_playlist_select_0".equals(tag)) {
                        return new ToolbarListBinding2(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_playlist_select is invalid. Received: " + tag);
                 }
                 // Id 46 builds SearchBinding. fragment_youtube_search (id 57) builds the
                 // different class SearchBindingImpl.
                 case  LAYOUT_FRAGMENTSEARCH: {
                    if ("layout/fragment_search_0".equals(tag)) {
                        return new SearchBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
                 }
                 // Id 47: fragment_search_recommend builds SearchRecommendBinding.
                 case  LAYOUT_FRAGMENTSEARCHRECOMMEND: {
                    if ("layout/fragment_search_recommend_0".equals(tag)) {
                        return new SearchRecommendBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_search_recommend is invalid. Received: " + tag);
                 }
                 // Id 48: fragment_search_result's root becomes a TabPagerBinding, while
                 // fragment_search_result_base (id 49) becomes a SearchResultBinding.
                 case  LAYOUT_FRAGMENTSEARCHRESULT: {
                    if ("layout/fragment_search_result_0".equals(tag)) {
                        return new TabPagerBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_search_result is invalid. Received: " + tag);
                 }
                 // Id 49: fragment_search_result_base builds SearchResultBinding.
                 case  LAYOUT_FRAGMENTSEARCHRESULTBASE: {
                    if ("layout/fragment_search_result_base_0".equals(tag)) {
                        return new SearchResultBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_search_result_base is invalid. Received: " + tag);
                 }
                 // Id 50, the last case of this group: (50 - 1) / 50 = 0.
                 case  LAYOUT_FRAGMENTSEARCHTOPSONGS: {
                    if ("layout/fragment_search_top_songs_0".equals(tag)) {
                        return new RecyclerBinding2(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_search_top_songs is invalid. Received: " + tag);
                 }
      }
      // Reached only for an id outside 1 to 50; the caller then returns this null unchanged.
      return null;
    }

  /**
   * Counterpart of bindFirstGroup for local ids 51 to 100, with the same tag rule: an exact match
   * builds a fresh binding and anything else throws IllegalArgumentException.
   */
  private final ViewDataBinding bindSecondGroup(
      DataBindingComponent mapper, View view, int localLayoutId, Object tag) {
    // Ids 51 through 100 each have a case here, so the trailing null is reached only for ids
    // outside that range.
    switch(localLayoutId) {
                 // Id 51 gives (51 - 1) / 50 = 1, the first id routed to this method.
                 // fragment_select_play_list builds a ToolbarPlainBinding.
                 case  LAYOUT_FRAGMENTSELECTPLAYLIST: {
                    if ("layout/fragment_select_play_list_0".equals(tag)) {
                        return new ToolbarPlainBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_select_play_list is invalid. Received: " + tag);
                 }
                 // Id 52: fragment_settings builds SettingsBinding. settings_score_layout (id 95)
                 // has its own ScoreLayoutBinding.
                 case  LAYOUT_FRAGMENTSETTINGS: {
                    if ("layout/fragment_settings_0".equals(tag)) {
                        return new SettingsBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
                 }
                 // Id 53: fragment_splash's root becomes a RootConstraintBinding, while
                 // fragment_splash_first (id 54) becomes a SplashBindingImpl.
                 case  LAYOUT_FRAGMENTSPLASH: {
                    if ("layout/fragment_splash_0".equals(tag)) {
                        return new RootConstraintBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
                 }
                 // Id 54: fragment_splash_first builds SplashBindingImpl.
                 case  LAYOUT_FRAGMENTSPLASHFIRST: {
                    if ("layout/fragment_splash_first_0".equals(tag)) {
                        return new SplashBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_splash_first is invalid. Received: " + tag);
                 }
                 // Id 55 gives (55 - 1) / 50 = 1. fragment_theme builds PlayerBindingImpl, not to
                 // be confused with PlayerBindingImpl2 (id 83) or PlayerBinding3 (id 91).
                 case  LAYOUT_FRAGMENTTHEME: {
                    if ("layout/fragment_theme_0".equals(tag)) {
                        return new PlayerBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_theme is invalid. Received: " + tag);
                 }
                 // Id 56: fragment_timer builds TimerBindingImpl.
                 case  LAYOUT_FRAGMENTTIMER: {
                    if ("layout/fragment_timer_0".equals(tag)) {
                        return new TimerBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_timer is invalid. Received: " + tag);
                 }
                 // Id 57: fragment_youtube_search builds SearchBindingImpl.
                 case  LAYOUT_FRAGMENTYOUTUBESEARCH: {
                    if ("layout/fragment_youtube_search_0".equals(tag)) {
                        return new SearchBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_youtube_search is invalid. Received: " + tag);
                 }
                 // Id 58: holder_change_language builds LanguageItemBindingImpl. From here to id
                 // 77 the holder layouts are listed in table order.
                 case  LAYOUT_HOLDERCHANGELANGUAGE: {
                    if ("layout/holder_change_language_0".equals(tag)) {
                        return new LanguageItemBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for holder_change_language is invalid. Received: " + tag);
                 }
                 // Id 59: holder_chats_item builds ChatsItemBindingImpl.
                 case  LAYOUT_HOLDERCHATSITEM: {
                    if ("layout/holder_chats_item_0".equals(tag)) {
                        return new ChatsItemBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for holder_chats_item is invalid. Received: " + tag);
                 }
                 // Id 60: holder_daily_item builds DailyItemBindingImpl, separate from the
                 // DailyBinding of holder_online_daily (id 69).
                 case  LAYOUT_HOLDERDAILYITEM: {
                    if ("layout/holder_daily_item_0".equals(tag)) {
                        return new DailyItemBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for holder_daily_item is invalid. Received: " + tag);
                 }
                 // Id 61: holder_dividing_line builds DividingLineBindingImpl.
                 case  LAYOUT_HOLDERDIVIDINGLINE: {
                    if ("layout/holder_dividing_line_0".equals(tag)) {
                        return new DividingLineBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for holder_dividing_line is invalid. Received: " + tag);
                 }
                 // Id 62: holder_liking builds LikingItemBindingImpl.
                 case  LAYOUT_HOLDERLIKING: {
                    if ("layout/holder_liking_0".equals(tag)) {
                        return new LikingItemBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for holder_liking is invalid. Received: " + tag);
                 }
                 // Id 63: holder_online_artist_album builds SongItemBinding. SongItemBinding2 is
                 // used by local_music_item (id 87).
                 case  LAYOUT_HOLDERONLINEARTISTALBUM: {
                    if ("layout/holder_online_artist_album_0".equals(tag)) {
                        return new SongItemBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for holder_online_artist_album is invalid. Received: " + tag);
                 }
                 // Id 64: holder_online_artist_item builds PlaylistItemBinding.
                 case  LAYOUT_HOLDERONLINEARTISTITEM: {
                    if ("layout/holder_online_artist_item_0".equals(tag)) {
                        return new PlaylistItemBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for holder_online_artist_item is invalid. Received: " + tag);
                 }
                 // Id 65: holder_online_artist_list builds ArtistListBinding.
                 case  LAYOUT_HOLDERONLINEARTISTLIST: {
                    if ("layout/holder_online_artist_list_0".equals(tag)) {
                        return new ArtistListBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for holder_online_artist_list is invalid. Received: " + tag);
                 }
                 // Id 66: holder_online_banner builds BannerBinding. The banner item layouts are
                 // ids 82 and 92.
                 case  LAYOUT_HOLDERONLINEBANNER: {
                    if ("layout/holder_online_banner_0".equals(tag)) {
                        return new BannerBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for holder_online_banner is invalid. Received: " + tag);
                 }
                 // Id 67: holder_online_common builds CommonListBinding, and its item layout (id
                 // 68) builds CommonItemBinding.
                 case  LAYOUT_HOLDERONLINECOMMON: {
                    if ("layout/holder_online_common_0".equals(tag)) {
                        return new CommonListBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for holder_online_common is invalid. Received: " + tag);
                 }
                 // Id 68: holder_online_common_item builds CommonItemBinding.
                 case  LAYOUT_HOLDERONLINECOMMONITEM: {
                    if ("layout/holder_online_common_item_0".equals(tag)) {
                        return new CommonItemBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for holder_online_common_item is invalid. Received: " + tag);
                 }
                 // Id 69: holder_online_daily builds DailyBinding.
                 case  LAYOUT_HOLDERONLINEDAILY: {
                    if ("layout/holder_online_daily_0".equals(tag)) {
                        return new DailyBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for holder_online_daily is invalid. Received: " + tag);
                 }
                 // Id 70: holder_online_genres_item builds GenresItemBinding.
                 case  LAYOUT_HOLDERONLINEGENRESITEM: {
                    if ("layout/holder_online_genres_item_0".equals(tag)) {
                        return new GenresItemBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for holder_online_genres_item is invalid. Received: " + tag);
                 }
                 // Id 71: holder_online_second_expand_list builds
                 // OnlineSecondExpandListBindingImpl.
                 case  LAYOUT_HOLDERONLINESECONDEXPANDLIST: {
                    if ("layout/holder_online_second_expand_list_0".equals(tag)) {
                        return new OnlineSecondExpandListBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for holder_online_second_expand_list is invalid. Received: " + tag);
                 }
                 // Id 72: holder_online_title builds OnlineTitleBindingImpl.
                 case  LAYOUT_HOLDERONLINETITLE: {
                    if ("layout/holder_online_title_0".equals(tag)) {
                        return new OnlineTitleBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for holder_online_title is invalid. Received: " + tag);
                 }
                 // Id 73: holder_play_list_controller builds PlayListControllerBindingImpl.
                 case  LAYOUT_HOLDERPLAYLISTCONTROLLER: {
                    if ("layout/holder_play_list_controller_0".equals(tag)) {
                        return new PlayListControllerBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for holder_play_list_controller is invalid. Received: " + tag);
                 }
                 // Id 74: holder_play_list_manager builds PlayListManagerBindingImpl, unrelated to
                 // the ToolbarRecyclerBinding2 of fragment_playlist_manager (id 44).
                 case  LAYOUT_HOLDERPLAYLISTMANAGER: {
                    if ("layout/holder_play_list_manager_0".equals(tag)) {
                        return new PlayListManagerBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for holder_play_list_manager is invalid. Received: " + tag);
                 }
                 // Id 75: holder_play_music_manager builds PlayMusicManagerBindingImpl.
                 case  LAYOUT_HOLDERPLAYMUSICMANAGER: {
                    if ("layout/holder_play_music_manager_0".equals(tag)) {
                        return new PlayMusicManagerBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for holder_play_music_manager is invalid. Received: " + tag);
                 }
                 // Id 76: holder_playing_bottom builds PlayingBottomBindingImpl. The empty
                 // variant, layout_playing_bottom_empty (id 84), uses ItemContainerBindingImpl.
                 case  LAYOUT_HOLDERPLAYINGBOTTOM: {
                    if ("layout/holder_playing_bottom_0".equals(tag)) {
                        return new PlayingBottomBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for holder_playing_bottom is invalid. Received: " + tag);
                 }
                 // Id 77: holder_stream_quality builds StreamQualityBindingImpl, while
                 // stream_quality_dialog (id 96) builds ThemeSectionBindingImpl.
                 case  LAYOUT_HOLDERSTREAMQUALITY: {
                    if ("layout/holder_stream_quality_0".equals(tag)) {
                        return new StreamQualityBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for holder_stream_quality is invalid. Received: " + tag);
                 }
                 // Id 78: item_menu builds MenuItemBindingImpl.
                 case  LAYOUT_ITEMMENU: {
                    if ("layout/item_menu_0".equals(tag)) {
                        return new MenuItemBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for item_menu is invalid. Received: " + tag);
                 }
                 // Id 79. Ids 79 to 81 are the playlist item layouts, each with its own
                 // Item-prefixed class.
                 case  LAYOUT_ITEMPLAYLIST: {
                    if ("layout/item_play_list_0".equals(tag)) {
                        return new ItemPlayListBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for item_play_list is invalid. Received: " + tag);
                 }
                 // Id 80: item_play_list_add_new builds ItemPlayListAddNewBindingImpl.
                 case  LAYOUT_ITEMPLAYLISTADDNEW: {
                    if ("layout/item_play_list_add_new_0".equals(tag)) {
                        return new ItemPlayListAddNewBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for item_play_list_add_new is invalid. Received: " + tag);
                 }
                 // Id 81: item_system_play_list builds ItemSystemPlayListBindingImpl.
                 case  LAYOUT_ITEMSYSTEMPLAYLIST: {
                    if ("layout/item_system_play_list_0".equals(tag)) {
                        return new ItemSystemPlayListBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for item_system_play_list is invalid. Received: " + tag);
                 }
                 // Id 82: layout_banner_item builds LayoutBannerItemBindingImpl.
                 case  LAYOUT_LAYOUTBANNERITEM: {
                    if ("layout/layout_banner_item_0".equals(tag)) {
                        return new LayoutBannerItemBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_banner_item is invalid. Received: " + tag);
                 }
                 // Id 83: layout_fullscreen_controller builds PlayerBindingImpl2. The activity
                 // that shows it, activity_full_screen (id 1), is in the first group.
                 case  LAYOUT_LAYOUTFULLSCREENCONTROLLER: {
                    if ("layout/layout_fullscreen_controller_0".equals(tag)) {
                        return new PlayerBindingImpl2(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_fullscreen_controller is invalid. Received: " + tag);
                 }
                 // Id 84: layout_playing_bottom_empty builds ItemContainerBindingImpl.
                 case  LAYOUT_LAYOUTPLAYINGBOTTOMEMPTY: {
                    if ("layout/layout_playing_bottom_empty_0".equals(tag)) {
                        return new ItemContainerBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_playing_bottom_empty is invalid. Received: " + tag);
                 }
                 // Id 85: library_youtube_import builds LibraryYoutubeImportBindingImpl.
                 // youtube_import_layout (id 100) has a separate class.
                 case  LAYOUT_LIBRARYYOUTUBEIMPORT: {
                    if ("layout/library_youtube_import_0".equals(tag)) {
                        return new LibraryYoutubeImportBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for library_youtube_import is invalid. Received: " + tag);
                 }
                 // Id 86: like_music_item's root becomes a DownloadItemBindingImpl.
                 case  LAYOUT_LIKEMUSICITEM: {
                    if ("layout/like_music_item_0".equals(tag)) {
                        return new DownloadItemBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for like_music_item is invalid. Received: " + tag);
                 }
                 // Id 87: local_music_item builds SongItemBinding2.
                 case  LAYOUT_LOCALMUSICITEM: {
                    if ("layout/local_music_item_0".equals(tag)) {
                        return new SongItemBinding2(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for local_music_item is invalid. Received: " + tag);
                 }
                 // Id 88: locker_page_controller builds PlayerControllerBinding. locker_view (id
                 // 89) and activity_locker (id 2) bind separately.
                 case  LAYOUT_LOCKERPAGECONTROLLER: {
                    if ("layout/locker_page_controller_0".equals(tag)) {
                        return new PlayerControllerBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for locker_page_controller is invalid. Received: " + tag);
                 }
                 // Id 89: locker_view builds LockerViewBinding.
                 case  LAYOUT_LOCKERVIEW: {
                    if ("layout/locker_view_0".equals(tag)) {
                        return new LockerViewBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for locker_view is invalid. Received: " + tag);
                 }
                 // Id 90: play_banner_layout builds PlayBannerBinding2.
                 case  LAYOUT_PLAYBANNERLAYOUT: {
                    if ("layout/play_banner_layout_0".equals(tag)) {
                        return new PlayBannerBinding2(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for play_banner_layout is invalid. Received: " + tag);
                 }
                 // Id 91: play_layout builds PlayerBinding3.
                 case  LAYOUT_PLAYLAYOUT: {
                    if ("layout/play_layout_0".equals(tag)) {
                        return new PlayerBinding3(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for play_layout is invalid. Received: " + tag);
                 }
                 // Id 92: player_banner_item builds PlayBannerItemBinding.
                 case  LAYOUT_PLAYERBANNERITEM: {
                    if ("layout/player_banner_item_0".equals(tag)) {
                        return new PlayBannerItemBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for player_banner_item is invalid. Received: " + tag);
                 }
                 // Id 93: search_top_song_header (singular song) builds SingleTextBinding, while
                 // search_top_songs_item (id 94) builds NumberedSongItemBinding.
                 case  LAYOUT_SEARCHTOPSONGHEADER: {
                    if ("layout/search_top_song_header_0".equals(tag)) {
                        return new SingleTextBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for search_top_song_header is invalid. Received: " + tag);
                 }
                 // Id 94: search_top_songs_item builds NumberedSongItemBinding.
                 case  LAYOUT_SEARCHTOPSONGSITEM: {
                    if ("layout/search_top_songs_item_0".equals(tag)) {
                        return new NumberedSongItemBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for search_top_songs_item is invalid. Received: " + tag);
                 }
                 // Id 95: settings_score_layout builds ScoreLayoutBinding.
                 case  LAYOUT_SETTINGSSCORELAYOUT: {
                    if ("layout/settings_score_layout_0".equals(tag)) {
                        return new ScoreLayoutBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for settings_score_layout is invalid. Received: " + tag);
                 }
                 // Id 96: stream_quality_dialog builds ThemeSectionBindingImpl.
                 case  LAYOUT_STREAMQUALITYDIALOG: {
                    if ("layout/stream_quality_dialog_0".equals(tag)) {
                        return new ThemeSectionBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for stream_quality_dialog is invalid. Received: " + tag);
                 }
                 // Id 97: theme_header_holder builds ThemeHeaderHolderBindingImpl, and
                 // theme_holder (id 98) builds ThemeHolderBindingImpl.
                 case  LAYOUT_THEMEHEADERHOLDER: {
                    if ("layout/theme_header_holder_0".equals(tag)) {
                        return new ThemeHeaderHolderBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for theme_header_holder is invalid. Received: " + tag);
                 }
                 // Id 98: theme_holder builds ThemeHolderBindingImpl.
                 case  LAYOUT_THEMEHOLDER: {
                    if ("layout/theme_holder_0".equals(tag)) {
                        return new ThemeHolderBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for theme_holder is invalid. Received: " + tag);
                 }
                 // Id 99: toolbar_search_layout builds SearchBarBindingImpl.
                 case  LAYOUT_TOOLBARSEARCHLAYOUT: {
                    if ("layout/toolbar_search_layout_0".equals(tag)) {
                        return new SearchBarBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for toolbar_search_layout is invalid. Received: " + tag);
                 }
                 // Id 100 gives (100 - 1) / 50 = 1, the last case of the last group.
                 case  LAYOUT_YOUTUBEIMPORTLAYOUT: {
                    if ("layout/youtube_import_layout_0".equals(tag)) {
                        return new YoutubeImportBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for youtube_import_layout is invalid. Received: " + tag);
                 }
      }
      // Reached only for an id outside 51 to 100; getDataBinder never routes one here.
      return null;
    }

  /**
   * Takes the inflated root view and its R.layout id. An id missing from the table gives local id
   * 0 and returns null without reading the view's tag. A known id requires a non-null tag and then
   * goes to the group method. For example, R.layout.fragment_theme maps to 55, (55 - 1) / 50 = 1,
   * so bindSecondGroup builds a PlayerBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapper, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, and no LAYOUT_ constant uses 0, so the check
    // below separates known layouts from unknown ones.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag is the string each case compares with its layout's tag, such as
      // layout/fragment_home_0.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag fails here with RuntimeException before any group method runs, so the group
        // methods only ever see a non-null tag on this path.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into groups of 50 to keep each method small
      switch((localizedLayoutId - 1) / 50) {
        // Group 0 covers local ids 1 to 50; for example, id 50 gives 49 / 50 = 0 in integer
        // division.
        case 0: {
          return bindFirstGroup(mapper, view, localizedLayoutId, tag);
        }
        // Group 1 covers local ids 51 to 100; id 51 gives 50 / 50 = 1, and id 100 gives 99 / 50 =
        // 1.
        case 1: {
          return bindSecondGroup(mapper, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for layouts not in the table. Any id from the table already returned or threw inside
    // a group method.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapper, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Resolves a root tag "layout/<name>_0" to its R.layout id, 0 when the layout is not in this table.
   */
  @Override
  public int getLayoutId(String tag) {
    // Strings not shaped as layout/<name>_0 are rejected before any reflection, and a null tag
    // returns 0 instead of throwing.
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    try {
      // substring(7, length - 2) drops the seven characters of layout/ and the trailing _0, so
      // layout/fragment_home_0 becomes fragment_home. That static field of R.layout is then read
      // with getInt(null), since a static field needs no instance.
      int id = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
      // The reflected id only counts when the table knows it. A field that exists in R.layout but
      // is not among the 100 entries yields 0, so only ids that getDataBinder can bind come back.
      return layoutIdLookup.get(id) > 0 ? id : 0;
    } catch (ReflectiveOperationException e) {
      // NoSuchFieldException for a name with no R.layout field, and IllegalAccessException, are
      // both ReflectiveOperationException, so both yield 0 instead of propagating.
      return 0;
    }
  }

  /**
   * No layout declares variables, so the only BR id is 0, "_all".
   */
  @Override
  public String convertBrIdToString(int brId) {
    // Any nonzero id, such as 1, returns null.
    return brId == 0 ? "_all" : null;
  }

  /**
   * Returns a new list on every call holding a fresh instance of the data binding base adapters
   * library's mapper, so the framework can also consult that mapper alongside this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
