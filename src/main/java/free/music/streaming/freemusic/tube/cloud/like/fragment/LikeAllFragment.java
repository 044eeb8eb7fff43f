/*
 * Shows the Music list passed in through the arguments, keeping only items that are neither local
 * MP3s nor already downloaded, and lets the user pick which ones to download. The bottom action
 * normally used for deleting is relabelled as a download button. Pressing it runs a Wi-Fi
 * preference check, then an optional stream-quality dialog, and then a background pipeline. That
 * pipeline saves each picked Music, links it to the download playlist through a PlayMusicTable
 * row, and queues it on MusicDownloadManager. Selection state lives on the Music objects
 * themselves, and the adapter list is the one source for both counting and downloading.
 */
package free.music.streaming.freemusic.tube.cloud.like.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.android.business.subscriber.ApiSubscriber;
import com.android.business.video.VideoResolution2;
import com.chad.library.adapter.base.BaseQuickAdapter;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.ads.AdManager;
import free.music.streaming.freemusic.tube.cloud.binding.AddSelectedMusicBinding;
import free.music.streaming.freemusic.tube.cloud.dao.DataStoreManager;
import free.music.streaming.freemusic.tube.cloud.dao.LocalPlayListType;
import free.music.streaming.freemusic.tube.cloud.dao.MusicType;
import free.music.streaming.freemusic.tube.cloud.dao.entity.DaoSession;
import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.dao.entity.PlayList;
import free.music.streaming.freemusic.tube.cloud.dao.entity.PlayListDao;
import free.music.streaming.freemusic.tube.cloud.dao.entity.PlayMusicTable;
import free.music.streaming.freemusic.tube.cloud.dao.entity.PlayMusicTableDao;
import free.music.streaming.freemusic.tube.cloud.events.EventSubscriber;
import free.music.streaming.freemusic.tube.cloud.navigation.AppPrefs;
import free.music.streaming.freemusic.tube.cloud.navigation.DialogManager;
import free.music.streaming.freemusic.tube.cloud.navigation.MusicUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.NetworkUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.PreferenceUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.ToastUtils;
import free.music.streaming.freemusic.tube.cloud.like.adapter.LikeAllAdapter;
import free.music.streaming.freemusic.tube.cloud.like.engine.MusicDownloadManager;
import free.music.streaming.freemusic.tube.cloud.like.engine.StreamQualityDialog;
import free.music.streaming.freemusic.tube.cloud.main.fragment.BaseSelectedFragment;

import rx.functions.Func1;
import rx.Observable;

import java.util.ArrayList;
import java.util.List;

