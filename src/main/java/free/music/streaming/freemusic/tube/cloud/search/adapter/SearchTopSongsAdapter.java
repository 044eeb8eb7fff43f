/*
 * Binds Music items into numbered top-song rows with cover, artist, title, a download icon, a
 * favorite icon and an activated state for the song now playing. Icon and playing state are read
 * from AppPrefs and DataStoreManager at bind time, so a row shows a change only after it is bound
 * again. Clicks on the download, favorite and menu icons go to the adapter's child-click listener.
 */
package free.music.streaming.freemusic.tube.cloud.search.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.application.ImageLoader;
import free.music.streaming.freemusic.tube.cloud.dao.DataStoreManager;
import free.music.streaming.freemusic.tube.cloud.dao.MusicType;
import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.navigation.AppPrefs;
import free.music.streaming.freemusic.tube.cloud.navigation.CoverUrlHelper;
import free.music.streaming.freemusic.tube.cloud.navigation.ImageOptions;

import java.util.List;

/**
 * Top-song rows.
 */
public class SearchTopSongsAdapter extends BaseQuickAdapter<Music, BaseViewHolder> {

  public SearchTopSongsAdapter(int layoutResId, List data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, Music item) {
    convertTopSong(helper, item);
  }

  protected void convertTopSong(BaseViewHolder helper, Music item) {
    ImageView cover = helper.getView(R.id.iv_cover);
    ImageLoader.with(cover)
        .load(CoverUrlHelper.getCoverUrl(item))
        .apply(ImageOptions.placeholderSmall)
        .into(cover);
    //music item
    View like = helper.getView(R.id.iv_like);
    // There are three cases. With downloads off, the icon is hidden. With downloads on, local MP3
    // or MP4 items also hide it. Any other item shows the icon, selected when the song is already
    // downloaded.
    if (!AppPrefs.isDownloadEnabled()) {
      //不开启下载, 显示音乐不显示下载图标
      like.setVisibility(View.GONE);
    } else if (item.getMusicType() == MusicType.LOCAL_MP3 ||
        item.getMusicType() == MusicType.LOCAL_MP4) {
      like.setVisibility(View.GONE);
    } else {
      boolean isDownloaded = item.isDownloaded();
      like.setVisibility(View.VISIBLE);
      like.setSelected(isDownloaded);
    }
    View favorite = helper.getView(R.id.iv_favorite);
    // The favorite icon is selected when the data store already holds this music.
    boolean isFavorite = DataStoreManager.getInstance().containsMusic(item);
    favorite.setSelected(isFavorite);
    //base info
    helper.setText(R.id.tv_author, item.getArtist())
        .setText(R.id.tv_name, item.getShowTitle())
        .addOnClickListener(R.id.iv_like)
        .addOnClickListener(R.id.iv_favorite)
        .addOnClickListener(R.id.iv_menu);
    //play status
    String playListId = AppPrefs.getPlayingListId();
    String playingPrimaryKey = AppPrefs.getMusicPrimaryKey();
    // A row is activated only when both the playing list id and the playing primary key match.
    // TextUtils.equals treats two nulls as equal, so an item with a null list id matches when no
    // list id is stored.
    boolean isActive = TextUtils.equals(item.getPlayingListId(), playListId)
        && TextUtils.equals(playingPrimaryKey, item.getPrimarykey());
    helper.itemView.setActivated(isActive);
    // The number is the raw adapter position, which starts at 0 and counts any header rows placed
    // before the songs.
    helper.setText(R.id.tv_number, "" + helper.getAdapterPosition());
  }
}
