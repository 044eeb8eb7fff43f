package free.music.streaming.freemusic.tube.cloud.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that reports its scroll position to a callback.
 */
public class CompatWebView extends WebView {
    private OnScrollChangedCallback callback;

    public CompatWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangedCallback(OnScrollChangedCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (callback != null) {
            callback.onScrollChanged(l, t);
        }
    }

    public interface OnScrollChangedCallback {
        void onScrollChanged(int scrollX, int scrollY);
    }
}
