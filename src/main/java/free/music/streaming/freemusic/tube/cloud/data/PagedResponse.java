/*
 * Adds paging data to the API response: a page count read from either page_count or page_total,
 * and a total count from the count key.
 */
package free.music.streaming.freemusic.tube.cloud.data;

import com.android.business.net.model.ApiResponse;
import com.google.gson.annotations.SerializedName;

public class PagedResponse<T> extends ApiResponse<T> {
    @SerializedName(value = "page_count", alternate = "page_total")
    private int pageCount;// api中page_total和page_count字段选项匹配,

    @SerializedName("count")
    private int count;

    public int getCount() {
        return count;
    }
}
