/*
 * Pairs a list of online first-level types with one genres first-level type; both are kept as
 * passed, without copying or null checks.
 */
package free.music.streaming.freemusic.tube.cloud.event;

import free.music.streaming.freemusic.tube.cloud.data.GenresFirstType;
import free.music.streaming.freemusic.tube.cloud.data.OnlineFirstType;

import java.util.List;

public class OnlineGenresResult {

    private List<OnlineFirstType> onlineTypes;
    private GenresFirstType genresType;

    public OnlineGenresResult(List<OnlineFirstType> onlineTypes, GenresFirstType genresType) {
        this.onlineTypes = onlineTypes;
        this.genresType = genresType;
    }

    /**
     * Returns the online type list, not the genres type.
     */
    public List<OnlineFirstType> getResult() {
        return onlineTypes;
    }

    public GenresFirstType getGenresFirstType() {
        return genresType;
    }
}
