/*
 * Binds playlist search results into rows with a cross-faded cover, the playlist name and a
 * favorite toggle. Items are cast to IPlayList, and the favorite lookup also casts them to
 * IOnlinePlayList. The song-count line is hidden instead of filled. Clicks on the favorite icon go
 * to the adapter's child-click listener.
 */
package free.music.streaming.freemusic.tube.cloud.search.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.application.ImageLoader;
import free.music.streaming.freemusic.tube.cloud.dao.DataStoreManager;
import free.music.streaming.freemusic.tube.cloud.data.IOnlinePlayList;
import free.music.streaming.freemusic.tube.cloud.data.IPlayList;
import free.music.streaming.freemusic.tube.cloud.navigation.ImageOptions;

import java.util.List;

public class YouTubeSearchPlayListAdapter extends
    BaseQuickAdapter<Object, BaseViewHolder> {

  public YouTubeSearchPlayListAdapter(int layoutResId,
      List data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, Object item) {
    convertYouTubePlayList(helper, (IPlayList) item);
  }

  protected void convertYouTubePlayList(BaseViewHolder helper, IPlayList item) {
    ImageView cover = helper.getView(R.id.search_playlist_result_cover);
    ImageLoader.with(cover)
        .load(item.getDisPlayCover())
        .apply(ImageOptions.placeholderSmall)
        .transition(new DrawableTransitionOptions().crossFade())
        .into(cover);
    helper.setText(R.id.search_playlist_result_item_title, item.getDisPlayName());
    // The content view, which holds a song count in other playlist rows, is hidden on every bind,
    // so this row shows only the name.
    helper.getView(R.id.search_playlist_result_item_content).setVisibility(View.GONE);
    helper.addOnClickListener(R.id.search_playlist_result_item_favorite);
    // The favorite icon is selected when the data store contains this online playlist. The cast
    // throws if the item does not implement IOnlinePlayList.
    helper.getView(R.id.search_playlist_result_item_favorite)
        .setSelected(DataStoreManager.getInstance().containsOnlinePlayList((IOnlinePlayList) item));
  }
}
