/*
 * Runs the main screen: a tab host (MainFragment), a bottom-sheet player banner
 * (PlayerBannerFragment) above the bottom controls, and a floating like button, with a
 * customized-music page laid over everything on first launch. onCreate restores the dialog flags,
 * may show the force-update dialog, registers with preferences and StateChangeObservable, and
 * reads the intent; initView wires the bottom sheet, fragments and click targets. EventBus events,
 * the sheet callback, tab clicks and observable updates all funnel into updateFloatLikeVisibility,
 * which decides whether the like button shows. Storage permission goes through
 * StoragePermissionHelper, which calls back into the onStoragePermission methods, and onDestroy
 * undoes the registrations made in onCreate.
 */
package free.music.streaming.freemusic.tube.cloud.main.activity;

import android.Manifest;
import android.animation.FloatEvaluator;
import android.animation.IntEvaluator;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.android.business.signature.SignatureFailureEvent;
import com.android.business.analytics.EventTracker;
import com.android.business.util.EncodeUtils;
import com.android.common.event.EventBusHelper;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.base.BaseActivity;
import free.music.streaming.freemusic.tube.cloud.base.CommonTitleFragment;
import free.music.streaming.freemusic.tube.cloud.binding.AbstractPlayerControlsBinding;
import free.music.streaming.freemusic.tube.cloud.enums.DisplayMode;
import free.music.streaming.freemusic.tube.cloud.data.IOnlinePlayList;
import free.music.streaming.freemusic.tube.cloud.data.PlayListData;
import free.music.streaming.freemusic.tube.cloud.event.CustomizedMusicClosedEvent;
import free.music.streaming.freemusic.tube.cloud.event.OnlineGenresResult;
import free.music.streaming.freemusic.tube.cloud.event.OpenPlayerEvent;
import free.music.streaming.freemusic.tube.cloud.event.ShowOfflineMusicEvent;
import free.music.streaming.freemusic.tube.cloud.event.ShowScoreEvent;
import free.music.streaming.freemusic.tube.cloud.event.ToggleState;
import free.music.streaming.freemusic.tube.cloud.application.FirstLaunchTracker;
import free.music.streaming.freemusic.tube.cloud.like.fragment.LikedMusicFragment;
import free.music.streaming.freemusic.tube.cloud.loader.CustomPlayListMusicLoader;
import free.music.streaming.freemusic.tube.cloud.loader.MusicScanner;
import free.music.streaming.freemusic.tube.cloud.main.fragment.CustomizedMusicFragment;
import free.music.streaming.freemusic.tube.cloud.main.fragment.HomeFragment;
import free.music.streaming.freemusic.tube.cloud.main.fragment.MainFragment;
import free.music.streaming.freemusic.tube.cloud.main.playlist.CheckedMusicPresenter;
import free.music.streaming.freemusic.tube.cloud.main.playlist.CustomMusicStoreImpl;
import free.music.streaming.freemusic.tube.cloud.navigation.AppInfo;
import free.music.streaming.freemusic.tube.cloud.navigation.AppPrefs;
import free.music.streaming.freemusic.tube.cloud.navigation.BottomSheetController;
import free.music.streaming.freemusic.tube.cloud.navigation.DialogManager;
import free.music.streaming.freemusic.tube.cloud.navigation.DisplayUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.Navigator;
import free.music.streaming.freemusic.tube.cloud.navigation.OnlineTypeFinder;
import free.music.streaming.freemusic.tube.cloud.navigation.PermissionHelper;
import free.music.streaming.freemusic.tube.cloud.navigation.PreferenceUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.account.StateChangeObservable;
import free.music.streaming.freemusic.tube.cloud.play.FloatPlayerManager;
import free.music.streaming.freemusic.tube.cloud.play.PlayerBannerFragment;
import free.music.streaming.freemusic.tube.cloud.search.SearchEventDispatcher;
import free.music.streaming.freemusic.tube.cloud.service.PreloadService;
import free.music.streaming.freemusic.tube.cloud.widget.FloatLikeView;

