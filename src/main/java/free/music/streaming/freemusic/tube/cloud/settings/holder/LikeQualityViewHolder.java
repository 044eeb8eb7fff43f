/*
 * Fills one quality row with a title, a description and a checkbox, and applies white styling when
 * the light-theme flag is set. The checkbox state comes from the owning LikeQualityAdapter, which
 * setAdapter stores, so setData depends on setAdapter having been called first. The STANDARD entry
 * gets a suffix drawn in the accent colour.
 */
package free.music.streaming.freemusic.tube.cloud.settings.holder;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.android.business.video.VideoResolution2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.base.recyclerview.BaseQuickHolder;
import free.music.streaming.freemusic.tube.cloud.binding.StreamQualityBinding;
import free.music.streaming.freemusic.tube.cloud.navigation.AppContext;
import free.music.streaming.freemusic.tube.cloud.navigation.DisplayUtils;
import free.music.streaming.freemusic.tube.cloud.settings.adapter.LikeQualityAdapter;

public class LikeQualityViewHolder extends BaseQuickHolder<VideoResolution2, StreamQualityBinding> {
    private LikeQualityAdapter adapter;
    private boolean lightTheme;

    public LikeQualityViewHolder(StreamQualityBinding b, boolean lightTheme) {
        super(b);
        this.lightTheme = lightTheme;
    }

    @Override
    public void setData(final VideoResolution2 quality) {
        super.setData(quality);
        // Sets 16 dp of padding on all four sides, converted to pixels for the current screen
        // density.
        int padding = DisplayUtils.dpToPx(16f);
        binding.getRoot().setPadding(padding, padding, padding, padding);
        // Compares by reference against the adapter's selection, so only the matching row is
        // ticked and rebinding unticks the others.
        binding.cbSmooth.setChecked(adapter.getQuality() == quality);
        binding.des.setVisibility(View.VISIBLE);
        binding.des.setText(quality.des);
        if (quality == VideoResolution2.STANDARD) {
            // Highlight the "recommended" suffix in the accent color
            String star = " *";
            String recommend = star + context.getResources().getString(R.string.common_recommend);
            String name = context.getResources().getString(quality.title) + recommend;
            SpannableString ss = new SpannableString(name);
            // The span runs from the start of the suffix to its end. If the title were "Standard"
            // and the text "Recommended", the name would be "Standard *Recommended" and indices 8
            // to 21 would be coloured, leaving the title in its normal colour.
            ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorAccent)), name.indexOf(recommend), name.indexOf(recommend) + recommend.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tvTitle.setText(ss);
        } else {
            binding.tvTitle.setText(quality.title);
        }
        // Without the flag, the layout's own colours and checkbox drawable stay in use.
        if (lightTheme) {
            binding.tvTitle.setTextColor(Color.WHITE);
            binding.des.setTextColor(ContextCompat.getColor(AppContext.getContext(), R.color.white_50p_color));
            binding.cbSmooth.setButtonDrawable(AppContext.getContext().getResources().getDrawable(R.drawable.white_checkbox_selector));
        }
    }

    @Override
    protected BaseViewHolder setAdapter(BaseQuickAdapter adapter) {
        this.adapter = (LikeQualityAdapter) adapter;
        return super.setAdapter(adapter);
    }
}
