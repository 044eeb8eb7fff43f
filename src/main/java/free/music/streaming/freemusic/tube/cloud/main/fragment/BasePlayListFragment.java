/*
 * Base screen for one playlist of type D, read from the "FRAGMENT_BUNDLE" argument. It has a
 * collapsing header with a blurred cover, a play button and a paged music list. The subclass-built
 * PlayListSource loads pages through loadPlayList: the first call clears the adapter and shows the
 * loader, and later calls come from the adapter's load-more callback until hasMore is false. As
 * the app bar collapses, the header animation moves the play button toward the toolbar. Offsets
 * measured once after the first layout drive that motion. EventSubscriber events reload the list,
 * rebind the rows or reload the cover, depending on the event name.
 */
package free.music.streaming.freemusic.tube.cloud.main.fragment;

import android.animation.FloatEvaluator;
import android.animation.IntEvaluator;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;

import com.android.business.subscriber.ApiSubscriber;
import com.android.common.event.EventBusHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.application.ImageLoader;
import free.music.streaming.freemusic.tube.cloud.base.BasePlayerFragment;
import free.music.streaming.freemusic.tube.cloud.base.recyclerview.AppLoadMoreView;
import free.music.streaming.freemusic.tube.cloud.binding.CollapsingHeaderBinding;
import free.music.streaming.freemusic.tube.cloud.dao.DataStoreManager;
import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.data.IPlayList;
import free.music.streaming.freemusic.tube.cloud.event.MusicHolder;
import free.music.streaming.freemusic.tube.cloud.event.PlayMusicEvent;
import free.music.streaming.freemusic.tube.cloud.events.EventSubscriber;
import free.music.streaming.freemusic.tube.cloud.like.engine.MusicDownloadManager;
import free.music.streaming.freemusic.tube.cloud.like.fragment.LikeAllFragment;
import free.music.streaming.freemusic.tube.cloud.main.playlist.PlayListSource;
import free.music.streaming.freemusic.tube.cloud.play.FloatPlayerManager;
import free.music.streaming.freemusic.tube.cloud.navigation.AppPrefs;
import free.music.streaming.freemusic.tube.cloud.navigation.BlurTransformation;
import free.music.streaming.freemusic.tube.cloud.navigation.DisplayUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.ImageOptions;
import free.music.streaming.freemusic.tube.cloud.navigation.MusicUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.Navigator;
import free.music.streaming.freemusic.tube.cloud.navigation.PermissionHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public abstract class BasePlayListFragment<D extends IPlayList> extends BasePlayerFragment<CollapsingHeaderBinding> implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Page source for this playlist, created in onCreate from playList. Its repository is also
     * passed to the play service.
     */
    protected PlayListSource presenter;

    protected D playList;

    protected BaseQuickAdapter<Music, BaseViewHolder> adapter;

    /**
     * Music chosen through the like action. downloadCurrentMusic later reads it.
     */
    private Music currentMusic;

    /**
     * Set when the playlist had no cover at load time, so the first completed page load tries the
     * cover again.
     */
    private boolean hasNoCover = false;

    /**
     * Play button offsets from its anchor, measured in the first global layout and used as the
     * collapsed-state translation. They stay 0 until that layout happens.
     */
    private float titleOffsetY;
    private float titleOffsetX;

    private FloatEvaluator floatEvaluator = new FloatEvaluator();
    private IntEvaluator intEvaluator = new IntEvaluator();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.themeEnabled = true;
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without a parcelable playlist the fragment pops itself and returns before creating a
            // presenter. The rest of the class relies on playList being set.
            playList = (D) bundle.getParcelable("FRAGMENT_BUNDLE");
        }
        if (playList == null) {
            pop();
            return;
        }
        presenter = createPresenter(playList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_play_list;
    }

    @Override
    protected void onPlayServiceConnected() {
        updatePlayButtons(FloatPlayerManager.getInstance().isActive());
    }

    @Override
    public void onPlayPrepared() {
        super.onPlayPrepared();
        updatePlayButtons(FloatPlayerManager.getInstance().isActive());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_like_batch:
                PlayListPermissions.checkPlayListStorage(this);
                break;
            case R.id.play:
                // If this playlist is the playing one, the button toggles pause and resume based
                // on the floating player's state. Otherwise playback of the loaded items starts
                // from index 0, using the presenter's repository.
                if (TextUtils.equals(playList.getPlayingListId(), AppPrefs.getPlayingListId())) {
                    if (FloatPlayerManager.getInstance().isActive()) {
                        playService.pause();
                    } else {
                        playService.resume();
                    }
                } else {
                    playService.play(presenter.getRepository(), adapter.getData(), 0);
                }
                break;
        }
    }


    @Override
    protected void initView() {
        binding.layoutError.setOnClickListener(this);
        binding.layoutEmpty.setOnClickListener(this);
        initListeners();
        initRecyclerView();
        loadCover();
        // Listeners are attached and the adapter is created before the first page request, because
        // loadPlayList uses the adapter.
        loadPlayList(true);
    }

    @Override
    public void onLoadMoreRequested() {
        loadPlayList(false);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Ignores taps on positions past the loaded data.
        if (adapter.getData().size() <= i) {
            return;
        }
        // Playable items go to the play service and then trigger PlayMusicEvent. Other items open
        // the web player at the same index with the full list.
        if (MusicUtils.isPlayable(adapter.getData().get(i))) {
            playService.play(presenter.getRepository(), adapter.getData(), i);
            EventBusHelper.getInstance().post(new PlayMusicEvent());
        } else {
            Navigator.openWebPlayer(getActivity(), i, adapter.getData());
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        Music music = adapter.getItem(i);
        switch (view.getId()) {
            case R.id.iv_favorite:
                // Flips the stored favorite state based on whether DataStoreManager already holds
                // the item. It then calls MusicUtils.toggleFavorite and redraws only that row.
                if (DataStoreManager.getInstance().containsMusic(music)) {
                    DataStoreManager.getInstance().removeMusic(music);
                } else {
                    DataStoreManager.getInstance().addMusic(music);
                }
                MusicUtils.toggleFavorite(music);
                adapter.notifyItemChanged(i);
                break;
            case R.id.iv_like:
                setCurrentMusic(music);
                break;
            case R.id.iv_menu:
                showMusicMenu(view, music);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayStarted() {
        super.onPlayStarted();
        updatePlayButtons(true);
    }

    @Override
    public void onPlayPaused() {
        super.onPlayPaused();
        updatePlayButtons(false);
    }

    public void downloadCurrentMusic() {
        // Does nothing until setCurrentMusic has recorded an item.
        if (currentMusic == null) {
            return;
        }
        MusicDownloadManager.getInstance().startDownload(getActivity(), currentMusic);
    }

    public void openLikeAll() {
        // Opens LikeAllFragment only when at least one item is loaded, passing the adapter's own
        // list.
        if (adapter != null) {
            List<Music> musicList = adapter.getData();
            if (musicList.size() > 0) {
                start(LikeAllFragment.newInstance((ArrayList<Music>) musicList));
            }
        }
    }

    public void requestStoragePermission() {
        // Passes a callback that runs the local storage check again through PlayListPermissions.
        PermissionHelper.requestPermissionThen(getActivity(), R.string.permission_dialog_storage_content, new Runnable() {
            @Override
            public void run() {
                PlayListPermissions.checkLocalStorage(BasePlayListFragment.this);
            }
        });
    }

    public void showStoragePermissionDialog() {
        PermissionHelper.requestPermission(getActivity(), R.string.permission_dialog_storage_content);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the grant result so PlayListPermissions can continue whichever flow asked for
        // it.
        PlayListPermissions.handlePermissionResult(this, requestCode, grantResults);
    }

    @Subscribe
    public void onEvent(EventSubscriber event) {
        String eventName = event.getEventName();
        // Events without a name are ignored.
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        switch (eventName) {
            case "DELETE_MUSIC_EVENT":
            case "ADD_MUSIC_EVENT":
            case "MUSIC_SORT_CHANGED_EVENT":
                // A content or sort change releases the presenter and reloads from the first page,
                // which clears the adapter.
                presenter.release();
                loadPlayList(true);
                break;
            case "MUSIC_FAVORITE_EVENT":
                // A favorite change rebinds every row with a payload instead of a full redraw.
                if (adapter != null && adapter.getData().size() > 0) {
                    adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 1);
                }
                break;
            default:
                // Any other named event only reloads the cover and toolbar title.
                loadCover();
                break;
        }
    }

    @Subscribe
    public void onEvent(MusicHolder holder) {
        // A MusicHolder event redraws the whole list.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void updatePlayButtons(boolean isPlaying) {
        // Only the playing playlist shows a selected button and the pause label. Any other
        // playlist always shows the play label. All rows are then rebound with a payload so they
        // match the player's state.
        boolean isCurrentList = TextUtils.equals(playList.getPlayingListId(), AppPrefs.getPlayingListId());
        int playTextRes = R.string.common_play;

        if (isCurrentList) {
            binding.play.setSelected(isPlaying);
            binding.playText.setText(isPlaying ? R.string.common_pause : playTextRes);
        } else {
            binding.play.setSelected(false);
            binding.playText.setText(R.string.common_play);
        }
        if (adapter != null && adapter.getData().size() > 0) {
            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 0);
        }

    }

    protected void initListeners() {
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleBackPress();
            }
        });

        // The listener removes itself first, so the offsets are measured once, after the first
        // layout pass has placed play and playAnchor.
        binding.play.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.play.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                titleOffsetY = binding.play.getY() - binding.playAnchor.getY();
                titleOffsetX = binding.playAnchor.getX() - DisplayUtils.getScreenWidth() / 2 - DisplayUtils.dpToPx(36);
            }
        });

        // moves the play button into the toolbar while the header collapses
        binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // progress is 1 when fully expanded and 0 when collapsed. For example, with a
                // scroll range of 400, an offset of -100 gives 1 - 100/400 = 0.75. A zero range
                // gives 0/0 = NaN, which is skipped. An unchanged alpha also returns early to
                // avoid redundant work.
                float progress = 1 - Math.abs(verticalOffset * 1f) / appBarLayout.getTotalScrollRange();
                if (Float.isNaN(progress) || progress == binding.ivHeaderBg.getAlpha()) {
                    return;
                }
                binding.ivHeaderBg.setAlpha(progress);
                // When the play button is hidden, only the header alpha follows the scroll.
                if (binding.play.getVisibility() == View.GONE) {
                    return;
                }
                // evaluate(p, a, b) = a + p*(b - a), so the translation is titleOffsetX*(1 -
                // progress). It is 0 when expanded and the full measured offset when collapsed. At
                // progress 0.75 the button sits a quarter of the way there.
                binding.play.setTranslationX(floatEvaluator.evaluate(progress, titleOffsetX, 0));
                binding.play.setTranslationY(-floatEvaluator.evaluate(progress, titleOffsetY, 0));
                // Padding and text size scale linearly with progress. At progress 0 the label has
                // no padding and a text size of 0, so only the button itself shows in the
                // collapsed toolbar.
                Integer verticalPadding = intEvaluator.evaluate(progress, 0, DisplayUtils.dpToPx(8));
                Integer horizontalPadding = intEvaluator.evaluate(progress, 0, DisplayUtils.dpToPx(24));
                binding.playText.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                binding.playText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (floatEvaluator.evaluate(progress, 0, DisplayUtils.dpToPx(18))));
                // The toolbar title appears only in the last 5% of the collapse, for example at
                // progress 0.04 but not at 0.06.
                if (progress <= 0.05f) {
                    binding.tvToolbarTitle.setAlpha(1);
                } else {
                    binding.tvToolbarTitle.setAlpha(0);
                }
            }
        });
        binding.play.setOnClickListener(this);
        binding.likeBatchImage.setVisibility(AppPrefs.isDownloadEnabled() ? View.VISIBLE : View.GONE);
        binding.ivAction.setOnClickListener(this);
        binding.likeBatchImage.setOnClickListener(this);
        binding.favoritePlaylistImage.setOnClickListener(this);
        // The play button is removed when an external player is used. The offset listener then
        // stops animating it.
        binding.play.setVisibility(MusicUtils.shouldUseExternalPlayer() ? View.GONE : View.VISIBLE);
    }


    protected void initRecyclerView() {
        adapter = createAdapter(playList);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.bindToRecyclerView(binding.recyclerView);
        // Load-more starts only when the user scrolls to the end. Local playlists never page,
        // since load-more is disabled for them below.
        adapter.disableLoadMoreIfNotFullPage();
        AppLoadMoreView loadMoreView = new AppLoadMoreView();
        adapter.setLoadMoreView(loadMoreView);
        adapter.setOnLoadMoreListener(this, binding.recyclerView);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);

        adapter.setEnableLoadMore(!playList.isLocalPlayList());
    }

    protected void loadCover() {
        if (playList == null) {
            return;
        }
        Object dataSource = getCoverImage();
        // Without a cover, a color resource is loaded in its place, and hasNoCover asks
        // loadPlayList to retry after the first page.
        if (dataSource == null) {
            hasNoCover = true;
            dataSource = R.color.black_10p_color;
        }
        // The same source feeds two targets: a blurred, downsized header background and the cover
        // image with a placeholder.
        ImageLoader.with(this)
                .load(dataSource)
                .apply(new com.bumptech.glide.request.RequestOptions()
                        .transform(new BlurTransformation(getAppContext(), 25))
                        .override(DisplayUtils.dpToPx(46), DisplayUtils.dpToPx(36)))
                .transition(new com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions().crossFade())
                .into(binding.ivHeaderBg);

        ImageLoader.with(this)
                .load(dataSource)
                .apply(ImageOptions.placeholderMedium)
                .transition(new com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions().crossFade())
                .into(binding.ivCover);

        setToolbarTitle(playList.getDisPlayName());
    }

    protected void setToolbarTitle(String title) {
        binding.collapsingToolbar.setTitle(title);
    }

    protected void loadPlayList(final boolean first) {
        if (playList == null) {
            return;
        }
        // Once the presenter has nothing left, the load-more footer is ended. The boolean passed
        // is true when five or fewer items are loaded (3 gives true, 12 gives false).
        if (!presenter.hasMore()) {
            adapter.loadMoreEnd(adapter.getItemCount() <= 5);
            return;
        }

        if (first) {
            adapter.getData().clear();
            binding.loadingLayout.loadingView.setVisibility(View.VISIBLE);
            binding.layoutEmpty.setVisibility(View.GONE);
            binding.layoutError.setVisibility(View.GONE);
        }

        // Each emitted page is appended to the adapter. An empty or null page ends load-more.
        presenter.loadMusics().subscribe(new ApiSubscriber<List<Music>>() {
            @Override
            public void onNext(List<Music> musicList) {
                super.onNext(musicList);
                if (musicList != null && musicList.size() > 0) {
                    adapter.addData(musicList);

                    if (adapter.isLoading()) {
                        adapter.loadMoreComplete();
                    }
                } else {
                    adapter.loadMoreEnd();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The onCompleted handler is called directly so that its UI reset also runs after an error.
                if (adapter.isLoading()) {
                    adapter.loadMoreFail();
                }
                adapter.notifyDataSetChanged();
                onCompleted();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Returns if the fragment was detached while loading, because the views would no
                // longer be valid.
                if (!isAdded()) {
                    return;
                }
                binding.loadingLayout.loadingView.setVisibility(View.GONE);
                if (hasNoCover && first) {
                    loadCover();
                    hasNoCover = false;
                }
                // An empty list pins the header open. Any data lets it scroll and collapse again.
                setAppBarFixed(adapter.getData().isEmpty());
            }
        });
    }

    protected void setAppBarFixed(boolean fixed) {
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) binding.collapsingToolbar.getLayoutParams();
        if (fixed) {
            // Layout params are reassigned only when the flags actually change, which avoids a
            // relayout on every load.
            if (params.getScrollFlags() != 0) {
                params.setScrollFlags(0);
                binding.collapsingToolbar.setLayoutParams(params);
            }
        } else {
            if (params.getScrollFlags() == 0) {
                params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
                binding.collapsingToolbar.setLayoutParams(params);
            }
        }
    }

    private void setCurrentMusic(Music music) {
        currentMusic = music;
        // The item is stored before the permission check so that a later downloadCurrentMusic acts
        // on it.
        PlayListPermissions.checkLocalStorage(this);
    }

    protected void openAddToPlayList(Music currentMusic) {
        Navigator.openFragment(getActivity(), PlayListSelectFragment.class, PlayListSelectFragment.createSingleArguments(currentMusic));
    }

    protected Object getCoverImage() {
        // Subclasses may override this. A null return makes loadCover fall back to a plain color.
        return playList.getDisPlayCover();
    }

    protected abstract PlayListSource createPresenter(D playList);

    protected abstract void showMusicMenu(View view, Music music);

    protected abstract BaseQuickAdapter<Music, BaseViewHolder> createAdapter(D playList);
}
