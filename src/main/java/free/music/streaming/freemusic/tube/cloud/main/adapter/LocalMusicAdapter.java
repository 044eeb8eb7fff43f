/*
 * Binds Music rows to a cover image, artist and title, a download icon, a favorite icon and a
 * playing highlight. Much of this depends on global state read on every bind: AppPrefs for
 * download support and the current list and song, and DataStoreManager for favorites. A change in
 * that state therefore shows only once the rows are bound again. Taps on the download, favorite
 * and menu icons are sent as item child clicks. The flags set through setAlwaysActive and
 * setHideFavorite also take effect on the next bind.
 */
package free.music.streaming.freemusic.tube.cloud.main.adapter;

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

public class LocalMusicAdapter extends BaseQuickAdapter<Music, BaseViewHolder> {

    /**
     * When true, the highlight ignores which list is playing and compares only the song's primary
     * key.
     */
    private boolean alwaysActive;
    /**
     * When true, the favorite icon is hidden. When false, its visibility is left as the layout or
     * an earlier bind set it.
     */
    private boolean hideFavorite = false;

    @Override
    protected void convert(BaseViewHolder helper, Music item) {
        bindItem(helper, item);
    }

    public LocalMusicAdapter(int layoutResId) {
        super(layoutResId);
    }

    protected void bindItem(BaseViewHolder holder, Music item) {
        ImageView coverView = holder.getView(R.id.iv_cover);
        // The cover URL is resolved through CoverUrlHelper and shows the small placeholder while
        // it loads.
        ImageLoader.with(coverView).load(CoverUrlHelper.getCoverUrl(item))
                .apply(ImageOptions.placeholderSmall)
                .into(coverView);
        View likeView = holder.getView(R.id.iv_like);
        if (AppPrefs.isDownloadEnabled()) {
            // Local MP3 and MP4 tracks get no download icon. For other tracks the icon is shown,
            // and its selected state marks whether the track is downloaded.
            if (item.getMusicType() == MusicType.LOCAL_MP3
                    || item.getMusicType() == MusicType.LOCAL_MP4) {
                likeView.setVisibility(View.GONE);
            } else {
                boolean isDownloaded = item.isDownloaded();
                likeView.setVisibility(View.VISIBLE);
                likeView.setSelected(isDownloaded);
            }
        } else {
            // With downloads disabled, the icon is hidden on every row.
            likeView.setVisibility(View.GONE);
        }
        View favoriteView = holder.getView(R.id.iv_favorite);
        // Selected marks that DataStoreManager already holds this song as a favorite.
        favoriteView.setSelected(DataStoreManager.getInstance().containsMusic(item));
        if (hideFavorite) {
            favoriteView.setVisibility(View.GONE);
        }
        // Registering the three icons routes their taps to the item child click listener instead
        // of the row click.
        holder.setText(R.id.tv_author, item.getArtist())
                .setText(R.id.tv_name, item.getShowTitle())
                .addOnClickListener(R.id.iv_like)
                .addOnClickListener(R.id.iv_favorite)
                .addOnClickListener(R.id.iv_menu);
        // Highlights the row of the song that is currently playing
        boolean activated = (alwaysActive || TextUtils.equals(item.getPlayingListId(), AppPrefs.getPlayingListId()))
                && TextUtils.equals(AppPrefs.getMusicPrimaryKey(), item.getPrimarykey());
        // Example: with alwaysActive false, the row is highlighted only when both the list id and
        // the primary key match AppPrefs. If only the key matches, alwaysActive must be true for
        // the row to light up.
        holder.itemView.setActivated(activated);
    }

    public void setAlwaysActive(boolean alwaysActive) {
        this.alwaysActive = alwaysActive;
    }

    public void setHideFavorite(boolean hideFavorite) {
        this.hideFavorite = hideFavorite;
    }
}
