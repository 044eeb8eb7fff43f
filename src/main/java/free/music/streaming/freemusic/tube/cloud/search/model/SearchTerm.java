/*
 * Mutable wrapper around one search term string, assigned through the setter at construction.
 */
package free.music.streaming.freemusic.tube.cloud.search.model;

public class SearchTerm {
    private String term;

    public SearchTerm(String term) {
        setTerm(term);
    }

    public String getTerm() {
        return term;
    }

    public void setTerm(String term) {
        this.term = term;
    }
}
