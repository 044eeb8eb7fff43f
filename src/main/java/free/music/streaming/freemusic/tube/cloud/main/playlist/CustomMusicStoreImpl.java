/*
 * Implements the custom music store over the cached root API and one preference string. A
 * selection is stored as Gson JSON of the chosen CustomClass objects under a single key.
 * markChecked reads that JSON back and compares class ids with freshly fetched items.
 * saveSelection replaces the stored value on every call, so the key holds only the latest
 * selection.
 */
package free.music.streaming.freemusic.tube.cloud.main.playlist;

import android.content.Context;
import android.text.TextUtils;

import free.music.streaming.freemusic.tube.cloud.data.CustomClass;
import free.music.streaming.freemusic.tube.cloud.data.GenericResponse;
import free.music.streaming.freemusic.tube.cloud.navigation.CollectionUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.PreferenceUtils;
import free.music.streaming.freemusic.tube.cloud.network.ApiFactory;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import rx.Observable;

public class CustomMusicStoreImpl implements CustomMusicStore {

    private Context context;
    private Gson gson;

    public CustomMusicStoreImpl(Context context) {
        this.context = context;
        this.gson = new Gson();
    }

    @Override
    public Observable<GenericResponse<ArrayList<CustomClass>>> fetchCustomMusic(String language) {
        // Upper-cases the language code, so a null language throws here; the trailing 3 is passed
        // to searchCustomMusic unchanged.
        return ApiFactory.getRootCachedApi(context.getApplicationContext())
                .searchCustomMusic(language.toUpperCase(), 3);
    }

    public List<CustomClass> loadSavedSelection() {
        String cacheValue = PreferenceUtils.getString("PREFS_KEY_CHECKED_CUSTOMIZED_MUSIC", "");
        // A missing or cleared value yields a new empty list instead of being parsed.
        if (TextUtils.isEmpty(cacheValue)) {
            return new ArrayList<>();
        }
        return gson.fromJson(cacheValue, new TypeToken<List<CustomClass>>() {}.getType());
    }

    @Override
    public void saveSelection(List<CustomClass> items, Set<Integer> checkedIndexes) {
        // No items or no checked positions both clear the stored selection rather than keep the
        // old one.
        if (CollectionUtils.isNullOrEmpty(items)) {
            PreferenceUtils.putString("PREFS_KEY_CHECKED_CUSTOMIZED_MUSIC", "");

            return;
        }
        if (checkedIndexes == null || checkedIndexes.isEmpty()) {
            PreferenceUtils.putString("PREFS_KEY_CHECKED_CUSTOMIZED_MUSIC", "");

            return;
        }
        List<CustomClass> findSelectedItems = new ArrayList<>();
        for (int checkedIndex : checkedIndexes) {
            // Positions past the end of the list are skipped; for example, 3 items with {0, 5}
            // store only item 0.
            if (checkedIndex < items.size()) {
                findSelectedItems.add(items.get(checkedIndex));
            }
        }
        String json = gson.toJson(findSelectedItems);
        PreferenceUtils.putString("PREFS_KEY_CHECKED_CUSTOMIZED_MUSIC", json);
    }

    @Override
    public List<CustomClass> markChecked(List<CustomClass> items) {
        // The stored selection is read again on every call.
        List<CustomClass> checkedItems = loadSavedSelection();
        if (CollectionUtils.isNullOrEmpty(checkedItems)) {
            // With nothing stored, the list comes back unchanged and unsorted.
            return items;
        }
        for (CustomClass item : items) {
            for (CustomClass checkedItem : checkedItems) {
                // Matches by class id; items without a match keep whatever selected flag they
                // already had.
                if (item.getClassId() == checkedItem.getClassId()) {
                    item.setSelected(true);
                }
            }
        }
        // Sorts in place by CustomClass's own ordering, so the caller's list is changed as well as
        // returned.
        Collections.sort(items);

        return items;
    }
}
