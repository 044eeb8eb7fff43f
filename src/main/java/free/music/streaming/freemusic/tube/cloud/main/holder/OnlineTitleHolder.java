/*
 * Binds the home header row with two shortcuts. The first is the customized mix, with a fixed
 * image and label. The second has a fixed image and takes its label from the item's first type.
 * Tapping the first shortcut's image or label logs an event and opens the item's second type.
 * Tapping the second shortcut's image or label opens the first type's section. A partial update
 * with payloads changes nothing.
 */
package free.music.streaming.freemusic.tube.cloud.main.holder;

import android.view.View;

import com.android.business.analytics.EventTracker;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.application.ImageLoader;
import free.music.streaming.freemusic.tube.cloud.base.recyclerview.BaseQuickHolder;
import free.music.streaming.freemusic.tube.cloud.binding.OnlineTitleBinding;
import free.music.streaming.freemusic.tube.cloud.data.OnlineTitleItem;
import free.music.streaming.freemusic.tube.cloud.navigation.Navigator;

import java.util.List;

/**
 * 本地定制歌单展示
 */
public class OnlineTitleHolder extends BaseQuickHolder<OnlineTitleItem, OnlineTitleBinding> implements View.OnClickListener {

    public OnlineTitleHolder(OnlineTitleBinding binding) {
        super(binding);

        // Listeners are wired once here. onClick reads the currently bound data and ignores taps
        // that arrive before any bind.
        binding.ivOne.setOnClickListener(this);
        binding.tvOne.setOnClickListener(this);
        binding.ivTwo.setOnClickListener(this);
        binding.tvTwo.setOnClickListener(this);
    }

    @Override
    public void setDataWithPayloads(OnlineTitleItem data, List<Object> payloads) {
        super.setDataWithPayloads(data, payloads);
        // Non-empty payloads are ignored, because the row's only data-driven content is the second
        // shortcut's label.
        if(payloads.isEmpty()) {
            setData(data);
        }
    }

    @Override
    public void setData(OnlineTitleItem data) {
        super.setData(data);
        // Both images are bundled resources and are reloaded on every full bind.
        ImageLoader.with(binding.ivOne)
                .load(R.mipmap.img_custom_mix)
                .setDiskCacheStrategy(DiskCacheStrategy.DATA)
                .into(binding.ivOne);

        ImageLoader.with(binding.ivTwo)
                .load(R.mipmap.img_chats)
                .setDiskCacheStrategy(DiskCacheStrategy.DATA)
                .into(binding.ivTwo);

        binding.tvOne.setText(R.string.customized_music_playlist_des);
        // Only this label depends on the bound item.
        binding.tvTwo.setText(data.getFirstType().getTitle());
    }

    @Override
    public void onClick(View v) {
        if (data == null) return;
        switch (v.getId()) {
            case R.id.iv_one:
            case R.id.tv_one:
                // The analytics event is logged only for the first shortcut, and before
                // navigation.
                reportOne();
                Navigator.openOnlineSecondType(context, data.getSecondType());
                break;
            case R.id.iv_two:
            case R.id.tv_two:
                Navigator.openOnlineSecond(context, data.getFirstType());
                break;
        }
    }

    private void reportOne(){
        EventTracker.logEvent(context,"首页定制歌单");
    }
}
