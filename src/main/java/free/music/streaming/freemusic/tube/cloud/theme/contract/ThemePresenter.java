/*
 * Does the theme screen's work and reports results through a ThemeContract.Presenter callback.
 * loadThemes fetches themes from the cached API on an IO thread. It merges them with the custom
 * themes saved in AppPrefs and the preset gradients into one ordered list, then delivers it on the
 * main thread. addCustomTheme turns a picked image Uri into a file path, saves it as a custom
 * theme and reports it. cropImage and blurImage open child fragments under request codes 1004 and
 * 1006, so results come back through the caller's fragment-result handling.
 */
package free.music.streaming.freemusic.tube.cloud.theme.contract;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.business.net.model.ApiResponse;
import com.android.business.subscriber.ApiSubscriber;

import free.music.streaming.freemusic.tube.cloud.base.BaseFragment;
import free.music.streaming.freemusic.tube.cloud.data.ThemeItem;
import free.music.streaming.freemusic.tube.cloud.main.fragment.CropImageFragment;
import free.music.streaming.freemusic.tube.cloud.navigation.AppPrefs;
import free.music.streaming.freemusic.tube.cloud.navigation.FileUtils;
import free.music.streaming.freemusic.tube.cloud.network.ApiFactory;
import free.music.streaming.freemusic.tube.cloud.theme.ThemeBackgrounds;
import free.music.streaming.freemusic.tube.cloud.theme.fragment.BlurImageFragment;

import rx.functions.Func1;
import rx.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class ThemePresenter implements ThemeContract.View2 {

    private Context mContext;
    /**
     * Receives every result and error; all calls to it happen on the main thread because of
     * observeOn.
     */
    private ThemeContract.Presenter mView;

    public ThemePresenter(Context context, ThemeContract.Presenter presenter) {
        mContext = context;
        mView = presenter;
    }

    @Override
    public void loadThemes() {
        // The merged list order is: custom themes (most recently used first), downloaded themes if
        // downloads are enabled, preset gradients, then the other network themes. The default
        // theme is inserted last at index 0 or 1.
        ApiFactory.getRootCachedApi(mContext).getThemes(2)
                .map(new Func1<ApiResponse<ArrayList<ThemeItem>>, ArrayList<ThemeItem>>() {
                    @Override
                    public ArrayList<ThemeItem> call(ApiResponse<ArrayList<ThemeItem>> response) {
                        return response.getData();
                    }
                })
                .map(new Func1<ArrayList<ThemeItem>, ArrayList<ThemeItem>>() {
                    @Override
                    public ArrayList<ThemeItem> call(ArrayList<ThemeItem> themeItems) {

                        ArrayList<ThemeItem> themes = new ArrayList<>();

                        ArrayList<ThemeItem> customThemes = AppPrefs.getThemeCustomData();
                        ThemeItem defaultTheme = new ThemeItem("#303030,#101010", "DEFAULT_THEME_NAME");

                        if (customThemes != null) {
                            //Remove default theme in customThemes
                            customThemes.remove(defaultTheme);

                            Collections.sort(customThemes, new Comparator<ThemeItem>() {
                                @Override
                                public int compare(ThemeItem item1, ThemeItem item2) {
                                    // The arguments are swapped, so larger lastUsedTime values
                                    // come first.
                                    return Long.compare(item2.getLastUsedTime(), item1.getLastUsedTime());
                                }
                            });
                            themes.addAll(customThemes);
                        }

                        boolean showDownloadedThemes = AppPrefs.isDownloadEnabled();
                        ArrayList<ThemeItem> downloadThemes = new ArrayList<>();
                        ArrayList<ThemeItem> networkThemes = new ArrayList<>();

                        for (int i = 0; i < themeItems.size(); i++) {
                            ThemeItem item = themeItems.get(i);
                            // Server themes the user already has among custom themes are skipped,
                            // so they are not listed twice.
                            if (customThemes == null || !customThemes.contains(item)) {
                                if (item.isDownloaded()) {
                                    downloadThemes.add(item);
                                } else {
                                    networkThemes.add(item);
                                }
                            }
                        }

                        if (showDownloadedThemes && downloadThemes.size() > 0) {
                            // Uses ThemeItem's natural ordering, so ThemeItem must be Comparable.
                            Collections.sort(downloadThemes);
                            themes.addAll(downloadThemes);
                        }

                        for (String gradient : ThemeBackgrounds.presetGradients) {
                            ThemeItem themeItem = new ThemeItem(gradient, gradient);
                            if (customThemes == null || !customThemes.contains(themeItem)) {
                                themes.add(themeItem);
                            }
                        }

                        if (networkThemes.size() > 0) {
                            Collections.sort(networkThemes);
                            themes.addAll(networkThemes);
                        }

                        if (TextUtils.equals(AppPrefs.getCurrentThemeUrl(), "#303030,#101010")) {
                            themes.add(0, defaultTheme);
                        } else {
                            // Index 1 is always in range here: each preset gradient is either
                            // added above or already present among the custom themes, so themes
                            // holds at least one item.
                            themes.add(1, defaultTheme);
                        }

                        return themes;
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<List<ThemeItem>>() {
                    @Override
                    public void onNext(List<ThemeItem> themeItems) {
                        super.onNext(themeItems);
                        // With the default theme always inserted, this list is non-empty after a
                        // successful fetch; "No Themes" mainly comes from onError.
                        if (themeItems != null && themeItems.size() > 0) {
                            mView.onThemesLoaded(themeItems);
                        } else {
                            mView.onError("No Themes");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Network, parsing or mapping failures all end up here and are reported
                        // with the same message.
                        mView.onError("No Themes");
                    }
                });

    }

    @Override
    public void addCustomTheme(Bundle data) {
        Observable.just(data)
                .map(new Func1<Bundle, ThemeItem>() {
                    @Override
                    public ThemeItem call(Bundle bundle) {

                        // The bundle's "DATA" Uri is resolved to a file path; this is the same key
                        // BlurImageFragment uses for its result.
                        String imagePath = FileUtils.getPath(mContext, (Uri) bundle.getParcelable("DATA"));
                        ThemeItem themeItem = new ThemeItem(imagePath, "CUSTOM_THEME_NAME");
                        final ThemeItem themeData = new ThemeItem(imagePath, "CUSTOM_THEME_NAME");
                        // Persisting happens inside map, so it runs on the IO thread before the
                        // callback fires.
                        AppPrefs.saveCustomTheme(themeData);
                        return themeItem;
                    }
                }).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new ApiSubscriber<ThemeItem>() {
                    @Override
                    public void onNext(ThemeItem themeItem) {
                        super.onNext(themeItem);
                        mView.onThemeAdded(themeItem);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.onError("Add Error");
                    }
                });
    }

    @Override
    public void cropImage(BaseFragment fragment, Uri uri) {
        // A null Uri is ignored, so no crop screen opens and no result arrives.
        if (uri != null) {
            BaseFragment cropFragment = CropImageFragment.newInstance(uri, "THEME_CROP");
            fragment.startForResult(cropFragment, 1004);
        }
    }

    @Override
    public void blurImage(BaseFragment fragment, Bundle data) {
        if (data != null) {
            BaseFragment blurFragment = BlurImageFragment.newInstance((Uri) data.getParcelable("DATA"));
            // Request code 1006 lets the caller tell this result apart from the crop result
            // (1004).
            fragment.startForResult(blurFragment, 1006);
        }
    }

    @Override
    public void start() {

    }

    @Override
    public void onCancel() {

    }

}
