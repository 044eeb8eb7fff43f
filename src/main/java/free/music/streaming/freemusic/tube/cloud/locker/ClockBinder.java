/*
 * Fills the lock-screen clock views of a LockerViewBaseBinding with date and time text, a stored
 * battery percentage and, on newer Android releases, fixed text sizes. The caller decides when
 * each update runs, and every update reads current values afresh.
 */
package free.music.streaming.freemusic.tube.cloud.locker;

import android.content.Context;
import android.os.Build;
import android.util.TypedValue;

import free.music.streaming.freemusic.tube.cloud.binding.LockerViewBaseBinding;
import free.music.streaming.freemusic.tube.cloud.navigation.AppContext;
import free.music.streaming.freemusic.tube.cloud.navigation.DateTimeUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.PreferenceUtils;

public class ClockBinder {
    private LockerViewBaseBinding binding;
    /**
     * Taken from AppContext when the object is created, not passed in.
     */
    private Context context = AppContext.getContext();

    ClockBinder(LockerViewBaseBinding binding) {
        this.binding = binding;

        disableClickable();
    }

    private void disableClickable() {
        binding.getRoot().setClickable(false);
    }

    public void updateTime() {
        binding.tvMonth.setText(DateTimeUtils.getCurrentDateString(context));
        binding.tvTime.setText(DateTimeUtils.formatTime(context, System.currentTimeMillis()));
    }

    /**
     * Shows the level BatteryStateObservable stored; the text view is visible in low-power mode.
     */
    public void updateBattery() {
        // Reads the int saved under "battery_level"; with nothing stored the text becomes "0%".
        binding.background.setText(PreferenceUtils.getInt("battery_level", 0) + "%");
    }

    public void updateTextSize() {
        // Runs only above KitKat; on KitKat and older the sizes from the layout stay.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            binding.tvTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 66f);
            binding.tvMonth.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        }
    }
}
