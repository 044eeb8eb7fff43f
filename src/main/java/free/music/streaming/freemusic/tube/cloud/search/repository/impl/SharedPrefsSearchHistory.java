/*
 * Keeps search history as one JSON array of strings under a single preference key, newest first.
 * Each change reads the whole list, edits it and writes it back as JSON.
 */
package free.music.streaming.freemusic.tube.cloud.search.repository.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import free.music.streaming.freemusic.tube.cloud.navigation.CollectionUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.PreferenceUtils;
import free.music.streaming.freemusic.tube.cloud.search.repository.SearchHistoryStore;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SharedPrefsSearchHistory implements SearchHistoryStore {

    private Gson gson = new Gson();

    @Override
    public List<String> getHistory() {
        String json = PreferenceUtils.getString("PREFS_KEY_SEARCH_RECORD", "");
        if (TextUtils.isEmpty(json)) {
            // History that was never saved or was cleared gives null, not an empty list; a stored
            // [] parses to an empty list.
            return null;
        }
        // The TypeToken carries the List<String> element type, which erasure would otherwise hide
        // from Gson.
        Type type = new TypeToken<List<String>>() {}.getType();
        return gson.fromJson(json, type);
    }

    @Override
    public void addKeyword(String keyword) {
        List<String> items = getHistory();
        if (CollectionUtils.isNullOrEmpty(items)){
            items = new ArrayList<>();
        }

        //Remove if added before. We also want to reorder the items (replacing them to the very first element)
        if (items.contains(keyword)) {
            items.remove(keyword);
        }

        // Inserting at index 0 moves a repeated keyword to the front, e.g. [a, b, c] plus b
        // becomes [b, a, c], so the list holds no duplicates.
        items.add(0, keyword);

        PreferenceUtils.putString("PREFS_KEY_SEARCH_RECORD", gson.toJson(items));
    }

    @Override
    public void clearHistory() {
        PreferenceUtils.putString("PREFS_KEY_SEARCH_RECORD", "");
    }

    @Override
    public void removeKeyword(String keyword) {
        List<String> items = getHistory();
        if (CollectionUtils.isNullOrEmpty(items)){
            return;
        }

        //Remove keyword if it was added before
        if (items.contains(keyword)) {
            items.remove(keyword);
        }

        // Removing the last keyword stores an empty array rather than the empty string.
        PreferenceUtils.putString("PREFS_KEY_SEARCH_RECORD", gson.toJson(items));
    }

}
