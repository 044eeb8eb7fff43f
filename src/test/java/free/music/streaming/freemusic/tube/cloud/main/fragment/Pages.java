package free.music.streaming.freemusic.tube.cloud.main.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;


import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;

import free.music.streaming.freemusic.tube.cloud.AppHost;
import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.main.activity.MainActivity;
import free.music.streaming.freemusic.tube.cloud.navigation.PreferenceUtils;
import free.music.streaming.freemusic.tube.cloud.service.PreloadService;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The online pages' tests' way around the main screen: start it, find shown views by text or id, tap them. */
public final class Pages {
    public final AppHost host;
    public MainActivity main;

    public Pages(AppHost host) {
        this.host = host;
    }

    /**
     * The main screen of a later start; with config, after the splash's fetch of the remote config.
     */
    public Pages start(boolean config) {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        PreferenceUtils.putBoolean("PREFS_KEY_FIRST_START", false);
        PreferenceUtils.putBoolean("CUSTOMIZED_PAGE_FIRST_USE", false);
        if (config) {
            PreloadService.enqueueAction(host.app(), "INIT_SPLASH");
            host.settle();
        }
        main = host.launch(MainActivity.class);
        return this;
    }

    /** Android's network on or off, as the app's offline checks read it. */
    public void network(boolean on) {
        ConnectivityManager manager = (ConnectivityManager) host.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    public Fragment top() {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    public View root() {
        return top().getView();
    }

    /** The items of the top page's list. */
    public List<?> rows() {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) root().findViewById(R.id.recyclerView)).getAdapter()).getData();
    }

    public String screen() {
        return AppHost.describe(root());
    }

    /** Scrolls the home feed to its row at position and returns that row. */
    public View homeRow(int position) {
        RecyclerView list = main.findViewById(R.id.recyclerView);
        until("home feed", () -> list.getAdapter().getItemCount() > position);
        RecyclerView.ViewHolder row = null;
        for (int i = 0; i < 3 && row == null; i++) { // a row that loads its own content may grow and push the next off
            list.scrollToPosition(position);
            settle();
            row = list.findViewHolderForAdapterPosition(position);
        }
        return row.itemView;
    }

    /** Lets the app settle, a frame's time on, so that views lay out. */
    public void settle() {
        host.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        host.settle();
    }

    /** Lets the app work until the condition holds, as background answers come in; fails after 20 s. */
    public void until(String what, BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 20000; !condition.getAsBoolean(); settle()) {
            if (System.currentTimeMillis() > end) throw new AssertionError(what);
        }
    }

    public void back() {
        main.onBackPressed();
        settle();
    }

    /** The shown view under root with this text, or null. */
    public static View text(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the view, or the nearest parent that takes taps, and lets the app settle. */
    public void tap(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        settle();
    }

    /** Taps the view showing the text, once it shows. */
    public void tap(View root, String text) {
        until("\"" + text + "\" shown", () -> text(root, text) != null);
        tap(text(root, text));
    }

    /** The view with this id in the row showing this text. */
    public static View in(View root, String text, int id) {
        View row = text(root, text);
        while (row.findViewById(id) == null) row = (View) row.getParent();
        return row.findViewById(id);
    }
}
