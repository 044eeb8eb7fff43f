/*
 * Shows a draggable floating overlay with the current track's cover, play, next and close buttons,
 * and a loading spinner. It registers itself with the PlayService at construction. After that,
 * service callbacks and buffering events set the play button's image level, the spinner and
 * whether the cover is visible. setWindow must be called before any touch arrives, because
 * dragging reads the window position from the shared layoutParams and writes the new position back
 * into them. The window manager is only asked to re-layout while the view is attached. A press
 * released within 150 ms counts as a tap and opens the main screen.
 */
package free.music.streaming.freemusic.tube.cloud.play;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.sound.music.player.PlayerEvent;
import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.application.ImageLoader;
import free.music.streaming.freemusic.tube.cloud.dao.MusicType;
import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.enums.DisplayMode;
import free.music.streaming.freemusic.tube.cloud.enums.PlayMode;
import free.music.streaming.freemusic.tube.cloud.enums.PlayState;
import free.music.streaming.freemusic.tube.cloud.navigation.CoverUrlHelper;
import free.music.streaming.freemusic.tube.cloud.navigation.DisplayUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.ImageOptions;
import free.music.streaming.freemusic.tube.cloud.navigation.Navigator;
import free.music.streaming.freemusic.tube.cloud.service.PlayService;
import free.music.streaming.freemusic.tube.cloud.service.PlayServiceListener;

/**
 * Overlay view placed in a system window by FloatPlayerManager, which owns the WindowManager and
 * the LayoutParams this class moves.
 */
