/*
 * Tells whether at least 1,500,000 ms (25 minutes) have passed since a start time.
 */
package free.music.streaming.freemusic.tube.cloud.ads;

public class TimeUtils {
    public static boolean isExpired(long startMillis) {
        long activeMills = System.currentTimeMillis() - startMillis;
        // A start time in the future gives a negative difference, which counts as not expired.
        if (activeMills >= 1500000) {
            return true;
        } else {
            return false;
        }
    }
}
