package free.music.streaming.freemusic.tube.cloud.navigation;

import free.music.streaming.freemusic.tube.cloud.data.OnlineFirstType;
import free.music.streaming.freemusic.tube.cloud.data.OnlineSecondType;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the home feed categories that notifications open. A row is matched by a word of its
 * primary title; when no such row has categories, all rows' categories are used in order.
 */
public class OnlineTypeFinder {

    public static OnlineSecondType getGenresLastSecondType(List<OnlineFirstType> types) {
        return pick(row(types, "genre"), -1);
    }

    public static OnlineSecondType getRecommendedSecondType(List<OnlineFirstType> types) {
        return pick(row(types, "recommend"), 0);
    }

    public static OnlineSecondType getMixedChoicesFirstType(List<OnlineFirstType> types) {
        return pick(row(types, "mix"), 0);
    }

    public static OnlineSecondType getMixedChoiceSeventhType(List<OnlineFirstType> types) {
        return pick(row(types, "mix"), 6);
    }

    private static List<OnlineSecondType> row(List<OnlineFirstType> types, String word) {
        List<OnlineSecondType> all = new ArrayList<>();
        if (types == null) {
            return all;
        }
        for (OnlineFirstType type : types) {
            List<OnlineSecondType> contents = type.getContents();
            if (CollectionUtils.isNullOrEmpty(contents)) {
                continue;
            }
            if (type.getPrimaryTitle() != null && type.getPrimaryTitle().toLowerCase().contains(word)) {
                return contents;
            }
            all.addAll(contents);
        }
        return all;
    }

    /**
     * The item at index, or the last one when index is negative or past the end.
     */
    private static OnlineSecondType pick(List<OnlineSecondType> list, int index) {
        if (list.isEmpty()) {
            return null;
        }
        return list.get(index < 0 || index >= list.size() ? list.size() - 1 : index);
    }
}
