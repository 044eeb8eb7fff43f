package free.music.streaming.freemusic.tube.cloud.navigation;

import android.content.Context;

import free.music.streaming.freemusic.tube.cloud.application.FreeStreamingMusicApplication;

public class AppContext {

    public static Context getContext() {
        return FreeStreamingMusicApplication.getInstance();
    }
}
