/*
 * Runs the library screen in offline mode, which changes the playlists loaded and enables
 * new-music refreshes.
 */
package free.music.streaming.freemusic.tube.cloud.main.fragment;

public class OfflineFragment extends MyLibraryFragment {

    @Override
    protected boolean isOfflineMode() {
        return true;
    }
}
