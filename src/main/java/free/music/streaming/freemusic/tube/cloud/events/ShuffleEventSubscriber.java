package free.music.streaming.freemusic.tube.cloud.events;

import com.android.business.subscriber.ApiSubscriber;

/**
 * A subscriber for background requests whose results only the overriding code handles.
 */
public class ShuffleEventSubscriber<T> extends ApiSubscriber<T> {
}
