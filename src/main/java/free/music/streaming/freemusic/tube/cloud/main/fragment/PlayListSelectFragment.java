/*
 * Lets the user pick a target playlist, or create a new one, for a list of tracks passed in the
 * arguments, and then links those tracks to it in the database. initView loads the local playlist
 * entries into the adapter on an io thread. A click then goes either to the create dialog or
 * straight to addToPlayList, and a newly created playlist also ends in addToPlayList.
 * addToPlayList sets result code 1005 and closes this screen before the background write starts.
 * The write saves each track, skips tracks already linked to the playlist, inserts the new link
 * rows in transactions of up to 100, then shows a toast and refreshes favourites and the cover.
 */
package free.music.streaming.freemusic.tube.cloud.main.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.android.business.subscriber.ApiSubscriber;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.base.BaseFragment;
import free.music.streaming.freemusic.tube.cloud.binding.BaseToolbarListBinding;
import free.music.streaming.freemusic.tube.cloud.dao.DataStoreManager;
import free.music.streaming.freemusic.tube.cloud.dao.LocalPlayListType;
import free.music.streaming.freemusic.tube.cloud.dao.MusicType;
import free.music.streaming.freemusic.tube.cloud.dao.entity.DaoSession;
import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.dao.entity.MusicDao;
import free.music.streaming.freemusic.tube.cloud.dao.entity.PlayList;
import free.music.streaming.freemusic.tube.cloud.dao.entity.PlayListDao;
import free.music.streaming.freemusic.tube.cloud.dao.entity.PlayMusicTable;
import free.music.streaming.freemusic.tube.cloud.dao.entity.PlayMusicTableDao;
import free.music.streaming.freemusic.tube.cloud.dialog.CreatePlaylistDialog;
import free.music.streaming.freemusic.tube.cloud.events.EventSubscriber;
import free.music.streaming.freemusic.tube.cloud.main.playlist.PlayListLibrary;
import free.music.streaming.freemusic.tube.cloud.main.playlist.MultiItemDataSource;
import free.music.streaming.freemusic.tube.cloud.main.adapter.PlayListSelectAdapter;
import free.music.streaming.freemusic.tube.cloud.navigation.AppPrefs;
import free.music.streaming.freemusic.tube.cloud.navigation.DialogManager;
import free.music.streaming.freemusic.tube.cloud.navigation.MusicUtils;

