/*
 * Binds Music rows into a layout given by resource id, using the library's generic BaseViewHolder
 * and looking up each view by id. Each row shows a cover image, video and downloaded badges, the
 * artist, the title and a formatted file size. A row is marked activated when it is the track that
 * is playing now.
 */
package free.music.streaming.freemusic.tube.cloud.like.adapter;

import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.application.ImageLoader;
import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.navigation.AppPrefs;
import free.music.streaming.freemusic.tube.cloud.navigation.CoverUrlHelper;
import free.music.streaming.freemusic.tube.cloud.navigation.ImageOptions;

public class LikeMusicAdapter extends BaseQuickAdapter<Music, BaseViewHolder> {
    public LikeMusicAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Music item) {
        bindHolder(helper, item);
    }

    protected void bindHolder(BaseViewHolder holder, Music item) {
        ImageView ivCover = holder.getView(R.id.iv_cover);
        ImageLoader.with(ivCover)
                .load(CoverUrlHelper.getCoverUrl(item))
                .apply(ImageOptions.placeholderSmall)
                .into(ivCover);

        View videoTag = holder.getView(R.id.iv_video);
        View completeTag = holder.getView(R.id.iv_download_complete);

        // GONE rather than INVISIBLE, so a hidden badge takes no space; both badges are set on
        // every bind because a recycled row keeps its last visibility.
        videoTag.setVisibility(item.isVideo() ? View.VISIBLE : View.GONE);
        completeTag.setVisibility(item.isDownloaded() ? View.VISIBLE : View.GONE);

        // addOnClickListener routes taps on the menu icon to the adapter's item-child click
        // listener rather than to the row click.
        holder.setText(R.id.tv_author, item.getArtist())
                .setText(R.id.tv_name, item.getShowTitle())
                .setText(R.id.tv_file_size, Formatter.formatFileSize(mContext, item.getFileSize()))
                .addOnClickListener(R.id.iv_menu);
        // A row counts as playing only when both its playing-list id and its primary key match the
        // values stored in AppPrefs; TextUtils.equals treats two nulls as equal, so a null id
        // matches a null stored id.
        boolean isPlaying = TextUtils.equals(item.getPlayingListId(), AppPrefs.getPlayingListId())
                && TextUtils.equals(AppPrefs.getMusicPrimaryKey(), item.getPrimarykey());
        // Activated is set on every bind, true or false, so a recycled row does not keep the
        // highlight from an earlier item.
        holder.itemView.setActivated(isPlaying);
    }
}
