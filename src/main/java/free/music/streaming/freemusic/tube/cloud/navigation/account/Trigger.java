package free.music.streaming.freemusic.tube.cloud.navigation.account;

import android.content.Context;

import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;

/**
 * Counts songs played to the end and fires once a limit is reached.
 */
public interface Trigger {

    /**
     * Ends the current song's count and follows the given one (null follows none).
     */
    void start(Music music, Context context);

    /**
     * Ends the current song's count.
     */
    void stop();

    /**
     * Drops the current song without counting it.
     */
    void reset();

    /**
     * When the current song started playing from its beginning; -1 when it did not.
     */
    void setStartTime(long startTime);

    /**
     * False once the trigger has fired.
     */
    boolean isEnabled(Context context);
}
