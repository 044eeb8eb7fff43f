/*
 * Backs a reorderable list of IPlayList rows whose entries can also be removed. Pressing a row's
 * action view reports its holder to the ViewHolderCallback on ACTION_DOWN. onItemMove and
 * onItemDismiss, from ItemMoveListener, then edit mData in place and notify the view.
 * isOrderChanged tells the owner whether any move happened, so it knows whether a new order needs
 * saving.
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
import free.music.streaming.freemusic.tube.cloud.binding.PlayListManagerBinding;
import free.music.streaming.freemusic.tube.cloud.data.IPlayList;
import free.music.streaming.freemusic.tube.cloud.main.holder.PlayListManagerHolder;

import java.util.Collections;

public class PlayListManagerAdapter extends BaseQuickAdapter implements ItemMoveListener {

    /**
     * Set by every move and never reset here, so it stays true once any move has been made.
     */
    private boolean orderChanged;
    private final ViewHolderCallback dragStartListener;

    public PlayListManagerAdapter(ViewHolderCallback dragStartListener) {
        super(null);
        this.dragStartListener = dragStartListener;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    protected PlayListManagerHolder createHolder(ViewGroup parent, int viewType) {
        return new PlayListManagerHolder(PlayListManagerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    /**
     * The listener is set again on each bind, replacing the one from the view's previous row.
     * Returning false leaves the touch event for the view's other handling.
     */
    protected void bindData(final PlayListManagerHolder holder, IPlayList data) {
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
     * Exchanges the two rows' order values before swapping them in the list. For a move from 2 to
     * 3, the item that was at 2 gets order 3 and the one at 3 gets order 2. Other rows keep their
     * order values.
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        ((IPlayList) mData.get(fromPosition)).setPlayListOrder(toPosition);
        ((IPlayList) mData.get(toPosition)).setPlayListOrder(fromPosition);
        Collections.swap(mData, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        orderChanged = true;
        return true;
    }

    @Override
    public void onItemDismiss(int position) {
        // Removes the row and notifies the view; order values and orderChanged are left untouched.
        mData.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindData((PlayListManagerHolder) helper, (IPlayList) item);
    }

    public boolean isOrderChanged() {
        return orderChanged;
    }
}
