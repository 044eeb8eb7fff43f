package free.music.streaming.freemusic.tube.cloud.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The locker's pager: the lock page and the page swiped to for unlocking.
 */
public class LockerViewPager extends ViewPager {
    public LockerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
