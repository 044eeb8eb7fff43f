package free.music.streaming.freemusic.tube.cloud;

import free.music.streaming.freemusic.tube.cloud.navigation.listener.ContextListener;
import free.music.streaming.freemusic.tube.cloud.navigation.listener.NoOpContextListener;

/**
 * Holds process-wide shared services. The field is final, so the no-op listener cannot be replaced
 * at runtime.
 */
public final class AppServices {
    /**
     * Shared listener instance, a no-op implementation by default.
     */
    public static final ContextListener services = new NoOpContextListener();

}
