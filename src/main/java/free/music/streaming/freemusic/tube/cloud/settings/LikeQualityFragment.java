package free.music.streaming.freemusic.tube.cloud.settings;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.android.business.video.VideoResolution2;
import com.chad.library.adapter.base.BaseQuickAdapter;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.binding.FragmentLikeQualityBinding;
import free.music.streaming.freemusic.tube.cloud.navigation.PreferenceUtils;
import free.music.streaming.freemusic.tube.cloud.settings.adapter.LikeQualityAdapter;

/**
 * Picks the download quality, saved as the VideoResolution2 ordinal under DEFAULT_VIDEO_RES_ID.
 * The argument COMMON_KEY asks for the light rows.
 */
public class LikeQualityFragment extends ToolbarFragment<FragmentLikeQualityBinding> implements BaseQuickAdapter.OnItemClickListener {
    private LikeQualityAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_like_quality;
    }

    @Override
    protected Toolbar getToolbar() {
        return binding.toolbar;
    }

    @Override
    protected void initView() {
        super.initView();
        Bundle args = getArguments();
        adapter = new LikeQualityAdapter(VideoResolution2.getQualities(), args != null && args.getBoolean("COMMON_KEY"));
        adapter.setQuality(VideoResolution2.values()[PreferenceUtils.getInt("DEFAULT_VIDEO_RES_ID", VideoResolution2.STANDARD.ordinal())]);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.bindToRecyclerView(binding.recyclerView);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter a, View view, int position) {
        VideoResolution2 quality = adapter.getItem(position);
        PreferenceUtils.putInt("DEFAULT_VIDEO_RES_ID", quality.ordinal());
        adapter.setQuality(quality);
        adapter.notifyDataSetChanged();
    }
}
