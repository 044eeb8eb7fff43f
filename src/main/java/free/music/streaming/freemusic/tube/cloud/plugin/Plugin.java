/*
 * Base class for cached display plugins. It holds parameters, a tag, a listener and a public
 * timestamp, and offers no-op lifecycle hooks that subclasses override; only isReady must be
 * implemented.
 */
package free.music.streaming.freemusic.tube.cloud.plugin;

import android.content.Context;
import android.view.ViewGroup;

public abstract class Plugin {
    /**
     * Not set in this class; the managers pass it to TimeUtils.isExpired when deciding whether to
     * show.
     */
    public long timestamp;
    protected boolean enabled = true;
    protected boolean running = false;
    protected Callbacks listener;
    protected String[] params;
    protected String tag;

    public long getTimestamp() {
        return timestamp;
    }

    public void setListener(Callbacks listener) {
        this.listener = listener;
    }

    public void setParams(String[] params) {
        this.params = params;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void onAttach(Context context) {

    }

    public void onBind(ViewGroup container) {

    }

    public abstract boolean isReady();

    /**
     * Because enabled defaults to true, a plugin counts as available unless a subclass clears
     * enabled while it is not running.
     */
    public boolean isAvailable() {
        return enabled || running;
    }

    public void onStart() {

    }

    public void onStop() {

    }

    /**
     * Every method is a no-op, so callers override only the events they need, as PluginLoader does
     * with onHide.
     */
    public static class Callbacks {

        public void onShow() {

        }

        public void onHide() {

        }


        public void onPause() {

        }

        public void onResume() {

        }

        public void onReset() {

        }
    }
}
