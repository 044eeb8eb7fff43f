/*
 * Shows a presenter-loaded list of categories as tags, lets the user pick some and passes the
 * choice back to the presenter. initView creates a presenter if none was set, starts it, and
 * builds the tag adapter over mVals, which showList refills in place. The save button is enabled
 * only while at least one tag is selected. Saving switches to the progress layout and records
 * CUSTOMIZED_SAVED. Detaching posts CustomizedMusicClosedEvent, and destroying cancels the
 * presenter.
 */
package free.music.streaming.freemusic.tube.cloud.main.fragment;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.android.common.event.EventBusHelper;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.base.BaseFragment;
import free.music.streaming.freemusic.tube.cloud.binding.CustomizedBinding;
import free.music.streaming.freemusic.tube.cloud.data.CustomClass;
import free.music.streaming.freemusic.tube.cloud.event.CustomizedMusicClosedEvent;
import free.music.streaming.freemusic.tube.cloud.event.HomeDataLoadedEvent;
import free.music.streaming.freemusic.tube.cloud.main.playlist.CheckedListContract;
import free.music.streaming.freemusic.tube.cloud.main.playlist.CheckedMusicPresenter;
import free.music.streaming.freemusic.tube.cloud.main.playlist.CustomMusicStoreImpl;
import free.music.streaming.freemusic.tube.cloud.navigation.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;

/**
 * Shows CustomClass titles as selectable tags. It closes on skip, on load failure, or once both
 * the empty result and HomeDataLoadedEvent have arrived.
 */
public class CustomizedMusicFragment extends BaseFragment<CustomizedBinding> implements View.OnClickListener, TagFlowLayout.OnSelectListener, CheckedListContract.PlayListView {

    private LayoutInflater mInflater;
    private TagAdapter<CustomClass> mTagAdapter;
    /**
     * Backing list shared with the tag adapter; it is cleared and refilled rather than replaced,
     * so the adapter keeps seeing the same list.
     */
    private List<CustomClass> mVals = new ArrayList<>();
    /**
     * Selected tag positions, which index mVals; null until the first selection callback.
     */
    private Set<Integer> mSelectSet;
    private CheckedListContract.CheckedListView mPresenter;

    /**
     * Both flags must be true before finishIfReady pops, whichever of the two arrives first.
     */
    private boolean mHasReceiveEvent;
    private boolean mHasLoadData;


    @Override
    protected void initView() {
        mInflater = getLayoutInflater();
        binding.customizedSkipText.setOnClickListener(this);
        binding.customizedBtn.setOnClickListener(this);
        binding.customizedSkipText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        // A presenter already set through setPresenter is kept instead of being replaced.
        if (mPresenter == null) {
            mPresenter = new CheckedMusicPresenter(this,
                                                   new CustomMusicStoreImpl(getActivity()));
        }
        mPresenter.start();

        mTagAdapter = new TagAdapter<CustomClass>(mVals) {
            @Override
            public View getView(FlowLayout parent,
                                int position,
                                CustomClass o) {
                TextView tv = (TextView) mInflater.inflate(R.layout.customized_item,
                                                          binding.customizedFlowLayout,
                                                          false);

                tv.setText(o.getTitle());
                return tv;
            }
        };
        binding.customizedFlowLayout.setAdapter(mTagAdapter);
        binding.customizedFlowLayout.setOnSelectListener(this);
        // Both the wrapper and the button start disabled because nothing is selected yet.
        binding.customizedBtnWrapper.setEnabled(false);
        binding.customizedBtn.setEnabled(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.customized_btn:
                // The selection is passed as positions together with the current list, so mVals
                // must stay unchanged between selecting and saving.
                mPresenter.onSelectionSaved();
                mPresenter.showItems(mVals, mSelectSet);
                binding.customizedLayout.setVisibility(View.GONE);
                binding.progressLayout.setVisibility(View.VISIBLE);
                PreferenceUtils.putBoolean("CUSTOMIZED_SAVED",
                                       true);
                break;
            case R.id.customized_skip_txt:
                pop();
                break;
            default:
                break;
        }
    }

    @Override
    public void setPresenter(CheckedListContract.CheckedListView presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoadFailed() {
        pop();
    }

    @Override
    public void showList(List<CustomClass> result) {
        mVals.clear();
        mVals.addAll(result);
        mTagAdapter.notifyDataChanged();
    }

    @Override
    public void showEmpty() {
        mHasLoadData = true;
        finishIfReady();
    }

    /**
     * Called from both showEmpty and the event handler, so whichever arrives second closes the
     * fragment.
     */
    public void finishIfReady() {
        if (mHasLoadData && mHasReceiveEvent) {
            pop();
        }
    }

    @Subscribe
    public void onEvent(HomeDataLoadedEvent event) {
        mHasReceiveEvent = true;
        finishIfReady();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Posted on each detach, so listeners learn of the close whatever path popped the
        // fragment.
        EventBusHelper.getInstance().post(new CustomizedMusicClosedEvent());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onCancel();
        }
    }

    @Override
    public void onSelected(Set<Integer> selectedSet) {
        mSelectSet = selectedSet;
        // Deselecting every tag gives an empty set, which disables the save controls again.
        binding.customizedBtnWrapper.setEnabled(!selectedSet.isEmpty());
        binding.customizedBtn.setEnabled(!selectedSet.isEmpty());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_customized_music;
    }
}
