/*
 * Runs a music-control screen that shows over the keyguard, using a two-page pager that holds the
 * clock and control-bar page plus a page inflated from locker_slide_view; scrolling far enough
 * calls finishLocker. launch does nothing while the static lockerShown flag is set; initView then
 * sets window flags, reads the low-power extra, builds the pages and subscribes to time-tick and
 * battery observables. When the base class connects playService, the activity registers as its
 * LockStateListener and mirrors title, artist, cover, favorite and play state. In low-power mode
 * the window dims three seconds after controls appear, and a double tap brightens it again.
 */
package free.music.streaming.freemusic.tube.cloud.locker;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.PendingIntent;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.sound.music.player.PlayerEvent;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.application.FreeStreamingMusicApplication;
import free.music.streaming.freemusic.tube.cloud.application.ImageLoader;
import free.music.streaming.freemusic.tube.cloud.base.BasePlayerActivity;
import free.music.streaming.freemusic.tube.cloud.binding.LockerPagerBinding;
import free.music.streaming.freemusic.tube.cloud.binding.LockerViewBaseBinding;
import free.music.streaming.freemusic.tube.cloud.dao.DataStoreManager;
import free.music.streaming.freemusic.tube.cloud.dao.MusicType;
import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.enums.PlayState;
import free.music.streaming.freemusic.tube.cloud.navigation.ActivityUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.CoverUrlHelper;
import free.music.streaming.freemusic.tube.cloud.navigation.DeviceUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.ImageOptions;
import free.music.streaming.freemusic.tube.cloud.navigation.MusicUtils;
import free.music.streaming.freemusic.tube.cloud.play.FloatPlayerManager;
import free.music.streaming.freemusic.tube.cloud.receiver.BatteryStateObservable;
import free.music.streaming.freemusic.tube.cloud.receiver.TimeTickObservable;
import free.music.streaming.freemusic.tube.cloud.service.LockerService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class LockerActivity extends
        BasePlayerActivity<LockerPagerBinding> implements ViewPager.OnPageChangeListener, View.OnClickListener, View.OnTouchListener,
        LockerService.LockStateListener, Observer {
    // extras
    public static final String LOW_POWER_MODE_KEY = "low_power_mode_key";

    /**
     * Binding for the clock and control-bar page; almost every playback update writes into it.
     */
    protected LockerViewBaseBinding lockerViewBinding;

    /**
     * Gets updateTime and updateBattery calls from the observer callbacks; it is nulled in
     * finishLocker and onDestroy, and each caller checks for null.
     */
    private ClockBinder controller;
    /**
     * Created on the thread that builds the activity and used only to schedule and cancel
     * hideRunnable.
     */
    private Handler handler = new Handler();
    private ValueAnimator alphaAnimator;
    /**
     * Static so launch can see it: true from launch and onStart, false from onStop and
     * finishLocker, and while true launch returns at once.
     */
    public static boolean lockerShown = false;
    /**
     * Starts false; showControls and hideControls each return early unless the state actually
     * changes, so a fade runs only on a real transition.
     */
    private boolean controlsVisible = false;
    private boolean lowPowerMode = false;
    /**
     * Taken from DeviceUtils.isRtlLayout; decides both the page order and the scroll test in
     * onPageScrolled.
     */
    private boolean startOnWallpaper;
    private Window window;
    private Music currentMusic;
    private boolean waitingForPermission;
    /**
     * Time of the previous ACTION_DOWN in milliseconds, or 0 right after a double tap.
     */
    private long lastTouchTime;

    public static void launch(@NonNull Context context, boolean lowPowerMode) {
        if (lockerShown) {
            return;
        }
        Activity activity = ActivityUtils.findActivity(context);
        if (activity == null) {
            activity = FreeStreamingMusicApplication.getInstance().getCurrentActivity();
        }
        Intent intent;
        PendingIntent pendingIntent;
        // Without an activity the context may be a non-activity one, which needs
        // FLAG_ACTIVITY_NEW_TASK to start an activity; CLEAR_TASK also drops whatever else sits in
        // that task.
        if (activity == null) {
            intent = new Intent(context, LockerActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra(LOW_POWER_MODE_KEY, lowPowerMode);
            pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
        } else {
            intent = new Intent(activity, LockerActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra(LOW_POWER_MODE_KEY, lowPowerMode);
            pendingIntent = PendingIntent.getActivity(activity, 0, intent, 0);
        }
        // The PendingIntent is sent first, and startActivity is used only if the PendingIntent has
        // been cancelled.
        try {
            pendingIntent.send();
        } catch (PendingIntent.CanceledException e) {
            context.startActivity(intent);
        }
        // Set here instead of waiting for onStart, so a second launch arriving before the activity
        // starts is ignored.
        lockerShown = true;
    }

    @Override
    protected void initView() {
        startOnWallpaper = DeviceUtils.isRtlLayout();
        window = getWindow();
        //lock layout
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
        );
        // Must run before the lowPowerMode check below and before initSlideViews, which both read
        // the flag it sets.
        readIntentExtras();
        if (lowPowerMode) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                    | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        initSlideViews();

        // Registered here and removed in onDestroy; update routes each notification to the clock
        // controller.
        TimeTickObservable.getInstance(getApplicationContext()).addObserver(this);
        BatteryStateObservable.getInstance(getApplicationContext()).addObserver(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // In low-power mode this fades the window up and restarts the three-second hide timer each
        // time the screen resumes.
        showControls();
        FloatPlayerManager.getInstance().attachPlayView(lockerViewBinding.playView);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lockerShown = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        lockerShown = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // java.util.Observable keeps every added observer until deleteObserver, so without these
        // calls the observables would keep notifying this destroyed activity.
        TimeTickObservable.getInstance(getApplicationContext()).deleteObserver(this);
        BatteryStateObservable.getInstance(getApplicationContext()).deleteObserver(this);
        if (controller != null) {
            controller = null;
        }
        if (playService != null) {
            // Undoes the listener registration from onPlayServiceConnected.
            playService.setListener((LockerService.LockStateListener) null);
        }
        // Drops any pending fade-out so it cannot change window attributes after destroy.
        handler.removeCallbacks(hideRunnable);
        if (lowPowerMode) {
            Intent intent = new Intent("os.intent.action.LOW_POWER_CLOSED");
            sendBroadcast(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1009) {
            // Resumes playback after request 1009 only if the flag was set and nothing is playing;
            // the flag is cleared whatever the outcome.
            if (waitingForPermission && playService != null && !playService.isPlaying()) {
                playService.playPause();
            }
            waitingForPermission = false;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            long lastTouch = lastTouchTime;
            lastTouchTime = System.currentTimeMillis();
            // a double tap wakes the dimmed screen
            if (lastTouchTime - lastTouch < 300) {
                // Resetting to 0 means three quick taps count as one double tap: downs at 1000 and
                // 1250 ms differ by 250 < 300 and wake the screen, and a third at 1400 compares
                // against 0, not 1250.
                lastTouchTime = 0;
                showControls();
            }
        }

        // Returning false leaves the event unconsumed, so the pager still handles it and swiping
        // keeps working.
        return false;
    }

    @Override
    public void onClick(View v) {
        // Button clicks map to service actions by view id; ids not listed here are ignored.
        int id = v.getId();
        if (id == R.id.iv_next) {
            playNext();
        } else if (id == R.id.iv_prev) {
            playPrevious();
        } else if (id == R.id.iv_play) {
            playPause();
        } else if (id == R.id.iv_favorite) {
            toggleFavorite();
        }
    }

    @Override
    public void onStartPlayback() {
        // Closes the locker when playback starts while the service is idle or paused.
        if (playService != null && (playService.isIdle() || playService.isPaused())) {
            finish();
        }
    }

    @Override
    public void onStopPlayback() {

    }


    public void finishLocker() {
        if (controller != null) {
            controller = null;
        }
        // Cleared immediately rather than in onStop, and resume-on-unlock is switched off before
        // finishing.
        lockerShown = false;
        if (playService != null) {
            playService.setResumeOnUnlock(false);
        }
        finish();
    }

    @Override
    public void update(Observable o, Object arg) {
        // Time-tick notifications go to onPlugStateChanged, which updates the clock, and battery
        // notifications to onScreenStateChanged, which updates the battery display.
        if (o instanceof TimeTickObservable) {
            onPlugStateChanged();
        } else if (o instanceof BatteryStateObservable) {
            onScreenStateChanged();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // swiping over to the wallpaper page closes the locker
        if (position == 0 && startOnWallpaper ? positionOffset < 0.3 : positionOffset > 0.7) {
            finishLocker();
        }
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_locker;
    }

    @Override
    protected void onPlayServiceConnected() {
        // Registers as listener and fills the page at once from the current track instead of
        // waiting for a change callback.
        playService.setListener((LockerService.LockStateListener) this);
        updateInfo(playService.getCurrentMusic());
    }

    @Override
    public void onMusicChanged(Music music) {
        updateInfo(music);
    }

    @Override
    public void onPlayStarted() {
        lockerViewBinding.controlBar.ivPlay.setImageLevel(PlayState.STATE_PLAYING.ordinal());
        lockerViewBinding.controlBar.pbLoading.setVisibility(View.INVISIBLE);
        Music currentMusic = playService.getCurrentMusic();
        // Video tracks, YOUTUBE or LOCAL_MP4, hide the cover once playback starts; audio tracks
        // keep it.
        boolean youtubeVideo = currentMusic.getMusicType() == MusicType.YOUTUBE || currentMusic.getMusicType() == MusicType.LOCAL_MP4;
        lockerViewBinding.ivCover.setVisibility(youtubeVideo ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onPlayPaused() {
        lockerViewBinding.controlBar.ivPlay.setImageLevel(PlayState.STATE_PAUSE.ordinal());
        lockerViewBinding.controlBar.pbLoading.setVisibility(View.GONE);
        lockerViewBinding.controlBar.ivPlay.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPlayStopped() {
        // Only the title is cleared; artist, cover and button state stay as they were.
        lockerViewBinding.controlBar.tvTitle.setText("");
    }

    @Override
    public void onPlayerEvent(PlayerEvent playerEvent, int what, int extra) {
        // Buffering start shows the spinner and the preparing level; buffering end hides it and
        // restores the level for the service's current play state.
        switch (what) {
            // buffering started
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                lockerViewBinding.controlBar.pbLoading.setVisibility(View.VISIBLE);
                lockerViewBinding.controlBar.ivPlay.setImageLevel(PlayState.STATE_PREPARING.ordinal());
                break;
            // buffering finished
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                lockerViewBinding.controlBar.pbLoading.setVisibility(View.INVISIBLE);
                lockerViewBinding.controlBar.ivPlay.setImageLevel(playService.getPlayState().ordinal());
                break;
        }
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra or intent leaves lowPowerMode false.
            lowPowerMode = intent.getBooleanExtra(LOW_POWER_MODE_KEY, false);
        }
    }

    private void bindClickListeners() {
        lockerViewBinding.controlBar.ivPlay.setOnClickListener(this);
        lockerViewBinding.controlBar.ivPrev.setOnClickListener(this);
        lockerViewBinding.controlBar.ivNext.setOnClickListener(this);
        lockerViewBinding.controlBar.ivPlay.setActivated(true);
    }


    public void onPlugStateChanged() {
        if (controller != null) {
            controller.updateTime();
        }
    }

    public void onScreenStateChanged() {
        if (controller != null) {
            controller.updateBattery();
        }
    }


    private void hideControls() {
        if (!lowPowerMode) {
            return;
        }
        if (!controlsVisible) {
            return;
        }
        controlsVisible = false;
        // Fades from 0.9 to 0.1 over 500 ms; on Android N and later it sets window alpha with
        // dimAmount 0.1, and below N it lowers screenBrightness instead.
        alphaAnimator = ValueAnimator.ofFloat(0.9f, 0.1f);
        alphaAnimator.setDuration(500);
        alphaAnimator.addUpdateListener(animation -> {
            float alpha = (float) animation.getAnimatedValue();
            WindowManager.LayoutParams lp = window.getAttributes();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                lp.alpha = alpha;
                lp.dimAmount = 0.1f;
                window.setAttributes(lp);
            } else {
                lp.screenBrightness = alpha;
                window.setAttributes(lp);
            }
        });
        alphaAnimator.start();
    }

    private Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hideControls();
        }
    };

    private void showControls() {
        if (!lowPowerMode) {
            return;
        }
        if (controlsVisible) {
            return;
        }
        // Rescheduling hideRunnable 3000 ms out means the screen fades back down three seconds
        // after a wake: a double tap at t fades in over 500 ms and starts fading out at t+3000,
        // and taps while visible return early above and do not extend it.
        handler.removeCallbacks(hideRunnable);
        handler.postDelayed(hideRunnable, 3000);
        controlsVisible = true;
        alphaAnimator = ValueAnimator.ofFloat(0.1f, 0.9f);
        alphaAnimator.setDuration(500);
        alphaAnimator.addUpdateListener(animation -> {
            float alpha = (float) animation.getAnimatedValue();
            WindowManager.LayoutParams lp = window.getAttributes();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                lp.alpha = alpha;
                lp.dimAmount = 1.0f;
                window.setAttributes(lp);
            } else {
                lp.screenBrightness = alpha;
                window.setAttributes(lp);
            }
        });
        alphaAnimator.start();
    }

    /**
     * lockerViewBinding and controller are created here, before onResume or any service callback can touch
     * them.
     */
    private void initSlideViews() {
        LayoutInflater inflater = LayoutInflater.from(this);
        // playerView is the page inflated from locker_slide_view with no parent; lockerViewBinding
        // holds the clock and control-bar page.
        View playerView = inflater.inflate(R.layout.locker_slide_view, null);
        lockerViewBinding = LockerViewBaseBinding.inflate(inflater, null);
        controller = new ClockBinder(lockerViewBinding);
        // Low-power mode hides the app name and shows the background view; normal mode does the
        // reverse.
        if (lowPowerMode) {
            lockerViewBinding.tvAppName.setVisibility(View.INVISIBLE);
            lockerViewBinding.background.setVisibility(View.VISIBLE);
        } else {
            lockerViewBinding.tvAppName.setVisibility(View.VISIBLE);
            lockerViewBinding.background.setVisibility(View.INVISIBLE);
        }

        bindClickListeners();

        PackageManager pm = getPackageManager();
        ApplicationInfo applicationInfo = getApplicationInfo();
        CharSequence appName = applicationInfo.loadLabel(pm);
        if (appName != null) {
            lockerViewBinding.tvAppName.setText(appName.toString());
        }

        try {
            WallpaperManager wallpaperManager =
                    WallpaperManager.getInstance(getApplicationContext());
            // Uses the system wallpaper as the pager background; any failure is printed and the
            // default background stays.
            binding.getRoot().setBackground(wallpaperManager.getDrawable());
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<View> views = new ArrayList<>();
        views.add(playerView);
        views.add(lockerViewBinding.getRoot());

        // The list order and start index are paired so the pager always opens on lockerViewBinding's page:
        // index 1 unreversed, index 0 reversed.
        if (!startOnWallpaper) {
            Collections.reverse(views);
        }

        LockerPagerAdapter adapter = new LockerPagerAdapter();
        adapter.setViews(views);
        binding.pager.setAdapter(adapter);

        if (startOnWallpaper) {
            binding.pager.setCurrentItem(1);
        } else {
            binding.pager.setCurrentItem(0);
        }

        binding.pager.addOnPageChangeListener(this);
        binding.pager.setOnTouchListener(this);


        // Fills clock and battery once now instead of waiting for the first observer notification.
        onPlugStateChanged();
        onScreenStateChanged();

        lockerViewBinding.controlBar.ivFavorite.setOnClickListener(this);
    }


    private void playPause() {
        if (playService != null) {
            playService.playPause();
        }
    }

    private void playNext() {
        if (playService != null) {
            playService.next();
        }
    }

    private void playPrevious() {
        if (playService != null) {
            playService.prev();
        }
    }

    private void updateInfo(Music music) {
        // loadCover runs even without playService; the rest waits for both a service and a track.
        loadCover(music);
        if (playService != null && music != null) {
            lockerViewBinding.controlBar.tvTitle.setText(music.getShowTitle());
            lockerViewBinding.controlBar.tvArtist.setText(music.getArtistName());
            if (playService.isPreparing()) {
                lockerViewBinding.controlBar.pbLoading.setVisibility(View.VISIBLE);
            }
            // Favorite state is read from DataStoreManager.containsMusic for this track.
            lockerViewBinding.controlBar.ivFavorite.setSelected(DataStoreManager.getInstance().containsMusic(music));
            lockerViewBinding.controlBar.ivPlay.setImageLevel(playService.getPlayState().ordinal());
            boolean youtubeVideo = music.getMusicType() == MusicType.YOUTUBE || music.getMusicType() == MusicType.LOCAL_MP4;
            // Video tracks hide the cover only while playing; audio tracks always show it.
            if (youtubeVideo) {
                boolean isPlaying = playService.isPlaying();
                lockerViewBinding.ivCover.setVisibility(isPlaying ? View.INVISIBLE : View.VISIBLE);
            } else {
                lockerViewBinding.ivCover.setVisibility(View.VISIBLE);
            }
        }
    }

    private void loadCover(Music music) {
        if (music == null) {
            return;
        }
        // Reloads only when the track differs by equals, so repeated updateInfo calls for the same
        // track do not restart the crossfade; the view is cleared before the new load.
        if (currentMusic == null || !currentMusic.equals(music)) {
            currentMusic = music;
            lockerViewBinding.playView.setVisibility(View.VISIBLE);
            lockerViewBinding.ivCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.with(this)
                    .clear(lockerViewBinding.ivCover);

            ImageLoader.with(this)
                    .load(CoverUrlHelper.getCoverUrl(music))
                    .apply(ImageOptions.placeholderSmall)
                    .transition(new com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions().crossFade())
                    .into(lockerViewBinding.ivCover);
        }
    }

    private void toggleFavorite() {
        if (playService != null) {
            Music playMusic = playService.getCurrentMusic();
            if (playMusic == null) {
                Toast.makeText(getApplicationContext(), R.string.play_list_is_empty, Toast.LENGTH_SHORT).show();
                return;
            }
            MusicUtils.toggleFavorite(playMusic);
            // Flips the button locally instead of re-reading the store after
            // MusicUtils.toggleFavorite.
            lockerViewBinding.controlBar.ivFavorite.setSelected(!lockerViewBinding.controlBar.ivFavorite.isSelected());
        }
    }
}
