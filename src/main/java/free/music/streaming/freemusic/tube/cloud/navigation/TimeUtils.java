package free.music.streaming.freemusic.tube.cloud.navigation;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class TimeUtils {

    private static final SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

    public static String padTwoDigits(int number) {
        if (number >= 0 && number < 10) {
            return "0" + Integer.toString(number);
        } else {
            return "" + number;
        }
    }

    public static int getHours(long seconds) {
        return (int) (seconds / 3600);
    }

    public static int getMinutes(long seconds) {
        return (int) (seconds % 3600 / 60);
    }

    public static int getSeconds(long seconds) {
        return (int) (seconds % 60);
    }

    public static Date getTodayStart() {
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    public static String formatTime(String format, long milliseconds) {
        int totalMinutes = (int) (milliseconds / 1000 / 60);
        int totalSeconds = (int) (milliseconds / 1000 % 60);
        String minutesStr = String.format(Locale.getDefault(), "%02d", totalMinutes);
        String secondsStr = String.format(Locale.getDefault(), "%02d", totalSeconds);
        String text = format.replace("mm", minutesStr);
        text = text.replace("ss", secondsStr);
        return text;
    }

    public static String formatMinutesSeconds(long milliseconds) {
        return formatTime("mm:ss", milliseconds);
    }
}
