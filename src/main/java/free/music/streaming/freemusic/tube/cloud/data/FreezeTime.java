/*
 * Carries two float durations read by Gson from the unlock_freeze_time and all_inner_freeze_time
 * keys; each is 0 when its key is missing.
 */
package free.music.streaming.freemusic.tube.cloud.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FreezeTime implements Serializable {
    @SerializedName("unlock_freeze_time")
    private float unlockFreezeTime;

    @SerializedName("all_inner_freeze_time")
    private float allInnerFreezeTime;

    public float getUnlockFreezeTime() { return unlockFreezeTime; }

    public float getAllInnerFreezeTime() { return allInnerFreezeTime; }
}
