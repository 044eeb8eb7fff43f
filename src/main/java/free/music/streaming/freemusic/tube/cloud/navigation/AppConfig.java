package free.music.streaming.freemusic.tube.cloud.navigation;

/**
 * One-shot flag: the first referrer seen after install is reported once.
 */
public class AppConfig {

    public static boolean isReferrerPending() {
        return PreferenceUtils.getBoolean("REFERRER_PENDING", true);
    }

    public static void clearReferrerPending() {
        PreferenceUtils.putBoolean("REFERRER_PENDING", false);
    }
}
