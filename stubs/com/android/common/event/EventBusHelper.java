// Stand-in for the private SDK's event-bus facade, handing on to greenrobot EventBus.
package com.android.common.event;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

public class EventBusHelper {
    private static final EventBusHelper INSTANCE = new EventBusHelper();

    public static EventBusHelper getInstance() {
        return INSTANCE;
    }

    public static EventBusHelper getDefault() {
        return INSTANCE;
    }

    /** Objects without @Subscribe methods are skipped, so every screen may register. */
    public void register(Object subscriber) {
        try {
            if (!EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().register(subscriber);
        } catch (EventBusException ignored) {
        }
    }

    public void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().unregister(subscriber);
    }

    public void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
