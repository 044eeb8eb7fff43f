/*
 * Forwards the system time-tick broadcast, which arrives once a minute, to observers with no
 * argument. The receiver is registered when observers are attached and unregistered when the last
 * one is deleted. getInstance lazily creates one shared instance holding the application context.
 * ACTION_TIME_TICK reaches only receivers registered in code, which is why registration happens
 * here rather than in a manifest.
 */
package free.music.streaming.freemusic.tube.cloud.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.Observable;
import java.util.Observer;

public class TimeTickObservable extends Observable {
    private static TimeTickObservable instance;
    private static final Object lock = new Object();

    private Context context;
    private TimeTickReceiver receiver = new TimeTickReceiver();

    private TimeTickObservable(Context context) {
        this.context = context.getApplicationContext();
    }

    public static TimeTickObservable getInstance(Context context) {
        synchronized (lock) {
            if (instance == null) {
                instance = new TimeTickObservable(context);
            }
        }
        return instance;
    }

    @Override
    public void addObserver(Observer o) {
        super.addObserver(o);
        // The registered flag prevents repeated addObserver calls from registering the receiver
        // twice.
        if (this.countObservers() > 0 && !receiver.isRegistered()) {
            receiver.register(context);
        }
    }

    @Override
    public synchronized void deleteObserver(Observer o) {
        super.deleteObserver(o);
        // Once no observer remains, unregistering stops the minute ticks reaching this receiver.
        if (this.countObservers() == 0 && receiver.isRegistered()) {
            receiver.unregister(context);
        }
    }

    private class TimeTickReceiver extends BroadcastReceiver {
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
                filter.addAction(Intent.ACTION_TIME_TICK);
                context.registerReceiver(this, filter);
                registered = true;
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_TIME_TICK.equals(intent.getAction())) {
                // Without setChanged, notifyObservers would skip every observer.
                setChanged();
                notifyObservers();
            }
        }
    }
}
