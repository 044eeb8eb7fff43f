package free.music.streaming.freemusic.tube.cloud.application;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.bumptech.glide.Glide;

/**
 * Entry point for obtaining {@link AppRequestManager}s from Glide.
 */
public final class ImageLoader {

    /**
     * Returns the request manager Glide provides for the given context.
     *
     * @param context Any context.
     * @return     The request manager for the context.
     */
    public static AppRequestManager with(Context context) {
        return (AppRequestManager) Glide.with(context);
    }

    /**
     * Returns the request manager Glide provides for the given
     * {@link android.support.v4.app.FragmentActivity}.
     *
     * @param activity The activity to use.
     * @return         The request manager for the given FragmentActivity.
     */
    public static AppRequestManager with(FragmentActivity activity) {
        return (AppRequestManager) Glide.with(activity);
    }

    /**
     * Returns the request manager Glide provides for the given {@link android.support.v4.app.Fragment}.
     *
     * @param fragment The fragment to use.
     * @return         The request manager for the given Fragment.
     */
    public static AppRequestManager with(Fragment fragment) {
        return (AppRequestManager) Glide.with(fragment);
    }

    /**
     * Returns the request manager Glide provides for the given {@link View}.
     *
     * @param view The view to use.
     * @return     The request manager for the given View.
     */
    public static AppRequestManager with(View view) {
        return (AppRequestManager) Glide.with(view);
    }
}
