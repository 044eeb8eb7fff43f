package free.music.streaming.freemusic.tube.cloud.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import free.music.streaming.freemusic.tube.cloud.widget.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The custom views react to touch and report to their listeners as their screens use them. */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
    private Activity activity;
    private final List<Object> heard = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private <V extends View> V laidOut(V view, int w, int h) {
        FrameLayout root = new FrameLayout(activity);
        root.addView(view, w, h);
        activity.setContentView(root);
        view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, w, h);
        return view;
    }

    private static void touch(View view, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    @Test
    public void circleSeekBarFollowsAngle() {
        CircleSeekBar dial = laidOut(new CircleSeekBar(activity, null), 200, 200);
        dial.setMaxProcess(1000);
        dial.setOnSeekBarChangeListener((seekbar, progress) -> heard.add(progress));
        touch(dial, MotionEvent.ACTION_DOWN, 199, 100);
        touch(dial, MotionEvent.ACTION_MOVE, 100, 199);
        assertEquals(List.of(250, 500), heard);
    }

    @Test
    public void wheelSettlesOnValue() {
        WheelView wheel = laidOut(new WheelView(activity, null), 100, 500);
        wheel.setMaxValue(23);
        touch(wheel, MotionEvent.ACTION_DOWN, 50, 400);
        touch(wheel, MotionEvent.ACTION_MOVE, 50, 60);
        touch(wheel, MotionEvent.ACTION_UP, 50, 60);
        assertEquals(2, wheel.getValue());
    }

    @Test
    public void floatLikeViewTapsAndHides() {
        FloatLikeView like = laidOut(new FloatLikeView(activity, null), 100, 100);
        like.setOnBtnClickListener(v -> heard.add(v));
        touch(like, MotionEvent.ACTION_DOWN, 50, 50);
        touch(like, MotionEvent.ACTION_UP, 50, 50);
        like.hide();
        touch(like, MotionEvent.ACTION_DOWN, 50, 50);
        touch(like, MotionEvent.ACTION_UP, 50, 50);
        assertEquals(List.of(like), heard);
        assertFalse(like.isHidden());
        assertTrue(like.canShow());
    }
}
