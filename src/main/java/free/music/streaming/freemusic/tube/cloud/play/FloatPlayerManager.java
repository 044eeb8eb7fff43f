/*
 * Keeps one process-wide manager for the floating video overlay. It builds the window parameters
 * and a FloatPlayView once a PlayService is attached, then adds, moves or removes that view as the
 * DisplayMode changes. setPlayState is the entry point: it ignores repeated modes, sends NONE to
 * hide and any other mode to show. show weighs track type, overlay permission, the download
 * setting and whether the track can play locally. It then either places the window, only hands the
 * play view to the service, or prompts, stops or pauses. Adding the window posts
 * BooleanHolder(true) on the event bus and removing it posts BooleanHolder(false).
 */
package free.music.streaming.freemusic.tube.cloud.play;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.android.common.event.EventBusHelper;
import com.android.common.log.Logger;
import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.dao.MusicType;
import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.data.FloatPair;
import free.music.streaming.freemusic.tube.cloud.enums.DisplayMode;
import free.music.streaming.freemusic.tube.cloud.event.BooleanHolder;
import free.music.streaming.freemusic.tube.cloud.navigation.AndroidVersion;
import free.music.streaming.freemusic.tube.cloud.navigation.AppPrefs;
import free.music.streaming.freemusic.tube.cloud.navigation.DeviceUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.DisplayUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.FloatWindowManager;
import free.music.streaming.freemusic.tube.cloud.service.PlayService;

public class FloatPlayerManager {

    /**
     * Created on the first getInstance call; the second check inside the lock keeps two racing
     * threads from each building one.
     */
    private static FloatPlayerManager instance;
    private PlayService playService;
    private WindowManager.LayoutParams layoutParams;
    private FloatPlayView floatView;
    /**
     * Starts as NONE, so a first setPlayState(NONE) returns without doing anything.
     */
    private DisplayMode playState = DisplayMode.NONE;
    private WindowManager windowManager;

    private FloatPlayerManager() {

    }

    public static FloatPlayerManager getInstance() {
        if (instance == null) {
            synchronized (FloatPlayerManager.class) {
                if (instance == null) {
                    instance = new FloatPlayerManager();
                }
            }
        }
        return instance;
    }

    /**
     * Each call rebuilds the view and parameters through initWindow, which first removes any view
     * already showing.
     */
    public void attachService(PlayService playService) {
        this.playService = playService;
        initWindow();
    }

    public void setPlayState(final DisplayMode playState) {
        if (playState == null) {
            return;
        }
        // Nothing happens before a service is attached or when the mode is unchanged.
        if (playService == null || this.playState == playState) {
            return;
        }
        this.playState = playState;
        if (playState == DisplayMode.NONE) {
            hide();
        } else {
            show();
        }
        // After a mode change while the service is playing or preparing, the service is asked to
        // schedule a retry.
        if (playService.isPlaying() || playService.isPreparing()) {
            playService.scheduleRetry();
        }
    }

    private void updateLayout() {
        if (playService == null) {
            return;
        }
        // Builds the view on demand, because getFloatX and getFloatY below need it.
        if (floatView == null) {
            initWindow();
        }
        // Only FLOAT mode positions a window; other modes leave the layout untouched here.
        if (playState == DisplayMode.FLOAT) {
            FloatPair layoutPair = DisplayUtils.getSizes();
            float layoutHeight = layoutPair.second;
            float layoutWidth = layoutPair.first;
            float targetX = floatView.getFloatX();
            float targetY = floatView.getFloatY();
            // Example: with a 1080-wide screen and sizes of 480 by 270, the default position is
            // x=600 and y=135, which is the right edge and half the window's height from the top.
            if (targetX == -1) {
                targetX = DisplayUtils.getScreenWidth() - layoutWidth;
            }

            if (targetY == -1) {
                targetY = layoutHeight / 2;
            }

            applyLayout(floatView, targetX, targetY, layoutWidth, layoutHeight);
        }
    }

