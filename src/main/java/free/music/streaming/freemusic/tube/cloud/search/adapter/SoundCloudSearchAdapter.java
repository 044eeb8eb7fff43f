/*
 * Binds Music search results into rows with cover, title, artist name, an optional play count, a
 * download icon and a favorite icon. Items arrive as Object and are cast to Music. The download
 * icon's visibility follows the app-wide download setting, and its selected state follows the
 * item's downloaded flag. The favorite state comes from DataStoreManager. Clicks on favorite,
 * download and more go to the adapter's child-click listener.
 */
package free.music.streaming.freemusic.tube.cloud.search.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.application.ImageLoader;
import free.music.streaming.freemusic.tube.cloud.dao.DataStoreManager;
import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.navigation.AppPrefs;
import free.music.streaming.freemusic.tube.cloud.navigation.CoverUrlHelper;
import free.music.streaming.freemusic.tube.cloud.navigation.ImageOptions;
import free.music.streaming.freemusic.tube.cloud.navigation.TextFormatUtils;

import java.util.List;

public class SoundCloudSearchAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

  public SoundCloudSearchAdapter(int layoutResId, List data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, Object item) {
    convertSoundCloudSong(helper, (Music) item);
  }

  protected void convertSoundCloudSong(BaseViewHolder helper, Music item) {
    ImageView cover = helper.getView(R.id.search_result_item_cover);
    ImageLoader.with(cover)
        .load(CoverUrlHelper.getCoverUrl(item))
        .apply(ImageOptions.placeholderSmall)
        .into(cover);
    TextView play_count = helper.getView(R.id.search_result_item_play_count);
    helper.setText(R.id.search_result_item_title, item.getShowTitle())
        .setText(R.id.search_result_item_content, item.getArtistName());
    // A view count of exactly 0 hides both the count text and its icon. Any other value shows
    // both, with text from TextFormatUtils.formatCount. Each branch sets visibility explicitly
    // because a recycled row still carries the previous item's state.
    if (item.getViewCount() == 0) {
      play_count.setVisibility(View.GONE);
      helper.getView(R.id.search_result_item_play_count_img).setVisibility(View.GONE);
    } else {
      helper.getView(R.id.search_result_item_play_count_img).setVisibility(View.VISIBLE);
      play_count.setVisibility(View.VISIBLE);
      helper.setText(R.id.search_result_item_play_count,
          TextFormatUtils.formatCount(mContext, item.getViewCount()));

    }
    helper.getView(R.id.search_result_item_like).setVisibility(AppPrefs.isDownloadEnabled() ? View.VISIBLE : View.GONE);
    // The selected state is set even when the icon is hidden by the download setting.
    helper.getView(R.id.search_result_item_like).setSelected(item.isDownloaded());
    helper.getView(R.id.search_result_item_favorite).setSelected(DataStoreManager.getInstance().containsMusic(item));
    helper.addOnClickListener(R.id.search_result_item_favorite);
    helper.addOnClickListener(R.id.search_result_item_like);
    helper.addOnClickListener(R.id.search_result_item_more);
  }
}
