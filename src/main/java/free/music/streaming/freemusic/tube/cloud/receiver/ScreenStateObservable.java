/*
 * Passes screen on/off broadcasts to observers, registering a receiver when observers are added
 * and unregistering it after the last one is deleted. Each broadcast updates the public static
 * screenOff flag and passes it to observers as a Boolean, so code that is not an observer can
 * still read the last known state.
 */
package free.music.streaming.freemusic.tube.cloud.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.Observable;
import java.util.Observer;

public class ScreenStateObservable extends Observable {
    private static ScreenStateObservable instance;
    private static final Object lock = new Object();

    /**
     * Starts as true before any broadcast arrives and changes only while the receiver is
     * registered.
     */
    public static boolean screenOff = true;

    private Context context;
    private ScreenReceiver receiver = new ScreenReceiver();

    public static ScreenStateObservable getInstance(Context context) {
        synchronized (lock) {
            if (instance == null) {
                // Only the first caller's context is used; the constructor reduces it to the
                // application context.
                instance = new ScreenStateObservable(context);
            }
        }
        return instance;
    }

    private ScreenStateObservable(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void addObserver(Observer o) {
        super.addObserver(o);
        if (countObservers() > 0 && !receiver.isRegistered()) {
            receiver.register(context);
        }
    }

    @Override
    synchronized public void deleteObserver(Observer o) {
        super.deleteObserver(o);
        // Unregistering requires both an empty observer list and the registered flag, because
        // unregisterReceiver throws for a receiver Android does not hold.
        if (this.countObservers() == 0 && receiver.isRegistered()) {
            receiver.unregister(context);
        }
    }

    class ScreenReceiver extends BroadcastReceiver {

        private boolean registered = false;

        public void unregister(Context context) {
            if (context != null) {
                context.unregisterReceiver(this);
                registered = false;
            }
        }

        public void register(Context context) {
            if (context != null) {
                IntentFilter filter = new IntentFilter();
                filter.addAction(Intent.ACTION_SCREEN_ON);
                filter.addAction(Intent.ACTION_SCREEN_OFF);
                // Filter priority affects only the order among receivers of ordered broadcasts.
                filter.setPriority(1000);
                context.registerReceiver(this, filter);
                registered = true;
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            setChanged();
            // With this filter any action other than SCREEN_OFF is SCREEN_ON, which sets screenOff
            // to false.
            screenOff = Intent.ACTION_SCREEN_OFF.equals(intent.getAction());
            notifyObservers(screenOff);
        }

        public boolean isRegistered() {
            return registered;
        }
    }
}
