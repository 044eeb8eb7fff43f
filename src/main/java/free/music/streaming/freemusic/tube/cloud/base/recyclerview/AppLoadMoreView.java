package free.music.streaming.freemusic.tube.cloud.base.recyclerview;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

import free.music.streaming.freemusic.tube.cloud.R;

/**
 * Load-more footer of every paged list: a spinner, a tap-to-retry text and an end text.
 */
public class AppLoadMoreView extends LoadMoreView {
    @Override
    public int getLayoutId() {
        return R.layout.view_app_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
