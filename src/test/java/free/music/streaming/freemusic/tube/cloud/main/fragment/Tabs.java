package free.music.streaming.freemusic.tube.cloud.main.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.function.BooleanSupplier;

import free.music.streaming.freemusic.tube.cloud.AppHost;
import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.main.activity.MainActivity;
import free.music.streaming.freemusic.tube.cloud.navigation.PreferenceUtils;

/** Test helper for the main tabs: opens the main screen past its first-use page, finds fragments and shown views. */
public final class Tabs {
    private Tabs() {
    }

    /**
     * The main screen past its first-use page; Robolectric's media player is told the streams play.
     */
    public static MainActivity open(AppHost host, boolean downloads) {
        PreferenceUtils.putBoolean("CUSTOMIZED_PAGE_FIRST_USE", false);
        PreferenceUtils.putBoolean("DOWN_ENABLE", downloads);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        return host.launch(MainActivity.class);
    }

    public static MainActivity tab(AppHost host, MainActivity main, int id) {
        main.findViewById(id).performClick();
        host.settle();
        return main;
    }

    /** Lets the app work (network answers included) until the condition holds or ten seconds pass. */
    public static void until(AppHost host, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            Thread.sleep(200);
            host.settle();
        }
    }

    /** The fragment shown on top of the main screen's stack. */
    public static Fragment top(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    public static <T> T find(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T child = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (child != null) return child;
        }
        return null;
    }

    public static <T> T find(MainActivity main, Class<T> type) {
        return find(main.getSupportFragmentManager(), type);
    }

    /** The first RecyclerView in the tree, root included. */
    public static RecyclerView list(View root) {
        if (root instanceof RecyclerView) return (RecyclerView) root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            RecyclerView found = list(((ViewGroup) root).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** The shown TextView under root whose text is the given one, or null. */
    public static TextView text(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the view with the id in the row (the recycler's child) that shows the text; id 0 clicks the row. */
    public static void clickRow(AppHost host, View root, String text, int id) {
        View row = text(root, text);
        while (row != null && !(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        if (row == null) throw new AssertionError("no row " + text + " in\n" + AppHost.describe(root));
        (id == 0 ? row : row.findViewById(id)).performClick();
        host.settle();
    }

    /** Picks the entry with the title in the popup menu shown last. */
    public static void menu(AppHost host, String title) {
        View list = shadowOf(host.app()).getLatestPopupWindow().getContentView();
        while (!(list instanceof ListView)) list = ((ViewGroup) list).getChildAt(0);
        ListView items = (ListView) list;
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (title.contentEquals(((MenuItem) items.getAdapter().getItem(i)).getTitle())) {
                items.performItemClick(null, i, 0);
                host.settle();
                return;
            }
        }
        throw new AssertionError("no menu entry " + title);
    }

    /** Confirms the dialog shown last. */
    public static void confirm(AppHost host) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.settle();
    }

    /** The last activity started from the activity whose component or action is the given one, or null. */
    public static Intent started(Activity from, String what) {
        Intent found = null;
        for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (what.equals(next.getAction()) || next.getComponent() != null && what.equals(next.getComponent().getClassName())) found = next;
        }
        return found;
    }
}
