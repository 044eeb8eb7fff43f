/*
 * Notifies observers when the user-present broadcast arrives after the device is unlocked,
 * registering the receiver for the first observer and unregistering it when the last is removed.
 * Observers receive a Boolean that is true when the action is USER_PRESENT. getInstance lazily
 * creates a single shared instance that holds the application context.
 */
package free.music.streaming.freemusic.tube.cloud.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.Observable;
import java.util.Observer;

public class UserPresentObservable extends Observable {

    private static UserPresentObservable instance;
    private static final Object lock = new Object();

    private Context context;
    private UserPresentReceiver receiver = new UserPresentReceiver();

    private UserPresentObservable(Context context) {
        this.context = context.getApplicationContext();
    }

    public static UserPresentObservable getInstance(Context context) {
        synchronized (lock) {
            if (instance == null) {
                instance = new UserPresentObservable(context);
            }
        }
        return instance;
    }

    @Override
    public void addObserver(Observer o) {
        super.addObserver(o);
        // register sets the flag only for a non-null context; the context here is the application
        // context stored by the constructor.
        if (this.countObservers() > 0 && !receiver.isRegistered()) {
            receiver.register(context);
        }
    }

    @Override
    public synchronized void deleteObserver(Observer o) {
        super.deleteObserver(o);
        if (this.countObservers() == 0 && receiver.isRegistered()) {
            // Both conditions guard unregisterReceiver, which throws for a receiver that Android
            // does not hold.
            receiver.unregister(context);
        }
    }

    class UserPresentReceiver extends BroadcastReceiver {

        private boolean registered = false;

        public boolean isRegistered() {
            return registered;
        }

        public void unregister(Context context) {
            if (context != null) {
                context.unregisterReceiver(this);
                registered = false;
            }
        }

        public void register(Context context) {
            if (context != null) {
                IntentFilter filter = new IntentFilter();
                filter.addAction(Intent.ACTION_USER_PRESENT);
                // Priority 1000 changes only the order among receivers of ordered broadcasts.
                filter.setPriority(1000);
                context.registerReceiver(this, filter);
                registered = true;
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            setChanged();
            // The filter admits only USER_PRESENT, so the Boolean passed is true for each
            // broadcast this registration delivers.
            notifyObservers(Intent.ACTION_USER_PRESENT.equals(intent.getAction()));
        }
    }
}
