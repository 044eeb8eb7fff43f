/*
 * Plain mutable holder pairing a search keyword with an active flag; the constructor routes both
 * values through the setters, and nothing here checks or copies them.
 */
package free.music.streaming.freemusic.tube.cloud.search.model;

public class SearchQuery {
    private	String	keyword;
    private boolean active;

    public SearchQuery(String keyword, boolean active) {
        setKeyword(keyword);
        setActive(active);
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
