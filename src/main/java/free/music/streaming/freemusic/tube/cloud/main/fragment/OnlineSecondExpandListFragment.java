/*
 * Shows the PlayListData entries of an OnlineSecondType in a two-column grid. Tapping an item
 * opens that playlist, and tapping its child view plays, pauses or resumes it. onCreate reads the
 * title and type from the arguments, and initView builds the adapter and fills it from the type.
 * Play-state changes, playlist changes and becoming visible all call showError, which only asks
 * the adapter to refresh its playing indicators.
 */
package free.music.streaming.freemusic.tube.cloud.main.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.base.BasePlayerFragment;
import free.music.streaming.freemusic.tube.cloud.binding.ToolbarRecyclerBinding;
import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.data.IPlayList;
import free.music.streaming.freemusic.tube.cloud.data.OnlineSecondType;
import free.music.streaming.freemusic.tube.cloud.data.PlayListData;
import free.music.streaming.freemusic.tube.cloud.loader.CustomPlayListSource;
import free.music.streaming.freemusic.tube.cloud.navigation.AppPrefs;
import free.music.streaming.freemusic.tube.cloud.navigation.Navigator;
import free.music.streaming.freemusic.tube.cloud.play.FloatPlayerManager;
import free.music.streaming.freemusic.tube.cloud.main.adapter.OnlineSecondExpandListAdapter;

import java.util.List;

public class OnlineSecondExpandListFragment extends BasePlayerFragment<ToolbarRecyclerBinding>
        implements BaseQuickAdapter.OnItemChildClickListener,BaseQuickAdapter.OnItemClickListener {
    private OnlineSecondExpandListAdapter adapter;
    private String playListTitle;
    private OnlineSecondType secondType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        themeEnabled=true;
        Bundle value=getArguments();
        // Without arguments the fragment pops itself and both fields stay null; initView then
        // substitutes a CUSTOM type for the missing secondType.
        if(value==null){
            pop();
            return;
        }
        playListTitle=value.getString("KEY_TITLE_CONTENT_ACTIVITY");
        secondType= value.getParcelable("KEY_LIST_CONTENT_ACTIVITY");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_online_sencond_list;
    }

    @Override
    protected void initView() {
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        binding.toolbar.setTitle(playListTitle);
        if(secondType==null){
            secondType=new OnlineSecondType("CUSTOM");
        }
        // The adapter starts with null data and gets its list only in setData, after binding.
        // empty_view shows whenever that list is empty.
        adapter=new OnlineSecondExpandListAdapter(null);

        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        GridLayoutManager layoutManager=new GridLayoutManager(getActivity(),2);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter.bindToRecyclerView(binding.recyclerView);
        adapter.setEmptyView(R.layout.empty_view);

        setData(secondType.getPlayListData());
    }

    @Override
    protected void onPlayServiceConnected() {

    }

    @Override
    public void onPlayStateChanged() {
        // The adapter null check covers callbacks that arrive before initView has created it.
        showError();
    }

    @Override
    public void onMusicChanged(Music music) {

    }

    @Override
    public void onPlayListChanged() {
        showError();
    }

    @Override
    public void onPlayListUpdated() {
        if (adapter != null) {
            // A playlist update redraws every cell instead of only refreshing the playing state.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();
        showError();
    }

    private void setData(List<PlayListData> data) {
        adapter.replaceData(data);
    }

    private void showError() {
        if(adapter != null) {
            adapter.refreshPlayingState();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Indexes secondType's list directly, which matches the adapter's data because setData
        // loaded that same list; each entry must also be an IPlayList for the cast.
        Navigator.openPlayList(getActivity(),(IPlayList) secondType.getPlayListData().get(position));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Child clicks do nothing until the play service is connected.
        if (playService == null) {
            return;
        }
        PlayListData item = (PlayListData) this.adapter.getData().get(position);
        // A selected child view marks the item as playing, so the tap pauses. Otherwise, if
        // AppPrefs' playing list id equals the item's, playback pauses when FloatPlayerManager is
        // active and resumes when it is not. A different id starts a new CustomPlayListSource for
        // the item, passing null and 0.
        if (view.isSelected()) {
            // pause playing current item
            stopPlayback();
        } else {
            String playingId = AppPrefs.getPlayingListId();
            if(item != null) {
                if (TextUtils.equals(playingId, item.getPlayingListId())) {
                    // same list: pause it if active, otherwise resume it
                    if (FloatPlayerManager.getInstance().isActive()) {
                        stopPlayback();
                    } else {
                        playService.resume();
                    }
                } else {
                    // play a new item
                    playService.play(new CustomPlayListSource(item), null, 0);
                }
            }
        }
    }

    private void stopPlayback() {
        if (playService != null) {
            playService.pause();
        }
    }
}