import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity<AbstractPlayerControlsBinding> implements
	SharedPreferences.OnSharedPreferenceChangeListener, ViewPager.OnPageChangeListener,
	View.OnClickListener, Observer {

	/**
	 * Static, so it applies to every instance; when false, saved dialog flags are ignored and each
	 * recreation starts with both dialogs unshown.
	 */
	private static boolean restoreStateEnabled = true;
	/**
	 * Set only when this launch showed the customized page; the storage request is then deferred
	 * until CustomizedMusicClosedEvent arrives.
	 */
	private boolean customizedFirstUse;
	/**
	 * Reused by onSlide to interpolate the controls offset and the like button alpha on every
	 * slide step.
	 */
	private IntEvaluator intEvaluator = new IntEvaluator();
	private FloatEvaluator floatEvaluator = new FloatEvaluator();
	private BottomSheetBehavior bottomSheetBehavior;
	private PlayerBannerFragment playerBannerFragment;
	private MainFragment mainFragment;
	/**
	 * Set once the force-update dialog has been handled, and kept across recreation by
	 * MainActivityStateHelper; onSaveInstanceState clears it if the dialog is still on screen.
	 */
	protected boolean updateDialogShown = false;
	/**
	 * Flipped true by the dialog's show listener and false by its dismiss listener, so it reflects
	 * whether the dialog is on screen right now.
	 */
	private boolean updateDialogVisible = false;
	private AlertDialog updateDialog;
	/**
	 * Limits the rate dialog to one showing per activity, including across recreation.
	 */
	protected boolean scoreDialogShown = false;
	/**
	 * Comes from the KEY_MAIN_PAGE intent extra and selects where the next OnlineGenresResult
	 * navigates; empty or null means such results are ignored.
	 */
	private String mainPageKey = "";

	private BottomSheetController bannerController;
	/**
	 * True while ToggleState is on; it keeps the like button hidden whatever else holds.
	 */
	private boolean bannerHidden;

	@Override
	protected void initWindow() {
		super.initWindow();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Flags are restored before the force-update check below, so a dialog already shown and
		// closed is not shown again after recreation.
		if (restoreStateEnabled && savedInstanceState != null) {
			// Runs before super.onCreate, so the flags are in place before any fragment or dialog
			// logic reads them.
			MainActivityStateHelper.restoreState(this, savedInstanceState);
		}
		themeEnabled = true;
		super.onCreate(savedInstanceState);
		if (AppPrefs.isForceUpdateRequired()) {
			showForceUpdateDialog();
		}
		// Paired with the unregister call in onDestroy; only one key is acted on in
		// onSharedPreferenceChanged.
		PreferenceUtils.getPreferences().registerOnSharedPreferenceChangeListener(this);
		handleIntent(getIntent());

		// Removed again in onDestroy; notifications arrive in update().
		StateChangeObservable.getInstance().addObserver(this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		handleIntent(intent);
	}

	@Override
	protected void initView() {
		checkAppId();
		overridePendingTransition(0, 0);
		bottomSheetBehavior = BottomSheetBehavior.from(findViewById(R.id.banner));
		// Created before initFragments, because a restored hidden MainFragment posts a task that
		// uses bannerController.
		bannerController = new BottomSheetController(binding.controlsLayout, bottomSheetBehavior);
		initFragments();
		bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
			@Override
			public void onStateChanged(View view, int state) {
				if (playerBannerFragment != null) {
					playerBannerFragment.onBottomSheetStateChanged(state);
				}
				// Collapsing is the only state change that re-evaluates the like button; slides
				// disable it and this brings it back.
				if (state == BottomSheetBehavior.STATE_COLLAPSED) {
					updateFloatLikeVisibility(true);
				}
			}

			@Override
			public void onSlide(View bottomSheet, float slideOff) {
				if (mainFragment != null && !mainFragment.isHidden()) {
					// Moves the bottom controls down as the sheet rises, e.g. slideOff 0.5 with a
					// 112 px tall controls layout gives translationY 56; skipped while the main
					// fragment is hidden.
					int translate = intEvaluator.evaluate(slideOff, 0, binding.controlsLayout.getHeight());
					binding.controlsLayout.setTranslationY(translate);
				}
				if (playerBannerFragment != null) {
					playerBannerFragment.onSlide(slideOff);
				}

				if (binding.likeView.getVisibility() == View.VISIBLE) {
					// Fades the like button from alpha 1 when collapsed to 0 when expanded, e.g.
					// slideOff 0.25 gives 0.75; it stays disabled until the next collapse.
					float alpha = floatEvaluator.evaluate(slideOff, 1, 0);
					binding.likeView.setAlpha(alpha);
					binding.likeView.setEnabled(false);
				}
			}
		});

		binding.coverImage.setOnClickListener(this);
		binding.nextButton.setOnClickListener(this);
		binding.prevButton.setOnClickListener(this);
		binding.playButton.setOnClickListener(this);
		binding.coverImage.setSelected(true);
		if (playerBannerFragment != null) {
			// Must follow initFragments, which is what assigns playerBannerFragment.
			playerBannerFragment.setBottomSheet(bottomSheetBehavior);
		}

		// The flag is cleared at once, so the customized page appears only on the first launch. On
		// that launch the storage request waits for CustomizedMusicClosedEvent. A restored customized
		// page is set up the same way.
		boolean isCustomizedFirstUse = PreferenceUtils.getBoolean("CUSTOMIZED_PAGE_FIRST_USE", true)
			|| findFragment(CustomizedMusicFragment.class) != null;
		if (!isCustomizedFirstUse) {
			requestStoragePermission();
		}
		else {
			PreferenceUtils.putBoolean("CUSTOMIZED_PAGE_FIRST_USE", false);
			customizedFirstUse = true;
			CustomizedMusicFragment fragment = findFragment(CustomizedMusicFragment.class);
			if (fragment == null) {
				fragment = new CustomizedMusicFragment();
			}
			new CheckedMusicPresenter(fragment, new CustomMusicStoreImpl(this));
			if (!fragment.isAdded()) {
				loadRootFragment(android.R.id.content, fragment);
			}
			binding.dividerView.setVisibility(View.VISIBLE);
		}

		binding.likeView.setCloseLayout(binding.progressFrame);
		bannerHidden = false;
	}

	@Override
	protected void onStart() {
		super.onStart();

		// Checked on every start; showScoreDialog itself still shows the dialog at most once.
		if (AppPrefs.shouldShowScore()) {
			showScoreDialog();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		updateFloatLikeVisibility(true);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(ShowScoreEvent event) {
		showScoreDialog();
	}

	public void showScoreDialog() {
		// Only when the main fragment exists and is visible; the flag is set before the dialog
		// opens, so repeated ShowScoreEvents produce one dialog.
		if (mainFragment != null && !mainFragment.isHidden()) {
			if (scoreDialogShown) {
				return;
			}
			scoreDialogShown = true;
			DialogManager.showRateDialog(this);
		}
	}

	/**
	 * Shows the button only if every condition holds: the view allows it, the caller asks for it,
	 * tab 0 is current, downloads are enabled, the sheet is collapsed and the banner is not
	 * toggled off. Otherwise it becomes INVISIBLE and disabled. It dereferences mainFragment and
	 * bottomSheetBehavior, so it depends on initView having run.
	 */
	private void updateFloatLikeVisibility(boolean visibility) {
		if (binding.likeView.canShow() && visibility && mainFragment.getCurrentTab() == 0 && AppPrefs.isDownloadEnabled()
				&& bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED && !bannerHidden) {
			binding.likeView.setOnBtnClickListener(this);
			binding.likeView.setVisibility(View.VISIBLE);
			binding.likeView.setEnabled(true);
		}
		else {
			binding.likeView.setEnabled(false);
			binding.likeView.setVisibility(View.INVISIBLE);
		}
	}

	public FloatLikeView getFloatLikeView() {
		return binding.likeView;
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(OnlineGenresResult onlineGenresResult) {
		// The key comes from the last handled intent; null and empty keys are both rejected here,
		// and unknown keys fall through the switch with no effect.
		if (TextUtils.isEmpty(mainPageKey)) {
			return;
		}
		switch (mainPageKey) {
		case "MAIN_DAILY":
			Navigator.openOnlineSecondType(this, OnlineTypeFinder.getGenresLastSecondType(onlineGenresResult.getResult()));
			break;
		case "MAIN_HOT_SONGS":
			Navigator.openOnlineSecondType(this, OnlineTypeFinder.getRecommendedSecondType(onlineGenresResult.getResult()));
			break;
		case "MAIN_ARTISTS":
			Navigator.openOnlineSecondType(this, OnlineTypeFinder.getMixedChoicesFirstType(onlineGenresResult.getResult()));
			break;
		case "MAIN_SOFT_RELAXING":
			Navigator.openOnlineSecondType(this, OnlineTypeFinder.getMixedChoiceSeventhType(onlineGenresResult.getResult()));
			break;
		case "MAIN_LIBRARY_OFFLINE":
			// Requires an attached main fragment; tab 2 is selected first, and
			// ShowOfflineMusicEvent is then posted to the listeners on that tab.
			if (mainFragment != null && mainFragment.isAdded()) {
				mainFragment.selectTab(2);
				EventBusHelper.getInstance().post(new ShowOfflineMusicEvent());
			}
			break;
		case "MANI_CUSTOM":
			Navigator.openPlayList(this, new PlayListData(getString(R.string.customized_music_playlist_des), null,
				IOnlinePlayList.LOCAL_CUSTOM_SERVICE_ID));
			break;
		}
	}

	@Subscribe
	public void onEvent(CustomizedMusicClosedEvent event) {
		// Carries out the storage request that initView held back while the customized page was
		// open.
		if (customizedFirstUse) {
			requestStoragePermission();
		}
		// The click_view overlay is removed from its parent only if it is still in the hierarchy,
		// so a second event does nothing.
		View clickView = findViewById(R.id.click_view);
		if (clickView != null) {
			ViewGroup viewGroup = (ViewGroup) clickView.getParent();
			viewGroup.removeView(clickView);
		}
	}

	@Subscribe
	public void onEvent(ToggleState event) {
		CoordinatorLayout.LayoutParams viewParams = (CoordinatorLayout.LayoutParams) binding.miniPlayerFrame
			.getLayoutParams();
		// On: banner hidden, mini player bottom margin 66 dp, like button forced off. Off: margin
		// 122 dp and the like button re-evaluated. In both cases the margin takes effect through
		// setLayoutParams after the branch.
		if (event.isOn()) {
			bannerHidden = true;
			viewParams.setMargins(0, 0, 0, DisplayUtils.dpToPx(66.0F));
			updateFloatLikeVisibility(false);
		}
		else {
			bannerHidden = false;
			viewParams.setMargins(0, 0, 0, DisplayUtils.dpToPx(122.0F));
			updateFloatLikeVisibility(true);
		}
		binding.miniPlayerFrame.setLayoutParams(viewParams);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_main;
	}

	@Override
	public void onBackPressed() {
		// Back first collapses an expanded player sheet; only a second press reaches the normal
		// back handling.
		if (isBottomSheetExpanded()) {
			bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
		}
		else {
			super.onBackPressed();
		}
	}

	@Override
	public void finish() {
		super.finish();
		// Switches the floating player to FLOAT mode each time the activity finishes.
		FloatPlayerManager.getInstance().setPlayState(DisplayMode.FLOAT);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		PreferenceUtils.getPreferences().unregisterOnSharedPreferenceChangeListener(this);
		// Frees Glide's in-memory image cache when the main screen goes away.
		com.bumptech.glide.Glide.get(getApplicationContext()).clearMemory();

		FirstLaunchTracker.trackFloatPermissionEnabled();
		binding.likeView.release();
		StateChangeObservable.getInstance().deleteObserver(this);
		if (updateDialog != null && updateDialog.isShowing()) {
			// The dismiss listener is detached first so that dismissing here does not run its
			// callback, which could call finish() on an activity already being destroyed.
			updateDialog.setOnDismissListener(null);
			updateDialog.dismiss();
		}
	}

	private void requestStoragePermission() {
		StoragePermissionHelper.requestStoragePermission(this);
	}

	public void onStoragePermissionRationale() {
		// Shows the storage explanation through PermissionHelper; the runnable then repeats the
		// whole request through StoragePermissionHelper.
		PermissionHelper.requestPermissionThen(this, R.string.permission_dialog_storage_content, new Runnable() {
			@Override
			public void run() {
				requestStoragePermission();
			}
		});
	}

	public void onStoragePermissionDenied() {
		// Reached when the request was refused and the system no longer shows a rationale.
		PermissionHelper.requestPermission(this, R.string.permission_dialog_storage_content);
	}

	public void onStoragePermissionGranted() {

	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
		super.onRequestPermissionsResult(requestCode, permissions, results);
		// The helper ignores other request codes; the READ_EXTERNAL_STORAGE check below runs for
		// every result, whatever the code.
		StoragePermissionHelper.handlePermissionResult(this, requestCode, results);
		if (PermissionHelper.hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
			// With read access, the local music scan is refreshed and the file cache setup is
			// queued on PreloadService.
			MusicScanner.getInstance().refresh(getApplicationContext());
			PreloadService.enqueueAction(getApplicationContext(), "INIT_FILE_CACHE");
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
	public void onSignatureFailureEvent(SignatureFailureEvent event) {
		// Only an empty task is posted; no further action is taken.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
			}
		});
	}

	private void initFragments() {
		// Fragments are looked up first so that instances restored by the fragment manager are
		// reused instead of added twice.
		playerBannerFragment = findFragment(PlayerBannerFragment.class);
		if (playerBannerFragment == null) {
			playerBannerFragment = PlayerBannerFragment.newInstance();
		}
		if (!playerBannerFragment.isAdded()) {
			// replace puts the banner fragment into R.id.banner; commitAllowingStateLoss lets the
			// commit go through even if state has already been saved.
			getSupportFragmentManager().beginTransaction().replace(R.id.banner, playerBannerFragment)
				.commitAllowingStateLoss();
		}

		mainFragment = findFragment(MainFragment.class);
		if (mainFragment == null) {
			mainFragment = MainFragment.newInstance(getIntent());
		}
		else if (mainFragment.isHidden()) {
			// A restored MainFragment that was hidden means the layout is restored in that state:
			// peek height 56 dp, mini player margin 66 dp and the controls hidden. The task is
			// posted to the root view, so it runs after initView has returned.
			binding.getRoot().post(new Runnable() {
				@Override
				public void run() {
					bottomSheetBehavior.setPeekHeight(DisplayUtils.dpToPx(56.0F));
					CoordinatorLayout.LayoutParams viewParams = (CoordinatorLayout.LayoutParams) binding.miniPlayerFrame
						.getLayoutParams();
					viewParams.setMargins(0, 0, 0, DisplayUtils.dpToPx(66.0F));
					binding.miniPlayerFrame.setLayoutParams(viewParams);

					bannerController.hide(false);
				}
			});
		}
		if (!mainFragment.isAdded()) {
			loadRootFragment(R.id.fragment, mainFragment);
		}
	}

	private void checkAppId() {
		String packName = AppInfo.getPackageName();
		String fingerInfo = EncodeUtils.encode(packName);
		String appId = getResources().getString(R.string.app_id);
		String appid = EncodeUtils.encode(fingerInfo);
		if (!TextUtils.isEmpty(appid) && !TextUtils.isEmpty(fingerInfo)) {
			// The comparison result is not acted upon.
			appId.equalsIgnoreCase(appid);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// Marks only the child at the selected index, e.g. position 2 selects the third child and
		// deselects the rest.
		for (int i = 0; i < binding.controlsLayout.getChildCount(); i++) {
			binding.controlsLayout.getChildAt(i).setSelected(i == position);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	public void setBannerExpanded(boolean expand) {
		// expand=true hides the bottom controls through bannerController; false shows them again.
		if (expand) {
			bannerController.hide(true);
		}
		else {
			bannerController.show(true);
		}
	}

	private void handleIntent(Intent intent) {
		if (intent == null) {
			return;
		}
		// If the banner fragment is attached, OpenPlayerEvent is posted at once; otherwise it is
		// posted after 500 ms, giving the fragment time to attach.
		if (TextUtils.equals("hello.free.music.offline.trending.music.ACTION_OPEN_PLAY_ACTION", intent.getAction())) {
			if (playerBannerFragment != null && playerBannerFragment.isAdded()) {
				EventBusHelper.getInstance().post(new OpenPlayerEvent());
			}
			else {
				binding.getRoot().postDelayed(new Runnable() {
					@Override
					public void run() {
						EventBusHelper.getInstance().post(new OpenPlayerEvent());
					}
				}, 500);
			}
		}
		String classPath = intent.getStringExtra("FRAGMENT_OPEN");
		// Selecting tab 0 needs an attached main fragment; on a cold start this runs in onCreate,
		// before initView has set mainFragment.
		if (TextUtils.equals(HomeFragment.class.getName(), classPath) && mainFragment != null && mainFragment
			.isAdded()) {
			mainFragment.selectTab(0);
		}
		// Overwritten on every intent, possibly with null, so only the latest intent decides where
		// the next OnlineGenresResult goes.
		mainPageKey = intent.getStringExtra("KEY_MAIN_PAGE");
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// A dialog still on screen is lost with the old activity, so clearing the flag lets the
		// recreated activity show it again.
		if (updateDialogVisible) {
			updateDialogShown = false;
		}
		MainActivityStateHelper.saveState(this, outState);
		super.onSaveInstanceState(outState);
	}

	public boolean isBottomSheetExpanded() {
		// Depends on initView having created bottomSheetBehavior.
		return bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED;
	}

	private void showForceUpdateDialog() {
		// Returns early if the dialog was already handled or the activity is not alive. The flag
		// is set before the visibility check, so a dialog that is already showing still counts as
		// handled.
		if (updateDialogShown) {
			return;
		}
		if (!DialogManager.isActivityAlive(this)) {
			return;
		}

		updateDialogShown = true;

		if (updateDialogVisible) {
			return;
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		final AlertDialog dialog = builder.create();
		updateDialog = dialog;
		View dialogView = LayoutInflater.from(getApplicationContext())
			.inflate(R.layout.force_updata_dialog_layout, null);
		dialog.setView(dialogView);

		TextView content = dialogView.findViewById(R.id.content);
		content.setText(AppPrefs.isDownloadEnabled() ? R.string.force_update_like_text : R.string.force_updata_text);
		dialogView.findViewById(R.id.install).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The target defaults to this app's package unless a PACKAGE_NAME preference
				// overrides it.
				String packName = PreferenceUtils.getString("PACKAGE_NAME",
					getApplication().getPackageName());
				Navigator.openUrl(MainActivity.this, packName);
				dialog.dismiss();
			}
		});
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				updateDialogVisible = false;
				// When the installed version is below the forced minimum, closing the dialog by
				// any route finishes the activity.
				if (AppPrefs.isForceVersionLowest()) {
					finish();
				}
			}
		});
		dialog.setOnShowListener(new DialogInterface.OnShowListener() {
			@Override
			public void onShow(DialogInterface dialog) {
				updateDialogVisible = true;
			}
		});
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(false);
		dialog.onBackPressed();
		if (!isDestroyed() && !isFinishing()) {
			dialog.show();
			Display mDisplay = getWindowManager().getDefaultDisplay();
			WindowManager.LayoutParams mParams = dialog.getWindow().getAttributes();
			// The dialog is sized to 78% of the display width after show(), e.g. 1080 px gives
			// (int) 842.4 = 842 px.
			mParams.width = (int) (mDisplay.getWidth() * 0.78);
			dialog.getWindow().setAttributes(mParams);
		}
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		// Only this key matters; it sets a static flag on CustomPlayListMusicLoader, and every
		// other key is ignored.
		if (TextUtils.equals(key, "PREFS_KEY_CHECKED_CUSTOMIZED_MUSIC")) {
			CustomPlayListMusicLoader.checkedCustomizedMusic = true;
		}
	}

	@Override
	public void onClick(View view) {
		// Navigation ids map to tabs 0–3, and -1 means no tab change.
		int navTo = -1;
		switch (view.getId()) {
		case R.id.navigation_home:
			navTo = 0;
			break;
		case R.id.navigation_search:
			navTo = 1;
			break;
		case R.id.navigation_library:
			navTo = 2;
			break;
		case R.id.navigation_me:
			navTo = 3;
			break;
		case R.id.like_float_btn:
			// A faded-out button (alpha 0 after a full slide) ignores taps even though it still
			// gets clicks.
			if (binding.likeView.getAlpha() != 0) {
				EventTracker.logEvent(getApplicationContext(), "首页Like中心");
				Navigator.openFragment(this, CommonTitleFragment
					.class, CommonTitleFragment.newArguments(LikedMusicFragment.class, R.string.common_download));
			}
			break;
		}

		if (navTo != -1) {
			// A tap on the search tab while search is already current fires dispatchEvent; the
			// dispatcher stays enabled only while tab 1 is current.
			if (navTo == 1 && SearchEventDispatcher.getInstance().isEnabled()) {
				SearchEventDispatcher.getInstance().dispatchEvent();
			}
			SearchEventDispatcher.getInstance().setEnabled(navTo == 1);
			mainFragment.selectTab(navTo);
			// The like button can appear only on the home tab, so other tabs force it off.
			updateFloatLikeVisibility(navTo == 0);
		}
	}

	@Override
	public void update(Observable observable, Object o) {
		// Only StateChangeObservable notifications re-evaluate the like button; any other source
		// is ignored.
		if (observable != null && observable instanceof StateChangeObservable) {
			updateFloatLikeVisibility(true);
		}
	}
}
