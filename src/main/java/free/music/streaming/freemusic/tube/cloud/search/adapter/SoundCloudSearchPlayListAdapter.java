/*
 * Binds playlist search results into rows with cover, name, a favorite toggle and a song count
 * loaded in the background. getMusicCount runs on an IO thread, and the text is set on the main
 * thread. The pending subscription is kept as a tag on the row view, so the next bind of that
 * recycled row can cancel it first. Items must implement IPlayList, and also IOnlinePlayList for
 * the favorite lookup.
 */
package free.music.streaming.freemusic.tube.cloud.search.adapter;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.android.business.subscriber.ApiSubscriber;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.application.ImageLoader;
import free.music.streaming.freemusic.tube.cloud.dao.DataStoreManager;
import free.music.streaming.freemusic.tube.cloud.data.IOnlinePlayList;
import free.music.streaming.freemusic.tube.cloud.data.IPlayList;
import free.music.streaming.freemusic.tube.cloud.navigation.ImageOptions;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

import java.util.List;

public class SoundCloudSearchPlayListAdapter extends
    BaseQuickAdapter<Object, BaseViewHolder> {

  public SoundCloudSearchPlayListAdapter(int layoutResId,
      List data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(final BaseViewHolder helper, Object item) {
    convertSoundCloudPlayList(helper, (IPlayList) item);
  }

  protected void convertSoundCloudPlayList(final BaseViewHolder helper,
      final IPlayList item) {
    ImageView cover = helper.getView(R.id.search_playlist_result_cover);
    ImageView favorite = helper.getView(R.id.search_playlist_result_item_favorite);
    ImageLoader.with(cover)
        .load(item.getDisPlayCover())
        .apply(ImageOptions.placeholderSmall)
        .transition(new DrawableTransitionOptions().crossFade())
        .into(cover);
    // the music count is read off the main thread
    Object previous = helper.itemView.getTag(R.id.search_playlist_result_item_content);
    // Cancelling the earlier request stops a slow count for the previous item from overwriting
    // this row's text after the row is reused.
    if (previous instanceof Subscription) {
      ((Subscription) previous).unsubscribe();
    }
    Subscription subscription = Observable.create(new Observable.OnSubscribe<Integer>() {
      @Override
      public void call(Subscriber<? super Integer> subscriber) {
        // This runs on the io scheduler because of subscribeOn, and emits one value, then
        // completes.
        subscriber.onNext(item.getMusicCount());
        subscriber.onCompleted();
      }
    })
        .subscribeOn(rx.schedulers.Schedulers.io())
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new ApiSubscriber<Integer>() {
          @Override
          public void onNext(Integer integer) {
            super.onNext(integer);
            // A null count is shown as 0 in the play_list_count string.
            helper.setText(R.id.search_playlist_result_item_content,
                mContext.getString(R.string.play_list_count, integer == null ? 0 : integer));
          }
        });
    // The same id is used to read the tag above and to store it here. Changing one without the
    // other stops cancellation.
    helper.itemView.setTag(R.id.search_playlist_result_item_content, subscription);
    // The cast throws ClassCastException if the item is not also an IOnlinePlayList.
    favorite.setSelected(DataStoreManager.getInstance().containsOnlinePlayList((IOnlinePlayList) item));
    helper.setText(R.id.search_playlist_result_item_title, item.getDisPlayName());
    helper.addOnClickListener(R.id.search_playlist_result_item_favorite);
  }
}
