/*
 * Lists VideoResolution2 choices in rows inflated from StreamQualityBinding and bound by
 * StreamQualityHolder, and keeps the choice that is currently selected. setSelectedQuality does
 * not redraw anything, so the caller must notify the adapter after a change, as
 * StreamQualityDialog does.
 */
package free.music.streaming.freemusic.tube.cloud.like.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.android.business.video.VideoResolution2;
import com.chad.library.adapter.base.BaseQuickAdapter;

import free.music.streaming.freemusic.tube.cloud.binding.StreamQualityBinding;
import free.music.streaming.freemusic.tube.cloud.like.holder.StreamQualityHolder;

import java.util.List;

public class StreamQualityAdapter extends BaseQuickAdapter<VideoResolution2, StreamQualityHolder> {
    /**
     * Defaults to STANDARD until a caller sets another value; getSelectedQuality returns whatever
     * was last set.
     */
    private VideoResolution2 selectedQuality = VideoResolution2.STANDARD;

    @Override
    protected void convert(StreamQualityHolder helper, VideoResolution2 item) {
        bindHolder(helper, item);
    }

    @Override
    protected StreamQualityHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Takes a raw List, so element types are not checked here; elements are treated as
     * VideoResolution2 when rows are bound.
     */
    public StreamQualityAdapter(List data) {
        super(data);
    }

    protected StreamQualityHolder createHolder(ViewGroup parent, int viewType) {
        StreamQualityBinding binding = StreamQualityBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new StreamQualityHolder(binding);
    }

    protected void bindHolder(StreamQualityHolder holder, VideoResolution2 item) {
        holder.setData(item);
    }

    public void setSelectedQuality(VideoResolution2 quality) {
        selectedQuality = quality;
    }

    public VideoResolution2 getSelectedQuality() {
        return selectedQuality;
    }
}
