/*
 * Holds one app-wide countdown on a main-thread Handler: start primes the remaining time and posts
 * a Runnable that subtracts a second, tells every listener and reposts itself. When time runs out
 * it sends ACTION_TIMER_CLOSE to PlayService with the close-at-end preference. It then either
 * resets and reports onFinished, or sets the waiting-for-song-end flag and reports
 * onMinutesSelected. Screens add themselves as listeners and must remove themselves;
 * selectedMinutes and remainingMillis persist while no screen is open.
 */
package free.music.streaming.freemusic.tube.cloud.timer;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import free.music.streaming.freemusic.tube.cloud.navigation.AppContext;
import free.music.streaming.freemusic.tube.cloud.navigation.PreferenceUtils;
import free.music.streaming.freemusic.tube.cloud.service.PlayService;

import java.util.ArrayList;
import java.util.List;

public class TimerManager {
	private static TimerManager instance;
	private int selectedMinutes = -1; // -1 表示未选择
	private long remainingMillis; // 动态变化用于通知
	private boolean waitingForSongEnd = false; // 等待歌曲结束标志

	private List<TimerListener> listeners;
	private Handler handler;
	/**
	 * Runs on the main looper, so listeners are called on the UI thread; once remainingMillis
	 * drops below zero it is not reposted and ticking ends.
	 */
	private Runnable tickRunnable = new Runnable() {
		@Override
		public void run() {
			remainingMillis -= 1000;
			if (remainingMillis >= 0) {
				// 计时器还在运行
				for (TimerListener listener : listeners) {
					if (listener != null) {
						listener.onTick(remainingMillis, selectedMinutes);
					}
				}
				// 重新启动计时
				handler.postDelayed(this, 1000);
			} else {
				// Read at expiry rather than at start, so changing the switch during a countdown
				// still takes effect.
				boolean closeEnd = PreferenceUtils.getBoolean("PREFS_KEY_TIMER_CLOSE_END", false);
				// 计时器到期，根据选项执行相应操作

				Context context = AppContext.getContext();

				Intent intent = new Intent(context, PlayService.class);
				intent.setAction("free.music.streaming.freemusic.tube.cloud.ACTION_TIMER_CLOSE");
				intent.putExtra("KEY_TIMER_CLOSE_END", closeEnd);
				PlayService.startServiceCompat(context, intent);

				if (!closeEnd) {
					// 不需要等到歌曲结束，计时器完成
					reset();
					notifyFinished();
				} else {
					// 设置等待歌曲结束标志
					waitingForSongEnd = true;
					for (TimerListener listener : listeners) {
						if (listener != null) {
							listener.onMinutesSelected(selectedMinutes);
						}
					}
				}
			}
		}
	};

	private TimerManager() {
		listeners = new ArrayList<>();
		handler = new Handler(Looper.getMainLooper());
	}

	public static TimerManager getInstance() {
		if (instance == null) {
			synchronized (TimerManager.class) {
				if (instance == null) {
					instance = new TimerManager();
				}
			}
		}
		return instance;
	}

	/**
	 * restartService runs first, then stopTicking removes any queued tick, so two tick chains
	 * never run together.
	 */
	public void start(long millis, int minutes) {
		restartService();
		stopTicking();
		setSelectedMinutes(minutes);
		waitingForSongEnd = false; // Reset on start
		if (millis > 0) {
			// The immediate first tick subtracts 1000, so listeners first see exactly millis, e.g.
			// 900000 becomes 901000 here and 900000 after that tick.
			remainingMillis = millis + 1000; // 加上首次立即计时1000毫秒
			handler.post(tickRunnable); // 使用post方法实现立即执行
		} else {
			// A zero or negative length sends one onTick with 0 and starts no countdown, so no
			// expiry handling follows.
			remainingMillis = 0;
			// Notify listeners with zero remaining time
			for (TimerListener listener : listeners) {
				if (listener != null) {
					listener.onTick(remainingMillis, minutes);
				}
			}
		}
	}

	public void setSelectedMinutes(int minutes) {
		this.selectedMinutes = minutes;
	}

	public int getSelectedMinutes() {
		return selectedMinutes;
	}

	public boolean isWaitingForSongEnd() {
		return waitingForSongEnd;
	}

	/**
	 * Duplicates are not checked, so adding twice gives two callbacks per event, and
	 * removeListener drops only one entry.
	 */
	public void addListener(TimerListener listener) {
		listeners.add(listener);
	}

	public void removeListener(TimerListener listener) {
		if (listeners.contains(listener)) {
			listeners.remove(listener);
		}
	}

	private void restartService() {
		PlayService.startWithActionCompat(AppContext.getContext(), "free.music.streaming.freemusic.tube.cloud.ACTION_TIMER_RESTART");
	}

	public void stopTicking() {
		handler.removeCallbacks(tickRunnable);
	}

	public long getRemainingMillis() {
		return remainingMillis;
	}

	/**
	 * Leaves remainingMillis and any queued tick untouched; callers that stop the timer also call
	 * stopTicking.
	 */
	public void reset() {
		selectedMinutes = -1;
		waitingForSongEnd = false;
	}

	public void notifyFinished() {
		for (TimerListener listener : listeners) {
			if (listener != null) {
				listener.onFinished();
			}
		}
	}

	public interface TimerListener {
		/**
		 * Called at expiry when the timer waits for the song to end, with the option that was
		 * selected.
		 */
		void onMinutesSelected(int minutes);

		void onTick(long remainingMillis, int minutes);

		void onFinished();
	}
}
