/*
 * Pairs the two sides of the theme screen. View2 declares the work requests, and ThemePresenter
 * implements it. Presenter declares the callbacks that receive results: a loaded list, an added
 * custom theme or an error message.
 */
package free.music.streaming.freemusic.tube.cloud.theme.contract;

import android.net.Uri;
import android.os.Bundle;

import free.music.streaming.freemusic.tube.cloud.base.ActionCallback;
import free.music.streaming.freemusic.tube.cloud.base.BaseFragment;
import free.music.streaming.freemusic.tube.cloud.base.ValueCallback;
import free.music.streaming.freemusic.tube.cloud.data.ThemeItem;

import java.util.List;

public interface ThemeContract {
    interface View2 extends ActionCallback {
        void loadThemes();

        void addCustomTheme(Bundle bundle);

        void cropImage(BaseFragment fragment, Uri uri);

        void blurImage(BaseFragment fragment, Bundle bundle);
    }

    interface Presenter extends ValueCallback<ThemeContract.View2> {
        void onThemesLoaded(List<ThemeItem> themes);

        void onError(String error);

        void onThemeAdded(ThemeItem themeItem);
    }

}
