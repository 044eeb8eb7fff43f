/*
 * Binds SearchParams items into recommend tiles. Each tile's background comes from the item, and
 * its label comes from the first, second or genres type, depending on the item's mode.
 */
package free.music.streaming.freemusic.tube.cloud.search.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.search.model.SearchParams;

import java.util.List;

public class SearchRecommendAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

  public SearchRecommendAdapter(int layoutResId, List data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, Object item) {
    // Every item must be a SearchParams, or this cast throws ClassCastException.
    convertRecommend(helper, (SearchParams) item);
  }

  protected void convertRecommend(BaseViewHolder helper, SearchParams item) {
    // The value from getPosition is passed as a drawable resource id for the tile background.
    helper.getView(R.id.search_recommend_item_bg).setBackgroundResource(item.getPosition());
    // The first matching mode wins. An item in none of the three modes gets no new text, so a
    // recycled tile keeps the label of its previous item.
    if (item.isModeNone()) {
      helper.setText(R.id.search_recommend_item_txt, item.getFirstType().getTitle());
    } else if (item.isModeDefault()) {
      helper.setText(R.id.search_recommend_item_txt, item.getSecondType().getTitle());
    } else if (item.isModeAll()) {
      helper.setText(R.id.search_recommend_item_txt, item.getGenres().getPrimaryTitle());
    }
  }
}
