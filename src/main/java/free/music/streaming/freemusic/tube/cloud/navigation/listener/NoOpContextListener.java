package free.music.streaming.freemusic.tube.cloud.navigation.listener;

import android.content.Context;

/**
 * A {@link ContextListener} that does nothing.
 */
public class NoOpContextListener implements ContextListener{

    /**
     * Left empty on purpose, for where a listener is required but nothing should happen.
     */
    @Override
    public void init(Context context) {

    }
}