public class LikeAllFragment extends BaseSelectedFragment<Music> implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * The list is stored under the "DATA" key, which loadData reads back; a missing list makes
     * loadData close the page.
     */
    public static LikeAllFragment newInstance(ArrayList<Music> arrayList) {
        LikeAllFragment fragment = new LikeAllFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("DATA", arrayList);
        fragment.setArguments(bundle);
        return fragment;
    }

    private LikeAllAdapter adapter;
    /**
     * Both DAOs are assigned in loadData, so downloadSelected relies on loadData having run first.
     */
    private PlayListDao playListDao;
    private PlayMusicTableDao playMusicTableDao;
    /**
     * Looked up lazily on the first item of a download and reused for later items in the same and
     * following batches.
     */
    private PlayList playList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // setupListeners relabels this delete control as the download button, so a click here
            // starts the download flow and deletes nothing.
            case R.id.delete_selected_parent:
                downloadWithWifiCheck();
                break;
            case R.id.select_all:
                // Reads the checkbox before toggling and applies the opposite to every row. For
                // example, unchecked with 5 rows gives 5 selected, a title count of 5 and the
                // button enabled. With an empty list nothing changes at all.
                boolean isSelected = binding.selectAllCheckBox.isChecked();
                List<Music> musics = adapter.getData();
                if (musics.size() > 0) {
                    for (Music downloadable : musics)
                        downloadable.setSelect(!isSelected);
                    adapter.notifyDataSetChanged();
                    setToolbarTitle(getString(R.string.play_list_song_selected, !isSelected ? musics.size() : 0));
                    binding.selectAllCheckBox.setChecked(!isSelected);
                    binding.deleteSelectedParent.setEnabled(!isSelected);
                }
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // getItem yields null for a position outside the data, in which case the click is ignored.
        Music music = this.adapter.getItem(position);
        if (music == null) return;
        music.setSelect(!music.isSelected());
        this.adapter.notifyItemChanged(position);
        // The selection count is rebuilt by scanning every row instead of being tracked
        // incrementally. For example, after selecting the third of 3 rows the count is 3, which
        // equals getItemCount, so select-all becomes checked.
        int selectedItemCount = 0;
        for (Music downloadable : this.adapter.getData())
            if (downloadable.isSelected())
                selectedItemCount++;

        // A full refresh follows the single-row one, so all rows are redrawn on every click.
        this.adapter.notifyDataSetChanged();
        setToolbarTitle(getString(R.string.play_list_song_selected, selectedItemCount));
        binding.selectAllCheckBox.setChecked(selectedItemCount == this.adapter.getItemCount());
        binding.deleteSelectedParent.setEnabled(selectedItemCount > 0);
    }

    @Override
    protected View getRootView() {
        return binding.toolbar;
    }

    @Override
    protected void loadData() {
        // The DAOs are set before the argument checks. With no arguments the method returns
        // without closing the page and leaves the list empty, while a missing "DATA" list closes
        // it.
        DaoSession getDaoSession = DataStoreManager.getInstance().getSession();
        playListDao = getDaoSession.getPlayListDao();
        playMusicTableDao = getDaoSession.getPlayMusicTableDao();
        Bundle arguments = getArguments();
        if (arguments == null)
            return;
        ArrayList<Music> musics = arguments.getParcelableArrayList("DATA");
        if (musics == null) {
            pop();
            return;
        }

        (Observable.from(musics).onBackpressureBuffer()
                .filter(new Func1<Music, Boolean>() {
                    // Besides filtering, this step clears each item's selection, so the page
                    // always opens with nothing selected. An item passes only if its type is not
                    // LOCAL_MP3 and it is not yet downloaded.
                    public Boolean filterUndownloaded(Music music) {
                        music.setSelect(false);
                        return music.getMusicType() != MusicType.LOCAL_MP3 && !music.isDownloaded();
                    }

                    public Boolean call(Music music) {
                        return filterUndownloaded(music);
                    }

                }))
                .buffer(100)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new ApiSubscriber<List<Music>>() {
                    // Filtering runs on the io scheduler and the results arrive on the main thread
                    // in batches of up to 100, each appended to the inherited items list.
                    @Override
                    public void onNext(List<Music> music) {
                        super.onNext(music);
                        if (music != null && music.size() > 0)
                            items.addAll(music);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // The adapter receives the complete list only once, after the last batch,
                        // so nothing shows while batches are still arriving.
                        adapter.replaceData(items);
                    }
                });

    }


    @Override
    protected void setupListeners() {
        // The add-to-playlist action and its divider are hidden here, leaving download as the only
        // bulk action. It starts disabled with a title count of 0 until something is selected.
        adapter = new LikeAllAdapter();
        adapter.setOnItemClickListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getAppContext(), LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        binding.selectAll.setOnClickListener(this);
        setToolbarTitle(getString(R.string.play_list_song_selected, 0));
        binding.deleteSelectedParent.setOnClickListener(this);
        binding.deleteSelectedParent.setEnabled(false);
        binding.deleteSelectedText.setText(R.string.common_download);
        binding.deleteSelectedIcon.setImageResource(R.drawable.ic_file_like);
        binding.addPlaylistParent.setVisibility(View.GONE);
        binding.addPlaylistDivider.setVisibility(View.GONE);
    }


    private void setupNavigation() {
        // The quality dialog appears only when quality selection is not skipped and the activity
        // is alive, with the entry at index 1 preselected. Otherwise the download starts with a
        // null quality, which leaves every item's quality as it was.
        if (!AppPrefs.skipQualitySelection() && DialogManager.isActivityAlive(getActivity())) {
            StreamQualityDialog dialog = new StreamQualityDialog();
            dialog.setSelectedIndex(1);
            dialog.show(getFragmentManager());
            dialog.setOnQualitySelectedListener(new StreamQualityDialog.OnQualitySelectedListener() {
                @Override
                public void onQualitySelected(VideoResolution2 quality) {
                    downloadSelected(quality);
                }
            });
        } else {
            downloadSelected(null);
        }
    }

    private void downloadWithWifiCheck() {
        // When Wi-Fi-only downloading is on and the network type is 4, a dialog is shown instead
        // of downloading. Its confirm action clears the WIFI_DOWNLOAD_ONLY preference and runs
        // this check again before continuing to setupNavigation.
        int type = NetworkUtils.getNetworkType(getAppContext());
        if (AppPrefs.isWifiDownloadOnly() && type == 4) {
            DialogManager.showWifiOnlyDialog(getActivity(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    PreferenceUtils.putBoolean("WIFI_DOWNLOAD_ONLY", false);
                    downloadWithWifiCheck();
                }
            }, false);
        } else
            setupNavigation();
    }

    private void downloadSelected(final VideoResolution2 streamResolution) {
        AdManager.getInstance().loadAd("reward_mutiple_rate", R.array.down_intervatial_ad_ids, 1f);
        // Works on the adapter's current rows, with two filters feeding a map step: keep selected
        // rows, then drop rows already in the download playlist, then insert the playlist link.
        Observable.from(adapter.getData()).onBackpressureBuffer()
                .filter(new Func1<Music, Boolean>() {
                    public Boolean filterSelected(Music downloadable) {
                        return downloadable.isSelected();
                    }

                    public Boolean call(Music downloadable) {
                        return filterSelected(downloadable);
                    }

                })
                .filter(new Func1<Music, Boolean>() {
                    // Each passing item is saved first, even if it is later dropped. On later
                    // items the cached playlist gets resetMusics, so getMusics reloads and counts
                    // rows inserted for earlier items. Items are dropped when no DOWNLOAD playlist
                    // exists, when its music list is null, or when the Music is already in it.
                    public Boolean prepareMusic(Music music) {
                        MusicUtils.saveMusic(music);
                        if (playList == null)
                            playList = playListDao.queryBuilder().where(PlayListDao.Properties.LocalPlayListType.eq(LocalPlayListType.DOWNLOAD.ordinal())).unique();
                        else playList.resetMusics();
                        if (playList == null)
                            return false;
                        List<Music> mList = playList.getMusics();
                        return mList != null && !mList.contains(music);
                    }

                    public Boolean call(Music music) {
                        return prepareMusic(music);
                    }

                })
                .map(new Func1<Music, Music>() {
                    public Music insertPlayMusic(Music musicDownloadable) {
                        // Links the item to the download playlist with a new row whose id is null
                        // and whose timestamp is the current time. The chosen quality is applied
                        // only when one was picked and the item reports that it supports quality.
                        PlayMusicTable playMusicTable = new PlayMusicTable(null, playList.getPlayListId(), 0, System.currentTimeMillis(), musicDownloadable.getMusicId());
                        playMusicTableDao.insert(playMusicTable);
                        if (streamResolution != null && musicDownloadable.isSupportQuality()) {
                            musicDownloadable.setQuality(streamResolution.videoResolution);
                        }
                        return musicDownloadable;
                    }

                    public Music call(Music music) {
                        return insertPlayMusic(music);
                    }

                })
                .buffer(100)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new EventSubscriber<List<Music>>() {
                    // Batches of up to 100 prepared items reach the main thread, and each item is
                    // queued on the shared download manager.
                    @Override
                    public void onNext(List<Music> musicDownloadable) {
                        super.onNext(musicDownloadable);
                        for (Music music : musicDownloadable) {
                            MusicDownloadManager.getInstance().add(music);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // The confirmation toast appears once, after every batch has been queued.
                        ToastUtils.showShort(R.string.download_add_to_download);
                    }
                });
        // Closes the page right after subscribing, without waiting for the background pipeline to
        // finish queuing.
        pop();
    }

    @Override
    protected boolean shouldPadStatusBar() {
        return true;
    }

}
