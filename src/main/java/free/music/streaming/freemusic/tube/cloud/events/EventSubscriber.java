package free.music.streaming.freemusic.tube.cloud.events;

import com.android.business.subscriber.ApiSubscriber;
import com.android.common.event.EventBusHelper;

/**
 * A subscriber that posts itself on the bus once its work completes, so pages can react to the
 * change by its event name ("DATA_CHANGED_EVENT" when none is given).
 */
public class EventSubscriber<T> extends ApiSubscriber<T> {
    private String eventName;

    public EventSubscriber() {
        this("DATA_CHANGED_EVENT");
    }

    public EventSubscriber(String eventName) {
        this.eventName = eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getEventName() {
        return eventName;
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        EventBusHelper.getInstance().post(this);
    }
}
