package free.music.streaming.freemusic.tube.cloud.navigation.account;

import free.music.streaming.freemusic.tube.cloud.playstat.PlayFinishStat;
import free.music.streaming.freemusic.tube.cloud.playstat.SoundFinishStat;

public class TriggerFactory {

    /**
     * The YouTube play trigger.
     */
    public static Trigger getPrimary() {
        return new PlayFinishStat();
    }

    /**
     * The SoundCloud play trigger.
     */
    public static Trigger getSecondary() {
        return new SoundFinishStat();
    }
}
