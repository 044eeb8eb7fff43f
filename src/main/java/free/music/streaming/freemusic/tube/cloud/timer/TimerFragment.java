/*
 * Screen for the playback timer: preset buttons, a custom duration dialog, a countdown label, and
 * a switch that chooses whether closing waits for the current song to end. Choices start or stop
 * the shared TimerManager. The manager calls back every second with onTick, with onMinutesSelected
 * when it waits for the song, and with onFinished. The fragment registers with TimerManager in
 * initView and unregisters in onDestroy. The switch state is kept in the PREFS_KEY_TIMER_CLOSE_END
 * preference, which TimerManager reads when the countdown expires.
 */
package free.music.streaming.freemusic.tube.cloud.timer;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.base.BaseFragment;
import free.music.streaming.freemusic.tube.cloud.binding.TimerBinding;
import free.music.streaming.freemusic.tube.cloud.navigation.DialogManager;
import free.music.streaming.freemusic.tube.cloud.navigation.PreferenceUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.TimeUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.ToastUtils;
import free.music.streaming.freemusic.tube.cloud.timer.model.TimerValueHolder;
import free.music.streaming.freemusic.tube.cloud.widget.timer.LiteTimerLayout;

public class TimerFragment extends BaseFragment<TimerBinding> implements View.OnClickListener, CompoundButton.OnCheckedChangeListener,
		TimerManager.TimerListener, LiteTimerLayout.TimerLayoutListener {

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_timer;
	}

	@Override
	protected boolean shouldPadStatusBar() {
		return true;
	}

	@Override
	protected void initView() {
		boolean closeEnd = PreferenceUtils.getBoolean("PREFS_KEY_TIMER_CLOSE_END", false);
		// The saved value is applied before the change listener is attached, so restoring it does
		// not write the preference back.
		binding.timerSwitch.setChecked(closeEnd);
		binding.timerLayout.setOnItemClick(this);
		binding.timerSwitch.setOnCheckedChangeListener(this);
		binding.timerSwitchBg.setOnClickListener(this);

		// 注册监听器
		TimerManager.getInstance().addListener(this);

		// 恢复当前选中的计时选项
		int selectedMinutes = TimerManager.getInstance().getSelectedMinutes();
		// Restores the option TimerManager still holds, or -1 when none is set, since the manager
		// outlives this fragment.
		binding.timerLayout.setChecked(selectedMinutes);

		binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pop();
			}
		});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		themeEnabled = true;
	}

	/**
	 * The singleton keeps every listener it is given, so without this removal it would keep
	 * calling into a destroyed fragment.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		// 注销监听器
		TimerManager.getInstance().removeListener(this);
	}

	@Override
	protected View getRootView() {
		return binding.toolbar;
	}

	@Override
	public void onTimerOptionSelected(int minutes) {
		// Option values: -1 turns the timer off, 15/30/45/60 are presets in minutes, and -2 opens
		// the custom dialog; any other value is ignored.
		switch (minutes) {
			// stopTicking cancels the queued tick, reset clears the choice, and notifyFinished
			// reaches onFinished here, which marks -1 in the layout.
			case -1:
				// 停止计时
				TimerManager.getInstance().stopTicking();
				// 重置计时器状态
				TimerManager.getInstance().reset();
				// 通知监听者计时器已停止
				TimerManager.getInstance().notifyFinished();
				break;

			// Each preset converts minutes to milliseconds, e.g. 15 × 60 × 1000 = 900000 ms, and
			// records the minute value as the selected option.
			case 15:
				// 启动15分钟计时器
				TimerManager.getInstance().start(15 * 60 * 1000, 15);
				showTimerToast();
				break;

			case 30:
				// 启动30分钟计时器
				TimerManager.getInstance().start(30 * 60 * 1000, 30);
				showTimerToast();
				break;

			case 45:
				// 启动45分钟计时器
				TimerManager.getInstance().start(45 * 60 * 1000, 45);
				showTimerToast();
				break;

			case 60:
				// 启动60分钟计时器
				TimerManager.getInstance().start(60 * 60 * 1000, 60);
				showTimerToast();
				break;

			case -2:
				// Custom time logic
				DialogManager.showTimerDialog(getActivity(), null, new DialogManager.OnResultListener() {
					@Override
					public void onResult(Object result) {
						TimerValueHolder value = (TimerValueHolder) result;
						// Hours and minutes are added in long arithmetic, e.g. 1 h 30 min gives
						// 3600000 + 1800000 = 5400000 ms. The option is recorded as -2 and checked
						// in the layout here, since it came through a dialog.
						TimerManager.getInstance().start(value.getHours() * 3600000L + value.getMinutes() * 60000L, -2);
						binding.timerLayout.setChecked(-2);
						showTimerToast();
					}
				});
				break;

			default:
				break;
		}
	}

	@Override
	public void onTick(long remainingMillis, int minutes) {
		long ss = remainingMillis / 1000;
		// The hour part is multiplied by 60 and added to the minute part, so the label shows total
		// minutes then seconds; e.g. 5400000 ms gives ss = 5400 before the split.
		String time = TimeUtils.padTwoDigits(TimeUtils.getHours(ss) * 60 + TimeUtils.getMinutes(ss)) + ":" +
				TimeUtils.padTwoDigits(TimeUtils.getSeconds(ss));
		binding.timerLayout.setCountdown(time, minutes);
	}

	@Override
	public void onFinished() {
		binding.timerLayout.setChecked(-1);
	}

	@Override
	public void onMinutesSelected(int minutes) {
		// Called when the countdown ends with close-at-song-end on, so the layout shows a waiting
		// state instead of a count.
		binding.timerLayout.setWaitingState(minutes);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		PreferenceUtils.putBoolean("PREFS_KEY_TIMER_CLOSE_END", isChecked);
	}

	public void showTimerToast() {
		// Called right after start, while its posted first tick has normally not run, so
		// remainingMillis still has the extra 1000 ms. Subtracting one second restores the chosen
		// length, e.g. 901000 ms gives 901 − 1 = 900 s, or 15 minutes.
		long remainingMillis = TimerManager.getInstance().getRemainingMillis();
		// 最多差1秒计时误差
		long ss = remainingMillis / 1000 - 1;
		int minutes = TimeUtils.getHours(ss) * 60 + TimeUtils.getMinutes(ss);
		// More than one minute uses the timer_toast_ms string, and one or fewer uses
		// timer_toast_m.
		if (minutes > 1) {
			ToastUtils.showShort(getAppContext().getString(R.string.timer_toast_ms, minutes));
		} else {
			ToastUtils.showShort(getAppContext().getString(R.string.timer_toast_m, minutes));
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.timer_switch_bg) {
			// Tapping the background flips the switch, and onCheckedChanged then saves the new
			// value.
			binding.timerSwitch.setChecked(!binding.timerSwitch.isChecked());
		}
	}
}
