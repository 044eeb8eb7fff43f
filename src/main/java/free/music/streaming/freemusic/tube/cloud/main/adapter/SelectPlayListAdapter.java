/*
 * PlayListAdapter variant whose getListMode returns 1.
 */
package free.music.streaming.freemusic.tube.cloud.main.adapter;

public class SelectPlayListAdapter extends PlayListAdapter {
    @Override
    protected int getListMode() {
        return 1;
    }
}
