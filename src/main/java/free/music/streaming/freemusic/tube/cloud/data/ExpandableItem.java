/*
 * An expandable top-level adapter row: the item type is always -2 and the level always 0, while
 * the public type and index fields hold caller-set values.
 */
package free.music.streaming.freemusic.tube.cloud.data;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ExpandableItem extends AbstractExpandableItem<MultiItemEntity> implements MultiItemEntity {
    public ExpandableItem(int type) {
        super();
        this.type = type;
    }

    public int type;
    public int index;

    @Override
    public int getItemType() {
        return -2;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
