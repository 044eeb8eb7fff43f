package free.music.streaming.freemusic.tube.cloud.settings;

import android.support.v7.widget.Toolbar;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.binding.ImageTextToolbarBinding;

/**
 * Explains playing in the background through the floating player.
 */
public class BackgroundPlayFragment extends ToolbarFragment<ImageTextToolbarBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_background_play;
    }

    @Override
    protected Toolbar getToolbar() {
        return binding.toolbar;
    }
}
