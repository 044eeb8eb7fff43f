/*
 * Shows the current track full screen and keeps its views in step with a bound play service from
 * the base activity. Service callbacks for start, pause, position, buffering and stop update the
 * title, cover, play icon, a draggable seek bar and a thin bottom progress bar, and stop closes
 * the screen. Button taps and seek drags are sent back to the service. A touch layer shows an
 * overlay of controls that hides itself after 2000 units of delay. The shared `locked` and
 * `controlsVisible` flags decide what each show, hide and lock step touches, so they must match
 * what is on screen.
 */
package free.music.streaming.freemusic.tube.cloud.play;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.SeekBar;
import android.widget.Toast;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import com.sound.music.player.PlayerEvent;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.application.ImageLoader;
import free.music.streaming.freemusic.tube.cloud.base.BasePlayerActivity;
import free.music.streaming.freemusic.tube.cloud.binding.IncludedFrameBinding;
import free.music.streaming.freemusic.tube.cloud.dao.DataStoreManager;
import free.music.streaming.freemusic.tube.cloud.dao.MusicType;
import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.events.EventSubscriber;
import free.music.streaming.freemusic.tube.cloud.navigation.ActivityUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.CoverUrlHelper;
import free.music.streaming.freemusic.tube.cloud.navigation.MusicUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.TimeUtils;
import free.music.streaming.freemusic.tube.cloud.enums.PlayState;

import org.greenrobot.eventbus.Subscribe;

