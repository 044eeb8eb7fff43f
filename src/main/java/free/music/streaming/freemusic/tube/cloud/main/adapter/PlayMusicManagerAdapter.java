/*
 * Backs a reorderable list of PlayMusicTable rows whose entries can also be removed. Pressing a
 * row's action view reports its holder to the ViewHolderCallback on ACTION_DOWN. onItemMove and
 * onItemDismiss edit mData in place and notify the view. After each move, every row's order is
 * rewritten to match its index, and isOrderChanged reports that a move happened.
 */
package free.music.streaming.freemusic.tube.cloud.main.adapter;

import android.support.v4.view.MotionEventCompat;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import free.music.streaming.freemusic.tube.cloud.base.recyclerview.ItemMoveListener;
import free.music.streaming.freemusic.tube.cloud.base.recyclerview.ViewHolderCallback;
import free.music.streaming.freemusic.tube.cloud.binding.PlayMusicManagerBinding;
import free.music.streaming.freemusic.tube.cloud.dao.entity.PlayMusicTable;
import free.music.streaming.freemusic.tube.cloud.main.holder.PlayMusicManagerHolder;

import java.util.Collections;

public class PlayMusicManagerAdapter extends BaseQuickAdapter implements ItemMoveListener {

    /**
     * Set by any move and never reset here, so it stays true once any move has been made.
     */
    private boolean orderChanged;
    private final ViewHolderCallback dragStartListener;

    public PlayMusicManagerAdapter(ViewHolderCallback dragStartListener) {
        super(null);
        this.dragStartListener = dragStartListener;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    protected PlayMusicManagerHolder createHolder(ViewGroup parent, int viewType) {
        return new PlayMusicManagerHolder(PlayMusicManagerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    /**
     * The listener is set again on each bind, replacing the previous one on a recycled view.
     * Returning false leaves the event for other handling.
     */
    protected void bindData(final PlayMusicManagerHolder holder, PlayMusicTable data) {
        holder.setData(data);
        holder.getActionView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                    dragStartListener.onViewHolderReady(holder);
                }
                return false;
            }
        });
    }

    /**
     * Swaps the rows, then renumbers all of them from 0, which costs a full pass on every move
     * step. For example, [A,B,C] with 0 moved to 1 becomes B=0, A=1, C=2.
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        Collections.swap(mData, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        for (int i = 0; i < mData.size(); i++) {
            PlayMusicTable playMusicTable = (PlayMusicTable) mData.get(i);
            playMusicTable.setPlayMusicOrder(i);
        }
        orderChanged = true;
        return true;
    }

    @Override
    public void onItemDismiss(int position) {
        // Remaining rows keep their old order values until the next move renumbers them, so gaps
        // can exist; orderChanged is not set.
        mData.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindData((PlayMusicManagerHolder) helper, (PlayMusicTable) item);
    }

    public boolean isOrderChanged() {
        return orderChanged;
    }
}
