package free.music.streaming.freemusic.tube.cloud.navigation;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import free.music.streaming.freemusic.tube.cloud.data.ThemeItem;

/**
 * The app's settings and state, kept through PreferenceUtils.
 */
public class AppPrefs {
    private static final String DEFAULT_THEME = "#303030,#101010";

    public static String getPlayingListId() {
        return PreferenceUtils.getString("PLAYING_LIST_ID", "");
    }

    public static void setPlayingListId(String id) {
        PreferenceUtils.putString("PLAYING_LIST_ID", id);
    }

    public static String getMusicPrimaryKey() {
        return PreferenceUtils.getString("MUSIC_PRIMARY_KEY", "");
    }

    public static void setMusicPrimaryKey(String key) {
        PreferenceUtils.putString("MUSIC_PRIMARY_KEY", key);
    }

    public static int getPlayMode() {
        return PreferenceUtils.getInt("play_mode", 0);
    }

    public static void setPlayMode(int mode) {
        PreferenceUtils.putInt("play_mode", mode);
    }

    /**
     * Downloads are on when the remote config turned them on, the country has not changed since,
     * and none of the listed packages is installed.
     */
    public static boolean isDownloadEnabled() {
        return PreferenceUtils.getBoolean("DOWN_ENABLE", false) && !isCountryChanged() && getPackageConfigState() != 1;
    }

    public static boolean isWifiDownloadOnly() {
        return PreferenceUtils.getBoolean("WIFI_DOWNLOAD_ONLY", true);
    }

    public static boolean skipQualitySelection() {
        return PreferenceUtils.getBoolean("STREAM_LIKE_AUTO_QUALITY", false);
    }

    public static boolean isVideoWifiOnly() {
        return PreferenceUtils.getBoolean("VIDEO_WIFI_ONLY", false);
    }

    public static boolean isLockerEnabled() {
        return PreferenceUtils.getBoolean("LOCKER_ENABLE", true);
    }

    public static boolean isFloatWindowEnabled() {
        return PreferenceUtils.getBoolean("FLOAT_WINDOW_ENABLE", false);
    }

    /**
     * True until the first music scan has run.
     */
    public static boolean isFirstLaunch() {
        return PreferenceUtils.getBoolean("is_frist", true);
    }

    /**
     * True when this install replaced an earlier version.
     */
    public static boolean isAppUpdated(Context context) {
        PackageInfo info = packageInfo(context);
        return info != null && info.firstInstallTime != info.lastUpdateTime;
    }

    /**
     * An update is offered below the suggested version and required below the forced one.
     */
    public static boolean isForceUpdateRequired() {
        return versionCode() < PreferenceUtils.getInt("mild_version", 0) || isForceVersionLowest();
    }

    public static boolean isForceVersionLowest() {
        return versionCode() < PreferenceUtils.getInt("force_version", 0);
    }

    /**
     * Asked when the server allows it and the user has liked, played or listened enough.
     */
    public static boolean shouldShowScore() {
        return !isScoreAlreadyGiven() && PreferenceUtils.getBoolean("score_switch", false)
                && PreferenceUtils.getBoolean("score_not_show", false)
                && (PreferenceUtils.getInt("SCORE_FAVORITE_COUNT", 0) >= 3 || PreferenceUtils.getInt("SCORE_PLAY_COUNT", 0) >= 10
                || PreferenceUtils.getLong("PREFS_KEY_MUSIC_PLAY_TIME", 0L) >= 30 * 60 * 1000L);
    }

    public static boolean isScoreAlreadyGiven() {
        return PreferenceUtils.getBoolean("ALREADY_SCORE", false);
    }

    public static void recordScoreFavorite() {
        PreferenceUtils.putInt("SCORE_FAVORITE_COUNT", PreferenceUtils.getInt("SCORE_FAVORITE_COUNT", 0) + 1);
    }

    public static void recordScorePlay() {
        PreferenceUtils.putInt("SCORE_PLAY_COUNT", PreferenceUtils.getInt("SCORE_PLAY_COUNT", 0) + 1);
    }

    /**
     * The install referrers the attribution SDK (AppsFlyer) stored, as JSON, or null.
     */
    public static String getExtraReferrers(Context context) {
        return context.getSharedPreferences("appsflyer-data", Context.MODE_PRIVATE).getString("extraReferrers", null);
    }

    public static boolean isCountryChanged() {
        return PreferenceUtils.getBoolean("COUNTRY_CHANGED", false);
    }

    public static void markCountryChanged() {
        PreferenceUtils.putBoolean("COUNTRY_CHANGED", true);
    }

    public static String getCountryCode() {
        return PreferenceUtils.getString("COUNTRY_CODE", "");
    }

    public static void setCountryCode(String code) {
        PreferenceUtils.putString("COUNTRY_CODE", code);
    }

    /**
     * 1 once one of the server's listed packages was found installed, 0 otherwise.
     */
    public static int getPackageConfigState() {
        return PreferenceUtils.getInt("PACKAGE_CONFIG_STATE", 0);
    }

    public static void setPackageConfigState(boolean found) {
        PreferenceUtils.putInt("PACKAGE_CONFIG_STATE", found ? 1 : 0);
    }

    public static void setYoutubeApiConfig(List<String> keys) {
        PreferenceUtils.putString("YOUTUBE_API_KEYS", new Gson().toJson(keys));
    }

    /**
     * One of the configured keys, picked at random to spread the quota; "" when none is known.
     */
    public static String getYoutubeApiKey() {
        List<String> keys = new Gson().fromJson(PreferenceUtils.getString("YOUTUBE_API_KEYS", "[]"),
                new TypeToken<List<String>>() {}.getType());
        return keys.isEmpty() ? "" : keys.get(new Random().nextInt(keys.size()));
    }

    public static String getCurrentThemeUrl() {
        return PreferenceUtils.getString("CURRENT_THEME", DEFAULT_THEME);
    }

    /**
     * Makes the theme current and moves it to the front of the used themes.
     */
    public static void setCurrentTheme(ThemeItem theme) {
        PreferenceUtils.putString("CURRENT_THEME", theme.getUrl());
        saveCustomTheme(theme);
    }

    /**
     * The themes used or added so far, each with its last use time.
     */
    public static ArrayList<ThemeItem> getThemeCustomData() {
        return new Gson().fromJson(PreferenceUtils.getString("THEME_CUSTOM_DATA", "[]"),
                new TypeToken<ArrayList<ThemeItem>>() {}.getType());
    }

    public static void saveCustomTheme(ThemeItem theme) {
        ArrayList<ThemeItem> themes = getThemeCustomData();
        themes.remove(theme);
        theme.setLastUsedTime(System.currentTimeMillis());
        themes.add(theme);
        PreferenceUtils.putString("THEME_CUSTOM_DATA", new Gson().toJson(themes));
    }

    private static int versionCode() {
        PackageInfo info = packageInfo(AppContext.getContext());
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }
}
