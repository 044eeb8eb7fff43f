package free.music.streaming.freemusic.tube.cloud.play;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.loader.PlayListSource;
import free.music.streaming.freemusic.tube.cloud.navigation.AppContext;
import free.music.streaming.freemusic.tube.cloud.service.PlayService;

import java.util.List;

/**
 * Process-wide handle on the play service for code that has no player screen of its own. It binds
 * to the service when first used.
 */
public class PlayerManager implements ServiceConnection {
    private static PlayerManager instance;
    private PlayService playService;

    public static synchronized PlayerManager getInstance() {
        if (instance == null) {
            instance = new PlayerManager();
            Context context = AppContext.getContext();
            context.bindService(new Intent(context, PlayService.class), instance, Context.BIND_AUTO_CREATE);
        }
        return instance;
    }

    public boolean isPlaying() {
        return playService != null && playService.isPlaying();
    }

    public void play(PlayListSource source, List<Music> musics, int position) {
        if (playService != null) {
            playService.play(source, musics, position);
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        if (service instanceof PlayService.PlayBinder) {
            playService = ((PlayService.PlayBinder) service).getService();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        playService = null;
    }
}
