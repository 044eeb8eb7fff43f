/*
 * Shows the theme picker: a preview of the current theme's background and a horizontal list of
 * themes, headed by an item that starts choosing a custom image from the gallery. initView
 * connects the fragment to a ThemePresenter, builds the views and then asks the presenter to load
 * themes, which come back through onThemesLoaded. Picking a theme stores it in AppPrefs and posts
 * THEME_CHANGED_EVENT, which onEvent answers by redrawing the preview. A custom image first passes
 * the storage permission check in ThemePermissions. Each later result is handed to the presenter:
 * a gallery result goes to cropImage, fragment result 1004 to blurImage, and fragment result 1006
 * to addCustomTheme. onThemeAdded then puts the new theme first in the list.
 */
package free.music.streaming.freemusic.tube.cloud.theme.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.common.event.EventBusHelper;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.application.ImageLoader;
import free.music.streaming.freemusic.tube.cloud.base.BaseFragment;
import free.music.streaming.freemusic.tube.cloud.binding.PlayerBinding;
import free.music.streaming.freemusic.tube.cloud.binding.ThemeHeaderHolderBinding;
import free.music.streaming.freemusic.tube.cloud.data.ThemeItem;
import free.music.streaming.freemusic.tube.cloud.navigation.AppPrefs;
import free.music.streaming.freemusic.tube.cloud.navigation.DeviceUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.PermissionHelper;
import free.music.streaming.freemusic.tube.cloud.navigation.transformation.ThemeCutTransformation;
import free.music.streaming.freemusic.tube.cloud.theme.ThemeBackgrounds;
import free.music.streaming.freemusic.tube.cloud.theme.adapter.ThemeSelectAdapter;
import free.music.streaming.freemusic.tube.cloud.theme.contract.ThemeContract;
import free.music.streaming.freemusic.tube.cloud.theme.contract.ThemePresenter;

import java.util.List;

