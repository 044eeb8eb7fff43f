package free.music.streaming.freemusic.tube.cloud;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.JobIntentService;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Android's part of JobIntentService under Robolectric, whose JobScheduler keeps jobs but never runs them: work
 * enqueued by the app is kept here for AppHost, which runs it in the service as the system would.
 */
@Implements(JobIntentService.class)
public class HostJobs {
    static final Queue<Intent> work = new ConcurrentLinkedQueue<>();

    @Implementation
    protected static void enqueueWork(Context context, ComponentName component, int jobId, Intent intent) {
        work.add(new Intent(intent).setComponent(component));
    }
}
