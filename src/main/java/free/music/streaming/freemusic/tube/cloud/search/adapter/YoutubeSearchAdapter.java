/*
 * Binds Music search results into rows with cover, title, artist name, a download icon and a
 * favorite icon. Items arrive as Object and are cast to Music. The download icon's visibility
 * follows the app-wide download setting, and its selected state follows the item's downloaded
 * flag. The favorite state comes from DataStoreManager. Clicks on favorite, download and more go
 * to the adapter's child-click listener.
 */
package free.music.streaming.freemusic.tube.cloud.search.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.application.ImageLoader;
import free.music.streaming.freemusic.tube.cloud.dao.DataStoreManager;
import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.navigation.AppPrefs;
import free.music.streaming.freemusic.tube.cloud.navigation.CoverUrlHelper;
import free.music.streaming.freemusic.tube.cloud.navigation.ImageOptions;

import java.util.List;

public class YoutubeSearchAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

  public YoutubeSearchAdapter(int layoutResId, List data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, Object item) {
    convertYoutubeSong(helper, (Music) item);
  }

  protected void convertYoutubeSong(BaseViewHolder helper, Music item) {
    ImageView cover = helper.getView(R.id.search_result_item_cover);
    // If the layout has no cover view, the whole binding is skipped. Such a row gets no text, icon
    // state or click listeners from this item.
    if (cover != null) {
      ImageLoader.with(cover)
          .load(CoverUrlHelper.getCoverUrl(item))
          .apply(ImageOptions.placeholderSmall)
          .into(cover);
      helper.getView(R.id.search_result_item_like)
          .setVisibility(AppPrefs.isDownloadEnabled() ? View.VISIBLE : View.GONE);
      // The selected state is set even when the icon is hidden by the download setting.
      helper.getView(R.id.search_result_item_like).setSelected(item.isDownloaded());
      helper
          .getView(R.id.search_result_item_favorite)
          .setSelected(DataStoreManager.getInstance().containsMusic(item));
      helper.setText(R.id.search_result_item_title, item.getShowTitle());
      // The artist line is made visible on every bind before its text is set.
      helper.setVisible(R.id.search_result_item_content, true)
          .setText(R.id.search_result_item_content, item.getArtistName());
      helper.addOnClickListener(R.id.search_result_item_favorite);
      helper.addOnClickListener(R.id.search_result_item_like);
      helper.addOnClickListener(R.id.search_result_item_more);
    }
  }
}
