package free.music.streaming.freemusic.tube.cloud.timer.model;

/**
 * A custom sleep-timer length picked as hours and minutes.
 */
public class TimerValueHolder {
    private final int hours;
    private final int minutes;

    public TimerValueHolder(int hours, int minutes) {
        this.hours = hours;
        this.minutes = minutes;
    }

    public int getHours() {
        return hours;
    }

    public int getMinutes() {
        return minutes;
    }
}
