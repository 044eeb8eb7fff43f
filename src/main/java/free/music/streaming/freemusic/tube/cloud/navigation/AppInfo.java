package free.music.streaming.freemusic.tube.cloud.navigation;

public class AppInfo {

    public static String getPackageName() {
        return AppContext.getContext().getPackageName();
    }
}
