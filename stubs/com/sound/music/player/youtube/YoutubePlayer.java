// Stand-in for the private player SDK's YouTube video player: resolves the video id's stream and plays it with MusicPlayer.
package com.sound.music.player.youtube;

import android.content.Context;
import android.media.MediaPlayer;

import com.android.business.video.StreamExtractor;
import com.sound.music.player.local.MusicPlayer;

import org.schabi.newpipe.extractor.exceptions.ContentNotAvailableException;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class YoutubePlayer extends MusicPlayer {
    private String videoId;
    private Subscription resolving;

    public YoutubePlayer(Context context) {
        super(context);
    }

    @Override
    public void setDataSource(String videoId) {
        cancel();
        clear();
        this.videoId = videoId;
    }

    @Override
    public void prepareAsync() {
        cancel();
        final String id = videoId;
        resolving = Observable.fromCallable(() -> new StreamExtractor(id).getProvider().getMetaData().getUrl())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(url -> {
                    try {
                        super.setDataSource(url);
                    } catch (java.io.IOException e) {
                        fail(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
                        return;
                    }
                    super.prepareAsync();
                }, e -> fail(MediaPlayer.MEDIA_ERROR_UNKNOWN, e instanceof ContentNotAvailableException
                        ? MediaPlayer.MEDIA_ERROR_UNSUPPORTED : MediaPlayer.MEDIA_ERROR_IO));
    }

    @Override
    public void stop() {
        cancel();
        super.stop();
    }

    public void destroy() {
        stop();
        release();
        clear();
    }

    private void cancel() {
        if (resolving != null) resolving.unsubscribe();
    }
}
