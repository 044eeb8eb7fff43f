/*
 * Binds one stream quality option to a row: STANDARD gets its title plus a recommend label in the
 * accent color, and the checkbox is ticked when the option is the adapter's selected quality.
 * setData reads the adapter captured in setAdapter, so setAdapter must run before setData.
 */
package free.music.streaming.freemusic.tube.cloud.like.holder;

import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.android.business.video.VideoResolution2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.base.recyclerview.BaseQuickHolder;
import free.music.streaming.freemusic.tube.cloud.binding.StreamQualityBinding;
import free.music.streaming.freemusic.tube.cloud.like.adapter.StreamQualityAdapter;

public class StreamQualityHolder extends BaseQuickHolder<VideoResolution2, StreamQualityBinding> {

    private StreamQualityAdapter adapter;

    public StreamQualityHolder(StreamQualityBinding binding) {
        super(binding);
    }

    @Override
    public void setData(VideoResolution2 item) {
        super.setData(item);

        if (item == VideoResolution2.STANDARD) {
            String recommend = " *" + context.getResources().getString(R.string.common_recommend);
            String fullText = context.getResources().getString(item.title) + recommend;
            SpannableString spannableString = new SpannableString(fullText);
            // The span runs from where the appended suffix starts to the end; for example a title
            // "Standard" with label "Best" gives "Standard *Best", and the span covers the 6
            // characters " *Best" from index 8.
            int startIndex = fullText.indexOf(recommend);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorAccent));
            spannableString.setSpan(colorSpan, startIndex, startIndex + recommend.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tvTitle.setText(spannableString);
        } else {
            binding.tvTitle.setText(item.title);
        }

        binding.cbSmooth.setChecked(adapter.getSelectedQuality() == item);
    }

    @Override
    protected BaseViewHolder setAdapter(BaseQuickAdapter adapter) {
        // The cast requires a StreamQualityAdapter; any other adapter throws ClassCastException
        // here.
        this.adapter = (StreamQualityAdapter) adapter;
        return super.setAdapter(adapter);
    }
}
