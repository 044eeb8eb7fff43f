/*
 * Supplies BasePlayTrigger with a play-count limit of 1, the count key YT_PLAY_FINISH_COUNT and
 * the time key REALUSER_PLAY_START_TIME; onUpgradeTriggered logs the analytics event "YTP>=1"
 * through EventTracker with the AppContext context.
 */
package free.music.streaming.freemusic.tube.cloud.playstat;

import com.android.business.analytics.EventTracker;

import free.music.streaming.freemusic.tube.cloud.navigation.AppContext;
import free.music.streaming.freemusic.tube.cloud.navigation.account.BasePlayTrigger;

public class PlayFinishStat extends BasePlayTrigger {
    @Override
    public void onUpgradeTriggered() {
        EventTracker.logEvent(AppContext.getContext(), "YTP>=1");
    }

    @Override
    public int getPlayCountLimit() {
        return 1;
    }

    @Override
    public String getPlayCountKey() {
        return "YT_PLAY_FINISH_COUNT";
    }

    @Override
    public String getTimeKey() {
        return "REALUSER_PLAY_START_TIME";
    }
}
