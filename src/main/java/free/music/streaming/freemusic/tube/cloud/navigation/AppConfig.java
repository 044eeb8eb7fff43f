package free.music.streaming.freemusic.tube.cloud.navigation;

/**
 * One-shot flag: the first referrer seen after install is reported once.
 */
public class AppConfig {

    public static boolean isReferrerPending() {
        return PreferenceUtils.getBoolean2("REFERRER_PENDING", true);
    }

    public static void clearReferrerPending() {
        PreferenceUtils.putBoolean2("REFERRER_PENDING", false);
    }
}
