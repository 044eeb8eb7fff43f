/*
 * Keeps a battery-change broadcast receiver registered only while at least one observer is
 * attached, and unregisters it when the last observer is removed. Each broadcast saves a charging
 * flag and the battery level to PreferenceUtils before notifying observers with no argument, so
 * observers read the new values from those preferences. getInstance builds one shared instance on
 * its first call and stores the application context, so the long-lived singleton holds no
 * activity.
 */
package free.music.streaming.freemusic.tube.cloud.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import free.music.streaming.freemusic.tube.cloud.navigation.PreferenceUtils;

import java.util.Observable;
import java.util.Observer;

public class BatteryStateObservable extends Observable {
    /**
     * Created once under lock; later calls to getInstance ignore their context argument.
     */
    private static BatteryStateObservable instance;
    private static final Object lock = new Object();

    private Context context;
    private BatteryReceiver receiver = new BatteryReceiver();

    private BatteryStateObservable(Context context) {
        this.context = context.getApplicationContext();
    }

    public static BatteryStateObservable getInstance(Context context) {
        synchronized (lock) {
            if (instance == null) {
                instance = new BatteryStateObservable(context);
            }
        }
        return instance;
    }

    @Override
    public void addObserver(Observer o) {
        super.addObserver(o);
        // The registered flag stops a second or later observer from registering the same receiver
        // again.
        if (this.countObservers() > 0 && !receiver.isRegistered()) {
            receiver.register(context);
        }
    }

    @Override
    public synchronized void deleteObserver(Observer o) {
        super.deleteObserver(o);
        // Removing an observer that was never added leaves the count unchanged, so the receiver is
        // unregistered only when the count actually reaches zero.
        if (this.countObservers() == 0 && receiver.isRegistered()) {
            receiver.unregister(context);
        }
    }

    private class BatteryReceiver extends BroadcastReceiver {
        private boolean registered = false;

        public void register(Context context) {
            if (context != null) {
                IntentFilter filter = new IntentFilter();
                filter.addAction(Intent.ACTION_BATTERY_CHANGED);
                context.registerReceiver(this, filter);
                registered = true;
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                // Missing extras default to 0, which matches neither status constant, so
                // isCharging then becomes false.
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0);
                // A full battery counts as charging, so a plugged-in device at 100 percent stores
                // true.
                boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
                PreferenceUtils.putBoolean("battery_charge", isCharging);
                PreferenceUtils.putInt("battery_level", level);
                // Observable's notifyObservers does nothing unless the changed flag is set first.
                setChanged();
                notifyObservers();
            }
        }

        public boolean isRegistered() {
            return registered;
        }

        public void unregister(Context context) {
            if (context != null) {
                context.unregisterReceiver(this);
                registered = false;
            }
        }
    }
}
