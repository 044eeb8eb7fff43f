/*
 * Bottom sheet dialog that lists the video qualities, pre-selects the one stored under
 * DEFAULT_VIDEO_RES_ID and reports the user's pick to an OnQualitySelectedListener. Tapping a row
 * only moves the adapter's selection. The pick is delivered when the action view is clicked, and
 * the dialog then closes. Tapping the header opens LikeQualityFragment and closes the dialog
 * instead. While the dialog exists it listens to shared preferences, so a change to the stored
 * default moves the selection at once.
 */
package free.music.streaming.freemusic.tube.cloud.like.engine;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.android.common.log.Logger;
import com.android.business.video.VideoResolution2;
import com.chad.library.adapter.base.BaseQuickAdapter;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.base.BaseBottomDialog;
import free.music.streaming.freemusic.tube.cloud.binding.RecyclerBaseBinding2;
import free.music.streaming.freemusic.tube.cloud.like.adapter.StreamQualityAdapter;
import free.music.streaming.freemusic.tube.cloud.navigation.Navigator;
import free.music.streaming.freemusic.tube.cloud.navigation.PreferenceUtils;
import free.music.streaming.freemusic.tube.cloud.settings.LikeQualityFragment;

public class StreamQualityDialog extends BaseBottomDialog<RecyclerBaseBinding2>
        implements SharedPreferences.OnSharedPreferenceChangeListener,
        View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
    private StreamQualityAdapter adapter;
    private OnQualitySelectedListener listener;
    private int selectedIndex = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and removed in onDestroy, so the dialog hears preference changes
        // for its whole life and does not stay registered once destroyed.
        PreferenceUtils.getPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PreferenceUtils.getPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.stream_quality_dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action:
                if (listener != null) {
                    // Reports the adapter's current selection, which is still the stored default
                    // if no row was tapped; with no listener set the pick is dropped and the
                    // dialog just closes.
                    listener.onQualitySelected(adapter.getSelectedQuality());
                }
                dismiss();
                break;
            case R.id.stream_quality_header:
                Bundle bundle = new Bundle();
                bundle.putBoolean("COMMON_KEY", true);
                Navigator.openFragment(getActivity(), LikeQualityFragment.class, bundle);
                dismiss();
                break;

        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // adapter is null until initView runs, so a preference change that arrives before the view
        // is built is ignored.
        if (adapter != null) {
            if (TextUtils.equals(key, "DEFAULT_VIDEO_RES_ID")) {
                // The stored int is used as an index into VideoResolution2.values(), so it must be
                // an enum ordinal, with STANDARD's ordinal used when the key is absent; any value
                // outside 0 to values().length - 1 throws ArrayIndexOutOfBoundsException.
                adapter.setSelectedQuality(VideoResolution2.values()[
                        PreferenceUtils.getInt("DEFAULT_VIDEO_RES_ID",
                                VideoResolution2.STANDARD.ordinal())
                        ]);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The rows come from getQualities(), while the selection is held as an enum value rather
        // than a row position.
        adapter = new StreamQualityAdapter(VideoResolution2.getQualities());
        adapter.bindToRecyclerView(binding.recyclerView);
        // Same ordinal lookup as the preference listener, so the dialog opens with the stored
        // default selected.
        adapter.setSelectedQuality(VideoResolution2.values()[
                PreferenceUtils.getInt("DEFAULT_VIDEO_RES_ID",
                        VideoResolution2.STANDARD.ordinal())
                ]);

        // Inflated with a null parent, so root layout params in the header XML are not applied.
        View headerView = LayoutInflater.from(getContext()).inflate(
                R.layout.stream_quality_header, null);
        // The header sits above the quality rows and gets the same click handler as the dialog's
        // other clickable views.
        adapter.addHeaderView(headerView);
        headerView.setOnClickListener(this);

        binding.containerLayout.setOnClickListener(this);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // BaseQuickAdapter passes a data position that excludes the header, so getItem returns the
        // quality that was tapped.
        this.adapter.setSelectedQuality((VideoResolution2) this.adapter.getItem(position));
        // Rebinds every row; the pick is kept only in the adapter and is not written to
        // preferences.
        this.adapter.notifyDataSetChanged();
    }

    public void setOnQualitySelectedListener(OnQualitySelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void show(FragmentManager fragmentManager) {
        try {
            // Running pending transactions first makes isAdded reflect any show still waiting to
            // be committed, so the same dialog is not added twice.
            fragmentManager.executePendingTransactions();
            if (!isAdded()) {
                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.add(StreamQualityDialog.this, StreamQualityDialog.this.getClass().getName());
                // commitAllowingStateLoss lets the dialog be added after the host has saved its
                // state, where commit would throw, though the add can then be lost on restore.
                ft.commitAllowingStateLoss();
            }
        } catch (IllegalStateException e) {
            // An IllegalStateException from the transaction is logged instead of crashing, and the
            // dialog may then not appear.
            Logger.e("TAG", e.toString());
        }
    }

    /**
     * Receives the quality chosen when the action view is clicked.
     */
    public interface OnQualitySelectedListener {
        void onQualitySelected(VideoResolution2 quality);
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
