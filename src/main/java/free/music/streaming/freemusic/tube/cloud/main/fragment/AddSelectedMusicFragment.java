/*
 * Lets the user tick songs from a source play list, or from all local music, and adds the ticked
 * ones to a target play list. loadData reads both ids, fetches songs on an io thread and stores
 * the target list in the playList field, which setupNavigation later reads. Item clicks and the
 * select-all row keep the toolbar count and the checkbox in step. The add button runs
 * setupNavigation, which skips songs already in the target list and inserts the rest in batches
 * before leaving the screen.
 */
package free.music.streaming.freemusic.tube.cloud.main.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.android.business.subscriber.ApiSubscriber;
import com.chad.library.adapter.base.BaseQuickAdapter;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.binding.AddSelectedMusicBinding;
import free.music.streaming.freemusic.tube.cloud.dao.DataStoreManager;
import free.music.streaming.freemusic.tube.cloud.dao.LocalPlayListType;
import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.dao.entity.PlayList;
import free.music.streaming.freemusic.tube.cloud.dao.entity.PlayListDao;
import free.music.streaming.freemusic.tube.cloud.dao.entity.PlayMusicTable;
import free.music.streaming.freemusic.tube.cloud.dao.entity.PlayMusicTableDao;
import free.music.streaming.freemusic.tube.cloud.events.EventSubscriber;
import free.music.streaming.freemusic.tube.cloud.navigation.MusicUtils;
import free.music.streaming.freemusic.tube.cloud.main.adapter.MusicSelectAdapter;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择添加到具体的歌单
 */
