/*
 * Stores LocalPlayListType in the database as its ordinal and maps it back, falling back to CUSTOM
 * for null or out-of-range values.
 */
package free.music.streaming.freemusic.tube.cloud.dao;

import org.greenrobot.greendao.converter.PropertyConverter;

public class LocalPlayListTypeConverter implements PropertyConverter<LocalPlayListType, Integer> {

    @Override
    public LocalPlayListType convertToEntityProperty(Integer databaseValue) {
        if (databaseValue == null) {
            return LocalPlayListType.CUSTOM;
        }
        LocalPlayListType[] values = LocalPlayListType.values();
        int length = values.length;
        // For example, 3 gives DOWNLOAD, while 7 or -1 gives CUSTOM.
        return databaseValue < length && databaseValue >= 0 ? values[databaseValue] : LocalPlayListType.CUSTOM;
    }

    @Override
    public Integer convertToDatabaseValue(LocalPlayListType entityProperty) {
        // A null type is saved as CUSTOM's ordinal, 2.
        LocalPlayListType type = entityProperty == null ? LocalPlayListType.CUSTOM : entityProperty;
        return type.ordinal();
    }
}
