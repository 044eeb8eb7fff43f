package free.music.streaming.freemusic.tube.cloud.navigation;

import java.util.Locale;

public class LanguageUtils {

    public static String getLanguageCode() {
        return Locale.getDefault().getLanguage();
    }
}