    private void initWindow() {
        // Removes the old view before it is replaced, so a previous overlay does not stay on
        // screen.
        hide();
        windowManager = (WindowManager) playService.getSystemService(Context.WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();
        layoutParams.type = AndroidVersion.getOverlayWindowType();
        layoutParams.format = PixelFormat.RGBA_8888;
        // Not focusable, so key input stays with whatever is behind the overlay; the screen is
        // kept on while the overlay is shown.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED |
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // Top-left gravity makes x and y offsets from the screen corner, matching the clamping in
        // FloatPlayView.
        layoutParams.gravity = Gravity.START | Gravity.TOP;
        // The service is both the Context and the PlayService, and the new view registers itself
        // as a listener on it.
        floatView = new FloatPlayView(playService, playService);
        floatView.setWindow(windowManager, layoutParams);
        attachPlayView(floatView.getPlayView());
    }

    private void applyLayout(View targetView, float targetX, float targetY, float layoutWidth, float layoutHeight) {
        try {
            if (floatView != null) {
                layoutParams.width = (int) layoutWidth;
                layoutParams.height = (int) layoutHeight;
                layoutParams.x = (int) targetX;
                layoutParams.y = (int) targetY;
                if (targetView != null) {
                    // The view receives the same LayoutParams object that the window uses, so
                    // drags in FloatPlayView move the window.
                    targetView.setLayoutParams(layoutParams);
                }
                // In FLOAT mode the float animation style is set and a view already on screen is
                // removed before the add-or-update step below.
                if (playState == DisplayMode.FLOAT) {
                    layoutParams.windowAnimations = R.style.FloatWindowAnim;
                    if (isShowing()) {
                        windowManager.removeView(floatView);
                    }
                } else {
                    layoutParams.windowAnimations = 0;
                }
                if (isShowing()) {
                    windowManager.updateViewLayout(floatView, layoutParams);
                } else {
                    // After a fresh add, the cover is shown if the service is not playing, the
                    // play view is handed to the service again, and the event bus is told that the
                    // overlay is visible.
                    windowManager.addView(floatView, layoutParams);
                    floatView.showThumb();
                    attachPlayView(floatView.getPlayView());
                    EventBusHelper.getInstance().post(new BooleanHolder(true));
                }
                floatView.updatePlayState(playState);
            }
        } catch (Exception e) {
            Logger.e(e.toString());
        }
    }

    /**
     * Checks run in order and any of them can hide the window: an idle player, a non-video current
     * track, then NONE mode. A null track passes the track check. With downloads enabled or a
     * local MP4, only the play view is attached and no window is added.
     */
    public void show() {
        if (playService == null) {
            return;
        }
        if (playService.isIdle()) {
            hide();
            return;
        }

        Music music = playService.getCurrentMusic();
        if (music != null && music.getMusicType() != MusicType.YOUTUBE && music.getMusicType() != MusicType.LOCAL_MP4) {
            hide();
            return;
        }
        if (playState == DisplayMode.NONE) {
            hide();
            return;
        }

        // Overlay permission and local playability decide between showing the window and handling
        // playback without it.
        boolean enableFloat = FloatWindowManager.getInstance().hasFloatPermission(playService);
        boolean canPlayLocally = playService.isPlayableLocally();
        if (AppPrefs.isDownloadEnabled() || (music != null && music.getMusicType() == MusicType.LOCAL_MP4)) {
            attachPlayView(floatView.getPlayView());
        } else if (enableFloat && canPlayLocally) {
            updateLayout();
        } else if (playService.isPlaying() || playService.isPreparing()) {
            if (!enableFloat) {
                FloatWindowManager.getInstance().showPermissionPrompt(playService);
            } else {
                closeAndStop();
            }
            if (!DeviceUtils.isScreenOff(playService)) {
                playService.pause();
            }
        } else if (!canPlayLocally) {
            if (isShowing()) {
                closeAndStop();
            }
        }
    }

    public void hide() {
        Logger.trace();
        try {
            // Returns quietly when no view exists or the view has no parent.
            if (!isShowing()) {
                return;
            }
            if (floatView != null) {
                windowManager.removeView(floatView);
                // Refreshes the spinner from the service state after removal.
                floatView.updatePlayState(playState);
                EventBusHelper.getInstance().post(new BooleanHolder(false));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops the current player only if it was playing or paused.
     */
    public void closeAndStop() {
        if (playService == null) {
            return;
        }
        if (playService.isPlaying() || playService.isPaused()) {
            // The overlay is hidden before the player is stopped.
            hide();
            playService.getCurrentPlayer().stop();
        }
    }

    public void attachPlayView(ViewGroup playView) {
        if (playService != null) {
            playService.attachView(playView);
        }
    }

    public boolean isShowing() {
        // A view added to a window has a parent, so a null parent means the overlay is not on
        // screen.
        return floatView != null && floatView.getParent() != null;
    }

    public DisplayMode getPlayState() {
        return playState;
    }

    public boolean isActive() {
        // Counts preparing as active as well as playing.
        return playService != null && (playService.isPlaying() || playService.isPreparing());
    }
}
