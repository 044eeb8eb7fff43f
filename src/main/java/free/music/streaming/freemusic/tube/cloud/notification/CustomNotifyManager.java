/*
 * Builds the playback notification from collapsed and expanded RemoteViews, fills in the cover and
 * the texts on separate asynchronous paths, and posts the result through the play service. Each
 * showNotification call makes a fresh NotificationState. The cover path sets ready and the text
 * path sets visible. updateNotification posts only once both flags are set and the state's music
 * still equals currentMusic, so results from older calls are dropped. The first post makes the
 * service foreground, and later posts reuse the same notification id through the notification
 * manager.
 */
package free.music.streaming.freemusic.tube.cloud.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.android.business.subscriber.ApiSubscriber;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.application.ImageLoader;
import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.main.activity.MainActivity;
import free.music.streaming.freemusic.tube.cloud.navigation.BitmapDimmer;
import free.music.streaming.freemusic.tube.cloud.navigation.CoverUrlHelper;
import free.music.streaming.freemusic.tube.cloud.navigation.DisplayUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.FileUtils;

/**
 * This class is responsible for show/hide notification.
 */

public class CustomNotifyManager extends CustomNotifyManagerBase {
    /**
     * Show the notification.
     *
     * @param start       true if the music is playing, false otherwise.
     * @param reloadCover true to show the default cover before the cover is loaded.
     */
    @Override
    public void showNotification(final Context context, final Music music,
                                 boolean start, boolean force, boolean flagStop, boolean reloadCover) {
        // currentMusic is written before any async work starts, so updateNotification can compare
        // late callbacks against the newest request.
        currentMusic = music;
        isPlaying = start;

        // A new state per call keeps one call's ready and visible flags from unlocking another
        // call's builder.
        final NotificationState state = new NotificationState();
        state.setMusic(music);

        Intent playIntent = new Intent(context, MainActivity.class);
        playIntent.setAction("hello.free.music.offline.trending.music.ACTION_OPEN_PLAY_ACTION");

        // Request code 1 with FLAG_UPDATE_CURRENT reuses one PendingIntent for the content tap on
        // every call, updating it instead of adding new ones.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 1, playIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        final RemoteViews smallViews = createCollapsedView(context);
        final RemoteViews bigViews = createExpandedView(context);

        // The channel id must equal the one created in init for Android O and above, or the
        // notification has no channel there.
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.mipmap.ic_notification)
                .setOngoing(true)
                .setCustomBigContentView(bigViews)
                .setCustomContentView(smallViews)
                .setChannelId("free.music.streaming.freemusic.tube.cloudMUSIC_CHANNEL_ID")
                .setPriority(4);

