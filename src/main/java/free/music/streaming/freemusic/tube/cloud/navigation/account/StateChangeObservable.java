package free.music.streaming.freemusic.tube.cloud.navigation.account;

import com.android.common.event.EventBusHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Observable;

import free.music.streaming.freemusic.tube.cloud.event.FlagDefault;

/**
 * Tells its observers when the remote config changed which features are on; they read the
 * new state from AppPrefs. Hears the FlagDefault events while registered.
 */
public class StateChangeObservable extends Observable {
    private static final StateChangeObservable instance = new StateChangeObservable();

    public static StateChangeObservable getInstance() {
        return instance;
    }

    public void register() {
        EventBusHelper.getInstance().register(this);
    }

    public void unregister() {
        EventBusHelper.getInstance().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FlagDefault event) {
        setChanged();
        notifyObservers();
    }
}
