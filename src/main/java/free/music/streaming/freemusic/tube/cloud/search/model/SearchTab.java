/*
 * Pairs a tab title with the fragment shown for it; both fields are public and can be reassigned.
 */
package free.music.streaming.freemusic.tube.cloud.search.model;

import android.support.v4.app.Fragment;

public class SearchTab {

    public String title;
    public Fragment fragment;

    public SearchTab(String title, Fragment fragment) {
        this.title = title;
        this.fragment = fragment;
    }
}