        // With no music there is nothing to load, so the default cover is set and ready is marked
        // at once. The post happens when the text step below sets visible.
        if (music == null) {
            smallViews.setImageViewBitmap(R.id.play_notify_cover,
                    BitmapFactory.decodeResource(service.getResources(), R.mipmap.img_notification_default_large_icon));
            bigViews.setImageViewBitmap(R.id.play_notify_cover,
                    BitmapFactory.decodeResource(service.getResources(), R.mipmap.img_notification_default_large_icon));
            state.setReady(true);
            updateNotification(state, builder);
        } else {
            // visible is still false at this point, so this updateNotification call returns early.
            // The default cover only shows if the text step posts before the real cover arrives.
            if (reloadCover) {
                smallViews.setImageViewBitmap(R.id.play_notify_cover,
                        BitmapFactory.decodeResource(service.getResources(), R.mipmap.img_notification_default_large_icon));
                bigViews.setImageViewBitmap(R.id.play_notify_cover,
                        BitmapFactory.decodeResource(service.getResources(), R.mipmap.img_notification_default_large_icon));
                state.setReady(true);
                updateNotification(state, builder);
            }

            // music is non-null in this branch, so the ternary always loads the cover URL. The
            // bitmap is decoded at 92dp square in RGB_565 and is not kept in the memory cache.
            ImageLoader.with(context.getApplicationContext())
                    .asBitmap()
                    .load(music == null ? R.mipmap.img_notification_default_large_icon : CoverUrlHelper.getCoverUrl(music))
                    .applyRequestOptions(RequestOptions.formatOf(DecodeFormat.PREFER_RGB_565)
                            .skipMemoryCache(true)
                            .override(DisplayUtils.dpToPx(92.0F), DisplayUtils.dpToPx(92.0F))
                            .priority(Priority.LOW)
                    )
                    .into(new SimpleTarget<Bitmap>(DisplayUtils.dpToPx(92.0F), DisplayUtils.dpToPx(92.0F)) {
                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            // When BitmapDimmer rejects the bitmap, whatever cover the views
                            // already hold is kept. ready is still set below, so the notification
                            // is not held back by a bad image.
                            if (!BitmapDimmer.isInvalid(bitmap)) {
                                smallViews.setImageViewBitmap(R.id.play_notify_cover, bitmap);
                                bigViews.setImageViewBitmap(R.id.play_notify_cover, Bitmap.createBitmap(bitmap));
                            }
                            state.setReady(true);
                            updateNotification(state, builder);
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            // A failed load falls back to the default cover and still marks ready,
                            // so the texts can be posted.
                            super.onLoadFailed(errorDrawable);
                            smallViews.setImageViewBitmap(R.id.play_notify_cover,
                                    BitmapFactory.decodeResource(service.getResources(), R.mipmap.img_notification_default_large_icon));
                            bigViews.setImageViewBitmap(R.id.play_notify_cover,
                                    BitmapFactory.decodeResource(service.getResources(), R.mipmap.img_notification_default_large_icon));
                            state.setReady(true);
                            updateNotification(state, builder);
                        }
                    });
        }

        // Stops the previous call's text emission, so it cannot set visible on an older state
        // after this newer call.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        if (music == null) {
            smallViews.setTextViewText(R.id.play_notify_name,
                    context.getString(R.string.notification_empty_content));
            smallViews.setTextViewText(R.id.play_notify_arts, "");
            bigViews.setTextViewText(R.id.play_notify_name,
                    context.getString(R.string.notification_empty_content));
            bigViews.setTextViewText(R.id.play_notify_arts, "");
            // ready was already set synchronously for null music above, so this call posts right
            // away.
            state.setVisible(true);
            updateNotification(state, builder);
        } else {
            final NotificationState finalState = state;
            // Emits the same music on the io scheduler, then switches back to the main thread. The
            // views are filled and posted there.
            subscription = rx.Observable.just(music).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber<Music>() {
                @Override
                public void onNext(Music music) {
                    super.onNext(music);
                    String name = music.getShowTitle();
                    String artistsAlbum = null;
                    if (music.getAlbum() != null) {
                        artistsAlbum = music.getAlbum();
                    }
                    // The album is passed as null when the music has none; formatting the pair is
                    // left to FileUtils.
                    artistsAlbum = FileUtils.formatArtistAlbum(music.getArtistName(), artistsAlbum);
                    // Strips one leading space only when something remains. For example, " Song"
                    // becomes "Song", while a lone " " is kept.
                    if (!TextUtils.isEmpty(name) && name.startsWith(" ") && name.length() >= 2) {
                        name = name.substring(1);
                    }

                    smallViews.setTextViewText(R.id.play_notify_name, name);
                    smallViews.setTextViewText(R.id.play_notify_arts, artistsAlbum);
                    bigViews.setTextViewText(R.id.play_notify_name, name);
                    bigViews.setTextViewText(R.id.play_notify_arts, artistsAlbum);
                    finalState.setVisible(true);
                    updateNotification(finalState, builder);
                }
            });
        }
    }

    /**
     * Update notification once its cover and texts are set and it still belongs to the current music.
     *
     * @param state   The notification state.
     * @param builder The notification builder.
     */
    private void updateNotification(NotificationState state, NotificationCompat.Builder builder) {
        // service is nulled by unregister, so callbacks that arrive afterwards do nothing.
        if (service == null) {
            return;
        }

        // Both the cover path and the text path must have finished for this state before anything
        // is posted.
        if (!state.isReady() || !state.isVisible()) {
            return;
        }

        // A state with null music always passes. Otherwise it must match the latest call. For
        // example, if call A for X is followed by call B for Y, A's late cover load sees X differs
        // from Y and returns.
        if (state.getMusic() != null && !state.getMusic().equals(currentMusic)) {
            return;
        }

        if (!isForeground) {
            // The flag is set before the attempt, so even if startForeground throws, later updates
            // go through notify instead of retrying startForeground.
            isForeground = true;
            try {
                // Id 1 is shared with notify below and with cancel(1) in release, so all three act
                // on one notification.
                service.startForeground(1, builder.build());
            } catch (RuntimeException e) {
                // ignored
            }
        } else {
            try {
                notificationManager.notify(1, builder.build());
            } catch (IllegalStateException e) {
                // ignored
            }
        }
    }

    /**
     * Bind the click event on custom notification view.
     *
     * @param context The app context.
     * @param views   The custom notification view.
     */
    private void bindClickIntents(Context context, RemoteViews views) {
        // All three PendingIntents use request code 1 but carry different actions, so they stay
        // distinct. Their actions are among those the base class registers for in init.
        PendingIntent pi = PendingIntent.getBroadcast(context, 1,
                new Intent("free.music.streaming.freemusic.tube.cloud.notification.ACTION_PLAY_PAUSE"),
                PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(R.id.play_notify_play, pi);

        pi = PendingIntent.getBroadcast(context, 1,
                new Intent("free.music.streaming.freemusic.tube.cloud.notification.ACTION_NEXT"),
                PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(R.id.play_notify_next, pi);

        pi = PendingIntent.getBroadcast(context, 1,
                new Intent("free.music.streaming.freemusic.tube.cloud.notification.ACTION_CANCEL"),
                PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(R.id.play_notify_close, pi);

        // The icon reflects isPlaying as set at the top of showNotification, which runs before the
        // views are created.
        views.setImageViewResource(R.id.play_notify_play, isPlaying
                ? R.mipmap.ic_notification_pause
                : R.mipmap.ic_notification_play);

        views.setImageViewResource(R.id.play_notify_next, R.mipmap.ic_notification_play_next);
        views.setImageViewResource(R.id.play_notify_close, R.mipmap.ic_notification_close);

    }

    /**
     * Create collapsed view.
     *
     * @param context The app context.
     * @return The custom remote view.
     */
    private RemoteViews createCollapsedView(Context context) {
        // The collapsed and expanded views both inflate the same layout and bind the same click
        // intents.
        RemoteViews smallViews = new RemoteViews(context.getPackageName(), R.layout.notification_contentview);
        bindClickIntents(context, smallViews);
        return smallViews;
    }

    /**
     * Create expanded view.
     *
     * @param context The app context.
     * @return The custom remote view.
     */
    private RemoteViews createExpandedView(Context context) {
        // A separate instance from the collapsed view, so each can be set on the builder
        // independently.
        RemoteViews bigViews = new RemoteViews(context.getPackageName(), R.layout.notification_contentview);
        bindClickIntents(context, bigViews);
        return bigViews;
    }
}
