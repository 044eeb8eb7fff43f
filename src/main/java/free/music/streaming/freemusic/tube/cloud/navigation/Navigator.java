package free.music.streaming.freemusic.tube.cloud.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.NotificationManagerCompat;

import java.util.ArrayList;
import java.util.List;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.base.CommonTitleFragment;
import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.data.GenresFirst;
import free.music.streaming.freemusic.tube.cloud.data.GenresFirstType;
import free.music.streaming.freemusic.tube.cloud.data.IPlayList;
import free.music.streaming.freemusic.tube.cloud.data.OnlineArtist;
import free.music.streaming.freemusic.tube.cloud.data.OnlineFirstType;
import free.music.streaming.freemusic.tube.cloud.data.OnlineSecondType;
import free.music.streaming.freemusic.tube.cloud.data.PlayListData;
import free.music.streaming.freemusic.tube.cloud.like.fragment.LikedMusicFragment;
import free.music.streaming.freemusic.tube.cloud.like.fragment.LikingMusicFragment;
import free.music.streaming.freemusic.tube.cloud.loader.PlayQueue;
import free.music.streaming.freemusic.tube.cloud.main.activity.MainActivity;
import free.music.streaming.freemusic.tube.cloud.main.fragment.GenresSecondExpandListFragment;
import free.music.streaming.freemusic.tube.cloud.main.fragment.GenresSecondListFragment;
import free.music.streaming.freemusic.tube.cloud.main.fragment.LocalPlayListFragment;
import free.music.streaming.freemusic.tube.cloud.main.fragment.OnlineArtistFragment;
import free.music.streaming.freemusic.tube.cloud.main.fragment.OnlineArtistListFragment;
import free.music.streaming.freemusic.tube.cloud.main.fragment.OnlinePlayListFragment;
import free.music.streaming.freemusic.tube.cloud.main.fragment.OnlineSecondExpandListFragment;
import free.music.streaming.freemusic.tube.cloud.main.fragment.OnlineSecondListFragment;
import free.music.streaming.freemusic.tube.cloud.play.PlayBannerActivity;
import free.music.streaming.freemusic.tube.cloud.play.WebActivity;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Opens the app's screens. A fragment opened from an activity that shows fragments in R.id.fragment
 * (MainActivity, PlayBannerActivity) goes onto that stack; from anywhere else it opens in a new
 * PlayBannerActivity.
 */
public class Navigator {

