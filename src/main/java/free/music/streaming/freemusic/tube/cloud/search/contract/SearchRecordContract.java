/*
 * Defines a presenter that keeps a list of search keywords with add, remove, read and clear, for a
 * view that receives the presenter.
 */
package free.music.streaming.freemusic.tube.cloud.search.contract;

import free.music.streaming.freemusic.tube.cloud.base.ActionCallback;
import free.music.streaming.freemusic.tube.cloud.base.ValueCallback;

import java.util.List;

public interface SearchRecordContract {

  interface SearchRecordView extends ValueCallback<SearchRecordPresenter> {

  }

  interface SearchRecordPresenter extends ActionCallback {

    void addRecord(String keyword);

    void removeRecord(String keyword);

    /**
     * The list it returns is the kind of String data that SearchRecordAdapter renders.
     */
    List<String> getRecords();

    void clearRecords();
  }
}
