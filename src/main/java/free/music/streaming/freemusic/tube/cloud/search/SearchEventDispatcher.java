/*
 * Keeps one shared instance with two flags that decide whether dispatchEvent posts a
 * SearchPlaceholder on the default event bus. A post happens only while the dispatcher is enabled
 * and not marked dispatched. dispatchEvent never changes either flag, so repeated calls keep
 * posting until setDispatched(true) or setEnabled(false) is called.
 */
package free.music.streaming.freemusic.tube.cloud.search;

import com.android.common.event.EventBusHelper;

import free.music.streaming.freemusic.tube.cloud.search.model.SearchPlaceholder;

public class SearchEventDispatcher {
  private static SearchEventDispatcher instance;
  private boolean mDispatched;
  private boolean mEnabled;

  private SearchEventDispatcher() {
  }

  public static SearchEventDispatcher getInstance() {
    if (instance == null) {
      synchronized (SearchEventDispatcher.class) {
        // The second null check inside the lock stops two threads that both saw null from each
        // creating an instance.
        if (instance == null) {
          instance = new SearchEventDispatcher();
        }
      }
    }
    return instance;
  }

  public void dispatchEvent() {
    if (!mEnabled) {
      return;
    }
    if (!mDispatched) {
      EventBusHelper.getDefault().post(new SearchPlaceholder());
    }
  }

  public void setDispatched(boolean dispatched) {
    mDispatched = dispatched;
  }

  public boolean isEnabled() {
    return mEnabled;
  }

  public void setEnabled(boolean enabled) {
    mEnabled = enabled;
  }
}
