/*
 * Pager adapter for a banner of at most three pages showing the previous, current and next track
 * of the bound PlayService. Pages are views recycled through a holder pool: destroyItem clears a
 * holder and queues it, and instantiateItem takes one back before inflating a new one. Because
 * getItemPosition returns POSITION_NONE, every notifyDataSetChanged, such as the one in
 * updatePageCount, rebuilds all pages from the service's current state. Page clicks are forwarded
 * to one listener set from outside.
 */
package free.music.streaming.freemusic.tube.cloud.play;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import free.music.streaming.freemusic.tube.cloud.binding.PlayBannerItemBaseBinding;
import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.enums.PlayMode;
import free.music.streaming.freemusic.tube.cloud.service.PlayService;

import java.util.ArrayDeque;
import java.util.List;
import java.util.Queue;

public class PlayerPagerAdapter extends PagerAdapter implements View.OnClickListener {

    /**
     * Holders whose views were removed from the pager, reused first-in first-out.
     */
    private Queue<MusicInfoViewHolder> holderPool;
    private PlayService playService;
    private int pageCount;
    private View.OnClickListener clickListener;

    PlayerPagerAdapter(PlayService playService) {
        this.playService = playService;
        holderPool = new ArrayDeque<>();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the ViewPager destroy and recreate every page on each data
        // change, so a track switch is always redrawn.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        MusicInfoViewHolder holder = holderPool.poll();
        if (holder == null) {
            holder = new MusicInfoViewHolder(PlayBannerItemBaseBinding.inflate(LayoutInflater.from(container.getContext()), container, false));
        }

        // The tag lets destroyItem find the holder again from the view it receives.
        holder.view.setTag(holder);
        holder.view.setOnClickListener(this);
        // Position 1 is the current track, 2 the next and 0 the previous; with a page count of 1,
        // the single page 0 takes getPreviousMusic's result.
        holder.showMusicInfo(position == 1 ? playService.getCurrentMusic() : (position > 1 ? getNextMusic() : getPreviousMusic()));
        container.addView(holder.view);

        return holder.view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (object instanceof View) {
            View view = (View) object;
            container.removeView(view);

            MusicInfoViewHolder holder = (MusicInfoViewHolder) view.getTag();
            holder.clearMusicInfo();
            holderPool.add(holder);
        }
    }

    public void updatePageCount() {

        // Three pages only when the service exists, has a current track and a non-empty play list;
        // otherwise a single page.
        pageCount = playService != null && playService.getCurrentMusic() != null && !playService.getPlayList().isEmpty() ? 3 : 1;
        notifyDataSetChanged();
    }

    private Music getNextMusic() {
        if (playService == null) {
            return null;
        }

        // In SINGLE mode the neighbouring pages repeat the current track.
        if (playService.getPlayMode() == PlayMode.SINGLE) {
            return playService.getCurrentMusic();
        }

        List<Music> list = playService.getPlayList();
        if (list != null && list.size() > 0) {
            int index = playService.getCurrentIndex();

            // Example with 5 tracks: index 2 gives 3, index 4 wraps to 0, and an index of -1 also
            // falls back to 0.
            if (index >= 0 && index < list.size() - 1) {
                ++index;
            } else {
                //wrap around to the first song
                index = 0;
            }

            return list.get(index);
        }

        return null;
    }

    private Music getPreviousMusic() {
        if (playService == null) {
            return null;
        }

        if (playService.getPlayMode() == PlayMode.SINGLE) {
            return playService.getCurrentMusic();
        }

        List<Music> list = playService.getPlayList();
        if (list != null && list.size() > 0) {
            int index = playService.getCurrentIndex();

            // Example with 5 tracks: index 3 gives 2, index 0 wraps to 4, and an out-of-range
            // index also falls back to the last track.
            if (index >= 1 && index < list.size()) {
                --index;
            } else {
                //wrap around to the last song
                index = list.size() - 1;
            }

            return list.get(index);
        }

        return null;
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }
}
