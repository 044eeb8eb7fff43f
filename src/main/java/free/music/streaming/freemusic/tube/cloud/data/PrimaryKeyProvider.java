/*
 * Implemented by types that can supply a string primary key.
 */
package free.music.streaming.freemusic.tube.cloud.data;

public interface PrimaryKeyProvider {
    String getPrimarykey();
}