    public static void openFragment(Context context, Class<?> fragmentClass, Bundle args) {
        Activity activity = ActivityUtils.findActivity(context);
        Fragment top = activity instanceof FragmentActivity
                ? ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.fragment) : null;
        if (!(top instanceof SupportFragment)) {
            startPlayBannerFragment(context, fragmentClass, args);
            return;
        }
        try {
            SupportFragment fragment = (SupportFragment) fragmentClass.getDeclaredConstructor().newInstance();
            fragment.setArguments(args);
            ((SupportFragment) top).start(fragment);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Opens the fragment in a new PlayBannerActivity, above the player banner.
     */
    public static void startPlayBannerFragment(Context context, Class<?> fragmentClass, Bundle args) {
        Intent intent = new Intent(context, PlayBannerActivity.class).putExtra("FRAGMENT_OPEN", fragmentClass);
        if (args != null) {
            intent.putExtra("FRAGMENT_BUNDLE", args);
        }
        start(context, intent);
    }

    public static void openPlayList(Context context, IPlayList playList) {
        open(context, playList.isLocalPlayList() ? LocalPlayListFragment.class : OnlinePlayListFragment.class, "FRAGMENT_BUNDLE", playList);
    }

    /**
     * A category with one play list opens that list, one with more opens the list of lists.
     */
    public static void openOnlineSecondType(Context context, OnlineSecondType type) {
        if (type == null || CollectionUtils.isNullOrEmpty(type.getPlayListData())) {
            return;
        }
        ArrayList<PlayListData> playLists = type.getPlayListData();
        if (playLists.size() == 1) {
            playLists.get(0).setDisPlayCover(type.getImg());
            openPlayList(context, playLists.get(0));
        } else {
            openOnlineSecondExpand(context, type);
        }
    }

    public static void openOnlineSecondExpand(Context context, OnlineSecondType type) {
        Bundle args = new Bundle();
        args.putParcelable("KEY_LIST_CONTENT_ACTIVITY", type);
        args.putString("KEY_TITLE_CONTENT_ACTIVITY", type.getTitle());
        openFragment(context, OnlineSecondExpandListFragment.class, args);
    }

    public static void openOnlineSecond(Context context, OnlineFirstType type) {
        open(context, OnlineSecondListFragment.class, "DATA", type);
    }

    public static void openGenresSecond(Context context, GenresFirstType type) {
        open(context, GenresSecondListFragment.class, "DATA", type);
    }

    public static void openGenresSecondExpand(Context context, GenresFirst genre) {
        open(context, GenresSecondExpandListFragment.class, "KEY_LIST_CONTENT_ACTIVITY", genre);
    }

    public static void openArtist(Context context, OnlineArtist artist) {
        open(context, OnlineArtistFragment.class, "DATA", artist);
    }

    public static void openOnlineArtists(Context context) {
        openFragment(context, OnlineArtistListFragment.class, null);
    }

    /**
     * The download queue when downloading, otherwise the downloaded songs.
     */
    public static void openLikedMusic(Context context, Bundle args, boolean downloading) {
        if (downloading) {
            openFragment(context, LikingMusicFragment.class, args);
            return;
        }
        Bundle titled = CommonTitleFragment.newArguments(LikedMusicFragment.class, R.string.common_download);
        if (args != null) {
            titled.putAll(args);
        }
        openFragment(context, CommonTitleFragment.class, titled);
    }

    /**
     * Plays the songs, from position, as YouTube pages in the web player.
     */
    public static void openWebPlayer(Activity activity, int position, List<Music> musics) {
        PlayQueue.getInstance().loadMusics(position, musics);
        activity.startActivity(new Intent(activity, WebActivity.class));
    }

    public static void openYoutubePlaylist(Activity activity, String url) {
        PlayQueue.getInstance().loadMusics(0, null);
        activity.startActivity(new Intent(activity, WebActivity.class).putExtra("KEY_YOUTUBE_PLAYLIST", url));
    }

    /**
     * Hands the video to the YouTube app, or the browser without it.
     */
    /**
     * Opens the video in YouTube for a result (request 1009), so the fragment can resume its playback on return.
     */
    public static void openYoutubeVideo(Fragment fragment, String videoId) {
        fragment.startActivityForResult(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.youtube.com/watch?v=" + videoId)), 1009);
    }

    /**
     * Opens the main screen with the player expanded.
     */
    public static void openMainFromNotification(Context context) {
        start(context, new Intent(context, MainActivity.class)
                .setAction("hello.free.music.offline.trending.music.ACTION_OPEN_PLAY_ACTION")
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    /**
     * Opens the main screen on the given page and clears the notification that asked for it.
     */
    public static void openMainPageFromNotification(Context context, String page, int notificationId) {
        NotificationManagerCompat.from(context).cancel(notificationId);
        start(context, new Intent(context, MainActivity.class).putExtra("KEY_MAIN_PAGE", page)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    /**
     * Opens a web address, or the store page of the app whose package name is given.
     */
    public static void openUrl(Activity activity, String url) {
        openUri(activity, Uri.parse(url.contains("://") ? url : "https://play.google.com/store/apps/details?id=" + url));
    }

    public static void openUri(Activity activity, Uri uri) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    public static void openActivity(Class<? extends Activity> activityClass, Activity activity) {
        activity.startActivity(new Intent(activity, activityClass));
    }

    /**
     * This app's page in the system settings, where permissions are granted.
     */
    public static void openAppSettings() {
        Context context = AppContext.getContext();
        start(context, new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null)));
    }

    private static void open(Context context, Class<?> fragmentClass, String key, Parcelable value) {
        Bundle args = new Bundle();
        args.putParcelable(key, value);
        openFragment(context, fragmentClass, args);
    }

    private static void start(Context context, Intent intent) {
        if (ActivityUtils.findActivity(context) == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
