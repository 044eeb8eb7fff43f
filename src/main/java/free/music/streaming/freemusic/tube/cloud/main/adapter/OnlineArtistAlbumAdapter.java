/*
 * Binds OnlineArtistAlbum rows to a cross-faded cover, the display name, a line of track count and
 * publish time, and a menu icon. The icon's selected state shows whether DataStoreManager already
 * holds the list. The menu tap is wired by hand on each bind. It forwards to the adapter's item
 * child click listener with the holder's position at the moment of the tap.
 */
package free.music.streaming.freemusic.tube.cloud.main.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.application.ImageLoader;
import free.music.streaming.freemusic.tube.cloud.dao.DataStoreManager;
import free.music.streaming.freemusic.tube.cloud.data.OnlineArtistAlbum;

public class OnlineArtistAlbumAdapter extends BaseQuickAdapter<OnlineArtistAlbum, BaseViewHolder> {

    public OnlineArtistAlbumAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OnlineArtistAlbum item) {
        bindItem(helper, item);
    }

    protected void bindItem(final BaseViewHolder holder, OnlineArtistAlbum item) {
        ImageView coverView = holder.getView(R.id.iv_cover);
        ImageView menu = holder.getView(R.id.iv_menu);
        ImageLoader.with(coverView).load(item.getDisPlayCover())
                .transition(new DrawableTransitionOptions().crossFade())
                .into(coverView);
        menu.setSelected(DataStoreManager.getInstance().containsOnlinePlayList(item));
        holder.setText(R.id.tv_title, item.getDisPlayName());
        // The count goes through the play_list_count string resource and is joined to
        // getPubDateTime by " / ".
        StringBuilder content = new StringBuilder().append(mContext.getString(R.string.play_list_count, item.getMusicCount()))
                .append(" / ").append(item.getPubDateTime());
        holder.setText(R.id.tv_content, content.toString());
        // A new listener replaces the old one on each bind. Reading getAdapterPosition at tap
        // time, rather than capturing the bound position, keeps the index current after items
        // move.
        holder.getView(R.id.iv_menu)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is looked up at tap time, so one registered after the row
                        // was bound still receives the click.
                        OnItemChildClickListener listener = getOnItemChildClickListener();
                        // With no listener registered, the tap does nothing.
                        if (listener != null) {
                            listener.onItemChildClick(OnlineArtistAlbumAdapter.this, v, holder.getAdapterPosition());
                        }
                    }
                });
    }
}
