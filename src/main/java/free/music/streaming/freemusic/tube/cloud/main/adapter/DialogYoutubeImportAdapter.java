/*
 * Binds OnlinePlayList rows in a selection dialog to a name label and a checkbox, and keeps the
 * selection in each item's checked field rather than in the views. convert hands off to bindItem,
 * which reads checked on every bind, so changes made by checkAll or uncheckAll show only after the
 * rows are bound again. The query methods walk mData: allChecked and countChecked skip the item
 * flagged isAll, while anyChecked counts it.
 */
package free.music.streaming.freemusic.tube.cloud.main.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.dao.entity.OnlinePlayList;

import java.util.List;

public class DialogYoutubeImportAdapter extends BaseQuickAdapter<OnlinePlayList, BaseViewHolder> {
    public DialogYoutubeImportAdapter(int layoutResId, List<OnlinePlayList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OnlinePlayList item) {
        bindItem(helper, item);
    }


    protected void bindItem(BaseViewHolder holder, OnlinePlayList item) {
        // The checkbox state comes from the item, so a recycled view always shows its current
        // item's checked value.
        holder.setText(R.id.dialog_youtube_import_txt, item.getPlayListName());
        ((CheckBox) holder.getView(R.id.dialog_youtube_import_checkbox)).setChecked(item.checked);
    }

    // The "all" entry is ignored when deciding whether everything is checked
    public boolean allChecked() {
        boolean allChecked = true;
        for (OnlinePlayList playList : mData) {
            // An item passes if it is the isAll entry or is checked, and a single unchecked
            // ordinary item makes the result false; an empty list returns true.
            if (!(playList.isAll || playList.checked)) {
                allChecked = false;
            }
        }
        return allChecked;
    }

    public boolean anyChecked() {
        for (OnlinePlayList playList : mData) {
            // The isAll entry counts here, so a list where only that entry is checked returns
            // true.
            if (playList.checked) {
                return true;
            }
        }

        return false;
    }


    public void checkAll() {
        // Also sets the isAll entry; nothing is redrawn until the rows are bound again.
        for (OnlinePlayList playList : mData) {
            playList.checked = true;
        }
    }

    public void uncheckAll() {
        for (OnlinePlayList playList : mData) {
            playList.checked = false;
        }
    }

    public int countChecked() {
        int count = 0;
        for (OnlinePlayList playList : mData) {
            // Example: entries [all checked, A checked, B unchecked] give a count of 1.
            if (!playList.isAll && playList.checked) {
                count++;
            }
        }

        return count;
    }
}
