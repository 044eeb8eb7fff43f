package free.music.streaming.freemusic.tube.cloud.navigation.account;

import free.music.streaming.freemusic.tube.cloud.k.playstat.PlayFinishStat;
import free.music.streaming.freemusic.tube.cloud.k.playstat.SoundFinishStat;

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
