/*
 * Holds parameters for an online search: a position, optional first type, second type and genre,
 * and an int mode that three predicates compare against 4096, 4097 and 4098.
 */
package free.music.streaming.freemusic.tube.cloud.search.model;

import free.music.streaming.freemusic.tube.cloud.data.GenresFirst;
import free.music.streaming.freemusic.tube.cloud.data.OnlineFirstType;
import free.music.streaming.freemusic.tube.cloud.data.OnlineSecondType;

public class SearchParams {

    private int position;
    /**
     * Starts at 4097, so a new instance answers true to isModeDefault and false to the other two
     * predicates; the class declares no setter.
     */
    private int mode = 4097;
    private OnlineFirstType firstType;
    private OnlineSecondType secondType;
    private GenresFirst genres;

    public int getPosition() {
        return position;
    }

    public OnlineFirstType getFirstType() {
        return firstType;
    }

    public OnlineSecondType getSecondType() {
        return secondType;
    }

    public GenresFirst getGenres() {
        return genres;
    }

    public boolean isModeNone() {
        return mode == 4096;
    }

    public boolean isModeDefault() {
        return mode == 4097;
    }

    public boolean isModeAll() {
        return mode == 4098;
    }
}
