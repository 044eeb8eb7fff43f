/*
 * Builds the "me" tab: a list of menu rows, each pairing a title with an action to run when
 * tapped, shown under a header view. Taps go to onItemClick, which runs the matching row's action,
 * for example opening a screen, starting the playlist import flow or sending feedback. The import
 * flow passes through a shared import manager, with activity and permission results handed on to
 * it. The fragment also listens to the shared timer and writes the countdown into the timer row's
 * extra text view, which it finds by a fixed adapter position.
 */
package free.music.streaming.freemusic.tube.cloud.main.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.base.BaseFragment;
import free.music.streaming.freemusic.tube.cloud.binding.RecyclerBaseBinding;
import free.music.streaming.freemusic.tube.cloud.data.IndexedRunnable;
import free.music.streaming.freemusic.tube.cloud.equalizer.EqualizerFragment;
import free.music.streaming.freemusic.tube.cloud.event.ToggleState;
import free.music.streaming.freemusic.tube.cloud.navigation.EmailUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.Navigator;
import free.music.streaming.freemusic.tube.cloud.navigation.PermissionHelper;
import free.music.streaming.freemusic.tube.cloud.navigation.PreferenceUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.TimeUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.youtube.YoutubeImportManager;
import free.music.streaming.freemusic.tube.cloud.main.adapter.MusicMenuAdapter;
import free.music.streaming.freemusic.tube.cloud.main.playlist.CheckedMusicPresenter;
import free.music.streaming.freemusic.tube.cloud.main.playlist.CustomMusicStoreImpl;
import free.music.streaming.freemusic.tube.cloud.settings.AboutFragment;
import free.music.streaming.freemusic.tube.cloud.settings.SettingsFragment;
import free.music.streaming.freemusic.tube.cloud.theme.fragment.ThemeFragment;
import free.music.streaming.freemusic.tube.cloud.timer.TimerFragment;
import free.music.streaming.freemusic.tube.cloud.timer.TimerManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MeFragment extends BaseFragment<RecyclerBaseBinding> implements BaseQuickAdapter.OnItemClickListener,  TimerManager.TimerListener {

    /**
     * Created in initView over menuItems; onEvent checks it for null because an event can arrive
     * before the view is built.
     */
    private MusicMenuAdapter musicMenuAdapter;
    /**
     * Row order here sets each row's index, which onItemClick uses and which getTimerTextView
     * depends on: the timer row is index 4.
     */
    private List<IndexedRunnable> menuItems = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    protected void initView() {
        buildMenuItems();

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        musicMenuAdapter = new MusicMenuAdapter(menuItems);
        binding.recyclerView.setAdapter(musicMenuAdapter);
        musicMenuAdapter.setOnItemClickListener(this);
        View headerView = View.inflate(getActivity(), R.layout.me_header_view, null);
        musicMenuAdapter.addHeaderView(headerView);
        // Clears the import manager's state each time the view is built, so loginIfNeeded starts
        // from a non-importing state.
        YoutubeImportManager.getInstance().reset();
        // This registration with the shared timer is undone in onDestroy, so the timer stops
        // calling back into a destroyed fragment.
        TimerManager.getInstance().addListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TimerManager.getInstance().removeListener(this);
    }

    /**
     * Clears the list first so that calling this again rebuilds the rows instead of adding
     * duplicates.
     */
    private void buildMenuItems() {
        menuItems.clear();
        menuItems.add(new IndexedRunnable(R.string.equalizer_title) {
            @Override
            public void run() {
                Navigator.openFragment(getActivity(), EqualizerFragment.class, null);
                // When a customized selection has been saved, opening the equalizer clears the
                // equalizer notice flag.
                if (PreferenceUtils.getBoolean("CUSTOMIZED_SAVED", false)) {
                    PreferenceUtils.putBoolean("EQUALIZER_NOTICE", false);
                }
            }
        });
        menuItems.add(new IndexedRunnable(R.string.settings_import_playlist) {
            @Override
            public void run() {
                MePermissions.checkAccounts(MeFragment.this);
            }
        });
        menuItems.add(new IndexedRunnable(R.string.customized_music) {
            @Override
            public void run() {
                MusicTasteFragment musicTasteFragment = new MusicTasteFragment();
                CustomMusicStoreImpl customMusicStore = new CustomMusicStoreImpl(getActivity());
                // The presenter is built with both the view and the store, which is how the new
                // fragment gets its presenter before it starts; MusicTasteFragment.initView only
                // makes its own if none was set.
                new CheckedMusicPresenter(musicTasteFragment, customMusicStore);
                ((BaseFragment) getParentFragment()).start(musicTasteFragment);
                // Clears the equalizer notice only while no customized selection has been saved,
                // the opposite condition to the equalizer row.
                if (!PreferenceUtils.getBoolean("CUSTOMIZED_SAVED", false)) {
                    PreferenceUtils.putBoolean("EQUALIZER_NOTICE", false);
                }
            }
        });
        menuItems.add(new IndexedRunnable(R.string.theme) {
            @Override
            public void run() {
                Navigator.startPlayBannerFragment(getActivity(), ThemeFragment.class, null);
            }
        });
        menuItems.add(new IndexedRunnable(R.string.timer_title) {
            @Override
            public void run() {
                Navigator.startPlayBannerFragment(getActivity(), TimerFragment.class, null);
            }
        });
        menuItems.add(new IndexedRunnable(R.string.settings) {
            @Override
            public void run() {
                Navigator.openFragment(getActivity(), SettingsFragment.class, null);
            }
        });
        menuItems.add(new IndexedRunnable(R.string.me_about) {
            @Override
            public void run() {
                Navigator.openFragment(getActivity(), AboutFragment.class, null);
            }
        });
        menuItems.add(new IndexedRunnable(R.string.me_feedback) {
            @Override
            public void run() {
                EmailUtils.sendEmail(getActivity(), "feedback@mail.example");
            }
        });
    }

    @Subscribe
    public void onEvent(ToggleState toggleState) {
        // Redraws every row only when the toggle turns off; events that turn it on are ignored.
        if (musicMenuAdapter != null && !toggleState.isOn()) {
            musicMenuAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result to the import manager along with this fragment so the manager can call
        // back into it.
        YoutubeImportManager.getInstance().onActivityResult(requestCode, resultCode, data, this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results for the accounts request are resolved by MePermissions, which may
        // call back into requestAccountPermission, showAccountPermissionDialog or loginIfNeeded.
        MePermissions.handleAccountsResult(this, requestCode, grantResults);
    }

    public void loginIfNeeded() {
        // If we're not importing, then let's start the import now.
        if (!YoutubeImportManager.getInstance().getImporting()) {
            // The importing flag is set before startImport, so a second call made while the import
            // runs skips the block instead of starting another import.
            YoutubeImportManager.getInstance().setImporting(true);
            YoutubeImportManager.getInstance().setPendingImport(false);
            YoutubeImportManager.getInstance().startImport(this);
        }

    }

    public void requestAccountPermission() {
        // After the permission flow the account check runs again, so it can go on to the import
        // once access is granted.
        PermissionHelper.requestPermissionThen(getActivity(), R.string.permission_dialog_account, new Runnable() {
            @Override
            public void run() {
                MePermissions.checkAccounts(MeFragment.this);
            }
        });
    }

    public void showAccountPermissionDialog() {
        PermissionHelper.requestPermission(getActivity(), R.string.permission_dialog_account);
    }

    @Override
    public void onTick(long interval, int minutes) {
        TextView textView = getTimerTextView();
        // findViewByPosition returns null when the row isn't laid out, for example when it is
        // scrolled off screen, so the tick is skipped.
        if (textView == null) return;
        textView.setVisibility(View.VISIBLE);
        // interval is in milliseconds; 3,725,000 ms gives 3725 seconds.
        long l = interval / 1000;
        // Shown as total minutes and seconds
        String s = TimeUtils.padTwoDigits(TimeUtils.getHours(l) * 60 + TimeUtils.getMinutes(l)) + ":";
        textView.setText(s + TimeUtils.padTwoDigits(TimeUtils.getSeconds(l)));
    }

    @Override
    public void onFinished() {
        TextView textView = getTimerTextView();
        if (textView == null) return;
        // Clears the label but leaves it visible.
        textView.setText("");
    }

    @Override
    public void onMinutesSelected(int minutes) {
        TextView textView = getTimerTextView();
        if (textView == null) return;
        textView.setText(R.string.timer_end_close_tips);
    }

    public TextView getTimerTextView() {
        // Fixed position 5 in the adapter: the header row, then the timer is the fifth menu row;
        // adding, removing or reordering rows changes which row this finds.
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
        View childAt = layoutManager.findViewByPosition(5);
        if (childAt == null) return null;
        return childAt.findViewById(R.id.tv_extra);
    }

    /**
     * Runs the action of the clicked menu entry.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes menuItems directly, so rows must stay in the same order as the
        // list.
        menuItems.get(position).run();
    }
}
