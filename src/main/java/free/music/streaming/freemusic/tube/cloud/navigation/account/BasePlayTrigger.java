package free.music.streaming.freemusic.tube.cloud.navigation.account;

import android.content.Context;

import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.navigation.PreferenceUtils;

/**
 * A song counts when it played without a break for 90% of its duration. The count and the
 * start time are kept in preferences under the subclass's keys.
 */
public abstract class BasePlayTrigger implements Trigger {
    private Music music;

    public abstract void onUpgradeTriggered();

    public abstract int getPlayCountLimit();

    public abstract String getPlayCountKey();

    public abstract String getTimeKey();

    @Override
    public void start(Music music, Context context) {
        stop();
        this.music = music;
    }

    @Override
    public void stop() {
        long startTime = PreferenceUtils.getLong(getTimeKey(), -1L);
        if (music != null && startTime > 0 && isEnabled(null)
                && System.currentTimeMillis() - startTime >= music.getDuration() * 9 / 10) {
            int count = PreferenceUtils.getInt(getPlayCountKey(), 0) + 1;
            PreferenceUtils.putInt(getPlayCountKey(), count);
            if (count >= getPlayCountLimit()) {
                onUpgradeTriggered();
            }
        }
        setStartTime(-1L);
    }

    @Override
    public void reset() {
        music = null;
        setStartTime(-1L);
    }

    @Override
    public void setStartTime(long startTime) {
        PreferenceUtils.putLong(getTimeKey(), startTime);
    }

    @Override
    public boolean isEnabled(Context context) {
        return PreferenceUtils.getInt(getPlayCountKey(), 0) < getPlayCountLimit();
    }
}
