/*
 * Binds ArtistSection items to OnlineArtistListHolder views inflated from
 * AbstractArtistListBinding, and lets a caller map a header string to a list position. The adapter
 * starts with no list, and getPositionForLetter searches whatever mData holds when it is called.
 */
package free.music.streaming.freemusic.tube.cloud.main.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;

import free.music.streaming.freemusic.tube.cloud.binding.AbstractArtistListBinding;
import free.music.streaming.freemusic.tube.cloud.data.ArtistSection;
import free.music.streaming.freemusic.tube.cloud.main.holder.OnlineArtistListHolder;

/**
 * Adapter for artist sections, each with a header string that can be looked up by getPositionForLetter.
 */
public class OnlineArtistListAdapter extends BaseQuickAdapter<ArtistSection, OnlineArtistListHolder> {
    public OnlineArtistListAdapter() {
        // No initial list is passed, so sections must be set later.
        super(null);
    }

    @Override
    protected OnlineArtistListHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    protected void convert(OnlineArtistListHolder helper, ArtistSection item) {
        bindItem(helper, item);
    }

    protected OnlineArtistListHolder createHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new OnlineArtistListHolder(AbstractArtistListBinding.inflate(inflater, parent, false));
    }

    protected void bindItem(OnlineArtistListHolder holder, ArtistSection item) {
        holder.setData(item);
    }

    /**
     * Linear scan with TextUtils.equals, so the first match wins and a null header matches a null
     * section header. Example: headers [A, B, B, C] give 1 for "B" and -1 for "Z".
     */
    public int getPositionForLetter(String header) {
        int position = 0;
        while (position < mData.size()) {
            if (TextUtils.equals(header, mData.get(position).header)) {
                return position;
            }
            position++;
        }
        return -1;
    }
}
