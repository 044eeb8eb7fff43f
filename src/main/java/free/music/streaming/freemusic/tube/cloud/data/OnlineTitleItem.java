/*
 * A title row for a multi-type list holding first and second online types; its item type is the
 * hash of a fixed string, so it is the same on every run.
 */
package free.music.streaming.freemusic.tube.cloud.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class OnlineTitleItem implements MultiItemEntity {
    private OnlineFirstType firstType;
    private OnlineSecondType secondType;

    @Override
    public int getItemType() {
        return "ONLINE_TITLE".hashCode();
    }

    public OnlineSecondType getSecondType() {
        return secondType;
    }

    public OnlineFirstType getFirstType() {
        return firstType;
    }
}