public class AddSelectedMusicFragment extends BaseSelectedFragment<Music> implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Created in setupListeners and filled with items when loadData completes.
     */
    private MusicSelectAdapter musicAdapter;
    /**
     * The target list. It is assigned inside loadData's stream and read by setupNavigation, so
     * loading must finish before adding.
     */
    private PlayList playList;
    /**
     * Running total of rows inserted by setupNavigation, which decides the success or "already
     * added" toast.
     */
    private int selectedCount;

    /**
     * fromPlayListId -1 makes loadData show all local music instead of a single list.
     */
    public static Bundle newArguments(long toPlayListId, long fromPlayListId) {
        Bundle arguments = new Bundle();
        arguments.putLong("playListId", toPlayListId);
        arguments.putLong("selectPlayListId", fromPlayListId);
        return arguments;
    }

    @Override
    protected void loadData() {
        Bundle args = getArguments();
        // With no arguments there is nothing to show, so the screen closes.
        if (args == null) {
            pop();
            return;
        }
        final long playListId = args.getLong("playListId", 0L);
        // A missing source id defaults to -1, which selects the all-local-music branch.
        final long selectPlayListId = args.getLong("selectPlayListId", -1);
        final boolean allSelect = selectPlayListId == -1;
        // Clears earlier results so that a repeated load does not duplicate songs.
        items.clear();
        final PlayListDao playListDao = DataStoreManager.getInstance().getSession().getPlayListDao();
        // Fetches the source list. In the allSelect case the emitted list is never read, because
        // that branch returns first.
        playListDao.queryBuilder().where(PlayListDao.Properties.PlayListId.eq(selectPlayListId)).rx()
                .unique().
                map(new rx.functions.Func1<PlayList, PlayList>() {
                    @Override
                    public PlayList call(PlayList selected) {
                        // Side effect: the target list is looked up and saved here, on the io
                        // thread, before the song source is chosen.
                        AddSelectedMusicFragment.this.playList = playListDao.queryBuilder()
                                .where(PlayListDao.Properties.PlayListId.eq(playListId)).unique();
                        return selected;
                    }
                })
                .flatMap(new rx.functions.Func1<PlayList, Observable<List<Music>>>() {
                    @Override
                    public Observable<List<Music>> call(PlayList playList) {
                        // There are three sources: all local music, downloaded songs for a
                        // DOWNLOAD-type list, or otherwise the list's own songs.
                        if (allSelect) {
                            return MusicUtils.loadLocalMusicList("LOCAL_PLAY_LIST_ID");
                        }
                        if (playList.getLocalPlayListType() == LocalPlayListType.DOWNLOAD) {
                            return MusicUtils.loadDownloadedMusics();
                        }
                        return Observable.<List<Music>>just(playList.getMusics());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber<List<Music>>() {
            @Override
            public void onNext(List<Music> data) {
                super.onNext(data);
                // Collects every emitted list, so the adapter receives the whole result only when
                // the stream completes.
                items.addAll(data);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // An empty result leaves the adapter as it was.
                if (items.size() > 0) {
                    musicAdapter.replaceData(items);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // An error is handled as completion, so any songs already collected are still
                // shown.
                onCompleted();
            }
        });
    }

    @Override
    public void setupListeners() {
        musicAdapter = new MusicSelectAdapter();
        musicAdapter.setOnItemClickListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getAppContext(), LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(musicAdapter);
        binding.selectAll.setOnClickListener(this);
        // The title starts at zero selected songs.
        setToolbarTitle(getString(R.string.play_list_song_selected, 0));
        binding.deleteSelectedParent.setOnClickListener(this);
        // The delete bar becomes the add button, and the add-to-playlist row is hidden.
        binding.deleteSelectedText.setText(R.string.common_add);
        binding.deleteSelectedIcon.setImageResource(R.drawable.ic_add);
        binding.addPlaylistDivider.setVisibility(View.GONE);
        binding.addPlaylistParent.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.delete_selected_parent:
                //添加歌曲到列表
                setupNavigation();
                break;
            case R.id.select_all:
                // The state before the click decides the result: checked clears every song,
                // unchecked selects all. For example, with 5 songs and the box unchecked, all 5
                // become selected, the title shows 5, and the box becomes checked.
                boolean checked = binding.selectAllCheckBox.isChecked();
                List<Music> musicData = musicAdapter.getData();
                // With no songs loaded, neither the checkbox nor the title changes.
                if (musicData.size() > 0) {
                    for (Music item : musicData) {
                        item.setSelect(!checked);
                    }
                    musicAdapter.notifyDataSetChanged();
                    setToolbarTitle(getString(R.string.play_list_song_selected, checked ? 0 : musicData.size()));
                    binding.selectAllCheckBox.setChecked(!checked);
                }
                break;
        }
    }

    private void setupNavigation() {
        List<Music> allMusicData = musicAdapter.getData();
        final List<Music> selectedMusics = new ArrayList<>();
        if (allMusicData.size() > 0) {
            for (Music music : allMusicData) {
                if (music.isSelected()) {
                    selectedMusics.add(music);
                }
            }
        }
        final PlayMusicTableDao playMusicTableDao = DataStoreManager.getInstance().getSession().getPlayMusicTableDao();
        // onBackpressureBuffer keeps emitted songs queued if downstream requests lag.
        Observable.from(selectedMusics).onBackpressureBuffer()
                .filter(new rx.functions.Func1<Music, Boolean>() {
                    @Override
                    public Boolean call(Music music) {
                        // Drops songs that already have a row for this PlayListId and MusicId
                        // pair. For example, if 2 of 5 ticked songs are already present, only 3
                        // rows go on.
                        List<PlayMusicTable> list = playMusicTableDao.queryBuilder()
                                .where(PlayMusicTableDao.Properties.PlayListId.eq(playList.getPlayListId()),
                                        PlayMusicTableDao.Properties.MusicId.eq(music.getMusicId())).list();
                        if (list != null && list.size() > 0) {
                            return false;
                        }
                        return true;
                    }
                })
                .flatMap(new rx.functions.Func1<Music, Observable<PlayMusicTable>>() {
                    @Override
                    public Observable<PlayMusicTable> call(Music music) {
                        // Each new row links the target list id to the song id, stamped with the
                        // current time.
                        PlayMusicTable playMusicTable = new PlayMusicTable(null,
                                playList.getPlayListId(), 0, System.currentTimeMillis(), music.getMusicId());
                        return Observable.just(playMusicTable);
                    }
                })
                .buffer(100)
                .map(new rx.functions.Func1<List<PlayMusicTable>, Void>() {
                    @Override
                    public Void call(List<PlayMusicTable> tables) {
                        // The size check skips any empty batch.
                        if (tables != null && tables.size() > 0) {
                            playMusicTableDao.insertInTx(tables);
                            selectedCount += tables.size();
                        }
                        return null;
                    }
                })
                .subscribe(new EventSubscriber<Void>("ADD_MUSIC_EVENT") {
                    @Override
                    public void onNext(Void aVoid) {
                        super.onNext(aVoid);
                    }

                    @Override
                    public void onCompleted() {
                        // A toast appears only if something was ticked: success when at least one
                        // row was inserted, otherwise the "already added" message. FAVORITE
                        // targets also pass the songs to DataStoreManager.addMusics.
                        if (selectedMusics.size() > 0) {
                            Toast.makeText(getAppContext(), selectedCount > 0 ? R.string.play_list_add_songs_success : R.string.play_list_add_already, Toast.LENGTH_SHORT).show();
                            if (playList.getLocalPlayListType() == LocalPlayListType.FAVORITE) {
                                DataStoreManager.getInstance().addMusics(selectedMusics);
                            }
                        }
                        // Gives the target a cover when it has none yet.
                        if (TextUtils.isEmpty(playList.getCoverPath())) {
                            MusicUtils.updateCoverPath(playList);
                        }
                        super.onCompleted();
                    }
                });
        // No scheduler is applied, so the chain above runs to completion inside subscribe before
        // the screen closes.
        pop();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A null item ends the click with no change.
        Music music = musicAdapter.getItem(position);
        if (music == null) {
            return;
        }
        music.setSelect(!music.isSelected());
        musicAdapter.notifyItemChanged(position);
        // A local count that shadows the field. It is recomputed over all songs rather than
        // adjusted by one.
        int selectedCount = 0;
        for (Music item : musicAdapter.getData()) {
            if (item.isSelected()) {
                selectedCount += 1;
            }
        }
        musicAdapter.notifyDataSetChanged();
        setToolbarTitle(getString(R.string.play_list_song_selected, selectedCount));
        // The box is checked only when every row is selected, such as 4 of 4. One untick clears
        // it.
        binding.selectAllCheckBox.setChecked(selectedCount == musicAdapter.getItemCount());
    }
}