import org.greenrobot.greendao.query.QueryBuilder;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PlayListSelectFragment extends BaseFragment<BaseToolbarListBinding> implements BaseQuickAdapter.OnItemClickListener {
    private PlayListSelectAdapter adapter;
    private MultiItemDataSource presenter;
    private ArrayList<Music> musicList;

    /**
     * Wraps one track in a one-element list, so single and batch callers share the same "DATA"
     * argument.
     */
    public static Bundle createSingleArguments(Music data) {
        ArrayList<Music> list = new ArrayList<>();
        list.add(data);
        return createArguments(list);
    }

    public static Bundle createArguments(ArrayList<Music> data) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("DATA", data);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        themeEnabled = true;
        Bundle bundle = getArguments();
        // Without arguments the fragment closes itself at once and leaves musicList and presenter
        // unset.
        if (bundle == null) {
            pop();
            return;
        }
        musicList = bundle.getParcelableArrayList("DATA");
        presenter = new PlayListLibrary();
    }

    @Override
    protected void initView() {
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        adapter = new PlayListSelectAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // The local entries are loaded off the main thread, and the delivered list replaces the
        // adapter contents on the main thread.
        presenter.getLocalItems()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<List<MultiItemEntity>>() {
                    @Override
                    public void onNext(List<MultiItemEntity> multiItemEntities) {
                        super.onNext(multiItemEntities);
                        adapter.replaceData(multiItemEntities);
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_playlist_select;
    }

    @Override
    protected boolean shouldPadStatusBar() {
        return true;
    }

    @Override
    protected View getRootView() {
        return binding.toolbar;
    }

    private void addToPlayList(final PlayList playList) {
        // The result and pop happen before the database work, so the caller learns of the choice
        // at once. PlayMusicManagerFragment closes itself when it receives this 1005 result. The
        // insert then continues in the background.
        setFragmentResult(1005, null);
        pop();
        DaoSession daoSession = DataStoreManager.getInstance().getSession();
        final PlayMusicTableDao playMusicTableDao = daoSession.getPlayMusicTableDao();
        final MusicDao musicDao = daoSession.getMusicDao();
        // The tracks are handled one at a time on the io thread. For example, 250 tracks of which
        // 10 are already linked produce 240 rows, inserted as batches of 100, 100 and 40. That
        // means three onNext calls and so three toasts. If every track is already linked, no batch
        // is emitted and no toast appears, but onCompleted still runs.
        Observable.from(musicList)
                .onBackpressureBuffer()
                .map(new Func1<Music, Music>() {
                    @Override
                    public Music call(Music music) {
                        MusicUtils.saveMusic(music);
                        return music;
                    }
                })
                .filter(new Func1<Music, Boolean>() {
                    @Override
                    public Boolean call(Music music) {
                        // Looks up an existing link row matching both this playlist id and this
                        // track id. The track is kept only when none is found, which prevents a
                        // second link for the same pair.
                        List<PlayMusicTable> list = playMusicTableDao.queryBuilder()
                                .where(PlayMusicTableDao.Properties.PlayListId.eq(playList.getPlayListId()),
                                        PlayMusicTableDao.Properties.MusicId.eq(music.getMusicId()))
                                .list();
                        return list == null || list.size() <= 0;
                    }
                })
                .flatMap(new Func1<Music, Observable<PlayMusicTable>>() {
                    @Override
                    public Observable<PlayMusicTable> call(Music music) {
                        // Only non-local tracks added to a favourite or custom playlist are
                        // flagged for caching. The flag is written back through musicDao straight
                        // away, before the link row is inserted.
                        if (music.getMusicType() != MusicType.LOCAL_MP3) {
                            if (playList.getLocalPlayListType() == LocalPlayListType.FAVORITE
                                    || playList.getLocalPlayListType() == LocalPlayListType.CUSTOM) {
                                music.setNeedCache(true);
                                musicDao.update(music);
                            }
                        }
                        // Builds a new link row for this playlist and track, stamped with the
                        // current time. The null first argument lets the DAO assign the key on
                        // insert.
                        PlayMusicTable playMusicTable = new PlayMusicTable(null, playList.getPlayListId(), 0L,
                                System.currentTimeMillis(), music.getMusicId());
                        return Observable.just(playMusicTable);
                    }
                })
                .buffer(100)
                .map(new Func1<List<PlayMusicTable>, Void>() {
                    @Override
                    public Void call(List<PlayMusicTable> tables) {
                        // Each batch of up to 100 rows goes in as one transaction. The returned
                        // null is the Void item that triggers one toast per batch.
                        playMusicTableDao.insertInTx(tables);
                        return null;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EventSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        super.onNext(aVoid);
                        Context context = getAppContext();
                        Resources resources = context.getResources();
                        // The toast normally names the playlist. For the favourite playlist it
                        // uses the localised favourite label instead of the stored name.
                        String message = resources.getString(R.string.play_list_add_success, playList.getPlayListName());
                        String favoriteSuccessText = resources.getString(R.string.play_list_add_success, resources.getString(R.string.play_list_favorite));
                        if (playList.getLocalPlayListType() == LocalPlayListType.FAVORITE) {
                            message = favoriteSuccessText;
                        }
                        Toast.makeText(getAppContext(), message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // Runs once after every batch has been inserted. A missing cover path is
                        // filled from the playlist's tracks, and adding to favourites is recorded
                        // in the app preferences.
                        DataStoreManager.getInstance().refreshFavorites();
                        if (TextUtils.isEmpty(playList.getCoverPath())) {
                            MusicUtils.updateCoverPath(playList);
                        }
                        if (playList.getLocalPlayListType() == LocalPlayListType.FAVORITE) {
                            AppPrefs.recordScoreFavorite();
                        }
                    }
                });
    }

    private void showCreatePlayListDialog() {
        Activity activity = getActivity();
        // Does nothing if the activity is no longer alive to host the dialog.
        if (!DialogManager.isActivityAlive(activity)) {
            return;
        }
        new CreatePlaylistDialog(activity).setResultListener(new DialogManager.OnResultListener() {
            @Override
            public void onResult(Object object) {
                Context context = getAppContext();
                // The dialog result is turned into text with String.valueOf. A name that is empty
                // or only whitespace is rejected with a toast.
                String playListName = String.valueOf(object);
                if (TextUtils.isEmpty(playListName) || TextUtils.isEmpty(playListName.trim())) {
                    Toast.makeText(context, R.string.play_list_name_null, Toast.LENGTH_SHORT).show();
                } else {
                    DataStoreManager dataStore = DataStoreManager.getInstance();
                    DaoSession daoSession = dataStore.getSession();
                    PlayListDao playListDao = daoSession.getPlayListDao();
                    // The playlist type column is compared against enum ordinals, so the duplicate
                    // check only looks at custom and favourite playlists.
                    int localPlayListTypeCustom = LocalPlayListType.CUSTOM.ordinal();
                    int localPlayListTypeFavorite = LocalPlayListType.FAVORITE.ordinal();
                    QueryBuilder<PlayList> playListQueryBuilder = playListDao.queryBuilder();
                    // The whereOr condition and the name condition are combined with AND, giving
                    // type custom or favourite, and name equal to the entered text. unique()
                    // returns null when nothing matches, and greenDAO throws if more than one row
                    // matches.
                    playListQueryBuilder.whereOr(PlayListDao.Properties.LocalPlayListType.eq(localPlayListTypeCustom),
                            PlayListDao.Properties.LocalPlayListType.eq(localPlayListTypeFavorite));
                    PlayList play = playListQueryBuilder
                            .where(PlayListDao.Properties.PlayListName.eq(playListName)).unique();
                    if (play != null) {
                        String message = context.getString(R.string.play_list_already_existed, playListName);
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    } else {
                        // A new playlist is always created with the custom type and the current
                        // time used for both timestamps.
                        PlayList playList = new PlayList(null, playListName, System.currentTimeMillis(), System.currentTimeMillis(),
                                "", LocalPlayListType.CUSTOM, 0L);
                        long newId = dataStore.getSession().getPlayListDao().insert(playList);
                        // The id returned by the insert is copied onto the entity, because
                        // addToPlayList queries and links rows by getPlayListId.
                        playList.setPlayListId(newId);
                        // The new playlist is shown in the list, and the chosen tracks are added
                        // to it right away without a second tap.
                        adapter.addData(playList);
                        adapter.notifyDataSetChanged();
                        addToPlayList(playList);
                    }
                }
            }
        }).setCancelable(true).show(getActivity());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Guards against a click arriving while the adapter holds no data.
        if (this.adapter.getData().size() <= 0) {
            return;
        }
        MultiItemEntity entity = (MultiItemEntity) this.adapter.getData().get(position);
        // An entry of item type -1 is the create-new-playlist row. PlayList entries start the add,
        // and any other entry type is ignored.
        if (entity.getItemType() == -1) {
            showCreatePlayListDialog();
        } else if (entity instanceof PlayList) {
            addToPlayList((PlayList) entity);
        }
    }
}