public class ThemeFragment extends BaseFragment<PlayerBinding> implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener,
		ThemeContract.Presenter {

	/**
	 * Set by setPresenter in initView; every call into it checks for null first.
	 */
	private ThemeContract.View2 presenter;
	/**
	 * Created empty in setupViews and filled by onThemesLoaded; its item clicks come back to
	 * onItemClick.
	 */
	private ThemeSelectAdapter adapter;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_theme;
	}

	@Override
	protected boolean shouldPadStatusBar() {
		return true;
	}

	@Override
	protected void initView() {
		// The order matters: the presenter must exist before startPresenter, and setupViews must
		// build the adapter before loadThemes can deliver results, since onThemesLoaded drops data
		// while the adapter is null.
		setPresenter(new ThemePresenter(getAppContext(), this));
		setupViews();
		startPresenter();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only an OK result for request 1003 is handled; a result without a data URI is ignored,
		// otherwise the picked image URI goes to the presenter for cropping.
		if (requestCode == 1003 && resultCode == Activity.RESULT_OK && presenter != null) {
			if (data.getData() != null) {
				presenter.cropImage(this, data.getData());
			}
		}
	}

	@Override
	public boolean onBackPressed() {
		// Clears the image request on the preview before leaving, so no pending background load
		// lands on it afterwards.
		ImageLoader.with(binding.ivPreview).clear(binding.ivPreview);
		return super.onBackPressed();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
	                                       @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Forwarding lets ThemePermissions react to its request code 15 by opening the gallery or
		// showing the rationale or denied dialog.
		ThemePermissions.handlePermissionResult(this, requestCode, grantResults);
	}

	@Override
	public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
		super.onFragmentResult(requestCode, resultCode, data);

		// Both branches need result code 2001; request 1004 is passed to blurImage even when the
		// bundle is null, while request 1006 also needs a non-null bundle before addCustomTheme.
		if (requestCode == 1004 && resultCode == 2001) {
			if (presenter != null) {
				presenter.blurImage(this, data);
			}
		} else if (requestCode == 1006 && resultCode == 2001) {
			if (data != null && presenter != null) {
				presenter.addCustomTheme(data);
			}
		}
	}

	@Override
	public void setPresenter(ThemeContract.View2 presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onThemesLoaded(List<ThemeItem> themeItems) {
		// A null or empty list is ignored and the shown list stays as it was; after new data the
		// preview is redrawn from the stored theme.
		if (adapter != null && themeItems != null && themeItems.size() > 0) {
			adapter.replaceData(themeItems);
			refreshBackground();
		}
	}

	@Override
	public void onError(String message) {
		Toast.makeText(getAppContext(), message, Toast.LENGTH_LONG).show();
	}

	@Override
	public void onThemeAdded(ThemeItem themeItem) {
		if (themeItem == null) {
			return;
		}
		// The adapter's own list is edited in place and then redrawn with notifyDataSetChanged. If
		// that list is empty the new theme is not inserted, but the change event is still posted.
		List<ThemeItem> themeItems = adapter.getData();
		if (themeItems.size() > 0) {
			ThemeItem themeCustom = null;
			// Only the first item named CUSTOM_THEME_NAME is taken; it receives the new URL and is
			// then removed, so at most one earlier custom entry is replaced. The new item goes to
			// index 0, e.g. [custom, a, b] plus x becomes [x, a, b].
			for (ThemeItem theme : themeItems) {
				if (TextUtils.equals(theme.getName(), "CUSTOM_THEME_NAME")) {
					theme.setUrl(themeItem.getUrl());
					themeCustom = theme;
					break;
				}
			}
			if (themeCustom != null) {
				themeItems.remove(themeCustom);
			}
			themeItems.add(0, themeItem);
			adapter.notifyDataSetChanged();
		}
		// Posted for every non-null theme, so onEvent here redraws the preview from the stored
		// current theme URL.
		EventBusHelper.getInstance().post("THEME_CHANGED_EVENT");
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		// The item is looked up on the field, not the adapter parameter; a null item is ignored.
		ThemeItem themeItem = this.adapter.getItem(position);
		if (themeItem == null) {
			return;
		}
		// Rebinding makes each ThemeHolder recompute its selected mark from AppPrefs; the choice
		// is then saved and the event makes onEvent redraw the preview.
		this.adapter.notifyDataSetChanged();
		AppPrefs.setCurrentTheme(themeItem);
		EventBusHelper.getInstance().post("THEME_CHANGED_EVENT");
	}

	@Override
	protected View getRootView() {
		return binding.toolbar;
	}

	public void openGallery() {
		// Called by ThemePermissions once the storage permission is held or has just been granted.
		DeviceUtils.openImagePicker(this);
	}

	/**
	 * Used when the storage request was refused but a rationale should be shown; the Runnable asks
	 * ThemePermissions again.
	 */
	public void showPermissionRationale() {
		PermissionHelper.requestPermissionThen(getActivity(), R.string.permission_dialog_storage_content,
				new Runnable() {
					@Override
					public void run() {
						ThemePermissions.requestStoragePermission(ThemeFragment.this);
					}
				});
	}

	public void showPermissionDenied() {
		// Used when the request was refused and no rationale is to be shown.
		PermissionHelper.requestPermission(getActivity(), R.string.permission_dialog_storage_content);
	}

	private void setupViews() {
		binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				handleBackPress();
			}
		});

		// Drawn from AppPrefs before any themes load, so the preview shows the current theme at
		// once.
		refreshBackground();

		// Starts with no data until onThemesLoaded supplies the list; the horizontal layout keeps
		// all theme cards in one scrolling row.
		adapter = new ThemeSelectAdapter(null);
		adapter.setOnItemClickListener(this);
		binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
		adapter.bindToRecyclerView(binding.recyclerView);

		// The header is inflated against the RecyclerView but not attached, then added as the
		// adapter's first header, laid out horizontally. Its clicks go to onClick, which acts on
		// the id theme_header.
		ThemeHeaderHolderBinding themeHeaderHolder = ThemeHeaderHolderBinding.inflate(getLayoutInflater(), binding.recyclerView, false);
		themeHeaderHolder.getRoot().setOnClickListener(this);
		adapter.addHeaderView(themeHeaderHolder.getRoot(), 0, LinearLayout.HORIZONTAL);
	}

	private void startPresenter() {
		// With a null presenter no themes are ever requested.
		if (presenter != null) {
			presenter.loadThemes();
		}
	}

	private void refreshBackground() {
		// resolveBackground may return a Bitmap or another loadable source. A Bitmap already in
		// memory is not written to the disk cache, and other sources use automatic disk caching.
		Object background = ThemeBackgrounds.resolveBackground(AppPrefs.getCurrentThemeUrl());
		boolean isBitmap = background instanceof Bitmap;
		ImageLoader.with(getAppContext())
				.load(background)
				.setDiskCacheStrategy(isBitmap ? DiskCacheStrategy.NONE : DiskCacheStrategy.AUTOMATIC)
				.setBitmapTransformation(new ThemeCutTransformation(2))
				.transition(new DrawableTransitionOptions().crossFade())
				.into(binding.ivPreview);
	}

	/**
	 * Only the header id is handled. The storage request goes through
	 * PermissionHelper.runIfPermissionMissing with READ_EXTERNAL_STORAGE, and
	 * requestStoragePermission opens the gallery directly when the permission is already held.
	 */
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.theme_header) {
			PermissionHelper.runIfPermissionMissing(getActivity(), new Runnable() {
				@Override
				public void run() {
					ThemePermissions.requestStoragePermission(ThemeFragment.this);
				}
			}, Manifest.permission.READ_EXTERNAL_STORAGE);

		}
	}

	@Override
	public void onEvent(String key) {
		// Other keys fall through to BaseFragment's handling.
		if (TextUtils.equals("THEME_CHANGED_EVENT", key)) {
			refreshBackground();
		} else {
			super.onEvent(key);
		}
	}

}
