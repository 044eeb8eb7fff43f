/*
 * Adapts a list of VideoResolution2 values into quality rows built from StreamQualityBinding and
 * passes the theme flag into each holder. It also keeps the selected quality, starting at
 * STANDARD, and each holder reads it through getQuality when bound to set its own checkbox.
 */
package free.music.streaming.freemusic.tube.cloud.settings.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.android.business.video.VideoResolution2;
import com.chad.library.adapter.base.BaseQuickAdapter;

import free.music.streaming.freemusic.tube.cloud.binding.StreamQualityBinding;
import free.music.streaming.freemusic.tube.cloud.settings.holder.LikeQualityViewHolder;

import java.util.List;

public class LikeQualityAdapter extends BaseQuickAdapter<VideoResolution2, LikeQualityViewHolder> {
    private VideoResolution2 quality = VideoResolution2.STANDARD;
    private boolean lightTheme;

    @Override
    protected void convert(LikeQualityViewHolder helper, VideoResolution2 item) {
        bindItem(helper, item);
    }

    @Override
    protected LikeQualityViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public LikeQualityAdapter(List<VideoResolution2> data, boolean lightTheme) {
        super(data);
        this.lightTheme = lightTheme;
    }

    protected LikeQualityViewHolder createHolder(ViewGroup parent, int layoutResId) {
        // Inflates without attaching to parent, because RecyclerView attaches the row itself.
        return new LikeQualityViewHolder(StreamQualityBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), lightTheme);
    }

    protected void bindItem(LikeQualityViewHolder helper, VideoResolution2 item) {
        helper.setData(item);
    }

    /**
     * Only stores the value; rows already on screen keep their checkbox state until they are
     * rebound, for example after notifyDataSetChanged.
     */
    public void setQuality(VideoResolution2 quality) {
        this.quality = quality;
    }

    public VideoResolution2 getQuality() {
        return quality;
    }
}
