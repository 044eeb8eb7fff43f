package free.music.streaming.freemusic.tube.cloud;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;


import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import free.music.streaming.freemusic.tube.cloud.main.activity.MainActivity;
import free.music.streaming.freemusic.tube.cloud.splash.SplashActivity;

/** Small steps the extras tests share: the start through the first-run screen, finding views, the network, waiting. */
public final class Screens {
    /** The user's first start of a new process: splash, Start, main screen, with the remote config fetched. */
    public static MainActivity start(AppHost host) {
        SplashActivity splash = host.launch(SplashActivity.class);
        splash.findViewById(R.id.splash_first_btn).performClick();
        return host.follow(splash, MainActivity.class);
    }


    /** The first shown view with this id, or with this text when id is 0. */
    public static View find(View v, int id, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (id != 0 ? v.getId() == id : v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), id, text);
            if (f != null) return f;
        }
        return null;
    }

    /** Taps the row showing this text, scrolling the shown lists until it shows. */
    public static void tap(View screen, String text) {
        for (int i = 0; i < 20; i++) {
            View v = find(screen, 0, text);
            if (v != null) {
                while (!v.isClickable()) v = (View) v.getParent();
                v.performClick();
                return;
            }
            scroll(screen);
        }
        throw new AssertionError("no " + text + " in\n" + AppHost.describe(screen));
    }

    private static void scroll(View v) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof RecyclerView) v.scrollBy(0, 150);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) scroll(((ViewGroup) v).getChildAt(i));
    }

    /** The back arrow of the shown toolbar. */
    public static void back(View screen) {
        ViewGroup bar = (ViewGroup) find(screen, R.id.toolbar, null);
        for (int i = 0; i < bar.getChildCount(); i++) if (bar.getChildAt(i) instanceof ImageButton) bar.getChildAt(i).performClick();
    }

    /** Android 8+ hands the app's implicit broadcasts to runtime receivers only; Robolectric also hands them to the manifest's, registered first. */
    public static void runtimeReceiversOnly(AppHost host) {
        Map<Class<?>, BroadcastReceiver> first = new HashMap<>();
        for (ShadowApplication.Wrapper w : shadowOf(host.app()).getRegisteredReceivers()) {
            BroadcastReceiver manifest = first.putIfAbsent(w.broadcastReceiver.getClass(), w.broadcastReceiver);
            if (manifest != null) host.app().unregisterReceiver(manifest);
        }
    }

    /** Answers the app's last permission request as the system does, returning the permission asked for. */
    public static String answer(AppHost host, Activity activity, int result) {
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        if (result == PackageManager.PERMISSION_GRANTED) shadowOf(host.app()).grantPermissions(asked.requestedPermissions);
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", asked.requestCode, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result}));
        host.settle();
        return asked.requestedPermissions[0];
    }

    public static View dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? null : d.getWindow().getDecorView();
    }

    public static void network(AppHost host, int type) {
        ConnectivityManager cm = (ConnectivityManager) host.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(type < 0 ? null : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Settles the app, letting the clock run a second a round, until the condition holds (or 30 rounds pass). */
    public static boolean waitFor(AppHost host, BooleanSupplier done) {
        for (int i = 0; i < 30; i++) {
            host.settle();
            if (done.getAsBoolean()) return true;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        return done.getAsBoolean();
    }
}
