package free.music.streaming.freemusic.tube.cloud;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import free.music.streaming.freemusic.tube.cloud.api.SoundCloudClient;
import free.music.streaming.freemusic.tube.cloud.like.engine.MusicDownloadManager;
import free.music.streaming.freemusic.tube.cloud.loader.ApiClient;
import free.music.streaming.freemusic.tube.cloud.loader.MusicApi;
import free.music.streaming.freemusic.tube.cloud.loader.PlayQueue;
import free.music.streaming.freemusic.tube.cloud.manager.ModuleCache;
import free.music.streaming.freemusic.tube.cloud.navigation.PreferenceUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.youtube.YoutubeImportManager;
import free.music.streaming.freemusic.tube.cloud.network.ApiFactory;
import free.music.streaming.freemusic.tube.cloud.play.FloatPlayerManager;
import free.music.streaming.freemusic.tube.cloud.search.SearchEventDispatcher;
import free.music.streaming.freemusic.tube.cloud.service.PlayService;
import free.music.streaming.freemusic.tube.cloud.service.ProtectService;
import io.rx_cache.internal.RxCache;
import replacement.server.ReplacementServer;

/**
 * Does what Android would do around the app under Robolectric: creates and binds its services, hands them the
 * intents started for them, runs the main looper while background work finishes, and starts the activities the app
 * asks for. It starts the replacement server that stands in for the app's backends.
 */
public final class AppHost {
    public final ReplacementServer server;
    private final Map<Class<?>, Service> services = new HashMap<>();
    private final ExecutorService jobThread = Executors.newSingleThreadExecutor();
    private final List<Future<?>> jobs = new ArrayList<>();
    private final List<ActivityController<?>> activities = new ArrayList<>();

    public AppHost() {
        try {
            server = ReplacementServer.start();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        service(PlayService.class);
        service(ProtectService.class);
    }

    public Application app() {
        return RuntimeEnvironment.getApplication();
    }

    @SuppressWarnings("unchecked")
    public <T extends Service> T service(Class<T> type) {
        Service service = services.get(type);
        if (service == null) {
            service = Robolectric.buildService(type).create().get();
            services.put(type, service);
            Intent intent = new Intent(app(), type);
            IBinder binder = service.onBind(intent);
            shadowOf(app()).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app(), type), binder);
        }
        return (T) service;
    }

    /** Runs the main looper and hands out started services' intents until the app is idle for a while. */
    public void settle() {
        ShadowApplication shadow = shadowOf(app());
        for (int quiet = 0, rounds = 0; quiet < 6 && rounds < 400; rounds++) {
            boolean busy = false;
            Intent started;
            while ((started = shadow.getNextStartedService()) != null) {
                deliver(started);
                busy = true;
            }
            while ((started = HostJobs.work.poll()) != null) {
                runJob(started);
            }
            busy |= jobs.removeIf(Future::isDone) | !jobs.isEmpty();
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).idle();
                busy = true;
            }
            quiet = busy ? 0 : quiet + 1;
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private void deliver(Intent intent) {
        try {
            Class<?> type = Class.forName(intent.getComponent().getClassName());
            if (Service.class.isAssignableFrom(type)) {
                service(type.asSubclass(Service.class)).onStartCommand(intent, 0, 1);
            }
        } catch (ClassNotFoundException | NullPointerException e) {
            // an implicit or unknown service intent: nothing here runs it
        }
    }

    private void runJob(Intent work) {
        try {
            Service service = service(Class.forName(work.getComponent().getClassName()).asSubclass(Service.class));
            Method onHandleWork = android.support.v4.app.JobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
            onHandleWork.setAccessible(true);
            jobs.add(jobThread.submit(() -> {
                onHandleWork.invoke(service, work);
                return null;
            }));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the next activity the app started from `from`, as Android would, and returns it settled. */
    public <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + next);
        }
        ActivityController<T> controller = Robolectric.buildActivity(expected, next).setup();
        activities.add(controller);
        settle();
        return controller.get();
    }

    public <T extends Activity> T launch(Class<T> type) {
        ActivityController<T> controller = Robolectric.buildActivity(type).setup();
        activities.add(controller);
        settle();
        return controller.get();
    }

    /**
     * Ends the run as Android ends the app's process: activities and services are destroyed (so they leave the event
     * bus), and what the app keeps in static fields (preferences, network clients and their answers, singletons), which
     * Robolectric's one JVM would carry into the next test, is dropped.
     */
    public void close() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            try {
                activities.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished and destroyed by the app
            }
        }
        for (Service service : services.values()) {
            try {
                service.onDestroy();
            } catch (RuntimeException ignored) {
                // a service that was never fully started
            }
        }
        forget(PreferenceUtils.class, "preferences");
        for (String client : new String[]{"cachedApi", "plainApi", "rootApi", "cachedRootApi", "secondaryApi", "requestCache"}) {
            forget(ApiFactory.class, client);
        }
        forget(SoundCloudClient.class, "api");
        forget(SoundCloudClient.class, "apiV2");
        for (Class<?> singleton : new Class<?>[]{SearchEventDispatcher.class, PlayQueue.class, MusicDownloadManager.class,
                YoutubeImportManager.class, FloatPlayerManager.class}) {
            forget(singleton, "instance");
        }
        forget(ModuleCache.getInstance(), "plugins");
        free.music.streaming.freemusic.tube.cloud.locker.LockerActivity.lockerShown = false;
        set(ApiClient.getInstance(), "musicApi", new RxCache.Builder().persistence(null, null).using(MusicApi.class));
        jobThread.shutdownNow();
        HostJobs.work.clear();
        server.stop();
    }

    private static void forget(Object owner, String field) {
        set(owner, field, null);
    }

    private static void set(Object owner, String name, Object value) {
        try {
            java.lang.reflect.Field field = (owner instanceof Class ? (Class<?>) owner : owner.getClass()).getDeclaredField(name);
            field.setAccessible(true);
            field.set(owner instanceof Class ? null : owner, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The shown views of a tree, one a line: class, id name and text. */
    public static String describe(View view) {
        StringBuilder out = new StringBuilder();
        describe(view, "", out);
        return out.toString();
    }

    private static void describe(View view, String indent, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        out.append(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID && view.getId() > 0) {
            try {
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // an id made in code
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), indent + "  ", out);
            }
        }
    }
}
