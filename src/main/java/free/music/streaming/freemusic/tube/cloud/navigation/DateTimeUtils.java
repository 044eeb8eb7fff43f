package free.music.streaming.freemusic.tube.cloud.navigation;

import android.content.Context;
import android.text.format.DateFormat;
import android.text.format.DateUtils;

public class DateTimeUtils {

    /**
     * Weekday, month and day in the user's locale, e.g. "Monday, March 4".
     */
    public static CharSequence getCurrentDateString(Context context) {
        return DateUtils.formatDateTime(context, System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR);
    }

    /**
     * Hours and minutes, in 24-hour or 12-hour form as the user set it.
     */
    public static CharSequence formatTime(Context context, long millis) {
        return DateFormat.format(DateFormat.is24HourFormat(context) ? "HH:mm" : "hh:mm", millis);
    }
}