@SuppressLint("ViewConstructor")
public class FloatPlayView extends FrameLayout implements View.OnClickListener,
        PlayServiceListener {
    private PlayService playService;
    /**
     * Time of the last touch down, compared on release to tell a tap from a drag.
     */
    private long pressTime = 0;
    private int screenWidth;
    private int screenHeight;
    private WindowManager.LayoutParams layoutParams;
    private ImageView thumbView;
    private ImageView playButton;
    private Music music;
    private final View rootView;
    private ViewGroup playView;
    /**
     * Both start at -1 and nothing in this class changes them, so FloatPlayerManager.updateLayout
     * treats -1 as "no stored position" and picks a default.
     */
    private float floatX = -1, floatY = -1;
    private ProgressBar progressBar;
    /**
     * Window position at touch down; each move adds the finger's total travel since the down event
     * to it.
     */
    private int initialX;
    private int initialY;
    /**
     * Raw screen coordinates of the finger at touch down.
     */
    private float touchDownX;
    private float touchDownY;
    private WindowManager windowManager;
    /**
     * Set and cleared by the attach and detach callbacks, so drag updates go to the window manager
     * only while the view is in a window.
     */
    private boolean attached = false;

    public FloatPlayView(Context context, PlayService playService) {
        super(context);
        this.playService = playService;
        this.playService.addListener(this);
        // Inflated without attaching so that initViews can add it with explicit full-size
        // parameters.
        rootView = LayoutInflater.from(context).inflate(R.layout.popup_player_layout, this, false);
        initViews();
        updateScreenSize();
    }

    private void initViews() {
        playView = rootView.findViewById(R.id.play_view);
        playButton = rootView.findViewById(R.id.play_button);
        thumbView = rootView.findViewById(R.id.thumb);
        playButton.setOnClickListener(this);
        rootView.findViewById(R.id.next_button).setOnClickListener(this);
        rootView.findViewById(R.id.close_button).setOnClickListener(this);
        progressBar = rootView.findViewById(R.id.progress);
        // Runs after every child view is looked up, because onMusicChanged uses the play button,
        // spinner and cover.
        onMusicChanged(playService.getCurrentMusic());
        updatePlayState(FloatPlayerManager.getInstance().getPlayState());

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
                Gravity.CENTER);
        // Index 0 puts the inflated layout beneath any child added later.
        addView(rootView, 0, params);
    }

    public void updatePlayState(DisplayMode playState) {
        // The spinner depends only on whether the service is still preparing, whatever mode is
        // passed in.
        if (playService != null && playService.isPreparing()) {
            progressBar.setVisibility(VISIBLE);
        } else {
            progressBar.setVisibility(INVISIBLE);
        }
    }

    public void setWindow(WindowManager windowManager, WindowManager.LayoutParams layoutParams) {
        this.windowManager = windowManager;
        this.layoutParams = layoutParams;
    }

    public void showThumb() {
        // The cover is shown only while the service is not playing; a playing service leaves it as
        // it is.
        if (playService != null && !playService.isPlaying()) {
            thumbView.setVisibility(VISIBLE);
        }
    }

    /**
     * Read at construction and on each touch down, so drag clamping follows a rotation.
     */
    private void updateScreenSize() {
        screenWidth = DisplayUtils.getScreenWidth();
        screenHeight = DisplayUtils.getScreenHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                initialX = layoutParams.x;
                initialY = layoutParams.y;
                touchDownX = event.getRawX();
                touchDownY = event.getRawY();
                pressTime = System.currentTimeMillis();
                updateScreenSize();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Example: the window was at x=100, the finger went down at rawX 300 and is now at
                // 350, so updateX is 150. With a 1080-wide screen and a 300-wide view, the clamp
                // keeps x between 0 and 780.
                int updateX = (int) (initialX + event.getRawX() - touchDownX);
                int updateY = (int) (initialY + event.getRawY() - touchDownY);
                if (updateX < 0) {
                    updateX = 0;
                }
                if (updateX > screenWidth - getWidth()) {
                    updateX = screenWidth - getWidth();
                }
                if (updateY < 0) {
                    updateY = 0;
                }
                if (updateY > screenHeight - getHeight()) {
                    updateY = screenHeight - getHeight();
                }
                // If the clamped position equals the current one, the event is reported as not
                // handled and no relayout is requested.
                if (layoutParams.x == updateX && layoutParams.y == updateY) {
                    return false;
                }
                layoutParams.x = updateX;
                layoutParams.y = updateY;
                // A detached view cannot be updated by the window manager, so the position is only
                // stored until the view is attached.
                if (attached) {
                    windowManager.updateViewLayout(this, layoutParams);
                }
                break;
            case MotionEvent.ACTION_UP:
                // a short press counts as a tap
                if (System.currentTimeMillis() - pressTime < 150) {
                    playSoundEffect(SoundEffectConstants.CLICK);
                    Navigator.openMainFromNotification(getContext());
                }
                // Release is reported as not handled whether or not it counted as a tap.
                return false;
            default:
                return super.onTouchEvent(event);
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.play_button:
                if (playService != null) {
                    playService.playPause();
                }
                break;
            case R.id.next_button:
                if (playService != null) {
                    playService.next();
                }
                break;
            case R.id.close_button:
                // Close stops playback through the service; this method does not remove the view
                // from its window.
                closeFloat();
                break;
        }
    }

    private void closeFloat() {
        if (playService != null) {
            playService.stop();
        }
    }

    @Override
    public void onPlayModeChanged(PlayMode playMode) {

    }

    @Override
    public void onPlayPositionChanged(int progress) {
    }

    @Override
    public void onMusicChanged(Music music) {
        // A null track leaves the button, spinner and cover unchanged.
        if (music == null) {
            return;
        }
        // The button's image level is the ordinal of the service's play state, so the drawable's
        // levels must follow the PlayState order.
        playButton.setImageLevel(playService.getPlayState().ordinal());
        if(playService.isPreparing()){
            progressBar.setVisibility(VISIBLE);
        }

        loadCover(music);

        // For video tracks the cover shows only while not playing; audio tracks always show it.
        if (music.getMusicType() == MusicType.YOUTUBE || music.getMusicType() == MusicType.LOCAL_MP4) {
            boolean isDisplay = playService.isPlaying();
            thumbView.setVisibility(isDisplay ? View.INVISIBLE : View.VISIBLE);
        } else {
            thumbView.setVisibility(View.VISIBLE);
        }
    }

    private void loadCover(Music music) {
        // The cover is reloaded only when the track differs by equals, so repeated callbacks for
        // the same track do not refetch the image.
        if (this.music == null || !this.music.equals(music)) {
            this.music = music;
            // Clearing first drops any pending or previous image in the cover view before the new
            // request starts.
            ImageLoader.with(this).clear(this.thumbView);
            ImageLoader.with(this)
                    .load(CoverUrlHelper.getCoverUrl(music))
                    .apply(ImageOptions.placeholderLarge)
                    .into(this.thumbView);
        }
    }

    @Override
    public void onBufferingUpdate(int percent) {
    }

    @Override
    public void onPlayPrepared() {

    }

    @Override
    public void onPlayStarted() {
        playButton.setImageLevel(PlayState.STATE_PLAYING.ordinal());
        progressBar.setVisibility(View.INVISIBLE);
        Music music = playService.getCurrentMusic();
        // Once playback starts, video tracks hide the cover and audio tracks keep it.
        boolean isVideo = music.getMusicType() == MusicType.YOUTUBE || music.getMusicType() == MusicType.LOCAL_MP4;
        thumbView.setVisibility(isVideo ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onPlayPaused() {
        playButton.setImageLevel(PlayState.STATE_PAUSE.ordinal());
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onPlayCompleted() {

    }

    @Override
    public void onPlayListUpdated() {

    }

    @Override
    public void onPlayListChanged() {
    }

    @Override
    public void onPlayListCleared() {

    }

    @Override
    public void onPlayStopped() {

    }

    @Override
    public void onPlayerEvent(PlayerEvent event, int what, int extra) {
        // Buffering start shows the spinner and cover; buffering end hides the spinner, and hides
        // the cover unless the track is audio-only.
        switch (what) {
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                progressBar.setVisibility(VISIBLE);
                thumbView.setVisibility(VISIBLE);
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                progressBar.setVisibility(INVISIBLE);
                // This reads the track stored by loadCover. When none has been stored, the track
                // does not count as audio, so the cover is hidden.
                boolean isAudio = music != null && music.getMusicType() != MusicType.YOUTUBE
                        && music.getMusicType() != MusicType.LOCAL_MP4;
                thumbView.setVisibility(isAudio ? VISIBLE : INVISIBLE);
                break;
        }
    }

    /**
     * Stays -1 in this class, and the manager reads -1 as "use the default position".
     */
    public float getFloatX() {
        return floatX;
    }

    public float getFloatY() {
        return floatY;
    }

    public ViewGroup getPlayView() {
        return playView;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
    }
}
