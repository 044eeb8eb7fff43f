/*
 * A list row whose type is given at construction; the field is transient, so Gson neither writes
 * nor reads it.
 */
package free.music.streaming.freemusic.tube.cloud.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class TypedItem implements MultiItemEntity {
    private transient int itemType;

    public TypedItem(int itemType) {
        super();
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
