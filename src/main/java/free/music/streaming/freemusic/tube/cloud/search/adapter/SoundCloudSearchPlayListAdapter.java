package free.music.streaming.freemusic.tube.cloud.search.adapter;

import android.widget.ImageView;

import com.bumptech.glide.c.d.c.c_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.android.business.subscriber.ApiSubscriber;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.application.ImageLoader;
import free.music.streaming.freemusic.tube.cloud.dao.DataStoreManager;
import free.music.streaming.freemusic.tube.cloud.data.IOnlinePlayList;
import free.music.streaming.freemusic.tube.cloud.data.IPlayList;
import free.music.streaming.freemusic.tube.cloud.navigation.ImageOptions;

import g.f_2;
import g.l;

import java.util.List;

/**
 * Playlist results. Items must implement IPlayList and also IOnlinePlayList, because the favorite
 * lookup casts to it.
 */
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
        .b(item.getDisPlayCover())
        .b(ImageOptions.placeholderSmall)
        .b(new c_2().c())
        .a(cover);
    // the music count is read off the main thread
    f_2.a(new f_2.a_2<Integer>() {
      @Override
      public void call(l<? super Integer> subscriber) {
        subscriber.a(item.getMusicCount());
        subscriber.N_();
      }
    })
        .b(g.h.a_2.c())
        .a(g.a.b.a_2.a())
        .a(new ApiSubscriber<Integer>() {
          @Override
          public void a(Integer integer) {
            super.a(integer);
            // A null count is shown as 0 in the play_list_count text.
            helper.setText(R.id.search_playlist_result_item_content,
                mContext.getString(R.string.play_list_count, integer == null ? 0 : integer));
          }
        });
    // Throws ClassCastException for a playlist that implements only IPlayList.
    favorite.setSelected(DataStoreManager.getInstance().containsOnlinePlayList((IOnlinePlayList) item));
    // The title and favorite state are set right away. The count text appears only after the
    // asynchronous count arrives.
    helper.setText(R.id.search_playlist_result_item_title, item.getDisPlayName());
    helper.addOnClickListener(R.id.search_playlist_result_item_favorite);
  }
}
