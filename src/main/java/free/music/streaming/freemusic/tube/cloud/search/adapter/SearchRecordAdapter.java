/*
 * Shows each saved search keyword as a row with its text and a close button. Clicks on the close
 * button reach the adapter's child-click listener.
 */
package free.music.streaming.freemusic.tube.cloud.search.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import free.music.streaming.freemusic.tube.cloud.R;

import java.util.List;

public class SearchRecordAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

  public SearchRecordAdapter(int layoutResId, List data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, Object item) {
    // Every item must be a String, or this cast throws ClassCastException.
    convertRecord(helper, (String) item);
  }

  protected void convertRecord(BaseViewHolder helper, String item) {
    helper.setText(R.id.search_record_item_txt, item);
    helper.addOnClickListener(R.id.search_record_item_close);
  }
}
