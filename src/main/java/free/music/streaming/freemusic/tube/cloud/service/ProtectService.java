package free.music.streaming.freemusic.tube.cloud.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * Companion service that PlayService binds with BIND_IMPORTANT, so the player's process keeps a
 * high priority. The system restarts it if it is killed.
 */
public class ProtectService extends Service {
    public static void start(Context context) {
        try {
            context.startService(new Intent(context, ProtectService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new Binder();
    }
}
