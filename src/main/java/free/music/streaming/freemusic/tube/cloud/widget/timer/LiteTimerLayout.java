package free.music.streaming.freemusic.tube.cloud.widget.timer;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import free.music.streaming.freemusic.tube.cloud.R;

/**
 * The sleep-timer options as rows: off (-1), 15, 30, 45 and 60 minutes, and custom (-2). A tap
 * reports the option; the checked row is drawn in the accent colour with its countdown or waiting
 * state beside the label.
 */
public class LiteTimerLayout extends LinearLayout implements View.OnClickListener {
    private static final int[] OPTIONS = {-1, 15, 30, 45, 60, -2};
    private final TextView[] rows = new TextView[OPTIONS.length];
    private TimerLayoutListener listener;

    public LiteTimerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < OPTIONS.length; i++) {
            TextView row = new TextView(context);
            row.setPadding(padding, padding, padding, padding);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            row.setTag(OPTIONS[i]);
            row.setOnClickListener(this);
            rows[i] = row;
            addView(row, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
        setChecked(-1);
    }

    private String label(int minutes) {
        return minutes == -1 ? getContext().getString(R.string.timer_option_off)
                : minutes == -2 ? getContext().getString(R.string.timer_option_custom)
                : getContext().getString(R.string.timer_option_minutes, minutes);
    }

    private void check(int minutes, CharSequence state) {
        for (int i = 0; i < OPTIONS.length; i++) {
            boolean checked = OPTIONS[i] == minutes;
            rows[i].setText(checked && state != null ? label(OPTIONS[i]) + "    " + state : label(OPTIONS[i]));
            rows[i].setTextColor(ContextCompat.getColor(getContext(), checked ? R.color.colorAccent : android.R.color.white));
        }
    }

    public void setOnItemClick(TimerLayoutListener listener) {
        this.listener = listener;
    }

    public void setChecked(int minutes) {
        check(minutes, null);
    }

    public void setCountdown(String time, int minutes) {
        check(minutes, time);
    }

    public void setWaitingState(int minutes) {
        check(minutes, getContext().getString(R.string.timer_end_close_tips));
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onTimerOptionSelected((Integer) v.getTag());
        }
    }

    public interface TimerLayoutListener {
        void onTimerOptionSelected(int minutes);
    }
}
