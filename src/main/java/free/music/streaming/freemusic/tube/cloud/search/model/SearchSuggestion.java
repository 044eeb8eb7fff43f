/*
 * Mutable holder for a suggested keyword and whether it is selected; the constructor assigns
 * through the setters and accepts a null keyword without checks.
 */
package free.music.streaming.freemusic.tube.cloud.search.model;

public class SearchSuggestion {

	private boolean selected;
	private String keyword;

	public SearchSuggestion(String keyword, boolean selected) {
		setKeyword(keyword);
		setSelected(selected);
	}

	public boolean isSelected() {
		return selected;
	}
	
	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
	
}