public class FullScreenActivity extends BasePlayerActivity<IncludedFrameBinding> implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    private Animation fadeInAnimation;
    private Animation fadeOutAnimation;
    /**
     * When true, back presses are refused and touches only show or hide the lock icon, never the
     * full overlay.
     */
    private boolean locked;
    /**
     * Tracks whether the overlay is showing; showControls and onStopPlayback change views only
     * when this flag says the overlay is in the other state.
     */
    private boolean controlsVisible;
    /**
     * True while the user drags the seek bar, so that playback position updates do not move the
     * thumb under the finger.
     */
    private boolean tracking;
    /**
     * Last progress written to the current-time text; the text is refreshed only after progress
     * moves 1000 or more away from it.
     */
    private int lastProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeping the screen on is best effort: a NoSuchMethodError is swallowed and setup goes
        // on.
        try {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (NoSuchMethodError ignored) {
        }
        // Wires listeners and shows the overlay once on launch, to hide again after 2000.
        initViews();
    }

    @Override
    public void onBackPressed() {
        if (locked) {
            // block back press if it's locked
            Toast.makeText(getApplicationContext(), R.string.tips_fullscreen_unlock, Toast.LENGTH_SHORT).show();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_full_screen;
    }

    /**
     * Left empty; this screen does its setup in initViews, called from onCreate.
     */
    @Override
    protected void initView() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Both exit and back icons go through onBackPressed, so the lock check applies to them
            // too.
            case R.id.iv_exit:
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_prev:
                playPrevious();
                break;
            case R.id.iv_play:
                togglePlay();
                break;
            case R.id.iv_next:
                playNext();
                break;
            case R.id.iv_favorites:
                toggleFavorite();
                break;
            case R.id.iv_lock:
                toggleLock();
                break;
        }
    }

    @Override
    protected void onPlayServiceConnected() {
        // The service's view goes into playerContainer now only if a track is already loaded;
        // otherwise onPlayPrepared attaches it later.
        if (playService.isPaused() || playService.isPlaying()) {
            attachAdView();
        }
        // bindMusic returns early when the service has no current track.
        bindMusic(playService.getCurrentMusic());
    }

    @Override
    public void onMusicChanged(Music music) {
        bindMusic(music);
    }

    @Override
    public void onPlayStarted() {
        binding.toolbarBinding.seekBar.setMax(playService.getDuration());
        binding.toolbarBinding.seekBar.setProgress(playService.getCurrentPosition());
        binding.toolbarBinding.tvCurrentTime.setText(R.string.play_time_start);
        binding.toolbarBinding.tvDuration.setText(TimeUtils.formatMinutesSeconds(playService.getDuration()));
        binding.toolbarBinding.bottomProgressBar.setProgress(playService.getCurrentPosition());
        binding.toolbarBinding.bottomProgressBar.setMax(playService.getDuration());
        binding.toolbarBinding.loadingView.setVisibility(View.INVISIBLE);
        binding.toolbarBinding.ivPlay.setImageLevel(PlayState.STATE_PLAYING.ordinal());
        // Hiding the cover for YouTube tracks leaves playerContainer's view visible; other track
        // types keep the cover showing.
        boolean isYouTube = playService.getCurrentMusic().getMusicType() == MusicType.YOUTUBE;
        binding.imageView.setVisibility(isYouTube ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onPlayPaused() {
        binding.toolbarBinding.ivPlay.setImageLevel(PlayState.STATE_PAUSE.ordinal());
        binding.toolbarBinding.loadingView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onPlayPositionChanged(int progress) {
        if (!tracking) {
            // A max of 0 or less means bindMusic ran while nothing was playing, so the first
            // position update supplies the duration.
            if (binding.toolbarBinding.seekBar.getMax() <= 0) {
                binding.toolbarBinding.seekBar.setMax(playService.getDuration());
                binding.toolbarBinding.tvDuration.setText(TimeUtils.formatMinutesSeconds(playService.getDuration()));
                binding.toolbarBinding.bottomProgressBar.setMax(playService.getDuration());
            }
            binding.toolbarBinding.seekBar.setProgress(progress);
            binding.toolbarBinding.bottomProgressBar.setProgress(progress);
        }
    }

    @Override
    public void onBufferingUpdate(int percent) {
        if (percent > 0) {
            // Buffered amount is scaled from the seek bar's max for both bars, e.g. max 200000 and
            // 25 percent give 200000 * 25 / 100 = 50000. A 0 percent update is skipped, so the
            // last buffered value stays.
            binding.toolbarBinding.seekBar.setSecondaryProgress(binding.toolbarBinding.seekBar.getMax() * percent / 100);
            binding.toolbarBinding.bottomProgressBar.setSecondaryProgress(binding.toolbarBinding.seekBar.getMax() * percent / 100);
        }
    }

    @Override
    public void onPlayPrepared() {
        super.onPlayPrepared();
        // The base class handles preparation first; only then is the service's view attached.
        attachAdView();
    }

    private void attachAdView() {
        // Does nothing until the service is bound.
        if (playService != null) {
            playService.attachView(binding.playerContainer);
        }
    }

    @Override
    public void onPlayStopped() {
        // Views are cleared before finish, which closes the screen whenever playback stops.
        binding.toolbarBinding.ivFavorites.setSelected(false);
        binding.toolbarBinding.tvTitle.setText("");
        binding.toolbarBinding.seekBar.setProgress(0);
        binding.toolbarBinding.seekBar.setSecondaryProgress(0);
        finish();
    }

    @Override
    public void onPlayerEvent(PlayerEvent playerEvent, int what, int extra) {
        // Only the `what` code is read; `playerEvent`, `extra` and every other code are ignored.
        switch (what) {
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                // 开始缓冲
                binding.toolbarBinding.loadingView.setVisibility(View.VISIBLE);
                binding.toolbarBinding.ivPlay.setImageLevel(PlayState.STATE_PREPARING.ordinal());
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                binding.toolbarBinding.loadingView.setVisibility(View.INVISIBLE);
                // At buffering end the icon is taken from the service's real state rather than
                // assumed to be playing.
                binding.toolbarBinding.ivPlay.setImageLevel(playService.getPlayState().ordinal());
                break;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (seekBar == binding.toolbarBinding.seekBar) {
            // `fromUser` is not checked, so programmatic updates also drive the text. From
            // lastProgress 0, progress 999 changes nothing and 1000 writes the text and stores
            // 1000.
            if (Math.abs(progress - lastProgress) >= 1000L) {
                binding.toolbarBinding.tvCurrentTime.setText(TimeUtils.formatMinutesSeconds(progress));
                lastProgress = progress;
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (seekBar == binding.toolbarBinding.seekBar) {
            // Set only for the main seek bar; cleared in onStopTrackingTouch.
            tracking = true;
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (playService == null) {
            return;
        }
        if (seekBar == binding.toolbarBinding.seekBar) {
            tracking = false;
            // With no track loaded there is nothing to seek, so the thumb snaps back to 0.
            if (playService.isPlaying() || playService.isPaused()) {
                int progress = seekBar.getProgress();
                playService.seekTo(progress);
            } else {
                seekBar.setProgress(0);
            }
        }
    }

    @Subscribe
    public void onEvent(EventSubscriber event) {
        if (playService == null) {
            return;
        }
        Music music = playService.getCurrentMusic();
        if (TextUtils.equals(event.getEventName(), "MUSIC_FAVORITE_EVENT")) {
            boolean favorite = DataStoreManager.getInstance().containsMusic(music);
            binding.toolbarBinding.ivFavorites.setSelected(favorite);
        }
    }

    private void togglePlay() {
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

    private void toggleFavorite() {
        if (playService != null) {
            Music music = playService.getCurrentMusic();
            if (music == null) {
                Toast.makeText(getApplicationContext(), R.string.play_list_is_empty, Toast.LENGTH_SHORT).show();
                return;
            }
            // The icon is flipped locally instead of being re-read from the data store.
            MusicUtils.toggleFavorite(music);
            binding.toolbarBinding.ivFavorites.setSelected(!binding.toolbarBinding.ivFavorites.isSelected());
        }
    }

    private void initViews() {
        // Transparent system bars with the navigation bar hidden give the immersive full-screen
        // look.
        ActivityUtils.setTransparentBars(this, true, true);
        ActivityUtils.hideNavigationBar(this);
        fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_alpha_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_alpha_out);

        binding.toolbarBinding.touchView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (controlsVisible) {
                    onStopPlayback();
                } else {
                    showControls(2000);
                }
                return false;
            }

        });

        binding.toolbarBinding.ivPlay.setOnClickListener(this);
        binding.toolbarBinding.ivPrev.setOnClickListener(this);
        binding.toolbarBinding.ivNext.setOnClickListener(this);

        binding.toolbarBinding.ivFavorites.setOnClickListener(this);
        binding.toolbarBinding.ivLock.setOnClickListener(this);

        binding.toolbarBinding.ivExit.setOnClickListener(this);
        binding.toolbarBinding.ivBack.setOnClickListener(this);

        binding.toolbarBinding.seekBar.setOnSeekBarChangeListener(this);

        showControls(2000);
    }

    /**
     * Shows the lock icon and, if unlocked, the control views in place of the bottom progress bar,
     * then restarts the hide timer. Removing the pending task first means calls extend the timer
     * rather than stack: calls at 0 and 1500 with 2000 hide at 3500. A timeout of 0 keeps the
     * overlay up until the next touch.
     */
    private void showControls(int timout) {
        if (!controlsVisible) {
            binding.toolbarBinding.ivLock.setVisibility(View.VISIBLE);

            if (!locked) {
                showControlViews();
            }

            if (!locked) {
                // The thin bottom bar stands in for the seek bar only while the overlay is hidden.
                binding.toolbarBinding.bottomProgressBar.setVisibility(View.GONE);
                binding.toolbarBinding.bottomProgressBar.startAnimation(fadeOutAnimation);
            }

            controlsVisible = true;
        }
        binding.toolbarBinding.touchView.removeCallbacks(hideControlsTask);

        if (timout != 0) {
            binding.toolbarBinding.touchView.postDelayed(hideControlsTask, timout);
        }
    }

    /**
     * Posted on touchView by showControls and removed there before each new post.
     */
    protected final Runnable hideControlsTask = new Runnable() {
        @Override
        public void run() {
            onStopPlayback();
        }

    };

    /**
     * Hides the overlay. When unlocked it also hides the control views and the status and
     * navigation bars and brings back the bottom bar; when locked only the lock icon is hidden.
     */
    public void onStopPlayback() {
        if (controlsVisible) {
            binding.toolbarBinding.ivLock.setVisibility(View.GONE);

            if (!locked) {
                hideControlViews();
                ActivityUtils.hideStatusBar(this);
                ActivityUtils.hideNavigationBar(this);
            }

            if (!locked) {
                binding.toolbarBinding.bottomProgressBar.setVisibility(View.VISIBLE);
                binding.toolbarBinding.bottomProgressBar.startAnimation(fadeInAnimation);
            }

            controlsVisible = false;
        }
    }

    private void showControlViews() {
        binding.toolbarBinding.controlBar.setVisibility(View.VISIBLE);
        binding.toolbarBinding.controlBar.startAnimation(fadeInAnimation);
        binding.toolbarBinding.titleBar.setVisibility(View.VISIBLE);
        binding.toolbarBinding.titleBar.startAnimation(fadeInAnimation);
        binding.toolbarBinding.playControls.startAnimation(fadeInAnimation);
        binding.toolbarBinding.playControls.setVisibility(View.VISIBLE);
        binding.toolbarBinding.ivFavorites.setVisibility(View.VISIBLE);
    }

    private void hideControlViews() {
        binding.toolbarBinding.titleBar.setVisibility(View.GONE);
        binding.toolbarBinding.titleBar.startAnimation(fadeOutAnimation);
        binding.toolbarBinding.controlBar.setVisibility(View.GONE);
        binding.toolbarBinding.controlBar.startAnimation(fadeOutAnimation);
        // Play controls and the favorite icon become INVISIBLE, keeping their layout space, while
        // the title and control bars become GONE.
        binding.toolbarBinding.playControls.setVisibility(View.INVISIBLE);
        binding.toolbarBinding.playControls.startAnimation(fadeOutAnimation);
        binding.toolbarBinding.ivFavorites.setVisibility(View.INVISIBLE);
    }

    private void toggleLock() {
        if (locked) {
            locked = false;

            // Forcing the flag false lets showControls pass its guard and show the full overlay
            // even if the lock icon is already showing.
            controlsVisible = false;

            showControls(2000);

            binding.toolbarBinding.ivLock.setSelected(false);

            Toast.makeText(getApplicationContext(), R.string.common_unlocked, Toast.LENGTH_SHORT).show();
        } else {
            // The overlay is hidden while still unlocked, so every control view goes away before
            // `locked` turns on.
            onStopPlayback();

            locked = true;

            binding.toolbarBinding.ivLock.setSelected(true);

            Toast.makeText(getApplicationContext(), R.string.common_locked, Toast.LENGTH_SHORT).show();
        }
    }

    private void loadCover(Music music) {
        // The old cover is cleared first so it does not stay on screen while the new one loads.
        ImageLoader
                .with(this)
                .clear(binding.imageView);

        ImageLoader
                .with(this)
                .load(CoverUrlHelper.getCoverUrl(music))
                .apply(new RequestOptions().centerInside().skipMemoryCache(true).format(DecodeFormat.PREFER_RGB_565).placeholder(R.color.background_color))
                .transition(new DrawableTransitionOptions().crossFade())
                .into(binding.imageView);
    }

    private void bindMusic(Music music) {
        if (playService == null || music == null) {
            return;
        }
        binding.toolbarBinding.tvTitle.setText(music.getShowTitle());

        // Resetting lastProgress restarts the 1000 refresh threshold for the new track.
        lastProgress = 0;
        binding.toolbarBinding.tvCurrentTime.setText(R.string.play_time_start);
        // Max and progress are 0 unless playing. onPlayPositionChanged or onPlayStarted fills them in
        // later.
        binding.toolbarBinding.seekBar.setMax(playService.isPlaying() ? playService.getDuration() : 0);
        binding.toolbarBinding.seekBar.setProgress(playService.isPlaying() ? playService.getCurrentPosition() : 0);
        binding.toolbarBinding.bottomProgressBar.setProgress(playService.isPlaying() ? playService.getCurrentPosition() : 0);
        binding.toolbarBinding.seekBar.setSecondaryProgress(0);
        binding.toolbarBinding.bottomProgressBar.setMax(playService.isPlaying() ? playService.getDuration() : 0);

        // The duration text shows for a paused or playing track; otherwise the start-time text
        // fills that field too.
        if (playService.isPlaying() || playService.isPaused()) {
            binding.toolbarBinding.tvDuration.setText(TimeUtils.formatMinutesSeconds(playService.getDuration()));
        } else {
            binding.toolbarBinding.tvDuration.setText(R.string.play_time_start);
        }
        // The loading view is only ever shown here, never hidden; start, pause and buffering end
        // hide it later.
        if (playService.isPreparing()) {
            binding.toolbarBinding.loadingView.setVisibility(View.VISIBLE);
        }
        binding.toolbarBinding.ivPlay.setImageLevel(playService.getPlayState().ordinal());

        // 从数据库读取收藏信息
        binding.toolbarBinding.ivFavorites.setSelected(DataStoreManager.getInstance().containsMusic(music));

        loadCover(music);

        // For YouTube tracks the cover is hidden only while playing, so the video shows; other
        // types always show it.
        if (music.getMusicType() == MusicType.YOUTUBE) {
            boolean isPlaying = playService.isPlaying();
            binding.imageView.setVisibility(isPlaying ? View.INVISIBLE : View.VISIBLE);
        } else {
            binding.imageView.setVisibility(View.VISIBLE);
        }
    }
}
