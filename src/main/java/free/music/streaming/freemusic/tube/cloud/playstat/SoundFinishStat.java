/*
 * Supplies BasePlayTrigger with a play-count limit of 2, the count key SC_FINISH_COUNT and the
 * time key REALUSER_SOUND_START_TIME; onUpgradeTriggered logs the analytics event "SCA>=2" through
 * EventTracker with the AppContext context.
 */
package free.music.streaming.freemusic.tube.cloud.playstat;

import com.android.business.analytics.EventTracker;

import free.music.streaming.freemusic.tube.cloud.navigation.AppContext;
import free.music.streaming.freemusic.tube.cloud.navigation.account.BasePlayTrigger;

public class SoundFinishStat extends BasePlayTrigger {
    @Override
    public void onUpgradeTriggered() {
        EventTracker.logEvent(AppContext.getContext(), "SCA>=2");
    }

    @Override
    public int getPlayCountLimit() {
        return 2;
    }

    @Override
    public String getPlayCountKey() {
        return "SC_FINISH_COUNT";
    }

    @Override
    public String getTimeKey() {
        return "REALUSER_SOUND_START_TIME";
    }
}
