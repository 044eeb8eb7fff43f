/*
 * Adapter for the play-queue list that binds each Music row through PlayingBottomHolder and marks
 * the row whose data index equals selectedPosition. setPlayingState only stores the values, so the
 * caller must notify the adapter for rows to redraw.
 */
package free.music.streaming.freemusic.tube.cloud.play;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import free.music.streaming.freemusic.tube.cloud.binding.PlayingBottomBinding;
import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;

public class PlayingBottomAdapter extends BaseQuickAdapter {

    private int selectedPosition;
    private boolean isPlaying;

    public PlayingBottomAdapter() {
        // Starts without data; items arrive later through replaceData.
        super(null);
    }

    protected PlayingBottomHolder createHolder(ViewGroup parent, int viewType) {
        return new PlayingBottomHolder(PlayingBottomBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem((PlayingBottomHolder) helper, (Music) item);
    }

    protected void bindItem(PlayingBottomHolder helper, Music music) {
        helper.setData(music);
        // Header rows are subtracted so the adapter position becomes a data index: with one
        // header, adapter position 3 is data index 2. The holder gets "is selected row" first and
        // "player active" second.
        helper.setPlayingState(helper.getAdapterPosition() - getHeaderLayoutCount() == selectedPosition, isPlaying);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Routing every holder creation here guarantees the PlayingBottomHolder cast in convert
        // holds.
        return createHolder(parent, viewType);
    }

    public void setPlayingState(int selectedPosition, boolean isPlaying) {
        this.selectedPosition = selectedPosition;
        this.isPlaying = isPlaying;
    }
}
