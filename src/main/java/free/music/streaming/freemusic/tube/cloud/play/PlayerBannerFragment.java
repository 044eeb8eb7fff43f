/*
 * Drives a player bottom sheet that has a collapsed mini banner and an expanded full player, and
 * keeps both in step with a play service owned by the base class. Once the service connects,
 * onPlayServiceConnected builds the pager adapter and calls onMusicChanged, which goes through
 * updateUi to refresh the title, progress bars, favorite and like icons, cover images and the
 * keep-screen-on flag. Playback callbacks (started, paused, position, buffering, stopped) update
 * both progress bars, while clicks, seek-bar drags and pager swipes are forwarded to playService.
 * The host must hand over the BottomSheetBehavior through setBottomSheet and forward slide offsets
 * and state changes to onSlide and onBottomSheetStateChanged, which resize the cover, cross-fade
 * the two layouts and show or hide ads. EventBus @Subscribe handlers and a StateChangeObservable
 * observer refresh parts of the UI from outside.
 */
package free.music.streaming.freemusic.tube.cloud.play;

import android.animation.IntEvaluator;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.PopupMenu;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestOptions;

import com.android.business.analytics.EventTracker;
import com.sound.music.player.PlayerEvent;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.ads.AdManager;
import free.music.streaming.freemusic.tube.cloud.manager.PluginLoader;
import free.music.streaming.freemusic.tube.cloud.manager.PluginPresenter;
import free.music.streaming.freemusic.tube.cloud.plugin.Plugin;
import free.music.streaming.freemusic.tube.cloud.application.ImageLoader;
import free.music.streaming.freemusic.tube.cloud.base.BasePlayerFragment;
import free.music.streaming.freemusic.tube.cloud.binding.PlayBannerGuidelineBinding;
import free.music.streaming.freemusic.tube.cloud.dao.DataStoreManager;
import free.music.streaming.freemusic.tube.cloud.dao.MusicType;
import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.dialog.PopupMenuUtils;
import free.music.streaming.freemusic.tube.cloud.equalizer.EqualizerFragment;
import free.music.streaming.freemusic.tube.cloud.event.OpenPlayerEvent;
import free.music.streaming.freemusic.tube.cloud.event.ToggleState;
import free.music.streaming.freemusic.tube.cloud.events.EventSubscriber;
import free.music.streaming.freemusic.tube.cloud.like.engine.MusicDownloadManager;
import free.music.streaming.freemusic.tube.cloud.locker.LockerActivity;
import free.music.streaming.freemusic.tube.cloud.main.fragment.PlayListSelectFragment;
import free.music.streaming.freemusic.tube.cloud.enums.DisplayMode;
import free.music.streaming.freemusic.tube.cloud.enums.MenuAction;
import free.music.streaming.freemusic.tube.cloud.enums.PlayMode;
import free.music.streaming.freemusic.tube.cloud.enums.PlayState;
import free.music.streaming.freemusic.tube.cloud.navigation.AppPrefs;
import free.music.streaming.freemusic.tube.cloud.navigation.BitmapDimmer;
import free.music.streaming.freemusic.tube.cloud.navigation.BlurTransformation;
import free.music.streaming.freemusic.tube.cloud.navigation.CoverUrlHelper;
import free.music.streaming.freemusic.tube.cloud.navigation.DialogManager;
import free.music.streaming.freemusic.tube.cloud.navigation.DisplayUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.Navigator;
import free.music.streaming.freemusic.tube.cloud.navigation.MusicUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.PermissionHelper;
import free.music.streaming.freemusic.tube.cloud.navigation.PreferenceUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.ShareUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.TimeUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.account.StateChangeObservable;
import free.music.streaming.freemusic.tube.cloud.timer.TimerFragment;

import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.Subscribe;

/**
 * One instance serves as the pager, click, seek-bar and Observer listener, so each callback first
 * checks which view or observable fired it.
 */
