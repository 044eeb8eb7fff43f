/*
 * Lets the user pick preferred music tags from a flow layout and save them through a presenter
 * backed by a custom music store. The presenter loads the tags and calls showList, which records
 * which tags start out selected and pre-selects them. Taps update the current selection and enable
 * the save button. Saving an unchanged selection just closes the page, while a changed one is
 * passed to the presenter and marks the preference as saved. When loading fails, the page opens a
 * playlist screen instead, and when the list is empty it closes.
 */
package free.music.streaming.freemusic.tube.cloud.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.base.BaseFragment;
import free.music.streaming.freemusic.tube.cloud.binding.BaseCustomizedBinding;
import free.music.streaming.freemusic.tube.cloud.data.CustomClass;
import free.music.streaming.freemusic.tube.cloud.data.IOnlinePlayList;
import free.music.streaming.freemusic.tube.cloud.data.PlayListData;
import free.music.streaming.freemusic.tube.cloud.navigation.PreferenceUtils;
import free.music.streaming.freemusic.tube.cloud.main.playlist.CheckedListContract;
import free.music.streaming.freemusic.tube.cloud.main.playlist.CheckedMusicPresenter;
import free.music.streaming.freemusic.tube.cloud.main.playlist.CustomMusicStoreImpl;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * My preference page
 */

public class MusicTasteFragment extends BaseFragment<BaseCustomizedBinding> implements View.OnClickListener, TagFlowLayout.OnSelectListener, CheckedListContract.PlayListView {
    private TagAdapter<CustomClass> tagAdapter;
    private LayoutInflater inflater;
    private List<CustomClass> tags = new ArrayList<>();
    /**
     * Positions in tags currently chosen. After showList finds preselected tags this field holds
     * the same set object as preselectedTags until onSelected replaces it.
     */
    private Set<Integer> selectedTags = new HashSet<>();
    /**
     * Positions that were marked selected when the list loaded, used as the baseline for
     * isSelectionUnchanged.
     */
    private Set<Integer> preselectedTags = new HashSet<>();
    private CheckedListContract.CheckedListView presenter;
    /**
     * Once true, the save button stays enabled even with nothing selected, so a user can clear an
     * earlier choice and save an empty selection.
     */
    private boolean hasPreselected;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_music_taste;
    }

    @Override
    protected boolean shouldPadStatusBar() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        themeEnabled = true;
    }

    @Override
    protected void initView() {
        inflater = getLayoutInflater();
        // A presenter may already have been set through setPresenter before the view is built; one
        // is made here only when none was.
        if (presenter == null) {
            presenter = new CheckedMusicPresenter(this, new CustomMusicStoreImpl(getActivity()));
        }
        presenter.start();
        tagAdapter = new TagAdapter<CustomClass>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, CustomClass item) {
                TextView tv = (TextView) inflater.inflate(R.layout.music_taste_item,
                        binding.customizedFlowlayout, false);
                tv.setText(item.getTitle());
                return tv;
            }
        };
        binding.customizedFlowlayout.setAdapter(tagAdapter);
        binding.customizedFlowlayout.setOnSelectListener(this);
        // Disabled until showList finds a preselected tag or the user selects one.
        binding.customizedBtnWrapper.setEnabled(false);
        binding.customizedBtn.setEnabled(false);
        binding.customizedBtn.setOnClickListener(this);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.customized_btn:
                if (isSelectionUnchanged()) {
                    pop();
                } else {
                    // Hands the full tag list and the chosen positions to the presenter, then
                    // shows the progress layout while it saves.
                    presenter.showItems(tags, selectedTags);
                    binding.customizedLayout.setVisibility(View.GONE);
                    binding.progressLayout.setVisibility(View.VISIBLE);
                    presenter.onSelectionSaved();
                    // MeFragment reads this flag to decide when to clear the equalizer notice.
                    PreferenceUtils.putBoolean("CUSTOMIZED_SAVED", true);
                }
                break;
        }
    }

    private boolean isSelectionUnchanged() {
        // Compares the two sets both ways, so order doesn't matter: preselected {0, 2} and
        // selected {2, 0} count as unchanged and saving just closes the page.
        return preselectedTags.containsAll(selectedTags) && selectedTags.containsAll(preselectedTags);
    }

    @Override
    protected View getRootView() {
        return binding.toolbar;
    }

    @Override
    public void setPresenter(CheckedListContract.CheckedListView presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showEmpty() {
        pop();
    }

    @Override
    public void showList(List<CustomClass> list) {
        tags.clear();
        tags.addAll(list);
        tagAdapter.notifyDataChanged();
        for (int i = 0; i < list.size(); i++) {
            // Positions are list indexes, so the item at index i becomes tag position i in the
            // flow layout.
            if (list.get(i).isSelected()) {
                preselectedTags.add(i);
                hasPreselected = true;
            }
        }
        tagAdapter.setSelectedList(preselectedTags);
        if (!preselectedTags.isEmpty()) {
            binding.customizedBtn.setEnabled(true);
            binding.customizedBtnWrapper.setEnabled(true);
            selectedTags = preselectedTags;
        }
    }

    @Override
    public void showLoadFailed() {
        OnlinePlayListFragment onlinePlayListFragment = new OnlinePlayListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("FRAGMENT_BUNDLE",
                new PlayListData(getString(R.string.customized_music_playlist_des), null, IOnlinePlayList.LOCAL_CUSTOM_SERVICE_ID));
        onlinePlayListFragment.setArguments(bundle);
        start(onlinePlayListFragment);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Lets the presenter cancel its work when the page is destroyed.
            presenter.onCancel();
        }
    }

    @Override
    public void onSelected(Set<Integer> selectPosSet) {
        selectedTags = selectPosSet;
        // Example: with nothing preselected, clearing every tag disables both controls.
        binding.customizedBtnWrapper.setEnabled(!selectPosSet.isEmpty() || hasPreselected);
        binding.customizedBtn.setEnabled(!selectPosSet.isEmpty() || hasPreselected);
    }
}
