package free.music.streaming.freemusic.tube.cloud.navigation;

import android.support.design.widget.BottomSheetBehavior;
import android.widget.LinearLayout;

/**
 * Slides the bottom controls out of sight and back; they stay hidden while the sheet is expanded.
 */
public class BottomSheetController {
    private final LinearLayout controlsLayout;
    private final BottomSheetBehavior behavior;

    public BottomSheetController(LinearLayout controlsLayout, BottomSheetBehavior behavior) {
        this.controlsLayout = controlsLayout;
        this.behavior = behavior;
    }

    public void hide(boolean animate) {
        slideTo(controlsLayout.getHeight(), animate);
    }

    public void show(boolean animate) {
        if (behavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            slideTo(0, animate);
        }
    }

    private void slideTo(float translationY, boolean animate) {
        controlsLayout.animate().cancel();
        if (animate) {
            controlsLayout.animate().translationY(translationY).setDuration(200).start();
        } else {
            controlsLayout.setTranslationY(translationY);
        }
    }
}
