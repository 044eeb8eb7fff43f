/*
 * Passes search-history operations from the record view straight to a SearchHistoryStore: read,
 * add, remove and clear, with no caching or checks of its own. start and onCancel do nothing.
 */
package free.music.streaming.freemusic.tube.cloud.search.presenter;

import free.music.streaming.freemusic.tube.cloud.search.contract.SearchRecordContract;
import free.music.streaming.freemusic.tube.cloud.search.repository.SearchHistoryStore;

import java.util.List;

public class SearchHistoryPresenter implements SearchRecordContract.SearchRecordPresenter {

    private SearchHistoryStore dataSource;
    private SearchRecordContract.SearchRecordView view;

    public SearchHistoryPresenter(SearchHistoryStore dataSource, SearchRecordContract.SearchRecordView view) {
        this.dataSource = dataSource;
        this.view = view;
        // SearchFragment creates this presenter without keeping a reference, so this call is how
        // the view gets hold of it.
        view.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public List<String> getRecords() {
        return dataSource.getHistory();
    }

    @Override
    public void addRecord(String record) {
        dataSource.addKeyword(record);
    }

    @Override
    public void clearRecords() {
        dataSource.clearHistory();
    }

    @Override
    public void removeRecord(String record) {
        dataSource.removeKeyword(record);
    }
}
