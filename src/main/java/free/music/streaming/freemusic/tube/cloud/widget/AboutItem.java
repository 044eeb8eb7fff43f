package free.music.streaming.freemusic.tube.cloud.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * One row of the about screen; its text and icon come from the layout's android: attributes.
 */
public class AboutItem extends AppCompatTextView {
    public AboutItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
