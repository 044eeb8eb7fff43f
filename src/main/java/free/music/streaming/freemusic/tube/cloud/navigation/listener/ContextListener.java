/*
 * Declares a single callback, init, that receives an Android Context.
 */
package free.music.streaming.freemusic.tube.cloud.navigation.listener;

import android.content.Context;

public interface ContextListener {

    void init(Context context);
}