public class PlayerBannerFragment extends BasePlayerFragment<PlayBannerGuidelineBinding>
        implements ViewPager.OnPageChangeListener, View.OnClickListener, SeekBar.OnSeekBarChangeListener, Observer {

    /**
     * Request code matched in onActivityResult to decide whether to resume playback that the video
     * dialog paused.
     */
    private static final int REQUEST_YOUTUBE = 1009;

    /**
     * Reused by onSlide to interpolate linearly as start + fraction * (end - start), truncated to
     * int.
     */
    private IntEvaluator intEvaluator = new IntEvaluator();

    /**
     * Seek-bar progress at which the current-time label was last rewritten; updateUi resets it to
     * 0 for each new track.
     */
    private int lastProgress;
    /**
     * Base cover options built once by buildCoverOptions; size and placeholders are set on it for
     * each call.
     */
    private RequestOptions cachedCoverOptions;
    /**
     * Options for the blurred background load, built lazily in loadCover because the blur
     * transformation needs the app context.
     */
    private RequestOptions defaultCoverOptions;
    /**
     * Set only when the video dialog paused playback that was running or preparing, so
     * onActivityResult resumes only what this fragment itself paused.
     */
    private boolean pausedForYoutube;
    private PlayerPagerAdapter adapter;
    /**
     * Must be set through setBottomSheet before play_down, the banner click or an OpenPlayerEvent
     * arrives, because expandSheet and the play_down branch dereference it without a null check.
     */
    private BottomSheetBehavior bottomSheet;
    /**
     * Pending blurred-background request; loadCover cancels it before starting a new one, so a
     * result for a previous track cannot replace the newer background.
     */
    private com.bumptech.glide.request.FutureTarget<Drawable> coverRequest;
    /**
     * Two-layer background (old background, new blurred cover) that cross-fades when the cover
     * finishes loading.
     */
    private TransitionDrawable coverTransition;

    /**
     * Screen size captured once when the fragment is constructed; the layout sizes below are
     * derived from it.
     */
    private int screenWidth = DisplayUtils.getScreenWidth();
    private int screenHeight = DisplayUtils.getScreenHeight();

    /**
     * Cover size in the collapsed state, the start point of the onSlide interpolation.
     */
    private int minBannerWidth = DisplayUtils.dpToPx(117);
    private int minBannerHeight = DisplayUtils.dpToPx(66);

    /**
     * Expanded cover fills the width minus 16dp on each side, matching bannerMargin; the height
     * follows a 1.78 ratio. Example: width 1080px at density 3 gives 1080 - 96 = 984 and 984 /
     * 1.78 = 552.8, truncated to 552.
     */
    private int expandedWidth = screenWidth - DisplayUtils.dpToPx(32);
    private int expandedHeight = (int)((float)expandedWidth * 1f / 1.78f);

    private int bannerMargin = DisplayUtils.dpToPx(16);
    /**
     * Top offset of the expanded cover: 18.8% of screen height plus half the status bar. Example:
     * 1920 * 0.188 = 360.96, truncated to 360, plus 72 / 2 = 36 gives 396. The ToggleState handler
     * recomputes it.
     */
    private int expandedTopOffset = (int)(screenHeight * 0.188) + DisplayUtils.getStatusBarHeight()/2;

    /**
     * Outcome of the last random draw in maybeShowInnerAd; on collapse it decides whether the
     * inner ad must be dismissed.
     */
    private boolean innerAdShown;
    /**
     * True while the user drags the expanded seek bar; onPlayPositionChanged skips its updates so
     * the thumb does not jump under the finger.
     */
    private boolean isSeeking;

    public static PlayerBannerFragment newInstance() {
        return new PlayerBannerFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the inherited themeEnabled flag right after base creation; the expanded
        // background is instead themed explicitly through applyThemeBackground.
        themeEnabled = false;
    }

    /**
     * Starts in the collapsed look, with the mini layout opaque and the expanded one transparent,
     * and pads the expanded layout by the status-bar height. playMore and playPlaylist get no
     * listener here; onBottomSheetStateChanged attaches them only when the sheet is expanded.
     */
    @Override
    protected void initView() {
        binding.playMiniLayout.getRoot().setAlpha(1f);
        binding.playExpandedLayout.getRoot().setAlpha(0f);
        binding.playExpandedLayout.getRoot().setPadding(0, DisplayUtils.getStatusBarHeight(), 0, 0);
        binding.playExpandedLayout.ivMode.setOnClickListener(this);
        binding.playExpandedLayout.ivPrev.setOnClickListener(this);
        binding.playExpandedLayout.ivPlay.setOnClickListener(this);
        binding.playExpandedLayout.ivNext.setOnClickListener(this);
        binding.playExpandedLayout.ivLike.setOnClickListener(this);
        binding.playExpandedLayout.playFavorite.setOnClickListener(this);
        binding.playExpandedLayout.playLocker.setOnClickListener(this);
        binding.playExpandedLayout.playYoutubeLayout.setOnClickListener(this);
        binding.playExpandedLayout.playDown.setOnClickListener(this);
        binding.playFullscreen.setOnClickListener(this);

        binding.playExpandedLayout.playSeekBar.setOnSeekBarChangeListener(this);

        binding.playMiniLayout.playBannerClickView.setOnClickListener(this);
        binding.playMiniLayout.ivPlayContainer.setOnClickListener(this);
        binding.playMiniLayout.ivBannerFavorite.setOnClickListener(this);

        binding.playMiniLayout.playBannerPager.addOnPageChangeListener(this);
        // Keeps the pages on both sides of the current one built, so a swipe to a neighbour shows
        // a ready page.
        binding.playMiniLayout.playBannerPager.setOffscreenPageLimit(3);

        // Posted so it runs on the view's message queue after attachment. The developed-with
        // label's left margin is (screen width - expandedHeight) / 2, e.g. (1080 - 552) / 2 = 264.
        binding.playTopSpace.post(new Runnable() {
            @Override
            public void run() {
                ConstraintLayout.LayoutParams topSpaceParams = (ConstraintLayout.LayoutParams)binding.playTopSpace.getLayoutParams();
                topSpaceParams.setMargins(0, DisplayUtils.getStatusBarHeight()/2, 0, 0);
                binding.playTopSpace.setLayoutParams(topSpaceParams);

                ConstraintLayout.LayoutParams developedWithParams = (ConstraintLayout.LayoutParams)binding.playExpandedLayout.playDevelopedWith.getLayoutParams();
                developedWithParams.setMargins((DisplayUtils.getScreenWidth() - expandedHeight)/2, 0, 0, DisplayUtils.dpToPx(12));
                binding.playExpandedLayout.playDevelopedWith.setLayoutParams(developedWithParams);

            }
        });
        // Paired with deleteObserver in onDestroy; without that removal the singleton observable
        // would keep calling and holding this fragment.
        StateChangeObservable.getInstance().addObserver(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the floating player's display mode to NONE and reattaches the video surface to
        // this fragment's container each time the fragment becomes visible.
        FloatPlayerManager.getInstance().setPlayState(DisplayMode.NONE);
        bindAdContainer();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        StateChangeObservable.getInstance().deleteObserver(this);
    }

    /**
     * The playMore and playPlaylist ids reach this method only while the sheet is expanded,
     * because their listeners are removed on collapse.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            default:
                break;
            case R.id.iv_banner_favorite: {
                // Logs an analytics event first when nothing is playing, then toggles the favorite
                // like the expanded button does.
                showNotPlayingToast();
                toggleFavorite();
            }
            break;
            case R.id.play_favorite:
                toggleFavorite();
                break;
            case R.id.iv_like: {
                // When liking is allowed, an already downloaded track does nothing and any other
                // track starts the storage-permission request; when liking is not allowed the
                // button acts as a share button, matching the share icon updateUi gives it.
                if (canLike(playService.getCurrentMusic())) {
                    if (playService.getCurrentMusic().isDownloaded()) {
                        return;
                    }
                    StoragePermissionHelper.requestStoragePermission(PlayerBannerFragment.this);
                } else {
                    ShareUtils.shareText(getActivity(), getString(R.string.app_share_content, "https://app.example/share"));
                }
            }
            break;
            case R.id.play_playlist: {
                // Skips showing the dialog fragment when the host activity is no longer alive.
                if(!DialogManager.isActivityAlive(getActivity())) {
                    return;
                }
                PlayingBottomFragment.newInstance().show(getFragmentManager());
            }
            break;
            case R.id.iv_play:
                togglePlayback();
                break;
            case R.id.iv_next:
                playNext();
                break;

            case R.id.iv_prev:
                playPrevious();
                break;
            case R.id.iv_play_container:
                showNotPlayingToast();
                togglePlayback();
                break;
            case R.id.iv_mode:
                if (playService!= null) {
                    playService.switchPlayMode();
                }
                break;
            case R.id.play_youtube_layout: {
                if(!DialogManager.isActivityAlive(getActivity())) {
                    return;
                }
                // Confirmation before leaving for the video. On OK, playback that is running or
                // preparing is paused and recorded in pausedForYoutube; only YOUTUBE tracks open
                // the video.
                new AlertDialog.Builder(getActivity())
                        .setTitle(R.string.play_goto_youtube)
                        .setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton(R.string.common_ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (playService != null) {
                                    Music music = playService.getCurrentMusic();
                                    if (music != null && music.getMusicType() == MusicType.YOUTUBE) {
                                        if (playService.isPlaying() || playService.isPreparing()) {
                                            playService.playPause();
                                            pausedForYoutube = true;
                                        }
                                        Navigator.openYoutubeVideo(PlayerBannerFragment.this, music.getPath());
                                    }
                                }
                            }
                        }).create().show();
            }
            break;
            case R.id.play_fullscreen: {
                Navigator.openActivity(FullScreenActivity.class, getActivity());
            }
            break;
            case R.id.play_more: {
                PopupMenu popupMenu = PopupMenuUtils.createPopupMenu(getActivity(), view);
                Menu menu = popupMenu.getMenu();
                menu.add(MenuAction.ADD_PLAY_LIST.titleId).setIcon(MenuAction.ADD_PLAY_LIST.iconId)
                        .setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener(){
                            @Override
                            public boolean onMenuItemClick(MenuItem menuItem) {
                                Navigator.openFragment(getActivity(), PlayListSelectFragment.class,
                                        PlayListSelectFragment.createSingleArguments(playService.getCurrentMusic()));
                                return false;
                            }
                        });
                menu.add(MenuAction.SHARE.titleId).setIcon(MenuAction.SHARE.iconId)
                        .setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                ShareUtils.shareText(getActivity(), getString(R.string.app_share_content, "https://app.example/share"));
                                return false;
                            }
                        });
                menu.add(MenuAction.TIMER.titleId).setIcon(MenuAction.TIMER.iconId)
                        .setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                Navigator.startPlayBannerFragment(getActivity(), TimerFragment.class, null);
                                return false;
                            }
                        });
                popupMenu.show();
            }
            break;
            case R.id.play_down:
                // Collapses only from the expanded state; dragging and settling states are left
                // alone.
                if (bottomSheet.getState() == bottomSheet.STATE_EXPANDED) {
                    bottomSheet.setState(bottomSheet.STATE_COLLAPSED);
                }
                break;
            case R.id.play_banner_click_view:
                expandSheet();
                break;
            case R.id.play_locker: {
                // Level 0 opens the equalizer; updateUi sets level 1 for video tracks.
                if (binding.playExpandedLayout.playLocker.getDrawable().getLevel() == 0) {
                    Navigator.openFragment(getActivity(), EqualizerFragment.class, null);
                } else {
                    LockerActivity.launch(getActivity(), true);
                }
            }
            break;
        }
    }

    /**
     * Shows no toast: it only logs an analytics event, and only when playback is neither playing
     * nor preparing.
     */
    private void showNotPlayingToast() {
        if (!isPlaybackActive()) {
            EventTracker.logEvent(getActivity(), "(未)播放banner");
        }
    }

    /**
     * Counts preparing as active as well as playing; a null service gives false.
     */
    private boolean isPlaybackActive() {
        return playService != null && (playService.getPlayState() == PlayState.STATE_PLAYING
                || playService.getPlayState() == PlayState.STATE_PREPARING);
    }

    private void playPrevious() {
        if (playService!= null) {
            playService.prev();
        }
    }

    private void playNext() {
        if (playService!= null) {
            playService.next();
        }
    }

    private void togglePlayback() {
        if (playService!= null) {
            playService.playPause();
        }
    }

    /**
     * Resumes only when this fragment paused playback for the video and the service is not already
     * playing; the flag is cleared in either case so a later result cannot resume again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_YOUTUBE) {
            if (pausedForYoutube && playService != null && !playService.isPlaying()) {
                playService.playPause();
            }
            pausedForYoutube = false;
        }
    }

    /**
     * The adapter must exist before onMusicChanged runs, because that method calls
     * adapter.updatePageCount.
     */
    @Override
    protected void onPlayServiceConnected() {
        adapter = new PlayerPagerAdapter(playService);
        binding.playMiniLayout.playBannerPager.setAdapter(adapter);
        adapter.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                expandSheet();
            }
        });
        // Replays the current track into the UI, since track changes that happened before the
        // connection were not delivered here.
        onMusicChanged(playService.getCurrentMusic());
        binding.playExpandedLayout.ivMode.setImageLevel(playService.getPlayMode().ordinal());
    }

    /**
     * Ignores its argument and reads the track from the service. Recentering the pager on page 1
     * without animation restores the state onPageScrollStateChanged expects, so the next swipe
     * again moves by exactly one page.
     */
    @Override
    public void onMusicChanged(Music music) {
        updateUi(playService.getCurrentMusic());
        adapter.updatePageCount();
        binding.playMiniLayout.playBannerPager.setCurrentItem(1, false);
    }

    /**
     * Sets both bars' maximum to the track duration, shows the static cover only for audio tracks
     * and keeps the screen on for YOUTUBE and LOCAL_MP4 tracks.
     */
    @Override
    public void onPlayStarted() {
        binding.playExpandedLayout.playSeekBar.setMax(playService.getDuration());
        binding.playExpandedLayout.playSeekBar.setProgress(playService.getCurrentPosition());
        binding.playMiniLayout.playBannerProgress.setMax(playService.getDuration());
        binding.playMiniLayout.playBannerProgress.setProgress(playService.getCurrentPosition());
        binding.playExpandedLayout.playCurrentTime.setText(R.string.play_time_start);
        binding.playExpandedLayout.playTotalTime.setText(TimeUtils.formatMinutesSeconds(playService.getDuration()));
        binding.playExpandedLayout.playLoading.setVisibility(View.INVISIBLE);
        binding.coverLoading.setVisibility(View.INVISIBLE);
        binding.playCover.setVisibility(isAudioOnly() ? View.VISIBLE : View.INVISIBLE);
        binding.playExpandedLayout.ivPlay.setImageLevel(PlayState.STATE_PLAYING.ordinal());
        binding.playMiniLayout.ivBannerPlay.setSelected(true);
        if (playService != null) {
            Music music = playService.getCurrentMusic();
            if (music != null && (music.getMusicType() == MusicType.YOUTUBE || music.getMusicType() == MusicType.LOCAL_MP4)) {
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        }
    }

    /**
     * Shows the cover for video tracks while paused, lets the screen turn off, and requests a
     * pause ad whose id array and 1f-or-0f argument both depend on AppPrefs.isDownloadEnabled.
     */
    @Override
    public void onPlayPaused() {
        binding.playExpandedLayout.ivPlay.setImageLevel(PlayState.STATE_PAUSE.ordinal());
        binding.playMiniLayout.ivBannerPlay.setSelected(false);
        binding.playExpandedLayout.playLoading.setVisibility(View.GONE);
        binding.coverLoading.setVisibility(View.GONE);
        if (!isAudioOnly()) {
            binding.playCover.setVisibility(View.VISIBLE);
        }
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        AdManager.getInstance().loadAd("play_pause_ad_percent",
                AppPrefs.isDownloadEnabled()? R.array.play_pause_intervatial_like_ad_ids : R.array.play_pause_intervatial_nonlike_ad_ids,
                AppPrefs.isDownloadEnabled() ? 1f : 0f, true);
    }

    /**
     * Skipped entirely while the user drags. If the bar's maximum is still 0 or less, the duration
     * was not yet known when the track started, so the maximum and total time are filled in here.
     */
    @Override
    public void onPlayPositionChanged(int progress) {
        if (!isSeeking) {
            if (binding.playExpandedLayout.playSeekBar.getMax() <= 0) {
                binding.playExpandedLayout.playSeekBar.setMax(playService.getDuration());
                binding.playMiniLayout.playBannerProgress.setMax(playService.getDuration());
                binding.playExpandedLayout.playTotalTime.setText(TimeUtils.formatMinutesSeconds(playService.getDuration()));
            }
            binding.playExpandedLayout.playSeekBar.setProgress(progress);
            binding.playMiniLayout.playBannerProgress.setProgress(progress);
        }
    }

    /**
     * Example: with lastProgress 5000, progress 5800 is skipped, while 6100 rewrites the label and
     * becomes the new lastProgress. Because the difference is taken as an absolute value, backward
     * jumps of a second or more also refresh the label.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (seekBar == binding.playExpandedLayout.playSeekBar) {
            // the time label is refreshed at most once per second of progress
            if (Math.abs(progress - lastProgress) < 1000) {
                return;
            }
            binding.playExpandedLayout.playCurrentTime.setText(TimeUtils.formatMinutesSeconds(progress));
            lastProgress = progress;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (seekBar == binding.playExpandedLayout.playSeekBar) {
            isSeeking = true;
        }
    }

    /**
     * Secondary progress is max * percent / 100, e.g. max 200000 and 37% give 74000; both bars use
     * the expanded bar's maximum, and 0% is ignored.
     */
    @Override
    public void onBufferingUpdate(int percent) {
        if (percent > 0) {
            binding.playExpandedLayout.playSeekBar.setSecondaryProgress(binding.playExpandedLayout.playSeekBar.getMax() * percent / 100);
            binding.playMiniLayout.playBannerProgress.setSecondaryProgress(binding.playExpandedLayout.playSeekBar.getMax() * percent / 100);
        }
    }

    /**
     * Seeks only when the track is playing or paused; in any other state the drag is discarded by
     * resetting the bar to 0.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (playService == null) {
            return;
        }
        if (seekBar == binding.playExpandedLayout.playSeekBar) {
            isSeeking = false;
            if (playService.isPlaying() || playService.isPaused()) {
                int progress = seekBar.getProgress();
                playService.seekTo(progress);
            } else {
                seekBar.setProgress(0);
            }
        }
    }

    @Override
    public void onPlayModeChanged(PlayMode playMode) {
            binding.playExpandedLayout.ivMode.setImageLevel(playMode.ordinal());
    }

    /**
     * Blanks both layouts when the playlist empties, then shows the placeholder cover and lets the
     * adapter recount its pages.
     */
    @Override
    public void onPlayListCleared() {
        binding.playExpandedLayout.playFavorite.setSelected(false);
        binding.playMiniLayout.ivBannerPlay.setSelected(false);
        binding.playMiniLayout.ivBannerFavorite.setSelected(false);
        binding.playExpandedLayout.playArtist.setText("");
        binding.playExpandedLayout.playTitle.setText("");
        binding.playExpandedLayout.playSeekBar.setProgress(0);
        binding.playExpandedLayout.playSeekBar.setSecondaryProgress(0);
        binding.playMiniLayout.playBannerProgress.setProgress(0);
        binding.playMiniLayout.playBannerProgress.setSecondaryProgress(0);
        showRecordPlaceholder();
        if(adapter != null) {
            adapter.updatePageCount();
        }
    }

    /**
     * Only buffering start and end are handled. At start the loaders and cover are shown and the
     * play button shows the preparing level; at end the play button returns to the service's
     * actual state.
     */
    @Override
    public void onPlayerEvent(PlayerEvent playerEvent, int what, int extra) {
        switch (what) {
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                binding.playExpandedLayout.playLoading.setVisibility(View.VISIBLE);
                binding.coverLoading.setVisibility(View.VISIBLE);
                binding.playCover.setVisibility(View.VISIBLE);
                binding.playExpandedLayout.ivPlay.setImageLevel(PlayState.STATE_PREPARING.ordinal());
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                binding.playExpandedLayout.playLoading.setVisibility(View.INVISIBLE);
                binding.coverLoading.setVisibility(View.INVISIBLE);
                binding.playCover.setVisibility(isAudioOnly() ? View.VISIBLE : View.INVISIBLE);
                binding.playExpandedLayout.ivPlay.setImageLevel(playService.getPlayState().ordinal());
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayListChanged() {
        super.onPlayListChanged();
    }

    /**
     * Attaches this fragment's video container to the floating player manager; onResume calls it
     * each time the fragment becomes visible.
     */
    private void bindAdContainer() {
        FloatPlayerManager.getInstance().attachPlayView(binding.playVideoContainer);
    }

    /**
     * Lets the screen turn off again and refreshes the pager page count; the adapter may still be
     * null if the service has not connected yet.
     */
    @Override
    public void onPlayStopped() {
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if(adapter != null) {
            adapter.updatePageCount();
        }
    }

    /**
     * Every event re-reads the like icon from the download state; the favorite icons are re-read
     * from DataStoreManager only for the favorite event.
     */
    @Subscribe
    public void onEvent(EventSubscriber event) {
        if (playService != null) {
            Music music = playService.getCurrentMusic();
            if (music != null && canLike(music)) {
                binding.playExpandedLayout.ivLike.setSelected(music.isDownloaded());
            }
            if (TextUtils.equals(event.getEventName(), "MUSIC_FAVORITE_EVENT")) {
                binding.playExpandedLayout.playFavorite.setSelected(DataStoreManager.getInstance().containsMusic(music));
                binding.playMiniLayout.ivBannerFavorite.setSelected(DataStoreManager.getInstance().containsMusic(music));
            }
        }
    }

    /**
     * A full status-bar gap is used when the toggle is on and half of it when off. The new
     * expandedTopOffset is applied to the cover only on the next onSlide call.
     */
    @Subscribe
    public void onEvent(ToggleState toggleState) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)binding.playTopSpace.getLayoutParams();
        if (toggleState.isOn()) {
            expandedTopOffset = (int)(screenHeight * 0.188) + DisplayUtils.getStatusBarHeight();
            params.setMargins(0, DisplayUtils.getStatusBarHeight(), 0, 0);
        } else {
            expandedTopOffset = (int)(screenHeight * 0.188) + DisplayUtils.getStatusBarHeight()/2;
            params.setMargins(0, DisplayUtils.getStatusBarHeight()/2, 0, 0);
        }
        binding.playTopSpace.setLayoutParams(params);
    }

    /**
     * The theme background is applied only when no track is loaded, because otherwise the expanded
     * background shows the blurred cover.
     */
    @Override
    public void onEvent(String event) {
        if (TextUtils.equals(event, "THEME_CHANGED_EVENT")) {
            if (playService == null || playService.getCurrentMusic() == null) {
                applyThemeBackground(binding.playExpandedLayout.getRoot());
            }
        } else {
            super.onEvent(event);
        }
    }

    /**
     * With no current track it shows an empty-list toast and changes nothing. Otherwise each
     * icon's current selection is flipped instead of re-reading the store; a later
     * MUSIC_FAVORITE_EVENT re-reads it.
     */
    private void toggleFavorite() {
        if (playService != null) {
            Music music = playService.getCurrentMusic();
            if (music == null) {
                Toast.makeText(getAppContext(), R.string.play_list_is_empty, Toast.LENGTH_SHORT).show();
                return;
            }
            MusicUtils.toggleFavorite(music);
            binding.playExpandedLayout.playFavorite.setSelected(!binding.playExpandedLayout.playFavorite.isSelected());
            binding.playMiniLayout.ivBannerFavorite.setSelected(!binding.playMiniLayout.ivBannerFavorite.isSelected());
        }
    }

    /**
     * Rebuilds the whole player UI from the service and the given track; a null service or track
     * falls back to the placeholder cover.
     */
    private void updateUi(Music music) {
        if (playService != null && music != null) {

            if (canLike(music)) {
                binding.playExpandedLayout.ivLike.setImageResource(R.drawable.ic_like);
                // LOCAL_MP4 tracks show as liked even when not downloaded.
                binding.playExpandedLayout.ivLike.setSelected(music.isDownloaded() || music.getMusicType() == MusicType.LOCAL_MP4);
            } else {
                binding.playExpandedLayout.ivLike.setImageResource(R.drawable.ic_my_share);
            }

            binding.playExpandedLayout.playTitle.setText(music.getShowTitle());
            binding.playExpandedLayout.playArtist.setText(music.getArtistName());
            lastProgress = 0;
            binding.playExpandedLayout.playCurrentTime.setText(R.string.play_time_start);
            binding.playExpandedLayout.playSeekBar.setMax(playService.getDuration());
            binding.playExpandedLayout.playSeekBar.setProgress(playService.getCurrentPosition());
            binding.playExpandedLayout.playSeekBar.setSecondaryProgress(0);
            binding.playMiniLayout.playBannerProgress.setMax(playService.getDuration());
            binding.playMiniLayout.playBannerProgress.setProgress(playService.getCurrentPosition());
            binding.playMiniLayout.playBannerProgress.setSecondaryProgress(0);
            // The total time is shown only when playing or paused; otherwise the start text is
            // shown, since the duration may not be known yet.
            if (playService.isPlaying() || playService.isPaused()) {
                binding.playExpandedLayout.playTotalTime.setText(TimeUtils.formatMinutesSeconds(playService.getDuration()));
            } else {
                binding.playExpandedLayout.playTotalTime.setText(R.string.play_time_start);
            }

            // The static cover hides while playing so the video container underneath shows;
            // onPlayStarted later narrows this to non-audio tracks.
            if (playService.isPlaying()) {
                binding.playCover.setVisibility(View.INVISIBLE);
            } else {
                binding.playCover.setVisibility(View.VISIBLE);
            }

            if (playService.isPreparing()) {
                binding.coverLoading.setVisibility(View.VISIBLE);
                binding.playExpandedLayout.playLoading.setVisibility(View.VISIBLE);
            } else {
                binding.coverLoading.setVisibility(View.GONE);
                binding.playExpandedLayout.playLoading.setVisibility(View.GONE);
            }

            binding.playMiniLayout.ivBannerPlay.setSelected(playService.isPlaying() || playService.isPreparing());
            binding.playExpandedLayout.ivPlay.setImageLevel(playService.getPlayState().ordinal());

            binding.playExpandedLayout.playFavorite.setSelected(DataStoreManager.getInstance().containsMusic(music));
            binding.playMiniLayout.ivBannerFavorite.setSelected(DataStoreManager.getInstance().containsMusic(music));

            MusicType musicType = music.getMusicType();
            loadCover(music);
            // Video tracks show the fullscreen button, the open-video button only for YOUTUBE, and
            // keep the screen on while playing or preparing. The locker button is hidden when
            // downloads are enabled, and level 1 makes it open LockerActivity.
            if (musicType == MusicType.YOUTUBE || musicType == MusicType.LOCAL_MP4) {
                binding.playFullscreen.setVisibility(View.VISIBLE);
                binding.playExpandedLayout.playYoutubeLayout.setVisibility(music.getMusicType() == MusicType.LOCAL_MP4? View.INVISIBLE : View.VISIBLE);
                if(playService.isPlaying() || playService.isPreparing()) {
                    getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                } else {
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
                if (AppPrefs.isDownloadEnabled()) {
                    binding.playExpandedLayout.playLocker.setVisibility(View.GONE);
                } else {
                    binding.playExpandedLayout.playLocker.setVisibility(View.VISIBLE);
                }
                binding.playExpandedLayout.playLocker.setImageLevel(1);
            } else {
                // Audio tracks always show the locker button at level 0, which makes the click
                // open the equalizer, and they always show the static cover.
                binding.playExpandedLayout.playLocker.setVisibility(View.VISIBLE);
                binding.playFullscreen.setVisibility(View.INVISIBLE);
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                binding.playCover.setVisibility(View.VISIBLE);
                binding.playExpandedLayout.playYoutubeLayout.setVisibility(View.INVISIBLE);
                binding.playExpandedLayout.playLocker.setImageLevel(0);
            }

            String via = getString(R.string.play_developed_with) + " SoundCloud";
            binding.playExpandedLayout.playDevelopedWith.setText(via);
            // The developed-with label is visible only for SOUND_CLOUD tracks; for other types it
            // stays invisible but keeps its space.
            binding.playExpandedLayout.playDevelopedWith.setVisibility(musicType == MusicType.SOUND_CLOUD ? View.VISIBLE : View.INVISIBLE);
        } else {
            showRecordPlaceholder();
        }
    }

    /**
     * Starts two loads from the same cover source: a sharp image into playCover sized for video or
     * audio, and a blurred copy submitted without a view. The listener fades the blurred copy into
     * the expanded layout's background. Both listener methods return false, so Glide still
     * completes its usual handling.
     */
    private void loadCover(Music music) {
        if (music == null) {
            return;
        }
        Object cover = CoverUrlHelper.getCoverUrl(music);
        boolean isVideo = music.getMusicType() == MusicType.YOUTUBE
                || music.getMusicType() == MusicType.LOCAL_MP4;
        RequestOptions coverOptions;
        if (isVideo) {
            // Video covers use the expanded banner size with center-crop; audio covers use a 300dp
            // square with center-inside.
            coverOptions = buildCoverOptions(true, expandedWidth, expandedHeight);
            binding.playCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            coverOptions = buildCoverOptions(false, DisplayUtils.dpToPx(300), DisplayUtils.dpToPx(300));
            binding.playCover.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        }
        ImageLoader.with(this)
                .load(cover)
                .apply(coverOptions)
                .into(binding.playCover);
        // The blurred source is decoded small (90x160dp, RGB_565, no memory cache) because the
        // blur removes detail anyway.
        int width = DisplayUtils.dpToPx(90);
        int height = DisplayUtils.dpToPx(160);
        if (defaultCoverOptions == null) {
            defaultCoverOptions = new RequestOptions().override(width, height).centerInside()
                    .priority(com.bumptech.glide.Priority.LOW).skipMemoryCache(true).format(com.bumptech.glide.load.DecodeFormat.PREFER_RGB_565)
                    .transform(new BlurTransformation(getAppContext(),50, 2, 0.3f))
                    .placeholder(R.drawable.play_default_bg).error(R.drawable.play_default_bg);
        }
        if (coverRequest != null) {
            coverRequest.cancel(true);
        }
        // the blurred cover becomes the background of the expanded player
        coverRequest = ImageLoader.with(this)
                .load(cover)
                .listener(new com.bumptech.glide.request.RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        binding.playExpandedLayout.getRoot().setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        // An empty or missing old background is replaced with colorPrimaryDark, so
                        // the fade always has a valid first layer.
                        Drawable orig = binding.playExpandedLayout.getRoot().getBackground();
                        if (BitmapDimmer.isEmpty(orig)) {
                            orig = null;
                        }
                        if (orig == null) {
                            orig = getResources().getDrawable(R.color.colorPrimaryDark);
                        }
                        // Cross-fades from the old background to the blurred cover over 1000 ms.
                        coverTransition = new TransitionDrawable(new Drawable[] {orig, resource});
                        binding.playExpandedLayout.getRoot().setBackground(coverTransition);
                        coverTransition.startTransition(1000);
                        return false;
                    }
                })
                .apply(defaultCoverOptions)
                .transition(new com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions().crossFade())
                .submit();
    }

    /**
     * The center-inside and RGB_565 base is created once; size and the video or music placeholder
     * (also used as the error image) are applied on each call.
     */
    private RequestOptions buildCoverOptions(boolean isVideo, int width, int height) {
        if (cachedCoverOptions == null) {
            cachedCoverOptions = new RequestOptions().centerInside()
                    .format(com.bumptech.glide.load.DecodeFormat.PREFER_RGB_565);
        }
        return cachedCoverOptions
                .override(width, height)
                .error(isVideo ? R.mipmap.ic_video_default_place_holder_large
                        : R.mipmap.ic_music_default_place_holder_large)
                .placeholder(isVideo ? R.mipmap.ic_video_default_place_holder_large
                        : R.mipmap.ic_music_default_place_holder_large);
    }

    /**
     * True only when downloads are enabled and the track is non-null and not LOCAL_MP3, so
     * YOUTUBE, LOCAL_MP4 and SOUND_CLOUD qualify.
     */
    private boolean canLike(Music music) {
        return AppPrefs.isDownloadEnabled() && music != null && music.getMusicType() != MusicType.LOCAL_MP3;
    }

    /**
     * LOCAL_MP3 and SOUND_CLOUD tracks get the music placeholder at 200dp square; any other type,
     * or no track at all, gets the video placeholder at the expanded banner size. The expanded
     * background is then reset to the theme.
     */
    private void showRecordPlaceholder() {
        boolean isMusicResource = false;
        if (playService != null && playService.getCurrentMusic() != null) {
            MusicType musicType = playService.getCurrentMusic().getMusicType();
            if (musicType == MusicType.LOCAL_MP3 || musicType == MusicType.SOUND_CLOUD) {
                isMusicResource = true;
            }
        }

        int width = isMusicResource? DisplayUtils.dpToPx(200) : expandedWidth;
        int height = isMusicResource? DisplayUtils.dpToPx(200) : expandedHeight;
        ImageLoader.with(getAppContext())
                .load(Integer.valueOf(isMusicResource ? R.mipmap.ic_music_default_place_holder_large : R.mipmap.ic_video_default_place_holder_large))
                .applyRequestOptions(new RequestOptions().error(isMusicResource ? R.mipmap.ic_music_default_place_holder_large : R.mipmap.ic_video_default_place_holder_large)
                .transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop()))
                .setOverrideSize(width, height)
                .transition(new com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions().crossFade())
                .into(binding.playCover);
        applyThemeBackground(binding.playExpandedLayout.getRoot());
    }

    /**
     * True only for SOUND_CLOUD and LOCAL_MP3 tracks; a missing service or track gives false.
     */
    public boolean isAudioOnly() {
        if (playService != null) {
            Music music = playService.getCurrentMusic();
            if (music != null
                && (music.getMusicType() == MusicType.SOUND_CLOUD
                    || music.getMusicType() == MusicType.LOCAL_MP3)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dereferences playService without a null check, so it must be called only after the service
     * has connected; an empty track does nothing.
     */
    public void likeCurrentMusic() {
        if (playService.getCurrentMusic() == null) {
            return;
        }
        MusicDownloadManager.getInstance().startDownload(getActivity(), playService.getCurrentMusic());
    }

    /**
     * Shows the storage rationale dialog and, through its callback, asks for the permission again
     * through StoragePermissionHelper.
     */
    public void requestStoragePermission() {
        PermissionHelper.requestPermissionThen(getActivity(), R.string.permission_dialog_storage_content, new Runnable() {
            @Override
            public void run() {
                StoragePermissionHelper.requestStoragePermission(PlayerBannerFragment.this);
            }
        });
    }

    /**
     * Shows the storage permission message without a follow-up action.
     */
    public void showStoragePermissionTip() {
        PermissionHelper.requestPermission(getActivity(), R.string.permission_dialog_storage_content);
    }

    /**
     * Passes the permission result on to StoragePermissionHelper after the base handling.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        StoragePermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_player_banner;
    }

    /**
     * Called by the host; every sheet-related method here relies on this reference.
     */
    public void setBottomSheet(BottomSheetBehavior bottomSheet) {
        this.bottomSheet = bottomSheet;
    }

    /**
     * Lets other screens open the full player by posting an OpenPlayerEvent.
     */
    @Subscribe
    public void onEvent(OpenPlayerEvent expandEvent) {
        expandSheet();
    }

    /**
     * Expands only from the collapsed state; any other state is left alone.
     */
    private void expandSheet() {
        if (bottomSheet.getState() == bottomSheet.STATE_COLLAPSED) {
            bottomSheet.setState(bottomSheet.STATE_EXPANDED);
        }
    }

    /**
     * Maps the sheet offset (0 collapsed, 1 expanded) to the cover's size, side margin and top
     * offset. Example with density 3: at 0.5 the width is 351 + 0.5 * (984 - 351) = 667. The top
     * offset starts at minus the status-bar height, so the collapsed cover sits higher.
     */
    public void onSlide(float slideOffset) {
        int width = intEvaluator.evaluate(slideOffset, minBannerWidth, expandedWidth);
        int height = intEvaluator.evaluate(slideOffset, minBannerHeight, expandedHeight);
        int margin = intEvaluator.evaluate(slideOffset, 0, bannerMargin);
        int offset = intEvaluator.evaluate(slideOffset, (-DisplayUtils.getStatusBarHeight()), expandedTopOffset);

        ConstraintLayout.LayoutParams cParams = (ConstraintLayout.LayoutParams)binding.playCover.getLayoutParams();
        cParams.width = width;
        cParams.height = height;

        cParams.setMargins(margin,offset, margin, 0);
        binding.playCover.setLayoutParams(cParams);
        // The cover and video container share one params object, so both always have the same
        // geometry.
        binding.playVideoContainer.setLayoutParams(cParams);

        // In the first half the mini layout fades from 1 to 0; in the second half the expanded
        // layout fades from 0 to 1. At exactly 0.5 both blocks run and both layouts end at alpha
        // 0.
        if (slideOffset <= 0.5f) {
            binding.playMiniLayout.getRoot().setAlpha(1-slideOffset*2);
            binding.playMiniBackground.setAlpha(1 - slideOffset*2);
            binding.playFullscreen.setAlpha((0));
            binding.playExpandedLayout.getRoot().setAlpha(0);
        }

        if (slideOffset >= 0.5f) {
            binding.playMiniLayout.getRoot().setAlpha(0);
            binding.playMiniBackground.setAlpha((0));
            binding.playExpandedLayout.getRoot().setAlpha((slideOffset - 0.5f)*2);
            binding.playFullscreen.setAlpha((slideOffset - 0.5f)*2);
        }
    }

    /**
     * Only the settled EXPANDED and COLLAPSED states are handled; dragging and settling states
     * change nothing. The more and playlist buttons are clickable only when expanded, so the
     * transparent expanded layout ignores taps while collapsed.
     */
    public void onBottomSheetStateChanged(int state) {
      if (state == bottomSheet.STATE_EXPANDED) {
          binding.playExpandedLayout.playMore.setOnClickListener(this);
          binding.playExpandedLayout.playPlaylist.setOnClickListener(this);
          binding.playExpandedLayout.playPlaylist.setClickable(true);
          binding.playExpandedLayout.playMore.setClickable(true);
          binding.playExpandedLayout.getRoot().setAlpha(1f);
          binding.playMiniLayout.getRoot().setAlpha(0f);
          binding.playMiniBackground.setAlpha(0f);
          binding.playFullscreen.setAlpha(1f);
          maybeShowInnerAd();
          showBannerAd();
      } else  if (state == bottomSheet.STATE_COLLAPSED) {
          binding.playMiniLayout.getRoot().setAlpha(1f);
          binding.playMiniBackground.setAlpha(1f);
          binding.playFullscreen.setAlpha(0f);
          binding.playExpandedLayout.getRoot().setAlpha(0f);
          binding.playExpandedLayout.playMore.setOnClickListener(null);
          binding.playExpandedLayout.playPlaylist.setOnClickListener(null);
          binding.playExpandedLayout.playPlaylist.setClickable(false);
          binding.playExpandedLayout.playMore.setClickable(false);
          // The inner ad is dismissed only if the last expansion's draw showed it; the banner ad
          // is hidden on every collapse.
          if (innerAdShown) {
              PluginLoader.getInstance().dismiss(R.array.play_back_intervatial_ad_ids);
          }
          PluginPresenter.getInstance().hide(R.array.play_banner_cloudmobi_ad_ids);
      }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // page 1 holds the current track; settling on either side switches the track
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            // Example: swiping from page 1 to 2 calls playNext; the resulting onMusicChanged sets
            // the pager back to page 1.
            int page = binding.playMiniLayout.playBannerPager.getCurrentItem();
            if (page > 1) {
                playNext();
            } else if (page < 1){
                playPrevious();
            }
        }
    }

    /**
     * The rate comes from preferences, defaulting to 1 or 0 by the download setting. Math.random
     * returns a value in [0, 1), so rate 1 always shows the ad, 0 never does, and 0.3 shows it
     * about 30% of the time.
     */
    private void maybeShowInnerAd() {
        double rate = PreferenceUtils.getFloat("play_inner_times_rate", AppPrefs.isDownloadEnabled() ? 1f : 0f);
        double threshold = Math.random();
        innerAdShown = threshold < rate;
        if (innerAdShown) {
            showInnerAd();
        }
    }

    /**
     * Shows the auto-hiding inner ad for the playback id array; dismissal on collapse is handled
     * in onBottomSheetStateChanged.
     */
    private void showInnerAd() {
        PluginLoader.getInstance().showAutoHide(getAppContext(), R.array.play_back_intervatial_ad_ids, 1);
    }

    /**
     * Needs both downloads enabled and a successful random draw against the preference rate. When
     * the ad shows, the container's old views are cleared before the plugin binds into it, so
     * banners never stack.
     */
    private void showBannerAd() {
        double rate = PreferenceUtils.getFloat("play_banner_times_rate", AppPrefs.isDownloadEnabled() ? 1f : 0f);
        double threshold = Math.random();
        boolean shown = threshold < rate;
        if (AppPrefs.isDownloadEnabled() && shown) {
            PluginPresenter.getInstance().show(getAppContext(), R.array.play_banner_cloudmobi_ad_ids, new Plugin.Callbacks() {
                @Override
                public void onShow() {
                    super.onShow();
                    Plugin plugin = PluginPresenter.getInstance().get(R.array.play_banner_cloudmobi_ad_ids);
                    if (plugin != null) {
                        if (binding.playExpandedLayout.playAdContainer.getChildCount() > 0) {
                            binding.playExpandedLayout.playAdContainer.removeAllViews();
                        }
                        binding.playExpandedLayout.playAdContainer.setVisibility(View.VISIBLE);
                        plugin.onBind(binding.playExpandedLayout.playAdContainer);
                    }
                }

                @Override
                public void onPause() {
                    super.onPause();
                }
            }, 2);
        }
    }

    /**
     * Any notification from StateChangeObservable re-runs updateUi for the current track; with no
     * service or track it does nothing.
     */
    @Override
    public void update(Observable observable, Object o) {

        if (observable != null) {
            if (observable instanceof StateChangeObservable) {
                if (playService != null && playService.getCurrentMusic() != null) {
                    updateUi(playService.getCurrentMusic());
                }
            }
        }
    }
}
