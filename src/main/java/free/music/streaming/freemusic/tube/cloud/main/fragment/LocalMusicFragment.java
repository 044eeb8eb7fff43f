/*
 * Lists songs found on the device, using the offline-music base screen with a source keyed by
 * LOCAL_PLAY_LIST_ID. refreshList cancels any earlier load, loads on the io scheduler, and fills
 * the adapter and play-all header on the main thread. deleteMusic removes the row at once and
 * removes the record and file in the background. A NEW_MUSIC_ADDED bus event refreshes the source
 * and reloads, and the manager and scan buttons open their own screens.
 */
package free.music.streaming.freemusic.tube.cloud.main.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.android.business.subscriber.ApiSubscriber;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.binding.FragmentLikedMusicBinding;
import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.events.EventSubscriber;
import free.music.streaming.freemusic.tube.cloud.loader.EmptyPlayListSource;
import free.music.streaming.freemusic.tube.cloud.loader.PlayListSource;
import free.music.streaming.freemusic.tube.cloud.navigation.MusicUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.Navigator;
import free.music.streaming.freemusic.tube.cloud.settings.LocalScanFragment;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 本地歌曲管理类
 */
public class LocalMusicFragment extends BaseOfflineMusicFragment {

    /**
     * Created in onCreate with the same id that getListId returns, so both name the same list.
     */
    private PlayListSource localDataSource;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        localDataSource = new EmptyPlayListSource("LOCAL_PLAY_LIST_ID");
    }

    @Override
    protected void initView() {
        // Adjusts the empty state before super.initView runs the shared setup.
        binding.tvEmptyTitle.setVisibility(View.GONE);
        binding.tvEmpty.setText(R.string.play_list_is_empty);
        super.initView();
    }

    @Override
    protected void deleteMusic(final Music music) {
        // The row is removed before the background work starts; indexOf relies on Music equality,
        // and a track not found gives -1 and leaves the adapter unchanged.
        int index = adapter.getData().indexOf(music);
        if (index >= 0) {
            adapter.remove(index);
        }

        // On the io thread the library record is removed first and the file deleted after it; only
        // the file-deletion result reaches onNext.
        Observable.just(music).map(new Func1<Music, Music>() {
            @Override
            public Music call(Music music) {
                MusicUtils.removeMusic(music);
                return music;
            }
        }).map(new Func1<Music, Boolean>() {
            @Override
            public Boolean call(Music music) {
                return MusicUtils.deleteMusicFile(getAppContext(), music);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new EventSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean isSuccess) {
                super.onNext(isSuccess);
                // The toast reports only the file result, and the row is already gone in both
                // cases.
                if (isSuccess) {
                    Toast.makeText(getAppContext(), R.string.common_success, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getAppContext(), R.string.common_failed, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void refreshList() {
        // Cancels the previous subscription so an older, slower load cannot overwrite newer
        // results.
        binding.loadingLayout.loadingView.setVisibility(View.VISIBLE);
        if (presenter != null) {
            presenter.unsubscribe();
        }
        presenter = localDataSource.loadMusic().subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber<List<Music>>() {
                    @Override
                    public void onNext(List<Music> musics) {
                        super.onNext(musics);
                        // The header uses the loaded size, for example 12 songs formats
                        // play_list_play_all with 12; an empty result disables play-all and shows
                        // the empty layout.
                        binding.tvPlayAll.setText(getString(R.string.play_list_play_all, musics.size()));
                        binding.layoutPlayAll.setEnabled(!musics.isEmpty());
                        if (musics.size() > 0) {
                            binding.contentLayout.setVisibility(View.VISIBLE);
                            binding.emptyLayout.setVisibility(View.GONE);
                        } else {
                            binding.emptyLayout.setVisibility(View.VISIBLE);
                            binding.contentLayout.setVisibility(View.GONE);
                        }
                        adapter.replaceData(musics);
                        binding.loadingLayout.loadingView.setVisibility(View.GONE);
                    }
                });
        // needRefresh is cleared as soon as the load starts, not when it finishes.
        needRefresh = false;
    }

    @Override
    public void onClick(View view) {
        // The manager and scan buttons are handled here, and every other id goes to the base
        // class.
        switch (view.getId()) {
            case R.id.iv_manager:
                Navigator.openFragment(getActivity(), LocalMusicManagerFragment.class, null);
                break;
            case R.id.iv_scan:
                Navigator.openFragment(getActivity(), LocalScanFragment.class, null);
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    @Override
    @Subscribe
    public void onEvent(String event) {
        // The binding check skips events that arrive before the view exists; refresh is called on
        // the source before refreshList loads from it.
        if (TextUtils.equals(event, "NEW_MUSIC_ADDED") && binding != null) {
            localDataSource.refresh();
            refreshList();
        }
    }

    @Override
    protected String getListId() {
        // Must match the id given to the source in onCreate.
        return "LOCAL_PLAY_LIST_ID";
    }
}
